package capture

import android.content.Intent
import java.io.File

/**
 * What the camera captured (see camera.CameraLauncher): the camera app writes into the file the
 * launcher gave it, so the result is that file once it holds something.
 */
object CaptureResult {

    /** One capture: the path of its file. */
    class Photo(val path: String)

    @Volatile
    private var pending: File? = null

    internal fun expect(file: File) {
        pending = file
    }

    /** The capture of the camera screen that just returned [data], or null when there is none. */
    @JvmStatic
    fun getPhoto(data: Intent?): Photo? {
        data?.getStringExtra("path")?.let { if (File(it).length() > 0) return Photo(it) }
        val file = pending ?: return null
        pending = null
        return if (file.isFile && file.length() > 0) Photo(file.absolutePath) else null
    }
}
