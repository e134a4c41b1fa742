package standin;

/** The stand-in backend's routes for the forum: topics, categories, favourites, reports. */
final class TopicRoutes {
    private final Backend b;

    TopicRoutes(Backend b) {
        this.b = b;
    }

    /** Sets or clears userId's favourite on a topic; false when there is no such topic. */
    boolean favour(String topicId, String userId, boolean on) {
        return false;
    }
}
