/*
 * Binds a list of GameToolBoxData rows, each showing a title, text, cover image, an optional "use"
 * button and an optional expandable "more" section. Rows arrive through submitList and are diffed
 * by CommonDiffCallback. Tapping the cover works out the cover's centre on screen and posts a
 * VideoData event to EventBus. Tapping "use" hands the item to ToolsBoxItemListener. The "more"
 * section holds a nested ToolsBoxMoreItemAdapter list that starts collapsed on every bind and is
 * shown or hidden by tapping llMoreIntro.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameToolBoxData
import com.dalsalor.yiyuan.bean.details.MoreDescData
import com.dalsalor.yiyuan.bean.details.VideoData
import com.dalsalor.yiyuan.databinding.ItemToolBoxBinding
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

/**
 * activity supplies the nested lists' adapter and layout manager and the toggle label strings;
 * listener receives every tap on a row's "use" button.
 */
class ToolsBoxAdapter(
    val activity: Activity,
    val listener: ToolsBoxItemListener
) : ListAdapter<GameToolBoxData, ToolsBoxAdapter.RelateVM>(
    CommonDiffCallback()
) {
    /**
     * This is a single flag for the whole adapter, not one per row, so every row's toggle flips
     * this same value; the toggle itself decides from the row's own nested list visibility.
     */
    private var moreExpanded = false

    override fun onBindViewHolder(holder: RelateVM, position: Int) {
        val data = getItem(position)
        val binding = holder.requireBinding()
        bindItem(binding, data)
    }

    /**
     * Listeners are set again on every bind, so a recycled holder's lambdas capture the item now
     * bound rather than the one it showed before.
     */
    private fun bindItem(binding: ItemToolBoxBinding, data: GameToolBoxData) {
        bindItemInfo(binding, data)
        bindClickListeners(binding, data)
        bindMoreSection(binding, data)
    }

    private fun bindItemInfo(binding: ItemToolBoxBinding, data: GameToolBoxData) {
        binding.tvTitle.text = data.title
        binding.tvDesc.text = data.text
        binding.ivVideo.loadImage(data.coverImg)
        // Because the button is hidden when isCanJump() is false, onItemUse can fire only for
        // items where it returned true at bind time.
        binding.tvToUse.visibility = if (data.isCanJump()) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners(binding: ItemToolBoxBinding, data: GameToolBoxData) {
        binding.ivVideo.setOnClickListener {
            val b = IntArray(2)
            binding.ivVideo.getLocationOnScreen(b)
            val x = b[0]
            val y = b[1]
            // The half size is an Int division done before the Float addition: with a left edge of
            // 100 and a width of 301 this gives 100 + 150 = 250.0, the cover's horizontal centre.
            // The point is also written onto the item itself.
            data.xPoint = x.toFloat() + binding.ivVideo.width / 2
            data.yPoint = y.toFloat() + binding.ivVideo.height / 2
            val videoData = VideoData(data.video, data.xPoint, data.yPoint, data.videoType)
            // The adapter does nothing more; playback is up to whatever subscriber listens for
            // this tag.
            EventBus.getDefault().post(videoData, "play_tool_box_video")
        }

        binding.tvToUse.setOnClickListener {
            listener.onItemUse(data)
        }

        binding.llMoreIntro.setOnClickListener {
            toggleMoreDesc(binding)
        }
    }

    private fun bindMoreSection(binding: ItemToolBoxBinding, data: GameToolBoxData) {
        // A recycled holder may still be expanded from its previous item, so every bind first
        // resets it to collapsed; this also means an expanded row comes back collapsed after
        // scrolling off screen and back.
        collapseMoreDesc(binding)
        if (data.moreDescList.isNotEmpty()) {
            bindMoreList(binding, data.moreDescList)
            binding.llMoreIntro.visibility = View.VISIBLE
            binding.viewLineTop.visibility = View.VISIBLE
            // The bottom divider stays hidden until expandMoreDesc shows it.
            binding.viewLineBottom.visibility = View.GONE
        } else {
            binding.llMoreIntro.visibility = View.GONE
            binding.viewLineTop.visibility = View.GONE
            binding.viewLineBottom.visibility = View.GONE
        }
    }

    private fun bindMoreList(binding: ItemToolBoxBinding, list: List<MoreDescData>) {
        // Each bind builds a fresh nested adapter and layout manager and hands over the whole
        // list.
        val adapter = ToolsBoxMoreItemAdapter(activity)
        binding.rvMoreItem.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
        adapter.submitList(list)
    }

    private fun toggleMoreDesc(binding: ItemToolBoxBinding) {
        // The decision rests on this row's nested list visibility, so each row opens and closes on
        // its own.
        if (binding.rvMoreItem.visibility == View.VISIBLE) {
            collapseMoreDesc(binding)
        } else {
            expandMoreDesc(binding)
        }
    }

    private fun expandMoreDesc(binding: ItemToolBoxBinding) {
        binding.rvMoreItem.visibility = View.VISIBLE
        binding.viewLineBottom.visibility = View.VISIBLE
        binding.ivMoreIntro.setImageResource(R.drawable.ic_tool_box_pack_up)
        binding.tvMoreIntro.text = activity.getString(R.string.toolbox_pack_up)
        moreExpanded = true
    }

    private fun collapseMoreDesc(binding: ItemToolBoxBinding) {
        binding.rvMoreItem.visibility = View.GONE
        binding.viewLineBottom.visibility = View.GONE
        binding.ivMoreIntro.setImageResource(R.drawable.ic_toolbox_more_intro)
        binding.tvMoreIntro.text = activity.getString(R.string.toolbox_more_intro)
        moreExpanded = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelateVM {
        val binding = ItemToolBoxBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RelateVM(binding)
    }


    inner class RelateVM(val binding: ItemToolBoxBinding) : RecyclerView.ViewHolder(binding.root){
        fun requireBinding()=binding
    }

    interface ToolsBoxItemListener{
        fun onItemUse(data: GameToolBoxData)
    }

}
