/*
 * Function<R> subtype whose invoke takes one P1 argument and returns R.
 */
package functions

interface Function1<P1,R> : Function<R> {
    fun invoke(p1: P1): R
}
