/*
 * Shows advert rows and registers click tracking for each row once it is laid out. Tracking data
 * comes from buildTrackData, and the source name joins the class name with the row position. Only
 * adverts whose linkType is 2 also hand their link URL and game OS to the tracker.
 * addMarginDecoration is a separate helper the caller runs on the RecyclerView.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.databinding.ItemAdvertBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackerHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.utils.intDpToPxWithContext

class AdvertAdapter(data: ArrayList<AdvertBean>) : MVVMBaseQuickAdapter<AdvertBean, MVVMBaseViewHolder<ItemAdvertBinding>>(data) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding = ItemAdvertBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(holder: MVVMBaseViewHolder<ItemAdvertBinding>, item: AdvertBean) {
        holder.binding.item = item

        // The post defers the work until after layout, so bindingAdapterPosition reads the
        // holder's settled position and not the one it had mid-bind.
        holder.binding.root.post {
            val pos = holder.bindingAdapterPosition
            buildTrackData(item).let {
                // For example, a row at position 3 gets the source name "AdvertAdapter3".
                val sourceName: String = AdvertAdapter::class.java.simpleName.plus(pos)
                TrackerHelper.trackClick(
                    holder.binding.root,
                    it,
                    sourceName,
                    if (item.linkType == 2) item.linkUrl else null,
                    null,
                    if (item.linkType == 2) item.gameOs else null
                )
            }
        }
    }

    fun addMarginDecoration(recycleView: RecyclerView) {
        // Ten dp is turned into pixels for this device, and only the bottom edge gets that
        // spacing.
        val bottomMargin = 10.intDpToPxWithContext(context)
        recycleView.addItemDecoration(MarginDecoration(0, 0, 0, bottomMargin))
    }

    /**
     * 创建定制化的 [TrackData]
     */
    fun buildTrackData(data: AdvertBean) = TrackData.create()
        .withName(data.advertTitle)
        .withId(data.id.toString())

}
