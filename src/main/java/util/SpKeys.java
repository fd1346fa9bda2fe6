package util;

import app.util3.AppConfig;

/**
 * The app configuration of {@link AppConfig}, under the name its callers here use.
 */
public class SpKeys extends AppConfig {
}
