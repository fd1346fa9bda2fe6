package filename

import android.net.Uri

/**
 * File names for copies of picked media.
 */
object FileNameUtils {

    /**
     * The last segment of the uri or path without its extension, e.g. "1234" for
     * content://media/external/images/media/1234; its hash when it has none.
     */
    @JvmStatic
    fun fromPath(path: String): String {
        val segment = Uri.parse(path).lastPathSegment
        if (segment.isNullOrEmpty()) return path.hashCode().toUInt().toString()
        val dot = segment.lastIndexOf('.')
        return if (dot > 0) segment.substring(0, dot) else segment
    }
}
