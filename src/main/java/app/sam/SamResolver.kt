/*
 * Marker interface with no members, implemented by SamWithReceiverResolver.
 */
package app.sam

interface SamResolver
