package standin;

/** The stand-in backend's routes for album templates, media file uploads and the new works they make. */
final class UploadRoutes {
    private final Backend b;

    UploadRoutes(Backend b) {
        this.b = b;
    }
}
