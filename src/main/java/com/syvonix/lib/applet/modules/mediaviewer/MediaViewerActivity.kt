/*
 * Shows a list of image and video items as full-screen pages the user swipes through, opened at a
 * chosen index. start packs the list, the index and the app directory into intent extras. onCreate
 * reads the list and index back, or finishes at once when there are no items. It then hands the
 * list to the inner Adapter, which builds one FrameLayout per page and fills it on bind with
 * either a VideoView or an ImageView loaded by Glide. toUri turns each item's url into a Uri for
 * both kinds.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import java.io.File

/**
 * Full-screen preview of images and videos (previewImage / previewMedia / previewVideo): swipe
 * between the items, tap an image to close; videos play with the system controls.
 */
class MediaViewerActivity : AppCompatActivity() {

    /**
     * Set once in onCreate before the adapter is attached; the adapter reads it for its count,
     * view types and binds.
     */
    private lateinit var items: List<MediaViewerData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        items = (intent.getSerializableExtra(EXTRA_DATA) as? ArrayList<MediaViewerData>).orEmpty()
        if (items.isEmpty()) {
            finish()
            return
        }
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = Adapter()
        setContentView(pager)
        // The requested index is clamped into the list: with 3 items, 5 opens the last page and -1
        // the first; false skips the scroll animation.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(0, items.size - 1), false)
    }

    /**
     * Web and content urls are parsed as they are; anything else is taken as a file path, so
     * "/sdcard/a.jpg" becomes a file uri.
     */
    private fun toUri(path: String): Uri =
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }

    private inner class Holder(val root: FrameLayout) : RecyclerView.ViewHolder(root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int = items.size

        /**
         * The view type is the item's type, so a page is recycled only for an item of the same
         * type.
         */
        override fun getItemViewType(position: Int): Int = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val root = FrameLayout(parent.context)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return Holder(root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Holders are recycled, so the previous page's view is removed before the new one is
            // added.
            holder.root.removeAllViews()
            if (item.isVideo) {
                val video = VideoView(holder.root.context)
                video.setMediaController(MediaController(holder.root.context))
                video.setVideoURI(toUri(item.url))
                holder.root.addView(video, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            } else {
                val image = ImageView(holder.root.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(image).load(toUri(item.url)).into(image)
                // Only images close the viewer on tap; a tap on a video goes to the VideoView and
                // its controls.
                image.setOnClickListener { finish() }
                holder.root.addView(image, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            holder.root.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val EXTRA_DATA = "mediaViewerData"
        private const val EXTRA_INDEX = "currentIndex"
        private const val EXTRA_APP_DIR = "appDir"

        /** options: ActivityOptions bundle for the start (null for none); appDir: the applet's store dir. */
        @JvmStatic
        fun start(
            activity: Activity,
            data: ArrayList<MediaViewerData>,
            currentIndex: Int,
            options: Bundle?,
            appDir: String?
        ) {
            val intent = Intent(activity, MediaViewerActivity::class.java)
                .putExtra(EXTRA_DATA, data)
                .putExtra(EXTRA_INDEX, currentIndex)
                .putExtra(EXTRA_APP_DIR, appDir)
            activity.startActivity(intent, options)
        }
    }
}
