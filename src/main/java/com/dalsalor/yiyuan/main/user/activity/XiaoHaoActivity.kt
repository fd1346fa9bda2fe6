/*
 * Shows the user's XiaoHao accounts grouped by game, and lets each account be recycled (type 1) or
 * exchanged for points (type 2) after a confirmation dialog. onCreate registers observers on XHVM
 * and then requests the list, and each `data` emission rebuilds listLayout through getData,
 * addOneGame, addSubItem and addEmptyColorItem. A successful recycle or exchange reloads the list,
 * as does the "shuhuichenggong" bus event. A separate guide banner is filled from
 * `xhvm.guideGame`, and its observer stores jumpUrl and maxWelfare in fields that the banner click
 * and later confirm dialogs read.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.xiaohao.DescXiaoHaoDialogBean
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix
import com.dalsalor.yiyuan.databinding.ActXiaohaoBinding
import com.dalsalor.yiyuan.databinding.XiaohaoGameBinding
import com.dalsalor.yiyuan.databinding.XiaohaoItemBinding
import com.dalsalor.yiyuan.dialog.NewXiaoHaoDialog
import com.dalsalor.yiyuan.main.user.viewmodel.XHVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class XiaoHaoActivity : BaseActivity() {
    /**
     * Assigned in onCreate; all later accesses use safe calls, so they do nothing if the binding
     * is still null.
     */
    var mBinding: ActXiaohaoBinding? = null
    val xhvm by viewModels<XHVM>()
    /**
     * Set by the guide banner observer and opened when jumpToDetailText is clicked; it stays empty
     * until a non-null banner bean arrives.
     */
    private var jumpUrl: String = ""
    /**
     * Passed into every NewXiaoHaoDialog; it is reset to empty when the banner bean is null, so
     * dialogs opened before any banner data arrives get an empty string.
     */
    private var maxWelfare = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActXiaohaoBinding.inflate(layoutInflater)
        // The layout is set before super.onCreate, so the views already exist when BaseActivity's
        // onCreate runs.
        setContentView(mBinding!!.root)
        super.onCreate(savedInstanceState)


        mBinding?.hsjlText?.setOnClickListener {
            XiaoHaoJiLuAct.start(this)
            GGSMD.trackRawEvent(
                "personal_recovery_recoveryrecord_click_count",
                "个人中心-小号回收页-回收记录-点击数",
            )
        }
        mBinding?.gzsmText?.setOnClickListener {
            WebActivity.jump(this, "https://share.app.example/protocol/account/recycle")
            GGSMD.trackRawEvent(
                "personal_recovery_rule_click_count",
                "个人中心-小号回收页-规则说明-点击数",
            )
        }
        mBinding?.transformCenterLayout?.setOnClickListener {
            GGSMD.trackRecoveryTransferClick()
            WebActivity.jump(this, "https://share.app.example/transfer/game/center")
        }
        // Observers are registered before the first get_recyclelist call below, so its result is
        // delivered to getData.
        xhvm.data.observe(this) {
            getData(it)
        }
        xhvm.recycleResult.observe(this) {
            showToast("回收成功")
            xhvm.get_recyclelist(this)
        }
        // After a successful exchange, the list reloads and the transfer center page also opens.
        xhvm.exchangeResult.observe(this) {
            showToast("兑换成功")
            xhvm.get_recyclelist(this)
            WebActivity.jump(this, "https://share.app.example/transfer/game/center")
        }
        xhvm.get_recyclelist(this)
        // This event is sent once per creation, while the raw pageview event in onResume is sent
        // on every return to the page.
        GGSMD.trackRecoveryPageView()
        setupGuideBanner()
    }

    override fun onResume() {
        super.onResume()
        GGSMD.trackRawEvent(
            "recovery_pageview_count",
            "小号回收页-浏览量",
        )
    }

    override fun finish() {
        super.finish()
    }

    fun getData(xiaoHaoBean: XHBean?) {
        // A null bean or a null list leaves the rows on screen untouched; only a non-null list,
        // even an empty one, clears and rebuilds them.
        if (xiaoHaoBean?.dataList == null) {
            return
        }
        val dataList = xiaoHaoBean.dataList ?: return
        // The rows are cleared first, so repeated reloads replace the list instead of appending to
        // it.
        mBinding?.listLayout?.removeAllViews()
        if (dataList.size > 0) {
            // INVISIBLE hides the empty state but still keeps its space in the layout.
            mBinding?.emptyLayout?.visibility = View.INVISIBLE
        } else {
            mBinding?.emptyLayout?.visibility = View.VISIBLE
        }
        // Each game adds a header, its account rows, then a separator, so two games with 3 and 1
        // accounts give 1+3+1+1+1+1 = 8 children, and the last one is the 52dp footer.
        for (i in dataList.indices) {
            val gameItem = dataList[i]
            addOneGame(gameItem)
            val items = gameItem.dataList
            if (items != null) {
                for (j in items.indices) {
                    val item = items[j]
                    addSubItem(
                        item.nickname,
                        item.payMoney,
                        item.recyclePtb,
                        item.gameUserId,
                        item,
                        gameItem.gameId.toString(),
                        gameItem.gameName,
                    )
                }
            }
            addEmptyColorItem(
                i == dataList.size - 1,
            )
        }
    }

    // 游戏之间的分隔条；最后一项显示“没有更多内容”
    fun addEmptyColorItem(showEmptyText: Boolean) {
        // The final separator is 52dp tall so it can hold the "no more content" text; the ones
        // between games are 10dp.
        val height = if (showEmptyText) dp2px(52) else dp2px(10)
        val layoutParams = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        val textView = TextView(this)
        textView.setBackgroundColor(Color.parseColor("#F5F5F6"))
        if (showEmptyText) {
            textView.gravity = Gravity.CENTER
            textView.text = "没有更多内容"
            textView.textSize = 12f
            textView.setTextColor(Color.parseColor("#8A8A8F"))
        }
        mBinding?.listLayout?.addView(textView, layoutParams)
    }

    fun addOneGame(date: XHBean.DataListBeanX) {
        val layoutParams = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val xiaohaoGameItem = XiaohaoGameBinding.inflate(layoutInflater)
        Glide.with(this).load(date.gameIcon).into(xiaohaoGameItem.icon)
        xiaohaoGameItem.text.text = date.gameNamePrefix.toString()
        bindGameSuffix(xiaohaoGameItem.tvGameSuffix, date.gameNameSuffix)
        mBinding?.listLayout?.addView(xiaohaoGameItem.root, layoutParams)
    }

    fun addSubItem(
        nickname: String,
        payMoney: String,
        recyclePtb: String,
        gameUserId: String,
        bean: XHBean.DataListBeanX.DataListBean,
        gameid: String,
        gamename: String,
    ) {
        val layoutParams = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val xiaohaoItemBinding = XiaohaoItemBinding.inflate(layoutInflater)
        xiaohaoItemBinding.name.text = nickname.toString() // 小号名称
        xiaohaoItemBinding.trumpetPayCount.text = "\u00A5$payMoney" // 支付
        xiaohaoItemBinding.hskd.text = recyclePtb.toString()
        xiaohaoItemBinding.accountPayMoneyText.text = "（¥${bean.accountPayMoney}）"
        xiaohaoItemBinding.transformPointCount.text = bean.exchangeScore.toString()
        xiaohaoItemBinding.transformPointAmount.text = "（¥${bean.exchangePayMoney}）"
        // Recycle path: the dialog text is formatted with the nickname and recyclePtb, and type 1
        // picks xhvm.recycle on confirm.
        xiaohaoItemBinding.hs.setOnClickListener {
            GGSMD.trackRecoveryRecycleClick(gameid, gamename)
            val title = getString(R.string.yiyuan_xiaohao_dialog_title)
            val content = String.format(getString(R.string.yiyuan_xiaohao_dialog_recycle_content), nickname, bean.recyclePtb)
            val noText = getString(R.string.yiyuan_xiaohao_dialog_recycle_no)
            showConfirmDialog(DescXiaoHaoDialogBean(title, content, cancel = noText), gameid, gamename, bean, 1)
        }
        // Exchange path: the dialog text is formatted with the nickname and exchangeScore, and
        // type 2 picks xhvm.recycleGamePoint on confirm.
        xiaohaoItemBinding.tvExchangeBtn.setOnClickListener {
            GGSMD.trackRecoveryExchangeClick(gameid, gamename)
            val title = getString(R.string.yiyuan_xiaohao_dialog_title)
            val content = String.format(getString(R.string.yiyuan_xiaohao_dialog_turn_around_content), nickname, bean.exchangeScore)
            val noText = getString(R.string.yiyuan_xiaohao_dialog_turn_around_no)
            showConfirmDialog(DescXiaoHaoDialogBean(title, content, cancel = noText), gameid, gamename, bean, 2)
        }
        mBinding?.listLayout?.addView(xiaohaoItemBinding.root, layoutParams)
    }

    /**
     * Only types 1 and 2 have actions; any other type makes both buttons do nothing. The success
     * toast and reload come later from the recycleResult or exchangeResult observers, not from
     * this listener.
     */
    fun showConfirmDialog(bean: DescXiaoHaoDialogBean, _gameid: String, _gamename: String, itemBean: XHBean.DataListBeanX.DataListBean, type: Int) {
        val dialog = NewXiaoHaoDialog(
            this,
            maxWelfare,
            type,
            bean,
            object : NewXiaoHaoDialog.RecycleDialogListener {
                override fun onOk() {
                    when (type) {
                        1 -> {
                            // itemBean is the row's bean captured when the row was built, so
                            // confirming acts on the tapped account even after the list is
                            // rebuilt.
                            xhvm.recycle(itemBean.gameUserId, _gameid, _gamename, itemBean.recyclePtb, this@XiaoHaoActivity)
                        }

                        2 -> {
                            xhvm.recycleGamePoint(itemBean.gameUserId, _gameid, _gamename, itemBean.exchangeScore, this@XiaoHaoActivity)
                        }
                    }
                }

                override fun onCancel() {
                    when (type) {
                        1 -> {
                            // For the cancel report, the same game and item fields are used as on
                            // confirm, with the literal 2 passed in two argument positions.
                            GGSMD.reportRecycleWindowClick(_gameid, _gamename, 2, itemBean.recyclePtb, 2)
                        }

                        2 -> {
                            GGSMD.exchangeWindowClick(_gameid, _gamename, 2, itemBean.exchangeScore, 2)
                            // Cancelling the exchange still opens the transfer center page, the
                            // same page a successful exchange opens.
                            WebActivity.jump(this@XiaoHaoActivity, "https://share.app.example/transfer/game/center")
                        }
                    }
                }
            },
        )
        dialog.show()
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    /**
     * Runs on the main thread for the "shuhuichenggong" tag and reloads the list; the string
     * payload is not used.
     */
    @Subscriber(tag = "shuhuichenggong", mode = ThreadMode.MAIN)
    fun shuhui_succ(s: String) {
        xhvm.get_recyclelist(this) // 数据变化了，要刷新
    }

    /** 推荐位接入：顶部引导条 */
    fun setupGuideBanner() {
        // This local is captured by both the click listener and the observer, so a click reports
        // the last non-null bean; with no bean yet, the click opens jumpUrl without reporting.
        var guideGame: GuideGameBean? = null
        mBinding?.jumpToDetailText?.setOnClickListener {
            WebActivity.jump(this, jumpUrl)
            guideGame?.let {
                GGSMD.reportRecoveryRecommendClick(it.gameId, it.gameName)
            }
        }
        // Holds the activity so that Glide is bound to its lifecycle from inside the observer
        // lambda.
        val guideGameRef = this
        xhvm.guideGame.observe(this) { bean ->
            try {
                if (bean == null) {
                    // Only maxWelfare is reset here; guideGame and jumpUrl keep their previous
                    // values while the banner is hidden.
                    maxWelfare = ""
                    mBinding?.trumpetGameRoot?.visibility = View.GONE
                    return@observe
                }
                guideGame = bean
                jumpUrl = bean.jumpUrl
                maxWelfare = bean.maxWelfare
                // jumpUrl and maxWelfare are stored before this check, so a banner hidden for an
                // empty URL still passes its maxWelfare to the dialogs.
                if (StringUtils.isEmpty(bean.jumpUrl)) {
                    mBinding?.trumpetGameRoot?.visibility = View.GONE
                    return@observe
                }
                mBinding?.trumpetGameRoot?.visibility = View.VISIBLE
                mBinding?.gamePriceText?.text = bean.maxWelfare
                mBinding?.gameNameText?.text = bean.gamePrefix
                // The price label and its tip are shown or hidden together, depending on whether
                // maxWelfare is empty.
                if (StringUtils.isEmpty(bean.maxWelfare)) {
                    mBinding?.moneyTipsText?.visibility = View.GONE
                    mBinding?.gamePriceText?.visibility = View.GONE
                } else {
                    mBinding?.moneyTipsText?.visibility = View.VISIBLE
                    mBinding?.gamePriceText?.visibility = View.VISIBLE
                }
                if (StringUtils.isEmpty(bean.gameSuffix)) {
                    mBinding?.gameSuffixNameText?.visibility = View.GONE
                } else {
                    mBinding?.gameSuffixNameText?.visibility = View.VISIBLE
                    mBinding?.gameSuffixNameText?.text = bean.gameSuffix
                }
                val gameIcon = mBinding?.gameIcon
                if (gameIcon != null) {
                    Glide.with(guideGameRef).load(bean.gameIcon).into(gameIcon)
                }
                GGSMD.reportRecoveryTransferRecommendView(bean.gameId, bean.gameName)
            } catch (e: Exception) {
                mBinding?.trumpetGameRoot?.visibility = View.GONE
            }
        }
        // The fetch is requested after the observer is registered, so its result reaches the code
        // above.
        xhvm.getTrumpetGame()
    }

    companion object {
        //常规方式开启该Activity
        fun start(act: Activity){
            // If checkLoginOrJump returns false, no activity is started; start and launch differ
            // only in taking an Activity or a Context.
            if (!AppSessionHelper.checkLoginOrJump(act)){
                return
            }
            act.startActivity(Intent(act, XiaoHaoActivity::class.java))
        }
        fun launch(context: Context){
            if (!AppSessionHelper.checkLoginOrJump(context)){
                return
            }
            context.startActivity(Intent(context, XiaoHaoActivity::class.java))
        }
    }
}
