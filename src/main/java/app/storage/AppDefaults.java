/*
 * Holds mutable static fallback values for a tag and an index.
 */
package app.storage;

public final class AppDefaults {

    public static String defaultTag = "";

    public static int defaultIndex = -1;
}
