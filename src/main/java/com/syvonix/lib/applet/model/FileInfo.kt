package com.syvonix.lib.applet.model

import android.net.Uri

/** A file the user picked: its content uri and the path of the local copy (null if not copied). */
data class FileInfo(val uri: Uri?, val path: String?)
