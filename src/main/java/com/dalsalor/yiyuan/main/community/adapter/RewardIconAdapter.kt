/*
 * Shows a row of small round images, one for each string in items. Each image sits in a 16 dp
 * square ImageView built in code rather than inflated from a layout, and is loaded with Coil.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.dalsalor.yiyuan.utils.DimensionUtils
import coil.transform.CircleCropTransformation

class RewardIconAdapter(private val items: List<String>) : RecyclerView.Adapter<RewardIconAdapter.Holder>() {
    /**
     * Plain holder; the item view itself is the ImageView.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = ImageView(parent.context)
        /**
         * Converts 16 dp to pixels for the screen density; the same value is used for width and
         * height.
         */
        val size = DimensionUtils.dpToPx(parent.context, 16)
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only builds ImageViews.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as ImageView).load(items[position]) {
            scale(Scale.FIT)
            // Every head image is cropped to a circle after it is scaled to fit.
            transformations(CircleCropTransformation())
        }
    }
}
