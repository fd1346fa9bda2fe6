/*
 * When a and b compare equal, max returns a; it returns b only when b is strictly larger.
 */
package comparison

object ComparableMaxHelper : ComparableHelper() {
    @JvmStatic
    fun <T : Comparable<T>> max(a: T, b: T) = if (a < b) b else a
}
