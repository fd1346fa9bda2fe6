package app.mime;

/**
 * Turns the accept type of a web page's file input into the chooser type: 1 images, 2 videos,
 * 3 any file.
 */
public final class AcceptTypeParser {

    private AcceptTypeParser() {
    }

    /**
     * "video/..." gives 2; an image type or no type gives 1; any other type gives 3.
     */
    public static int parse(String acceptType) {
        if (acceptType == null || acceptType.isEmpty() || acceptType.startsWith("image")) {
            return 1;
        }
        if (acceptType.startsWith("video")) {
            return 2;
        }
        return 3;
    }
}
