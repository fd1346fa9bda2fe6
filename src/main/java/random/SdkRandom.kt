package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * A Kotlin Random over the calling thread's ThreadLocalRandom, so threads never share or lock one
 * generator.
 */
class SdkRandom : Random() {

    // The upper bitCount bits of a random int; zero bits gives 0.
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()

    override fun nextLong(): Long = ThreadLocalRandom.current().nextLong()
}
