/*
 * Single-method contract telling whether a given trigger id should fire.
 */
package b6

interface ScrollTriggerChecker {
    fun shouldTrigger(triggerId: Int): Boolean
}
