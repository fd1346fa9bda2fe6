/*
 * Declares one getter that returns a canvas id as a String.
 */
package canvas

interface CanvasIdProvider {
    fun getCanvasId(): String
}
