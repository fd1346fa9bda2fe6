package ui;

/**
 * How the web page in front is shown: 1 while a web dialog shows a page as a popup.
 */
public final class WebConfig {

    public static int displayMode = 0;

    private WebConfig() {
    }
}
