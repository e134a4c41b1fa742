package standin;

/** The stand-in backend's routes for the forum: topics, categories, favourites, reports. */
final class TopicRoutes {
    private final Backend b;

    TopicRoutes(Backend b) {
        this.b = b;
    }
}
