/*
 * Chooses the Random that defaultRandom hands out. It returns an SdkRandom when the platform level
 * is new enough or cannot be read, and otherwise returns whatever the superclass gives.
 */
package app.compat2

import android.os.Build.VERSION_CODES
import app.compat.SuppressionCompat
import kotlin.random.Random
import random.SdkRandom

open class RandomProvider : SuppressionCompat() {

    /**
     * A null level counts as passing, so an unknown platform takes the newer branch.
     */
    private fun isAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun defaultRandom(): Random {
        // 如果是 Android 14 以上的设备（或无法读取 SDK 版本），就使用 SdkRandom
        return if (isAtLeast(VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            SdkRandom()
        } else {
            super.defaultRandom()
        }
    }

    /**
     * Reads SDK_INT by reflection once, when the object is first used. A value that is not an Int,
     * a value that is not positive, or any thrown error all become null.
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            (field[null] as? Int)?.takeIf {it > 0}
        } catch (e: Throwable) {
            null
        }
    }
}
