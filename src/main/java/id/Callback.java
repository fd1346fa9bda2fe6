package id;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback; it is Kotlin's Function0, so Kotlin lambdas convert to it.
 */
public interface Callback extends Function0<Unit> {
}
