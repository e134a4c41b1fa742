package standin;

/** The stand-in backend's routes for home lists, a work's pages, comments, likes, favourites, search, delete, share. */
final class MediaRoutes {
    private final Backend b;

    MediaRoutes(Backend b) {
        this.b = b;
    }
}
