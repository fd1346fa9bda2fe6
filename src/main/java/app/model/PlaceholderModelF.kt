/*
 * Memberless class whose instances hold no state at all.
 */
package app.model

class PlaceholderModelF
