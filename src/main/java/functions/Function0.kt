/*
 * Function<R> subtype with an invoke that takes no arguments and returns R.
 */
package functions

interface Function0<R> : Function<R> {
    fun invoke(): R
}
