package comparison

/**
 * Base of the comparison helpers: null-safe ordering of comparable values, nulls first.
 */
open class ComparableHelper {
    companion object {
        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
    }
}
