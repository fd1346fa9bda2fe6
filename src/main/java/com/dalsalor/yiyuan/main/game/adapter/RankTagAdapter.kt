/*
 * Shows a ranked list of game groups, where rank comes from each item's position in the adapter's
 * data. The first three rows show a rank icon, and every later row shows its rank number as text.
 * After each bind, a task is queued on the row's view to attach game tracking data to it.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.databinding.ItemRankGroupBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.kapaiougdt00.R

class RankTagAdapter(data: ArrayList<GroupGameBean>) : MVVMBaseQuickAdapter<GroupGameBean, MVVMBaseViewHolder<ItemRankGroupBinding>>(data), LoadMoreModule{

    override fun bindItem(holder: MVVMBaseViewHolder<ItemRankGroupBinding>, item: GroupGameBean) {
       holder.binding.setGroupGame(item)
       // getItemPosition(item) looks the bean up in the adapter data rather than using the holder
       // position, so rank follows the list order. Index 0 gets class_icon_1, index 1
       // class_icon_2, index 2 class_icon_3, and any other index falls to the numeric branch.
       when(getItemPosition(item)){
           0 -> {
               holder.binding.rankIcon.visibility = View.VISIBLE
               holder.binding.rankNumber.visibility = View.GONE
               holder.binding.rankIcon.background = ContextCompat.getDrawable(context, R.drawable.class_icon_1)
           }
           1 -> {
               holder.binding.rankIcon.visibility = View.VISIBLE
               holder.binding.rankNumber.visibility = View.GONE
               holder.binding.rankIcon.background = ContextCompat.getDrawable(context, R.drawable.class_icon_2)
           }
           2 -> {
               holder.binding.rankIcon.visibility = View.VISIBLE
               holder.binding.rankNumber.visibility = View.GONE
               holder.binding.rankIcon.background = ContextCompat.getDrawable(context, R.drawable.class_icon_3)
           }
           else -> {
               // Both views are set in every branch so a recycled holder that showed an icon does
               // not keep it at rank 4 or lower.
               holder.binding.rankIcon.visibility = View.GONE
               holder.binding.rankNumber.visibility = View.VISIBLE
           }
       }
        // The text is written even when rankNumber is hidden. For example, an item at index 4
        // reads "5".
        holder.binding.rankNumber.text = (getItemPosition(item)+1).toString()
        // post queues the tracking bind on the view's message queue, so it runs after bindItem
        // returns rather than during the bind.
        holder.binding.root.post {
            val data: TrackData = getTrackData()
            TrackViewHelper.bindGameTrack(
                holder.binding.root, data, null,
                item.gameId, item.gameName, item.gameOs
            )
        }
    }



    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemRankGroupBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Called once for every posted tracking bind, so each row is handed the result of a separate
     * create().copyData() call.
     */
    fun getTrackData(): TrackData {
        return TrackData.create().copyData()
    }

}
