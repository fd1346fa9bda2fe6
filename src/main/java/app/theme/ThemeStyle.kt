/*
 * Restyles already-inflated view bindings, but only when the globally held
 * InitDataManager.initModel reports packageType 1. When that value differs or no model is loaded,
 * the views are left untouched. Each function reads the model on its own and does nothing else, so
 * the model must be set before these run. Drawables are found by name at runtime through
 * getDrawableId. Several functions wrap their work in a try block that logs the binding's class
 * name and exception message instead of rethrowing.
 */
package app.theme

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding
import com.dalsalor.yiyuan.databinding.DialogClassifyPagerAllTagBinding
import com.dalsalor.yiyuan.databinding.FragmentCommunityForumBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.databinding.ItemFocusGameBinding
import com.dalsalor.yiyuan.databinding.ItemHotSearchBinding
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBinding
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBinding
import com.dalsalor.yiyuan.databinding.SearchLayoutBinding
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.LogUtil
import com.yalantis.ucrop.util.DensityUtil
import com.norteria.kapaiougdt00.R

/**
 * type picks the card background: 0 selects the hot drawable, 1 the download one, and any other
 * value, including negatives, falls to the search one.
 */
fun applyHotSearchStyle(binding: ItemHotSearchBinding, type: Int) {
    try {
        val value = InitDataManager.initModel
        if (value != null && value.packageType == 1) {
            // This cast assumes the container sits in a FrameLayout; a ClassCastException here is
            // caught and logged below.
            val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0,DensityUtil.dip2px(binding.root.context,12f),0,0)
            // Setting layoutParams again makes the view apply the new 12dp top margin, for example
            // 24px at density 2.
            binding.container.layoutParams = layoutParams
            binding.badge.visibility =View.GONE
            when(type){
                0 -> binding.cardBackground.setBackgroundResource(getDrawableId(binding.root.context,"bg_cardview_hot"))

                1 -> binding.cardBackground.setBackgroundResource(getDrawableId(binding.root.context,"bg_cardview_download"))
                else -> binding.cardBackground.setBackgroundResource(getDrawableId(binding.root.context,"bg_cardview_search"))
            }
        }
    } catch (e: Exception) {
        // Errors are logged under the binding class name, so a missing view or bad cast leaves the
        // item in its default style.
        LogUtil.e(binding::class.java.simpleName,e.message)
    }

}

fun applyFocusGameStyle(binding: ItemFocusGameBinding) {
    // A null model collapses to 0, so the style is skipped just as for any non-1 type.
    val packageType = InitDataManager.initModel?.packageType ?: 0
    if (packageType == 1) {
        try {
            // Resources.getColor without a theme is the older single-argument form and returns a
            // resolved ARGB int used as the tint.
            binding.iivArrow.setColorFilter(binding.root.context.resources.getColor(R.color.color_texture_main))
            binding.backgroundImage.setBackgroundResource(getDrawableId(binding.root.context, "bg_homepage_focus_game"))
        } catch (e: Exception) {
            LogUtil.e(binding.javaClass.simpleName, e.message)
        }
    }
}

fun applyRankGameStyle(binding: ItemRankGameBinding) {
    val type = InitDataManager.initModel?.packageType
    if (type == 1) {
        binding.ivRankNumIcon.visibility = View.GONE
        binding.num.visibility = View.GONE
        // Margins are 14dp left and 11dp top. This function has no try block, so a failed cast
        // propagates to the caller.
        val layoutParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(DensityUtil.dip2px(binding.root.context,14f),DensityUtil.dip2px(binding.root.context,11f),0,0)
    }
}
fun applyNewLabelStyle(binding: NewLabelLayoutBinding) {
    val type = InitDataManager.initModel?.packageType
    if (type == 1) {
        binding.labelText.textSize = 9f
        binding.labelText.setTypeface(null, Typeface.NORMAL)
    }
}


/**
 * type chooses one of three numbered background and line drawable pairs: 0 gives the first, 1 the
 * second, and anything else the third.
 */
fun applyCardRankListStyle(binding: CardRankListLayoutBinding,type:Int) {
    val packageType = InitDataManager.initModel?.packageType
    if (packageType == 1) {
        try {
            val layoutParams = binding.cardFrame.layoutParams as FrameLayout.LayoutParams
            // Zeroing the margins lets the card fill its FrameLayout parent edge to edge.
            layoutParams.setMargins(0, 0, 0, 0)
            binding.cardFrame.setBackgroundResource(R.color.color_FFF7F7FA)
            binding.ivRank.visibility = View.GONE
            binding.rankNumber.textSize = 24f
            binding.rankNumber.setTypeface(null, Typeface.BOLD_ITALIC)
            binding.rankNumber.setPadding(DensityUtil.dip2px(binding.root.context, 14f), DensityUtil.dip2px(binding.root.context, 20f), 0, 0)
            // The image drawable is cleared so only the background set below shows, stretched over
            // a fixed 343dp height.
            binding.ivTopBg.setImageDrawable(null)
            with(BaseExpandFun) { binding.ivTopBg.setViewHeight(DensityUtil.dip2px(binding.root.context, 343f)) }
            when(type){
                0->{
                    binding.ivTopBg.setBackgroundResource(getDrawableId(binding.root.context, "bg_home_rank_rv_card1"))
                    binding.rankLine.setImageResource(getDrawableId(binding.root.context, "ic_home_rank_line1"))
                }
                1->{
                    binding.ivTopBg.setBackgroundResource(getDrawableId(binding.root.context, "bg_home_rank_rv_card2"))
                    binding.rankLine.setImageResource(getDrawableId(binding.root.context, "ic_home_rank_line2"))
                }
                else -> {
                    binding.ivTopBg.setBackgroundResource(getDrawableId(binding.root.context, "bg_home_rank_rv_card3"))
                    binding.rankLine.setImageResource(getDrawableId(binding.root.context, "ic_home_rank_line3"))
                }
            }
        } catch (e: Exception) {
            LogUtil.e(binding.javaClass.simpleName, e.message)
        }
    }
}

/**
 * getIdentifier returns 0 when no drawable has this name, and passing 0 to setBackgroundResource
 * or setImageResource shows no drawable instead of throwing.
 */
fun getDrawableId(context: Context, drawableName: String): Int =
    context.resources.getIdentifier(drawableName, "drawable", context.packageName)

fun applyArticleVoteIcon(binding: ItemCommunityArticleBinding, isAgree: Boolean) {
    val type = InitDataManager.initModel?.packageType
    if (type == 1) {
        try {
            // isAgree true selects the agree icon; false selects the disagree one.
            if (isAgree) binding.titleIcon.setImageResource(getDrawableId(binding.root.context, "ic_comment_agreen"))
            else binding.titleIcon.setImageResource(getDrawableId(binding.root.context, "ic_comment_disagreen"))
        } catch (e: Exception) {
            LogUtil.e(binding.javaClass.simpleName, e.message)
        }
    }
}
fun applyViewPackageStyle(view: View) {
    // Reads the package type but applies no style.
    InitDataManager.initModel?.packageType
}

fun applyCommunityForumStyle(binding: FragmentCommunityForumBinding) {
    val type = InitDataManager.initModel?.packageType
    if (type == 1) {
        // The text is swapped only if it equals this exact literal; any other current text is
        // kept.
        if(binding.newMsgText.text == "收到@") binding.newMsgText.text = "提到我"
        val layoutParams = binding.newMsgText.layoutParams as ConstraintLayout.LayoutParams
        // The negative right margin of -10dp lets the text extend past its constraint edge, for
        // example by 20px at density 2.
        layoutParams.setMargins(0,0,DensityUtil.dip2px(binding.root.context,-10f),0)
    }
}

fun applyClassifyDialogStyle(binding: DialogClassifyPagerAllTagBinding) {
    val packageType = InitDataManager.initModel?.packageType
    if (packageType == 1) {
        try {
            // The title text is emptied, leaving the 54dp header image below as the only header
            // content.
            binding.titleView.setText("")
            with(BaseExpandFun) { binding.ivHeader.setViewHeight(DensityUtil.dip2px(binding.root.context,54f)) }
            binding.ivHeader.setImageResource(getDrawableId(binding.root.context, "bg_classify_diaglog_header"))
        } catch (e: Exception) {
            LogUtil.e(binding.javaClass.simpleName, e.message)
        }
    }
}


fun applySearchStyle(binding: SearchLayoutBinding) {
    val type = InitDataManager.initModel?.packageType
    if (type == 1) {
        // The download group is fixed at 52dp by 32dp through the BaseExpandFun extension setters.
        with(BaseExpandFun) { binding.rlDownloadGroup.setViewWidth(DensityUtil.dip2px(binding.root.context,52f)) }
        with(BaseExpandFun) { binding.rlDownloadGroup.setViewHeight(DensityUtil.dip2px(binding.root.context,32f)) }
    }
}

/**
 * Same treatment as applyNewLabelStyle: 9sp text with the typeface reset to NORMAL.
 */
fun applyLabelNormalStyle(binding: ItemLabelNormalBinding) {
    val type = InitDataManager.initModel?.packageType
    if (type == 1) {
        binding.tvName.textSize = 9f
        binding.tvName.setTypeface(null, Typeface.NORMAL)
    }
}
