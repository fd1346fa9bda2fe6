/*
 * Binds one user title chip in a RecyclerView. Its views are sized from a precomputed
 * ChildMeasureBean, custom colors are applied, and clicks are routed to a TitleClickListener by
 * spaceType and item type. bind lays out the views before it sets the binding item and applies
 * colors. Medal items also go to the medal listener.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBinding
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.dalsalor.yiyuan.utils.TextCheckUtil
import com.dalsalor.yiyuan.utils.extension.DimensionExt

import callback.MedalViewListener
import app.callback3.TitleClickListener

class UserTitleHolder(
    val binding: LayoutItemUserTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        paddingRight: Int,
        spaceWidth: Int,
        spaceType: Int,
        position: Int,
        item: UserTitleBean,
        childMeasureBean: ChildMeasureBean,
        userTitleClickListener: TitleClickListener?,
        medalListener: MedalViewListener?
    ) {
        layoutChildren(childMeasureBean, item.type)
        binding.setItem(item)
        applyColors(item)
        // Only medal items (type 1) reach the medal listener, and only when a listener is
        // supplied.
        if (medalListener != null && item.type == 1) {
            medalListener.onMedalViewBound(binding.root)
        }
        // 点击事件
        userTitleClickListener?.let {
            binding.root.setOnClickListener {
                // A spaceType of 0 dispatches by item.type, and a spaceType of 1 always reports a
                // member card click whatever the type. Any other spaceType makes the click do
                // nothing.
                when (spaceType) {
                    0 -> {
                        // Each branch builds a TitleReportBean from position, type and
                        // identityDesc. Type 3 is the only branch that passes no jumpUrl, and
                        // types outside 0 to 4 are ignored.
                        when (item.type) {
                            0 -> userTitleClickListener.onUrlClick(
                                item.jumpUrl,
                                TitleReportBean(position, item.type, item.identityDesc)
                            )

                            1 -> userTitleClickListener.onUrlTagClick(
                                item.jumpUrl,
                                TitleReportBean(position, item.type, item.identityDesc)
                            )

                            2 -> userTitleClickListener.onUrlIconClick(
                                item.jumpUrl,
                                TitleReportBean(position, item.type, item.identityDesc)
                            )

                            3 -> userTitleClickListener.onMoneyCardClick(TitleReportBean(position, item.type, item.identityDesc))
                            4 -> userTitleClickListener.onUrlTitleClick(
                                item.jumpUrl,
                                TitleReportBean(position, item.type, item.identityDesc)
                            )

                            else -> {}
                        }
                    }

                    1 -> {
                        userTitleClickListener.onMemberCardClick(TitleReportBean(position, item.type, item.identityDesc))
                    }
                }

            }
        }
    }

    /**
     * Sets the root height and sizes the three child containers from the measure bean. Floats are
     * truncated by toInt, so a height of 23.8 becomes 23.
     */
    private fun layoutChildren(childMeasureBean: ChildMeasureBean, type: Int) {
        with(BaseExpandFun) { binding.userTitleRoot.setViewHeight(childMeasureBean.parentViewHeight.toInt()) }
        var marginLeft = childMeasureBean.childMarginLeft
        // Type 2 gets a wider start margin: 1dp when the measured margin is zero, otherwise 2dp
        // plus the measured margin. For example, if dpToPx(2) returns 4, a measured 4f becomes 8f.
        if (type == 2) {
            marginLeft = if (childMeasureBean.childMarginLeft == 0f) {
                DimensionExt.dpToPx(1).toFloat()
            } else {
                DimensionExt.dpToPx(2) + childMeasureBean.childMarginLeft
            }
        }
        // The cast requires userTitleChild to sit in a RelativeLayout. Under any other parent it
        // throws ClassCastException.
        val lp = binding.userTitleChild.layoutParams as RelativeLayout.LayoutParams
        // Only medal items use medalChildHeight here.
        if (type == 1) {
            lp.height = childMeasureBean.medalChildHeight.toInt()
        } else {
            lp.height = childMeasureBean.childHeight.toInt()
        }
        lp.marginStart = marginLeft.toInt()
        lp.marginEnd = childMeasureBean.childMarginRight.toInt()
        binding.userTitleChild.layoutParams = lp
        binding.userTitleChild.setPadding(
            childMeasureBean.childPaddingLeft.toInt(),
            0,
            childMeasureBean.childPaddingRight.toInt(),
            0
        )

        // The title root and the background layer get the same start margin, end margin and
        // padding as userTitleChild, but always childHeight, even for medal items.
        layoutChild(childMeasureBean, marginLeft, binding.llTvTitleRoot)
        layoutChild(childMeasureBean, marginLeft, binding.llTransformBackcolor)
    }

    /**
     * The layout params are reassigned after editing so the new height and margins take effect.
     * Vertical padding is set to zero.
     */
    private fun layoutChild(childMeasureBean: ChildMeasureBean, marginLeft: Float, llTvTitleRoot: LinearLayout) {
        val llTvTitleRootParams = llTvTitleRoot.layoutParams as RelativeLayout.LayoutParams
        llTvTitleRootParams.height = childMeasureBean.childHeight.toInt()
        llTvTitleRootParams.marginStart = marginLeft.toInt()
        llTvTitleRootParams.marginEnd = childMeasureBean.childMarginRight.toInt()
        llTvTitleRoot.layoutParams = llTvTitleRootParams
        llTvTitleRoot.setPadding(
            childMeasureBean.childPaddingLeft.toInt(),
            0,
            childMeasureBean.childPaddingRight.toInt(),
            0
        )
    }


    // ========== 颜色设置 ==========
    private fun applyColors(item: UserTitleBean) {
        // Custom colors apply only to type 4 items that have both a front and a back color.
        // Otherwise tvTitle keeps the colors it already has.
        if (item.type == 4 && !TextCheckUtil.isEmpty(item.frontColor) && !TextCheckUtil.isEmpty(item.backColor)) {
            binding.tvTitle.setTextColor(ColorConvertUtils.covertByString(item.frontColor))
            // The background parse passes a fallback string, while the text color conversion
            // passes none.
            binding.tvTitle.setBackgroundColor(ColorConvertUtils.parseColor(item.backColor, "4B0B0D"))
        }
    }
}
