/*
 * Carries no fields or behaviour; it only supplies a distinct type.
 */
package app.model

class PlaceholderModelE
