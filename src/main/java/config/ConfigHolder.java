/*
 * Final class with no members, so it carries no state or behavior.
 */
package config;

public final class ConfigHolder {
}
