package camera

import android.app.Activity
import android.content.Intent
import capture.CaptureSetting
import com.syvonix.lib.applet.externallib.easyphotos.easyphotos.ui.EasyCameraActivity

class CameraBuilder(@JvmField val activity: Activity) {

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
        // Settings travel by being attached to the activity, because the Intent carries none.
        config.attach(activity)
        val intent = Intent(activity, EasyCameraActivity::class.java)
        // The outcome arrives in the activity's onActivityResult with this same requestCode.
        activity.startActivityForResult(intent, requestCode)
    }
}
