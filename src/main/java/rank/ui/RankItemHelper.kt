/*
 * Fills one game row in a rank or category list: tag texts and their dividers, rank card styling
 * for the first three places, a description strip, and a TrackData built from the row position and
 * its tag. Each method only writes the views passed to it and keeps no state, so a binder can call
 * them in any order. They are default methods, so any class that implements RankViewUtils gets
 * them.
 */
package rank.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.game.sdk.utils.Utils
import com.norteria.kapaiougdt00.R

interface RankViewUtils {

    // 绑定2/3个标签
    fun bindTags(
        dataBean: RankListBean.DataPage.Result,
        tagDivision2: View,
        tagDivision3: View,
        tvTag1: TextView,
        tvTag2: TextView
    ) {
        // Both dividers start hidden, so each branch only has to turn on the ones it needs.
        // Divider 2 is shown only when a second tag exists.
        tagDivision2.isVisible = false
        tagDivision3.isVisible = false

        // 1. 第一个标签
        if (!dataBean.tagList.isNullOrEmpty()) {
            // Tag text is written here when tags exist; a missing tag's view is cleared, so a
            // recycled row shows no tag of the item it last showed.
            tvTag1.text = dataBean.tagList[0]

            // 第二个标签（可选）
            if (dataBean.tagList.size > 1) {
                tvTag2.text = dataBean.tagList[1]
                tagDivision2.isVisible = true
            } else {
                tvTag2.text = ""
                tagDivision2.isVisible = false
            }
        } else {
            tvTag1.text = ""
            tvTag2.text = ""
        }

        // 3. 第三个标签（可选）
        if ((!dataBean.tagList.isNullOrEmpty() || dataBean.canShowScore()) && dataBean.showPlayersNum()) {
            tagDivision3.isVisible = true
        } else {
            tagDivision3.isVisible = false
        }
    }

    // 构建统一的埋点 TrackData
    fun buildTrackData(
        position: Int,
        tagId: String,
        tagName: String
    ): TrackData {
        // Only the tag named exactly 精选 records just the index. Any other tag also records its
        // name and id. For example, position 5 with tag "x" and id "7" gives name "x", id "7" and
        // index 5.
        return if (tagName == "精选") {
            TrackData.create().withIndex(position)
        } else {
            TrackData.create().withName(tagName).withId(tagId)
                .withIndex(position)
        }
    }

    // 绑定2/3个标签（分类游戏）
    fun bindCategoryTags(
        dataBean: CategoryGameBean,
        tagDivision2: View,
        tagDivision3: View?,
        tvTag1: TextView,
        tvTag2: TextView
    ) {
        tagDivision2.isVisible = false
        // tagDivision3 is nullable so that rows without a third divider can pass null. In that
        // case the whole third-tag step below is skipped.
        tagDivision3?.isVisible = false

        // 1. 第一个标签
        if (!dataBean.tagList.isNullOrEmpty()) {
            tvTag1.text = dataBean.tagList[0]

            // 第二个标签（可选）
            if (dataBean.tagList.size > 1) {
                tvTag2.text = dataBean.tagList[1]
                tagDivision2.isVisible = true
            } else {
                tvTag2.text = ""
                tagDivision2.isVisible = false
            }
        }else{
            tvTag1.text = ""
            tvTag2.text = ""
            tagDivision2.isVisible = false

        }

        // 3. 第三个标签（可选）
        if (tagDivision3 != null) {
            // Same rule as in bindTags, except the player-count check here is
            // showPlayersNumByMixServer.
            if ((!dataBean.tagList.isNullOrEmpty() || dataBean.canShowScore()) && dataBean.showPlayersNumByMixServer()) {
                tagDivision3?.isVisible = true
            } else {
                tagDivision3?.isVisible = false
            }
        }
    }

    // 绑定排名/角标图标
    fun bindRankIcon(
        context: Context,
        position: Int,
        viewBg: View,
        ivRankNumIcon: ImageView,
        num: TextView
    ) {
        // position is zero-based. Positions 0, 1 and 2 get a card background and a medal icon, and
        // their number text is not touched. From position 3 on, the number is written instead, for
        // example 3 → "4", on a white background.
        when (position) {
            0 -> {
                viewBg.background =
                    ContextCompat.getDrawable(context, R.drawable.sort_img_rank_card_top1_img)
                ivRankNumIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.classify_rank_first_icon
                    )
                )
            }
            1 -> {
                viewBg.background =
                    ContextCompat.getDrawable(context, R.drawable.sort_img_rank_card_top2_img)
                ivRankNumIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.classify_rank_second_icon)
                )
            }
            2 -> {
                viewBg.background = ContextCompat.getDrawable(context, R.drawable.sort_img_rank_card_top3_img)
                ivRankNumIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.classify_rank_third_icon))
            }
            else -> {
                num.text = "${position + 1}"
                viewBg.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_white)
            }
        }
    }

    // 绑定描述区域
    fun bindSortDesc(
        context: Context,
        position: Int,
        desc: String?,
        llSortDescRoot: LinearLayout,
        ivSortDesc: ImageView,
        tvSortDesc: TextView
    ) {
        // A null or empty description hides the strip and returns before any styling, so no
        // drawable or text is loaded.
        if (Utils.isEmpty(desc)) {
            llSortDescRoot.isVisible = false
            return
        }
        llSortDescRoot.isVisible = true
        // Each of the top three positions pairs its own background, icon and text colour with the
        // description.
        when (position) {
            0 -> {
                llSortDescRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sort_first_top_desc)
                ivSortDesc.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.bg_rank_first_desc_icon
                    )
                )
                tvSortDesc.text = desc
                tvSortDesc.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FFFF7700)
                )
            }
            1 -> {
                llSortDescRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sort_second_top_desc)
                ivSortDesc.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.bg_rank_second_desc_icon)
                )
                tvSortDesc.text = desc
                tvSortDesc.setTextColor(ContextCompat.getColor(context, R.color.color_FF6B8CB3))
            }

            2 -> {
                llSortDescRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sort_third_top_desc)
                ivSortDesc.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.bg_rank_third_desc_icon)
                )
                tvSortDesc.text = desc
                tvSortDesc.setTextColor(ContextCompat.getColor(context, R.color.color_FFB8906E))
            }


            else -> {
                // From position 3 on, the strip is hidden even when desc has text, and tvSortDesc
                // keeps whatever it last showed.
                llSortDescRoot.isVisible = false
            }
        }
    }

}
