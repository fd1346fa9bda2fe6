/*
 * Version number built on Kotlin metadata's BinaryVersion, with a compatibility check against
 * 1.0.7 and a reader for a length-prefixed stream of big-endian ints.
 */
package app.version

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as NumberedVersion

class AppVersion(vararg numbers: Int) : NumberedVersion(*numbers) {
    val isSupported: Boolean
        get() = isCompatibleTo(VERSION_1_0_7)
    companion object {
        @JvmField
        val VERSION_1_0_7 = AppVersion(1, 0, 7)
        @JvmField
        val UNKNOWN = AppVersion()

        // Reads a count followed by that many version numbers.
        @Throws(IOException::class)
        fun read(stream: InputStream): AppVersion {
            val dis = DataInputStream(stream)
            val length = dis.readInt()
            // A zero or negative count makes the range empty, yielding no numbers, like UNKNOWN.
            val array = (1..length).map { dis.readInt() }.toIntArray()
            return AppVersion(*array)
        }
    }
}
