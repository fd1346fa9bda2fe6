/*
 * Both functions give the same answer: for example, compare(null, 3) is negative and compare(null,
 * null) is zero.
 */
package bd

/**
 * 可空值的比较，null 最小，见 kotlin.comparisons.compareValues
 */
object ComparableHelper {

    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
