package standin;

/** The stand-in backend's routes for profiles, follows, works and favourites by user, messages, settings, feedback. */
final class PeopleRoutes {
    private final Backend b;

    PeopleRoutes(Backend b) {
        this.b = b;
    }
}
