/*
 * Platform-coin recharge screen. The user picks an amount from a three-column grid or types one,
 * chooses WeChat or Alipay, and the pay button asks RechargeViewModel to create an order. The
 * observed order response stores its id in orderId and hands the payload to PayUtils. When the
 * user comes back, queryPendingOrder asks QueryViewModel once for that order's status, and a
 * success code posts EventBus refresh events and closes the screen; the triggers are a 1010
 * result, a resume or focus gain outside multi-window mode, or leaving multi-window. ptb holds the
 * chosen coin count and payType the selected method, and both drive the button text, the pay
 * checks and the events.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActYyrechargeBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.PlayGameRechargeListDialog
import com.dalsalor.yiyuan.dialog.PtbRechargeTipDialog
import com.dalsalor.yiyuan.dialog.UnAuthDialog
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.main.user.adapter.RCAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.QueryViewModel
import com.dalsalor.yiyuan.main.user.viewmodel.RechargeViewModel
import com.dalsalor.yiyuan.utils.AppInstallUtils
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.PayUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil
import keyboard.KeyboardUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.text.DecimalFormat

import org.simple.eventbus.EventBus

/**
 * 平台币充值
 */
class YYRechargeActivity : BaseActivity(){

    companion object {
        /**
         * 跳转至平台币充值界面
         */
        fun start(activity: Activity?) {
            // Login is checked first, and on false the method returns before any Intent is built.
            if (!AppSessionHelper.checkLoginOrJump(activity)) {
                return
            }
            val intent = Intent(activity, YYRechargeActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    /**
     * The binding is inflated on first access, which happens in onCreate through setContentView,
     * so every later binding use works on that same view tree.
     */
    private val binding by lazy {
        ActYyrechargeBinding.inflate(layoutInflater)
    }

    //充值金额列表适配器
    private var adapter: RCAdapter? = null

    //平台币数量
    var ptb = 0

    //是否窗口焦点
    private var hasWindowFocus = false

    //支付类型
    private var payType = 2

    //订单id
    private var orderId = ""

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and kept across
     * configuration changes; their LiveData is observed in onCreate.
     */
    private val rechargeViewModel: RechargeViewModel by viewModels()

    private val queryViewModel: QueryViewModel by viewModels()

    override fun initViewProperty() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1010 starts a status check of the held order; queryPendingOrder itself
        // does nothing when no order id is stored.
        if (requestCode == 1010) {
            queryPendingOrder()
        }
    }

    // androidx.activity 1.3.1 has no addOnMultiWindowModeChangedListener: the framework callback does the same.
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        // The resume and focus paths skip querying while in multi-window mode, so leaving that
        // mode is where an order paid in the other window gets checked.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // 判断是否处于分屏或画中画模式
        val isInMultiDesktopMode = isInMultiWindowMode
        // 退出分屏模式
        if (!isInMultiDesktopMode) {
            // 查询是否有支付完成的
            queryPendingOrder()
        }
    }

    override fun initData() {
        //生命周期观察
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Each resume logs a page view, then checks the pending order only if the window has
            // focus and, on API 24 and up, the activity is not in multi-window mode; below API 24
            // only focus matters.
            override fun onResume(owner: LifecycleOwner) {
                //平台币充值浏览
                GGSMD.trackRawEvent("moneyrecharge_pageview_count", "平台币充值浏览量")
                var isCanQueryPendingOrder: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    isInMultiWindowMode.not()
                } else {
                    true
                }
                //是否可以检索待处理的订单
                isCanQueryPendingOrder = isCanQueryPendingOrder && hasWindowFocus
                if (isCanQueryPendingOrder) {
                    //查询是否有支付未完成的订单
                    queryPendingOrder()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //设置充值人账号、余额、赠送平台币
        binding.accountText.text = "充值账号：" + AppSessionHelper.getUserData()?.username
        // Account, balance and bonus coins are read from the session once here, so these labels do
        // not change while the screen stays open.
        binding.balanceText.text = getString(
            R.string.string_my_balance,
            AppSessionHelper.getUserData()?.ttbAmount.toString()
        )
        binding.givePtbText.text = getString(
            R.string.string_my_giveptb,
            AppSessionHelper.getUserData()?.givePtb.toString()
        )
        //设置充值列表
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        // The callback's argument is multiplied by 10 to get ptb, e.g. 3 gives 30 coins and the
        // button then reads 支付3.0元.
        adapter = RCAdapter(this, { position ->
            // Clearing the input fires onTextChanged with empty text, which resets the
            // background and ptb, so the grid amount is set afterwards.
            binding.priceInput.setText("")
            ptb = position * 10
            binding.priceInput.clearFocus()
            KeyboardUtils.hideKeyboard(this, binding.priceInput)
            updatePayButtonText()
            //充值点击上报
            GGSMD.reportRechargeCountClick(ptb)
        })
        binding.recyclerView.adapter = adapter

        // Called once before any click so the icons and backgrounds match the default payType of
        // 2, Alipay.
        refreshPayTypeViews()
        binding.wechatLayout.setOnClickListener {
            GGSMD.reportRechargePayTypeClick(1)//1:微信   2: 支付宝
            payType = 1
            refreshPayTypeViews()
        }
        binding.alipayLayout.setOnClickListener {
            //充值支付方式点击上报
            GGSMD.reportRechargePayTypeClick(2)//1:微信   2: 支付宝
            payType = 2
            refreshPayTypeViews()
        }
        binding.priceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty text restores the inactive style and zero coins. Non-empty text clears the
            // grid selection with index -1, marks the field active and parses the trimmed digits
            // as the coin count, e.g. "25" gives ptb 25 and 支付2.5元. Each change also reports the
            // current value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.priceInput.setBackgroundResource(R.drawable.bg_round_2_gray511)
                    ptb = 0
                    updatePayButtonText()
                } else {
                    adapter?.setSelectedIndex(-1)
                    binding.priceInput.setBackgroundResource(R.drawable.bg_round_2_gray521)
                    ptb = binding.priceInput.text.toString().trim().toInt()
                    updatePayButtonText()
                    //充值点击上报
                    GGSMD.reportRechargeCountClick(ptb)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Payment needs at least 10 coins, which is 1 yuan. The screen's payType is passed to
        // payTtb as the opposite code: WeChat (1) sends 2 and Alipay (2) sends 1.
        binding.payButton.setOnClickListener {
            if (ptb >= 10) {
                //点击支付上报
                GGSMD.reportRechargePayClick(ptb, payType)
                if (payType == 1) {
                    // The WeChat cap is checked in coins: 30000 coins is 3000 yuan at 10 coins per
                    // yuan, matching the toast. So 30000 passes and 30001 is refused; Alipay has
                    // no cap here.
                    if (ptb > 30000) {
                        showToast_("微信充值单日限额3000")
                    } else if (AppInstallUtils.isWeChatInstalled(this)){
                        rechargeViewModel.payTtb(ptb,2,this)
                    } else {
                        showToast("未安装微信！")
                    }
                } else if (payType == 2) {
                    //判断支付宝是否安装
                    if (AppInstallUtils.isAlipayInstalled(this)){
                        rechargeViewModel.payTtb(ptb,1,this)
                    } else {
                        showToast("未安装支付宝！")
                    }
                }
            } else {
                showToast_("平台币10个起充")
            }
        }

        //检索订单
        queryViewModel.data.observe(this) { queryData ->
            if (queryData.code == 0) {
                // Code 0 means success. A user-info event and a recharge event carrying "wx" or
                // "zfb" from the current payType are posted, then the screen closes. Other codes
                // only toast the message when it is non-null.
                showToast("充值成功")
                EventBus.getDefault().post("change_userinfo", "change_userinfo") //刷新个人信息
                if (payType == 1) {
                    EventBus.getDefault().post("wx", "ttb_recharge_change")
                } else {
                    EventBus.getDefault().post("zfb", "ttb_recharge_change")
                }
                finish()
            } else {
                queryData.message?.let {
                    StringExt.showToast(it)
                }
            }
        }

        //发起支付订单
        rechargeViewModel.data.observe(this) { rechargeWrapData ->
            rechargeWrapData?.data?.data?.let {
                // The id is stored before the payload goes to PayUtils, so a later return to the
                // screen can query it; responses without nested data are ignored.
                orderId = it.orderId
                PayUtils.handlePayData(this, rechargeWrapData)
            }
        }

        binding.czmxText.setOnClickListener {
            RechargedListActivity.start(this)
        }

        binding.rulesImage.setOnClickListener {
            PtbRechargeTipDialog(this).show()
        }
        binding.tvDes.apply {
            setupNoSupportGameLink(this)
        }
        // The first page of the recharge game list is fetched on start, and the dialog opens only
        // when that page has results. Its callback calls checkRechargeGameList again with the
        // value the dialog passes.
        lifecycleScope.launch {
            val model = rechargeViewModel.checkRechargeGameList(1)
            if (null != model && model.dataPage.result.isNotEmpty()) {
                PlayGameRechargeListDialog(this@YYRechargeActivity, model ) {
                   rechargeViewModel.checkRechargeGameList(it)
                }.show()
            }
        }
    }

    /**
     * 查询待支付订单
     */
    private fun queryPendingOrder() {
        // The id is copied to a local and the field cleared before the delayed coroutine runs, so
        // triggers that arrive close together, such as resume plus focus gain, send one query per
        // order. The 800 ms wait runs in lifecycleScope and is cancelled if the activity is
        // destroyed first.
        if (!TextUtils.isEmpty(orderId)) {
            val orderId = this.orderId
            lifecycleScope.launch(Dispatchers.Main) {
                delay(800)
                queryViewModel.query(orderId)
            }
            this.orderId = ""
        }
    }

    override fun showErrorMsg(msg: String?) {
        //单独处理APP未实名情况
        msg?.let {
            // Messages containing 账号未实名 open the real-name dialog. Its OK jumps to
            // VerifyIDActivity with 2 when isUserAuthed is true and 1 otherwise. Other messages
            // are toasted, and a null message shows nothing.
            if (it.contains("账号未实名")) {
                UnAuthDialog(this, object : OKDialog.OkDialogListener {
                    override fun onOk() {
                        val authed = AppSessionHelper.isUserAuthed()
                        VerifyIDActivity.jump(this@YYRechargeActivity, if (authed) 2 else 1)
                    }

                    override fun onCancel() {}
                }).show()
            } else {
                ToastUtil.show(this, "" + msg)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus is stored before the check because the resume observer also reads hasWindowFocus;
        // the multi-window rule is the same as on resume.
        hasWindowFocus = hasFocus
        var isCanQueryPendingOrder: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInMultiWindowMode.not()
        }else{
            true
        }
        //是否可以检索待处理的订单
        isCanQueryPendingOrder = isCanQueryPendingOrder && hasWindowFocus
        if (isCanQueryPendingOrder){
            queryPendingOrder()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePayButtonText() {
        // Coins convert at 10 per yuan with one decimal, so 25 coins gives 2.5 and 100 gives 10.0.
        // Zero or less shows 支付0元 with no decimal.
        binding.payButton.text = if (ptb <= 0) {
            "支付0元"
        } else {
            val decimalFormat = DecimalFormat()
            decimalFormat.applyPattern("0.0")
            val ptbString = decimalFormat.format(ptb.toDouble() / 10)
            "支付${ptbString}元"
        }
    }

    /**
     * All views are reset to the unselected look first, then the branch for payType highlights one
     * option. The tip text shows only for WeChat, and a payType other than 1 or 2 leaves both
     * options unselected.
     */
    private fun refreshPayTypeViews() {
        binding.wechatIcon.visibility = View.GONE
        binding.alipayIcon.visibility = View.GONE
        binding.wechatBackground.setBackgroundResource(R.drawable.bg_round_2_gray51)
        binding.alipayBackground.setBackgroundResource(R.drawable.bg_round_2_gray51)
        binding.tipText.visibility = View.GONE

        when (payType) {
            2 -> {
                binding.alipayIcon.visibility = View.VISIBLE
                binding.alipayBackground.setBackgroundResource(R.drawable.bg_round_2_gray52)
            }
            1 -> {
                binding.tipText.visibility = View.VISIBLE
                binding.wechatIcon.visibility = View.VISIBLE
                binding.wechatBackground.setBackgroundResource(R.drawable.bg_round_2_gray52)
            }
        }
    }


    /**
     * The clickable span and the colour span both cover only the appended suffix, from des.length
     * to the end. The description stays plain, and a tap on the suffix opens UnSupportGameDialog
     * with 1.
     */
    private fun setupNoSupportGameLink(tvGameList: TextView) {
        val des = getString(R.string.string_no_support_game_des)
        val spannableString = SpannableStringBuilder("${des}平台币可用游戏名单>")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                UnSupportGameDialog.show(this@YYRechargeActivity, 1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去除下划线
            }
        }, des.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置点击事件和样式

        // 设置不同的文字颜色
        spannableString.setSpan(ForegroundColorSpan(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)), des.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan taps reach onClick only when the TextView uses LinkMovementMethod; without
        // it the suffix would not respond.
        tvGameList.movementMethod = LinkMovementMethod.getInstance() // 启用点击事件
        tvGameList.text = spannableString
    }
}
