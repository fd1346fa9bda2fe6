package com.syvonix.lib.applet.media.video.cast.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice

/** The video the cast popup offers to cast: its source, title and where local playback is (ms). */
data class VideoData(
    val src: String,
    val name: String?,
    val position: Int? = null
)

/** A row of the device list: one device, marked when it is the one cast to now. */
class CastDeviceItem(
    val name: String,
    val device: CastMediaDevice,
    val isCasting: Boolean = false
) {
    var isSelected: Boolean = false
}

/** A heading of the device list; [loading] shows a spinner while the search goes on. */
class CastTitleItem(val title: String, private var loading: Boolean) {
    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}

private fun dp(parent: ViewGroup, value: Int): Int = (value * parent.resources.displayMetrics.density + 0.5f).toInt()

/** Shows a device row; a tap casts to the device ([onClick]). */
class CastDeviceItemViewBinder(
    private val onClick: (CastDeviceItem) -> Unit
) : ItemViewBinder<CastDeviceItem, CastDeviceItemViewBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 48))
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(parent, 16), 0, dp(parent, 16), 0)
            textSize = 15f
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, item: CastDeviceItem) {
        holder.text.text = item.name
        holder.text.setTextColor(if (item.isCasting || item.isSelected) Color.rgb(0x40, 0x9E, 0xFF) else Color.DKGRAY)
        holder.text.setOnClickListener { onClick(item) }
    }
}

/** Shows a heading row (with a spinner while searching). */
class CastTitleItemViewBinder : ItemViewBinder<CastTitleItem, CastTitleItemViewBinder.Holder>() {

    class Holder(root: LinearLayout, val text: TextView, val progress: ProgressBar) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val context = parent.context
        val text = TextView(context).apply {
            textSize = 13f
            setTextColor(Color.GRAY)
            typeface = Typeface.DEFAULT_BOLD
        }
        val progress = ProgressBar(context).apply {
            isIndeterminate = true
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 36))
            setPadding(dp(parent, 16), 0, dp(parent, 16), 0)
            addView(text)
            addView(progress, LinearLayout.LayoutParams(dp(parent, 16), dp(parent, 16)).apply {
                leftMargin = dp(parent, 8)
            })
        }
        return Holder(root, text, progress)
    }

    override fun onBindViewHolder(holder: Holder, item: CastTitleItem) {
        holder.text.text = item.title
        holder.progress.visibility = if (item.isLoading()) android.view.View.VISIBLE else android.view.View.GONE
    }
}
