package camera

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import capture.CaptureResult
import com.syvonix.lib.applet.utils.FileUtils
import java.io.File

/**
 * Opens the device's camera app for an applet (chooseMedia / chooseImage / chooseVideo with the
 * camera as source): a photo ("IMAGE"), a video ("VIDEO") or either ("ALL", offered as a photo
 * first). The capture is written into the output directory; the caller reads it back in its
 * onActivityResult with [CaptureResult.getPhoto].
 */
class CameraLauncher(private val activity: Activity) {

    private var mode = "IMAGE"
    private var maxDurationMs = 0
    private var frontCamera = false
    private var outputDir: String? = null

    fun setMode(mode: String) = apply { this.mode = mode }

    fun setMediaType(type: String) = setMode(type)

    /** The longest video, in ms. */
    fun setMaxDuration(ms: Int) = apply { maxDurationMs = ms }

    fun setFrontCamera(front: Boolean) = apply { frontCamera = front }

    fun setOutputDir(dir: String?) = apply { outputDir = dir }

    fun setDirectory(dir: String?) = setOutputDir(dir)

    /** Opens the camera now; the result comes back with [requestCode]. */
    fun setRequestCode(requestCode: Int) = start(requestCode)

    fun start(requestCode: Int) {
        val video = mode == "VIDEO"
        val dir = File(outputDir ?: activity.cacheDir.absolutePath)
        FileUtils.ensureDirectory(dir)
        val file = File(dir, "capture_${System.currentTimeMillis()}" + if (video) ".mp4" else ".jpg")
        val intent = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(activity, file))
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (video && maxDurationMs > 0) {
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, (maxDurationMs + 999) / 1000)
            }
            if (frontCamera) {
                // Honoured by most camera apps (there is no standard extra).
                putExtra("android.intent.extras.CAMERA_FACING", 1)
                putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            }
        }
        CaptureResult.expect(file)
        activity.startActivityForResult(intent, requestCode)
    }
}
