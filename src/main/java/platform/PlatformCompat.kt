package platform

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * Platform hooks with the plain fallbacks; subclasses switch to what a newer runtime offers.
 */
open class PlatformCompat {

    /**
     * Throwable.addSuppressed is looked up by reflection, so a runtime without it keeps the
     * exception unattached instead of failing.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    /** A java.util.Random seen through the Kotlin Random API. */
    open fun defaultRandom(): Random = java.util.Random().asKotlinRandom()

    private companion object {
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}
