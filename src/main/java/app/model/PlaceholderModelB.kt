/*
 * Memberless class; any two instances differ only by object identity.
 */
package app.model

class PlaceholderModelB
