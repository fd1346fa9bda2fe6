/*
 * Routes addSuppressed to Throwable.addSuppressed when the Android SDK level, read once by
 * reflection when SdkVersion is first used, is at least 19 or unknown; on lower levels it falls
 * back to the parent implementation.
 */
package app.compat

import platform.PlatformCompat

/**
 * SDK 版本未知或不低于 19 时直接使用原有 addSuppressed，否则交给父类处理
 */
open class SuppressionCompat : PlatformCompat() {
    @Suppress("SameParameterValue")
    private fun isSdkAtLeast(version: Int): Boolean {
        // A null level counts as new enough, so when the Build class cannot be read the direct
        // call is used; for example, 18 gives false and 19 gives true.
        return SdkVersion.sdkInt?.let { it >= version } ?: true
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {
        // 通过反射读取 SDK_INT，读取失败或不为正数时为 null
        val sdkInt: Int?

        init {
            sdkInt = try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                sdkIntField.get(null)?.let {
                    it as Int
                    if (it > 0) it else null
                }
            } catch (ignore: Throwable) {
                null
            }
        }
    }
}
