/*
 * Binds the nested "more" rows of a tool box item: a title, text and cover image per MoreDescData.
 * A tap on the cover posts a VideoData carrying the video, its type and a screen point, on the
 * same EventBus tag that ToolsBoxAdapter uses. Rows are diffed by CommonDiffCallback and are
 * filled by the parent adapter calling submitList.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.MoreDescData
import com.dalsalor.yiyuan.bean.details.VideoData
import com.dalsalor.yiyuan.databinding.ItemMoreToolBoxBinding
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback
import com.dalsalor.yiyuan.utils.extension.loadImage
import org.simple.eventbus.EventBus

class ToolsBoxMoreItemAdapter(
    activity: Activity
) : ListAdapter<MoreDescData, ToolsBoxMoreItemAdapter.RelateVM>(CommonDiffCallback()) {

    /**
     * Built once from the activity and reused for every holder, instead of taking the inflater
     * from the parent's context.
     */
    private val inflater = LayoutInflater.from(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelateVM {
        val binding = ItemMoreToolBoxBinding.inflate(inflater,parent,false)
        return RelateVM(binding)
    }

    /**
     * The screen point is read at click time, as in ToolsBoxAdapter: at bind time a row that has
     * not been laid out yet reports width 0 and location 0,0, and a scroll moves it afterwards.
     */
    override fun onBindViewHolder(holder: RelateVM, i: Int) {
        val item = getItem(i)
        val binding = holder.requireBinding()

        binding.titleText.text = item.title
        binding.descText.text = item.text
        binding.ivVideo.loadImage( item.coverImg)
        binding.ivVideo.setOnClickListener {
            val b = IntArray(2)
            // The location comes from the row root while the offset uses the cover's size: a row
            // at 0,500 with a 200 by 120 cover gives 100.0, 560.0. These values stay local and are
            // not stored on the item.
            holder.itemView.getLocationOnScreen(b)
            val x = b[0]
            val y = b[1]
            val xPoint = x.toFloat() + binding.ivVideo.width / 2
            val yPoint = y.toFloat() + binding.ivVideo.height / 2
            val videoData = VideoData(item.video, xPoint, yPoint, item.videoType)
            EventBus.getDefault().post(videoData, "play_tool_box_video")
        }
    }

    inner class RelateVM(val binding: ItemMoreToolBoxBinding) : RecyclerView.ViewHolder(binding.root){
        fun requireBinding()=binding
    }
}
