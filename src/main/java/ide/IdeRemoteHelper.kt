package ide

import android.os.Process

/** Names of this process's local debug sockets. */
object IdeRemoteHelper {

    /** The local socket name for this process with the given suffix (e.g. "_ide_remote"). */
    @JvmStatic
    fun getRemoteName(suffix: String): String = "webview_devtools_remote_${Process.myPid()}$suffix"
}
