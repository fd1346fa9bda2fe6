package common;

import app.util3.AppConfig;

/**
 * The app configuration of {@link AppConfig}, under the name its callers here use, with the values
 * that H5 pages hand to the app.
 */
public class GlobalData extends AppConfig {

    /**
     * Where the page being reported was opened from (the community pageview state code).
     */
    public static int pageSource = 0;

    /**
     * The tab of the welfare page that an H5 page asked for.
     */
    public static int welfareTab = 0;
}
