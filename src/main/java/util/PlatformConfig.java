package util;

/**
 * The app configuration of {@link app.util3.AppConfig}, under the name the drainage web dialog
 * uses (its platform id is the configured {@code platformId}).
 */
public class PlatformConfig extends app.util3.AppConfig {
}
