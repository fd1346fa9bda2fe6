package com.syvonix.lib.applet.modules.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns

/**
 * One item the user picked in a system picker (ACTION_GET_CONTENT / OPEN_DOCUMENT): its content
 * URI, with its type and display name read from the content resolver.
 */
class MediaPicker(val uri: Uri) {

    /** The item's address as text (a content: or file: URI). */
    fun getPath(): String = uri.toString()

    fun getMimeType(context: Context): String? = context.contentResolver.getType(uri)

    /** The name the providing app shows for the item, else the last segment of its URI. */
    fun getName(context: Context): String? {
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(0)
                    if (!name.isNullOrEmpty()) return name
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri.lastPathSegment
    }

    companion object {
        /** The items of a picker's result: its clip data (several) or its data (one). */
        @JvmStatic
        fun getSelectedItems(data: Intent?): List<MediaPicker>? {
            data ?: return null
            val clip = data.clipData
            if (clip != null && clip.itemCount > 0) {
                return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri?.let(::MediaPicker) }
            }
            return data.data?.let { listOf(MediaPicker(it)) }
        }

        /** Pickers that put their result in the extras (EXTRA_STREAM). */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getSelectedItemsFromExtras(extras: Bundle?): List<MediaPicker>? {
            extras ?: return null
            val list = extras.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
            if (!list.isNullOrEmpty()) return list.map(::MediaPicker)
            return (extras.getParcelable<Uri>(Intent.EXTRA_STREAM))?.let { listOf(MediaPicker(it)) }
        }

        /** The items that can be read (the provider still answers for them). */
        @JvmStatic
        fun filterItems(context: Context, items: List<MediaPicker>?): List<MediaPicker> =
            items.orEmpty().filter {
                try {
                    context.contentResolver.openInputStream(it.uri)?.close()
                    true
                } catch (e: Exception) {
                    false
                }
            }
    }
}
