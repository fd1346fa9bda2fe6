/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package app.storage;

public interface CacheMarker {
}
