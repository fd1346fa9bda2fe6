/*
 * Marker interface with no members, usable for type checks.
 */
package v8

interface WheelAdapterMarker
