/*
 * Shows the result of a community check-in in a full-width dialog built from one sign-info bean
 * and a list of award beans. onCreate fills the views in a fixed order: the monthly count header,
 * the missed-day row, the award grid, the optional monthly large-award block, then a constraint
 * pass that places the more-awards button. The large-award block and the constraint pass both test
 * richDayNum, so the button's anchor follows whether that block is shown. The re-sign and
 * more-awards buttons each log an event, open the web sign page and dismiss the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import app.text.GradientTextSpan
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.custom.decoration.ItemDecorationSpace
import com.dalsalor.yiyuan.databinding.DialogCommunitySignBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.main.community.adapter.CommunitySignAwardAdapter
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R
import java.util.Calendar

/**
 * 社区签到结果弹窗
 */
class CommunitySignDialog(
    context: Context,
    private val communityId: Int,
    private val communityType: Int,
    private val signInfo: CommunitySignInfoBean,
    private val signResult: List<CommunitySignAwardBean>
) : BaseDialog<DialogCommunitySignBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullWidthWindow()
        bindSignCount()
        bindReSignGroup()
        initSignResult()
        bindLargeAward()
        // Runs after bindLargeAward and uses the same richDayNum test, so the button is anchored
        // to whichever content is visible.
        applyConstraints()
        trackSignExposure()
        setClickListeners()
    }

    override fun createBinding(): DialogCommunitySignBinding {
        return DialogCommunitySignBinding.inflate(layoutInflater)
    }

    /**
     * 绑定本月累计签到天数
     */
    private fun bindSignCount() {
        // nowTime is read as seconds since the epoch and scaled to milliseconds; the month is then
        // taken in the device's default time zone.
        val now = Calendar.getInstance().apply {
            timeInMillis = signInfo.nowTime * 1000L
        }
        // Calendar.MONTH is zero-based, so MONTH 0 becomes "1月累计签到".
        val monthText = "${now.get(Calendar.MONTH) + 1}月累计签到"
        val monthSpannable = SpannableStringBuilder(monthText).apply {
            // The gradient span covers the whole string, from index 0 to its length.
            setSpan(
                GradientTextSpan(
                    ResExpFun.getColorById(R.color.color_0c303d),
                    ResExpFun.getColorById(R.color.color_2284a8),
                    binding.signTitle.headerView.lineHeight
                ),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.signTitle.headerView.text = monthSpannable

        binding.signTitle.contentView.text = signInfo.signDayNum
        val dayUnitSpannable = SpannableStringBuilder("天").apply {
            setSpan(
                GradientTextSpan(
                    ResExpFun.getColorById(R.color.color_0c303d),
                    ResExpFun.getColorById(R.color.color_2284a8),
                    binding.signTitle.headerView.lineHeight
                ),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.signTitle.footerView.text = dayUnitSpannable
    }

    private fun bindReSignGroup() {
        val leakSignDay = signInfo.leakDayNum
        // Zero or a negative count hides the whole re-sign group and skips building the text.
        if (leakSignDay <= 0) {
            binding.groupReSign.visibility = View.GONE
            return
        }

        binding.groupReSign.visibility = View.VISIBLE
        val leakSignText = "漏签${leakSignDay}天"
        val colorSpan =
            ForegroundColorSpan(ResExpFun.getColorById(R.color.color_ff6e42))
        val styleSpan = StyleSpan(Typeface.BOLD)
        val leakSignSpannable = SpannableStringBuilder(leakSignText).apply {
            // Index 2 is just past the two-character prefix "漏签", so the colour and bold spans
            // cover only the digits; for 12 the text is "漏签12天" and the range is [2, 4).
            setSpan(
                colorSpan,
                2,
                2 + leakSignDay.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                styleSpan,
                2,
                2 + leakSignDay.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvLeakSign.text = leakSignSpannable
    }

    private fun initSignResult() {
        val adapter = CommunitySignAwardAdapter(communityId, communityType, )
        binding.rvAward.adapter = adapter
        // Two-column grid: items whose view type is 1 span both columns, and every other item
        // takes one column.
        binding.rvAward.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == 1) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        binding.rvAward.addItemDecoration(
            ItemDecorationSpace(DimensionExt.dpToPx(4))
        )
        // The list is submitted after the adapter and layout manager are attached, so the grid
        // lays out with the span rules above.
        adapter.submitList(signResult)
    }

    private fun bindLargeAward() {
        // With no remaining days, the block is hidden and the small background is used; otherwise
        // the large background is used.
        if (signInfo.richDayNum <= 0) {
            binding.groupLargeAward.visibility = View.GONE
            binding.layoutBackground.background =
                ResExpFun.getDrawableById(R.drawable.ic_community_sign_background_small)
            return
        }

        binding.groupLargeAward.visibility = View.VISIBLE
        binding.layoutBackground.background =
            ResExpFun.getDrawableById(R.drawable.ic_community_sign_background_large)
        val tipsText = "本月再签到${signInfo.richDayNum}天，可领取以下奖励"
        val tipsSpan = SpannableStringBuilder(tipsText).apply {
            // Index 5 is the length of the prefix "本月再签到", so only the number is coloured; for 3
            // the range is [5, 6).
            setSpan(
                ForegroundColorSpan(ResExpFun.getColorById(R.color.color_ff6e42)),
                5,
                5 + signInfo.richDayNum.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvLargeAwardTips.text = tipsSpan
        binding.ivLargeAward.setImageResource(
            when {
                // More than one award picks the large image, while zero or one award picks the
                // smaller one.
                signInfo.richAwardList.size > 1 -> R.drawable.ic_community_sign_more_award_large
                else -> R.drawable.ic_community_sign_more_award
            }
        )
        // Award names are joined with "、"; an empty list leaves the text empty.
        binding.tvLargeAward.text =
            signInfo.richAwardList.joinToString(separator = "、") { it.awardName }
    }

    private fun applyConstraints() {
        // Cloning copies the current constraints of layoutContent, so only the button's top,
        // bottom and bias change when applyTo writes them back.
        ConstraintSet().apply {
            clone(binding.layoutContent)
            if (signInfo.richDayNum <= 0) {
                connect(binding.ivMoreSignAward.id, ConstraintSet.TOP, binding.rvAward.id, ConstraintSet.BOTTOM)
                setVerticalBias(binding.ivMoreSignAward.id, 0.447F)
            } else {
                connect(binding.ivMoreSignAward.id, ConstraintSet.TOP, binding.anchorLargeAwardTop.id, ConstraintSet.BOTTOM)
                setVerticalBias(binding.ivMoreSignAward.id, 0.86F)
            }
            // The bottom is always tied to anchorContentBottom, so the vertical bias places the
            // button between that anchor and whichever top anchor was chosen.
            connect(binding.ivMoreSignAward.id, ConstraintSet.BOTTOM, binding.anchorContentBottom.id, ConstraintSet.BOTTOM)
        }.applyTo(binding.layoutContent)
    }

    private fun setClickListeners() {
        // Re-sign logs a click, opens the sign page with the repair flag and then closes this
        // dialog.
        binding.tvReSign.setOnClickListener {
            AnalyticsEvents.trackSigninPopupClick(communityId, communityType)
            // 点击补签打开签到页面
            openSignPage(true)
            dismiss()
        }

        binding.layoutMoreSignAward.setOnClickListener {
            AnalyticsEvents.reportCircleSigninMoreRewardClick(communityId, communityType)
            // 点击更多签到奖励打开签到页面
            openSignPage()
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The URL always carries communityId, and the repairSign=1 parameter is added only for the
     * re-sign path; the more-awards button uses the default of false.
     */
    private fun openSignPage(isRepair: Boolean = false) {
        var url = "https://share.signapp.example/community/sign?communityId=$communityId"
        if (isRepair) {
            url += "&repairSign=1"
        }
        WebActivity.jump(context, url)
    }

    private fun setFullWidthWindow() {
        // window can be null, and then nothing is changed; the attributes are assigned back so the
        // window picks up the new width and height.
        window?.run {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    private fun trackSignExposure() {
        AnalyticsEvents.trackCircleSignInView(communityId, communityType, 0)
    }

}
