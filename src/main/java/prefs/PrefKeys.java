package prefs;

import app.util3.AppConfig;

/**
 * The storage keys of {@link AppConfig}, under the name its callers here use.
 */
public class PrefKeys extends AppConfig {
}
