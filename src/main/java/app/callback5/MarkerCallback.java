/*
 * Marker interface with no methods, usable only as a type tag.
 */
package app.callback5;

public interface MarkerCallback {
}
