/*
 * Binds a RecommendResultBean into one card: a background image, an optional title bar and an
 * optional small icon. bind fills the views and then posts onItemClick, which reports an exposure
 * event rather than handling a click. onItemClick builds a TrackData from the bean's title, keyId
 * and type, adds tab values looked up on the item view, and passes it to
 * TrackHelper.trackExposure.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.GlideErrorLoadEngine
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.SpanExt
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import z3.ImageLoaders

class HalfActiveViewHolder(
    val rootView: View
) : RecyclerView.ViewHolder(rootView) {

    private val backgroundImage: ImageView =
        rootView.findViewById(R.id.iv_bg)

    private val titleView: TextView = rootView.findViewById(R.id.tv_title)

    private val activeImage: ImageView = rootView.findViewById(R.id.active_img)

    private val titleLayout: ConstraintLayout = rootView.findViewById(R.id.rl_title)

    fun bind(data: RecommendResultBean) {
        GlideErrorLoadEngine.instance.loadScaledHeight(
            itemView.context,
            data.versionLimitImage,
            1,
            backgroundImage
        )

        // A missing or blank title hides the whole title bar. Otherwise the text is set and styled
        // before the bar is made visible.
        val titleVisibility = if (!StringUtils.hasText(data.title)) View.GONE else {
            titleView.text = data.title
            SpanExt.applyTextStyle(titleView, true)
            View.VISIBLE
        }
        titleLayout.visibility = titleVisibility
        // The visibility tracker gets the same value that was just written to the layout.
        VdsAgent.onSetViewVisibility(titleLayout, titleVisibility)

        // An empty smallIcon hides the icon view, so a recycled holder does not show the previous
        // item's icon.
        if (data.smallIcon.isNotEmpty()) {
            activeImage.visibility = View.VISIBLE
            ImageLoaders.loadUrl(activeImage, data.smallIcon)
        } else {
            activeImage.visibility = View.GONE
        }

        // Posting delays the exposure report until after the current bind pass, when the view's
        // message queue runs it.
        itemView.post {
            onItemClick(this, data)
        }
    }

    private fun buildTrackData(view: View, cardName: String?, cardId: Int, cardType: Int): TrackData {
        // The tab name and id come from tracking values found on the view, and either may be null.
        // The card index is always reported as 0.
        val loadSource1Name = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val loadSource1Id = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return TrackData.create()
            .withDefaults().withName(cardName).withId(cardId.toString()).withIndex(0)
            .withType(cardType.toString()).withTabTitle(loadSource1Name).withTabId(loadSource1Id)
    }

    companion object {
        fun onItemClick(holder: HalfActiveViewHolder, item: RecommendResultBean) {
            val data = holder.buildTrackData(
                holder.itemView,
                item.title,
                item.keyId,
                item.type
            )
            // The jump URL and game OS are sent only when linkType is 2. Any other link type
            // reports both as null.
            TrackHelper.trackExposure(
                holder.itemView,
                data,
                null,
                if (item.linkType == 2) item.jumpurl else null,
                "",
                if (item.linkType == 2) item.gameOs else null
            )
        }
    }
}
