package config;

/**
 * The app configuration of {@link app.util3.AppConfig}, under the name its callers here use.
 */
public class SpConfig extends app.util3.AppConfig {
}
