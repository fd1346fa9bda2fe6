/*
 * Compares b to a, giving reverse natural order. Its reversed() returns the AscendingComparator
 * singleton.
 */
package comparison

import java.util.Comparator

internal object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
