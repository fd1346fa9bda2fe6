/*
 * Exposes how far a view has scrolled vertically, as a float.
 */
package app.titlebar

interface VerticalScrollProgress {
    fun getVerticalScrollProgress(): Float
}
