/*
 * Shows a money-card lottery popup that either offers a draw with the remaining chances or a paid
 * purchase, depending on bean.status. A draw click starts autoScroll, which reposts itself through
 * the handler to spin a horizontal list of card images. Near the end of the spin it asks the view
 * model for the result, at most once until initData runs again. The observer set up in initData
 * stops the spin, shows the won card and tells the callback to refresh, while request errors
 * arrive at showErrorMsg. The flags drawing and dataRequested and the counters scrollIndex and
 * scrolledDistance tie these steps together.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.databinding.DialogMoneyCardLotteryBinding
import com.dalsalor.yiyuan.main.user.adapter.SaveCardTypeAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.LotteryCardViewModel
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import app.download.DialogCallback
import app.util3.MessageUtil
import util.SpKeys
import app.util3.ToastUtil

class MoneyCardLotteryDialog(
    private var mActivity: Activity,
    private var bean: MoneyCardLimitActivitiesBean,
    var callBack: DialogCallback
) : Dialog(mActivity, R.style.LaunchGameDialog),
    ErrorMsgView<String> {

    /**
     * The dialog passes itself as the error view of the draw request, so a failed draw shows a
     * toast and closes the dialog, which also cancels the spin.
     */
    override fun showErrorMsg(errorMsg: String?) {
        ToastUtil.show(mActivity, "" + errorMsg)
        this.dismiss()
    }

    /**
     * The callback is told first, then any queued spin step is removed and drawing is cleared, so
     * no autoScroll step fires after closing.
     */
    override fun dismiss() {
        callBack.close()
        handler.removeCallbacks(scrollRunnable)
        drawing = false
        super.dismiss()
    }

    /**
     * Each call is one spin step, reposted after scrollStep ms, and each step adds scrollStep to
     * scrolledDistance. Call k sees scrolledDistance 2k. The result is requested at k = 121 (242 +
     * 9 >= 250), and at k = 126 (252 > 250) the step returns without reposting, which ends the
     * spin.
     */
    fun autoScroll() {
        // The condition stays true for the remaining steps, so dataRequested is what limits this
        // to one request.
        if (scrolledDistance + 9 >= scrollInterval && !dataRequested) {
            viewModel?.startLimitActivitiesLuckyDraw(bean.activityId, this@MoneyCardLotteryDialog)
            dataRequested = true
        }
        if (scrolledDistance > scrollInterval) return

        val index = scrollIndex + 1
        // Another copy of the five images is appended whenever the step number reaches the list
        // size (5, 10, …), so the spin never runs out of items.
        if (index >= adapterImages.size) {
            adapterImages.addAll(images)
            adapter?.notifyDataSetChanged()
        }
        // The layout manager is horizontal, so only the first argument moves the list. Step k
        // shifts it by k pixels, which makes the spin speed up.
        binding.messageFlow.scrollBy(scrollIndex, index)
        scrollIndex = index
        handler.postDelayed(scrollRunnable, scrollStep)
        scrolledDistance += scrollStep
    }

    /**
     * Status 1 shows the remaining-draw count with a draw button, and any other status shows the
     * price with a buy button. The click handlers read bean.status and drawing at the moment of
     * the click.
     */
    fun setupContent() {
        binding.communityTopConfigLive.requestFocus()
        adapter = SaveCardTypeAdapter(mActivity, adapterImages)
        val linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.messageFlow.layoutManager = linearLayoutManager
        binding.messageFlow.adapter = adapter
        if (bean.status == 1) {
            SpKeys.forceUpdate = false
            binding.signInfoResult.visibility = View.GONE
            binding.signConfigState.visibility = View.VISIBLE
            val countSpannableString =
                SpannableString("还剩余" + bean.awardTotal + "次抽奖机会")
            val rgbSpannableSpan =
                ForegroundColorSpan(ResExpFun.getColorById(R.color.color_FF666666))
            val rgbSpannableSpan2 =
                ForegroundColorSpan(Color.parseColor("#FF7575"))
            // The whole text is coloured grey first, then the number is recoloured. The prefix is
            // three characters long, so for awardTotal 12 the red span covers indices 3 up to 5.
            countSpannableString.setSpan(
                rgbSpannableSpan,
                0,
                countSpannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            countSpannableString.setSpan(
                rgbSpannableSpan2,
                3,
                bean.awardTotal.toString().length + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.signConfigState.text = countSpannableString
            binding.signFailedResult.text = "立即抽奖"
        } else {
            binding.signInfoResult.visibility = View.VISIBLE
            binding.signConfigState.visibility = View.GONE
            binding.signFailedResult.text = "¥${bean.money}立即抽奖"
        }
        binding.signFailedResult.setOnClickListener {
            if (bean.status == 1) {
                // awardTotal is decremented locally each time a draw starts, so this check also
                // counts the draws begun in this showing.
                if (bean.awardTotal <= 0) {
                    MessageUtil.showMessageWithContext(context, "你没有抽奖次数~")
                    return@setOnClickListener
                }
                // drawing stops a second spin while one is running, but the click is reported to
                // tracking either way.
                if(!drawing){
                    drawing = true
                    autoScroll()
                    bean.awardTotal -= 1
                }
                GGSMD.reportNewcardPopupLuckdrawPickClick(bean.activityId)
            } else {
                callBack.onBuyClick()
                GGSMD.trackNewCardPayPickClick(bean.activityId)
                dismiss()
            }
        }
        // Unlike closeView, this closes the dialog even during a draw, and dismiss then cancels
        // the spin.
        binding.selectedCommunityId.setOnClickListener {
            dismiss()
        }
        binding.closeView.setOnClickListener {
          if (drawing){
              MessageUtil.showMessageWithContext(context, "正在抽奖,请勿关闭~")
          } else {
              GGSMD.reportNewcardPopupClosePickClick(bean.activityId)
              dismiss()
          }
        }
        binding.signInfoResult.setOnClickListener {
            callBack.onClick()
            dismiss()
        }
    }

    /**
     * Makes the window full width with wrap-content height and 20 dp side padding. initData must
     * run before setupContent, because autoScroll needs the view model that initData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.decorView?.setPadding(DimensionUtils.intDpToPxWithContext(20, context), 0,DimensionUtils.intDpToPxWithContext(20, context), 0)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initData()
        setupContent()
        GGSMD.trackNewCardPopupPageView(bean.activityId)
    }

    fun initData() {
        dataRequested = false
        images.add(R.drawable.weeks_card_lottery)
        images.add(R.drawable.month_card_lottery)
        images.add(R.drawable.season_card_lottery)
        images.add(R.drawable.half_year_card_lottery)
        images.add(R.drawable.year_card_lottery)
        adapterImages.addAll(images)
        viewModel = LotteryCardViewModel()
        drawing = false
        scrollIndex = 0
        scrolledDistance = 0
        binding.communityTopConfigLive.setAwardContent(
            bean.awardContentList,
            R.anim.right_in,
            R.anim.left_out
        )
        // A result stops the spin at once, even before it reaches its end, and a null result does
        // nothing more. For types 1 to 5, images[type - 1] is loaded with a matching message.
        // Every non-null result, of any type, switches to the result layout and refreshes member
        // info.
        viewModel?.activitiesLuckyDrawLiveData?.observeForever {
            handler.removeCallbacks(scrollRunnable)
            drawing = false
            it?.also { b ->
                when (b.investCardType) {
                    1 -> {
                        Glide.with(context).load(images[0]).into(binding.objectFlow)
                        binding.objectState.text = "恭喜你抽中了周卡～"
                    }
                    2 -> {
                        Glide.with(context).load(images[1]).into(binding.objectFlow)
                        binding.objectState.text = "恭喜你抽中了月卡～"
                    }
                    3 -> {
                        Glide.with(context).load(images[2]).into(binding.objectFlow)
                        binding.objectState.text = "恭喜你抽中了季卡～"
                    }
                    4 -> {
                        Glide.with(context).load(images[3]).into(binding.objectFlow)
                        binding.objectState.text = "恭喜你抽中了半年卡～"
                    }
                    5 -> {
                        Glide.with(context).load(images[4]).into(binding.objectFlow)
                        binding.objectState.text = "恭喜你抽中了年卡～"
                    }
                    else -> {}
                }
                binding.circleAdminsLive.visibility = View.GONE
                binding.commentOrdersLive.visibility = View.VISIBLE
                callBack.onRefreshMemberInfo()
            }
        }
    }


    /**
     * Index i holds the card image for investCardType i + 1.
     */
    private val images = arrayListOf<Int>()
    /**
     * This is the list the spinning adapter shows; it starts as one copy of images and grows while
     * the spin runs.
     */
    private val adapterImages = arrayListOf<Int>()
    private var adapter: SaveCardTypeAdapter? = null
    private var viewModel: LotteryCardViewModel? = null
    private val handler: Handler = Handler()
    private val scrollInterval: Long = 250
    /**
     * This value is both the repost delay in milliseconds and the amount added to scrolledDistance
     * on each step.
     */
    private val scrollStep: Long = 2
    private var scrollIndex = 0
    /**
     * drawing is true from a draw click until a result or a dismiss, and it blocks closeView as
     * well as a second draw.
     */
    private var drawing = false
    private var scrolledDistance: Long = 0
    private val scrollRunnable: Runnable = Runnable { //滚动动画
        autoScroll()
    }
    private val binding = DialogMoneyCardLotteryBinding.inflate(
        layoutInflater
    )
    private var dataRequested = false
}

/**
 * Fills the flipper with one line per award and rolls through them with the given in/out
 * animations; a single award just sits still.
 */
private fun ViewFlipper.setAwardContent(contents: List<String>, @AnimRes inAnim: Int, @AnimRes outAnim: Int) {
    // The flipper is cleared first so that a repeat call replaces the lines instead of adding to
    // them. An empty list leaves it blank.
    stopFlipping()
    removeAllViews()
    contents.forEach { content ->
        addView(TextView(context).apply {
            text = content
            maxLines = 1
            gravity = Gravity.CENTER_VERTICAL
        })
    }
    setInAnimation(context, inAnim)
    setOutAnimation(context, outAnim)
    if (childCount > 1) startFlipping()
}
