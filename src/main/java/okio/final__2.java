/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package okio;

public final class final__2 {}
