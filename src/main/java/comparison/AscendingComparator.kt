/*
 * Natural-order comparator whose reversed() returns the DescendingComparator singleton rather than
 * a new wrapper.
 */
package comparison

import java.util.Comparator

internal object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
