/*
 * Binds one activity card in the chat screen's list. It loads the card's image with Glide, toggles
 * an extra view, and wires up click and exposure tracking. Both reports build TrackData from the
 * NimManager singleton's current room name and id plus the holder's adapter position, read when
 * the event fires rather than at bind time. A click opens GameTopicActivity with the item's
 * jumpUrl and also reports the item id through GGSMD.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.databinding.ClassActivityTypeItemBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class PopularActivitiesHolder(mBinding: ClassActivityTypeItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    private val binding = mBinding

    /**
     * Callers pass bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the holder
     * is not bound to an adapter position.
     */
    private fun buildTrackData(position: Int): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
            .withIndex(position)
    }


    fun bind(isShow: Boolean, item: ActivesTypeBean) {
        // With an empty img, the loading drawable becomes the final image; otherwise it is only
        // the placeholder while the URL loads.
        if (StringUtils.isEmpty(item.img)) {
            Glide.with(binding.root.context).load(R.drawable.ic_loading).into(binding.activityImage)
        } else {
            Glide.with(binding.root.context).load(item.img).placeholder(R.drawable.ic_loading)
                .into(binding.activityImage)
        }

        if (isShow){
            binding.extraView.visibility = View.VISIBLE
        }else{
            binding.extraView.visibility = View.GONE
        }
        // Each bind replaces the previous listener, so a click always uses the item from the
        // latest bind.
        binding.activityImage.setOnClickListener {
            val data = buildTrackData(bindingAdapterPosition)
            val context = binding.root.context
            GameTopicActivity.start(context, item.jumpUrl, data)

            val manager = NimManager.getInstance()
            GGSMD.reportImActivityClick(
                manager.roomId,
                manager.roomName,
                item.id
            )
        }
        // Posted so the report runs on a later pass of the message queue, after bind returns. The
        // tracking key joins the class simple name with the position, e.g.
        // PopularActivitiesHolder3 for position 3.
        binding.root.post { reportExposure() }
    }

    private fun reportExposure() {
        TrackHelper.trackView(
            binding.root,
            buildTrackData(bindingAdapterPosition),
            PopularActivitiesHolder::class.java.simpleName + bindingAdapterPosition,
            null, null, null
        )
    }


}
