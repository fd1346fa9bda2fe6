/*
 * Function<R> subtype whose invoke takes three typed arguments and returns R.
 */
package functions

interface DrawAction<P1,P2,P3,R> : Function<R>{
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
