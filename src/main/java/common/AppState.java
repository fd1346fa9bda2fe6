package common;

import app.util3.AppConfig;

/**
 * The app configuration of {@link AppConfig}, under the name its callers here use, with the state
 * of the page that is showing.
 */
public class AppState extends AppConfig {

    /**
     * The kind of page in front: a web page sets 2 when it opens, unless 3 is already set.
     */
    public static int pageState = 0;
}
