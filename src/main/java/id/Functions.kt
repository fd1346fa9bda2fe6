package id

/** Kotlin's function types, under the names their callers here use. */
typealias Function0<R> = kotlin.jvm.functions.Function0<R>

typealias Function1<P1, R> = kotlin.jvm.functions.Function1<P1, R>
