/*
 * Collects capture settings through chained setters, each writing into one CaptureSetting and
 * returning the same builder. startCamera then attaches those settings to the activity and
 * launches a CameraLauncher built from them.
 */
package camera

import android.app.Activity
import capture.CaptureSetting

class CameraBuilder(@JvmField val activity: Activity) {

    /**
     * Created once per builder from the activity; every setter mutates this same instance.
     */
    @JvmField
    val config: CaptureSetting = CaptureSetting.create(activity)

    fun enable(value: Boolean): CameraBuilder {
        config.enabled = value
        return this
    }

    fun setMaxCount(value: Int): CameraBuilder {
        config.maxCount = (value)
        return this
    }

    fun setCaptureType(value: String): CameraBuilder {
        config.captureType = (value)
        return this
    }

    fun setStoredDirPath(value: String): CameraBuilder {
        config.storedDirPath = (value)
        return this
    }

    fun startCamera(requestCode: Int) {
        // Settings stay attached to the activity, where the result handler reads them.
        config.attach(activity)
        // An empty captureType falls back to "IMAGE" and an empty storedDirPath becomes null, so
        // unset strings never reach the launcher as empty values.
        CameraLauncher(activity)
            .setMediaType(config.captureType.ifEmpty { "IMAGE" })
            .setOutputDir(config.storedDirPath.ifEmpty { null })
            .start(requestCode)
    }
}
