/*
 * Binds a static recommendation card: it loads the background image with Glide, adds activity
 * tags, makes a tap track and open the game details screen, and reports exposure in a posted call.
 * buildTrackData picks recommend-tab or choice-tab TrackData from the class returned for the
 * view's root, and returns null anywhere else. Both the tap and the exposure report depend on it.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as CardClickListener
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

class SingleGameViewHolder(
    private val mBinding: ItemRecommendSingleGameBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Runs last on a tap, after navigation; when it is null nothing extra happens.
     */
    var onClickCallback: (() -> Unit)? = null

    /**
     * Public handle on the image view that bindData loads into.
     */
    val backgroundImage: ImageView = mBinding.ivBg

    @SuppressLint("SetTextI18n")
    fun bindData(data: RecommendResultBean, listener: CardClickListener?) {
        val singleGameVo = data.singleGameVo
        val context = itemView.context
        mBinding.setRecommendResult(data)
        // The placeholder is shown while loading and is also used as the error image, so a failed
        // load leaves the placeholder in place.
        Glide.with(context)
            .load(data.pic)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
            .into(backgroundImage)

        NewTagBindingAdapter.instance.addTags(
            mBinding.tagOrderLayout,
            data.singleGameVo.activityTagList,
            data.singleGameVo.hasChoicenessGameIcon()
        )

        // A null listener skips only the track call; navigation and onClickCallback still run.
        mBinding.root.setOnClickListener {
            listener?.onTrack(
                data.type,
                data.keyId,
                data.title,
                contentId = "",
                content = "",
                cardType = 2,
                singleGameVo.gameId.toString(),
                singleGameVo.gameName
            )
            // Null outside the two known fragments, and it is passed to jump unchanged in that
            // case.
            val trackData = buildTrackData(itemView, data)
            // createCardData is called here without a fromCard argument.
            GameInfoActivity.jump(
                context,
                singleGameVo.gameId,
                GrowingData.createCardData(data.keyId.toString(), data.title, data.type),
                trackData
            )
            onClickCallback?.invoke()
        }

        // Posting delays exposure until after this bind call returns.
        mBinding.root.post {
            reportExposure(data, singleGameVo)
        }
    }

    /**
     * Exposure is skipped entirely when buildTrackData gives null.
     */
    private fun reportExposure(
        resultBean: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean
    ) {
        buildTrackData(itemView, resultBean)?.let {
            TrackHelper.trackExposure(
                mBinding.root,
                it,
                null,
                singleGameVo.gameId,
                singleGameVo.gameName,
                singleGameVo.gameOs
            )
        }
    }

    /**
     * The two source values are read from the view, and each must be a String or null for the cast
     * to succeed.
     */
    private fun buildTrackData(view: View, resultBean: RecommendResultBean): TrackData? {
        val trackSecondSource = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val trackSecondId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        val parentFragment = TrackSourceHelper.getRootViewClass(view)
        return when (parentFragment) {
            // On the recommend page the title, keyId and type are filled in along with the tab
            // values, and the index is fixed at 0.
            RecommendFragment::class.java -> TrackData.recommend()
                .recommendTab()
                .withName(resultBean.title)
                .withId(resultBean.keyId.toString())
                .withIndex(0)
                .withType(resultBean.type.toString())
                .withTabTitle(trackSecondSource)
                .withTabId(trackSecondId)

            // On the choice page only index 0 is carried.
            ChoiceGameFragment::class.java -> TrackData.choice()
                .choiceTab()
                .withIndex(0)

            else -> null
        }
    }
}
