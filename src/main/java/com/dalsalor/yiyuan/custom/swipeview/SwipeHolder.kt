/*
 * Renders one card: it sets the binding data, paints a left-to-right gradient from two color
 * strings, chooses between a static picture and the video frame, and toggles the tip and
 * description views. The adapter can hand the same player to several holders, so each bind
 * detaches the player from its old parent before adding it to this holder's frame.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.NewCardCollectListBinding
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class SwipeHolder(val mBinding: NewCardCollectListBinding) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Both fields hold the player and video URL from the latest bindData call.
     */
    var videoPlayer: YiYuanPlayerView? = null
    private var videoUrl = ""
    fun bindData(
        isShowEndView: Boolean,
        data: RecommendResultBean.CardGameListBean,
        dkVideo: YiYuanPlayerView,
        click: (RecommendResultBean.CardGameListBean) -> Unit
    ) {
        mBinding.setData(data)
        videoPlayer = dkVideo
        videoUrl = data.video
        // Color.parseColor throws IllegalArgumentException for a malformed string; a value like
        // "#FF0000" parses.
        val colors = intArrayOf(
            Color.parseColor(data.mainColour), Color.parseColor(data.viceColour)
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        mBinding.newActivesRoot.background = gradientDrawable
        // The picture is shown when imgType is 0 or there is no video URL. The same drawable
        // serves as placeholder while loading and on error.
        if (data.imgType == 0 || TextUtils.isEmpty(data.video)) {
            mBinding.itemPicture.visibility = View.VISIBLE
            mBinding.videoFrame.visibility = View.GONE
            val errorDrawable =
                ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_loading_placeholder)
            Glide.with(mBinding.root.context).load(data.videoPicture).error(errorDrawable)
                .placeholder(errorDrawable).into(mBinding.itemPicture)
        } else {
            mBinding.itemPicture.visibility = View.GONE
            mBinding.videoFrame.visibility = View.VISIBLE
        }
        // The non-short-circuit `and` evaluates both sides; tips show only on the last card with a
        // non-empty statusDesc.
        if (isShowEndView and !TextUtils.isEmpty(data.statusDesc)) {
            mBinding.topTipsLayout.visibility = View.VISIBLE
        }else {
            mBinding.topTipsLayout.visibility = View.GONE
        }
        if (TextUtils.isEmpty(data.recommendDesc)) {
            // INVISIBLE keeps the layout space, unlike GONE.
            mBinding.recommendDescView.visibility = View.INVISIBLE
        } else {
            mBinding.recommendDescView.visibility = View.VISIBLE
        }
        (dkVideo.parent as? ViewGroup)?.removeView(dkVideo)
        // The player was detached from any earlier parent just above, since a view can have only
        // one parent and addView would throw otherwise. Clearing the frame removes a player left
        // from a previous bind.
        mBinding.videoFrame.removeAllViews()
        mBinding.videoFrame.addView(dkVideo)
        // The listener is replaced on every bind, so it always reports the current data.
        mBinding.root.setOnClickListener {
            click.invoke(data)
        }
    }
}
