/*
 * Binds played-game rows through MVVMBaseQuickAdapter and attaches download-tracking data, keyed
 * by the row's position, to each row view.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.PlayGamesObj
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesPlayBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.DownloadTrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class PersonalFilesPlayAdapter(data: ArrayList<PlayGamesObj>) : MVVMBaseQuickAdapter<PlayGamesObj, MVVMBaseViewHolder<ItemPersonalFilesPlayBinding>>(data) {
    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemPersonalFilesPlayBinding>,
        item: PlayGamesObj
    ) {
        holder.mBinding.item = item
        holder.mBinding.titleText.paint.isFakeBoldText = true
        // The position is read at bind time and captured, so the posted block uses it even if the
        // list changes before the block runs.
        val position = getItemPosition(item)

        // post defers the attach to a later pass of the view's message queue, after this bind
        // returns.
        holder.mBinding.root.post {
            val trackData = getTrackData(position)
            DownloadTrackHelper.attachTrackData(
                holder.mBinding.root,
                trackData,
                null,
                item.gameId,
                item.gameName,
                item.gameOs
            )
        }
    }

    /**
     * Builds tracking data that carries only the position as its index; for example, withIndex(3)
     * for the fourth row.
     */
    private fun getTrackData(position: Int): TrackData {
        return TrackData.create().withIndex(position)
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalFilesPlayBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

}
