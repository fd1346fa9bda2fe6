/*
 * Shows a money card member's sign-in grid, make-up card count, card exchange option and advert
 * list, all built from the MoneyCardMemberInfoBean passed to newInstance. onCreateView inflates
 * the binding. setupViews then fills the views from memberInfo and wires clicks to
 * MoneyCardSignInViewModel. observeViewModel subscribes to its three BaseResult streams. Each
 * result becomes a toast, and some also make a tracking call or, on success, call back the host's
 * OnSignInClickListener. Adverts arrive separately through updateAdverts, which refills the
 * advertData list that the advert adapter reads.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBinding
import com.dalsalor.yiyuan.main.user.adapter.AdvertAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardSignInAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MoneyCardSignInViewModel
import com.dalsalor.yiyuan.utils.ConfirmPopup
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class MoneyCardSignInFragment : BTBaseFragment() {

    companion object {
        fun newInstance(data: MoneyCardMemberInfoBean): MoneyCardSignInFragment {
            return MoneyCardSignInFragment().also {
                // memberInfo belongs to this instance, so each fragment keeps its own data.
                it.memberInfo = data
                // signInList becomes the same list object as recordVos, so the sign-in adapter
                // reads the member's records directly.
                it.signInList = data.recordVos
            }
        }

    }

    /**
     * lateinit, so it must be set through newInstance before onCreateView, because setupViews
     * reads it.
     */
    private lateinit var memberInfo: MoneyCardMemberInfoBean

    /**
     * The advert adapter is built on this exact list, so updateAdverts clears and refills it in
     * place rather than replacing it.
     */
    private val advertData = ArrayList<AdvertBean>()

    private val viewModel by viewModels<MoneyCardSignInViewModel>()

    /**
     * Nullable, so every callback is skipped until setOnSignInClickListener is called.
     */
    private var signInClickListener: OnSignInClickListener? = null

    private var signInList = ArrayList<MoneyCardSignInBean>()

    private lateinit var binding: MoneyCardSignInFragmentBinding

    private lateinit var signInAdapter: MoneyCardSignInAdapter

    private lateinit var advertAdapter: AdvertAdapter

    private var layoutInflater: LayoutInflater? = null


    interface OnSignInClickListener {
        /**
         * 补签卡 签到成功的回调
         */
        fun onSignInSuccess()

        /**
         * 兑换补签卡成功的回调
         */
        fun onExchangeSuccess()

        /**
         * 不可用补签卡数点击
         */
        fun onSignInClick()

        fun onAdvertItemClicked(advert: AdvertBean)
    }

    private fun getSignInObserver(): Observer<BaseResult> {
        return Observer {
            // Code 0 means success and maps to 1. Any other code maps to 2, which
            // notifyListenerSuccess ignores but the tracking call still records.
            val isSuccess = it.code == 0
            notifyListenerSuccess(if (isSuccess) 1 else 2)
            GGSMD.trackCardMakeupClick(if (isSuccess) 1 else 2)

            showToast_(it.message)
        }
    }

    /**
     * 监听补签成功的回调
     */
    private fun notifyListenerSuccess(result: Int) {
        // Only 1 triggers a callback. Any other value falls through with no effect.
        when (result) {
            //补签卡签到 成功
            1 -> {
                signInClickListener?.onSignInSuccess()
            }
        }
    }

    /**
     * 兑换补签卡
     */
    private fun getExchangeObserver(): Observer<BaseResult> {
        return Observer {
            // Only code 0 reaches onExchangeSuccess. Other codes just show the server message.
            if (it.code == 0) {
                showToast_("领取成功")
                signInClickListener?.onExchangeSuccess()
            } else {
                showToast_(it.message)
            }
        }
    }

    private fun getRenewObserver(): Observer<BaseResult> {
        return Observer {
            val isSuccess = it.code == 0
            // Uses the same success path as getSignInObserver, so success here also calls
            // onSignInSuccess. Only the tracking event differs.
            notifyListenerSuccess(if (isSuccess) 1 else 2)
            GGSMD.trackCardExchangeClick(if (isSuccess) 1 else 2)

            showToast_(it.message)

        }
    }

    /**
     * 广告更新
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdverts(data: AdvertDataBean) {
        advertData.clear()
        advertData.addAll(data.advertList)

        // updateAdverts may run before onCreateView. The data is still stored and the adapter
        // built later reads it, so notify only once the adapter exists.
        if (::advertAdapter.isInitialized) {
            advertAdapter.notifyDataSetChanged()
        }
    }

    private fun observeViewModel() {

        // The receive stream uses the exchange observer, the exchange stream the renew observer,
        // and the supplement stream the sign-in observer. Binding to viewLifecycleOwner removes
        // them when the view is destroyed.
        viewModel.getSignInReceive().observe(viewLifecycleOwner, getExchangeObserver())

        viewModel.getSignInExchange().observe(viewLifecycleOwner, getRenewObserver())

        /**
         * 补签卡 补签
         */
        viewModel.getSignInSupplement().observe(viewLifecycleOwner, getSignInObserver())

    }

    /**
     * 设置内容
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        //平台币
        binding.tvTitle.text = "每日可领取${memberInfo.recordVos.first().ptbNum}平台币"
        // The title above reads ptbNum from the first record, so recordVos must be non-empty, or
        // first() throws.
        binding.rvSignIn.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 4)
            signInAdapter = MoneyCardSignInAdapter(signInList)
            adapter = signInAdapter
            signInAdapter.addDecoration(binding.rvSignIn)
            signInAdapter.setOnClickStatusBtnListener(object : MoneyCardSignInAdapter.OnStatusClickListener{
                override fun onStatusClick(bean: MoneyCardSignInBean) {
                    // The tapped bean is not used, and receiveAward is always called with null.
                    GGSMD.trackRawEvent("newcard_receive_click_count", "新省钱卡-平台币领取-点击量")
                    // 领取按钮，只要点击就可以
                    viewModel.receiveAward(null)
                }
            })
        }

        // 广告
        binding.rvAdList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        advertAdapter = AdvertAdapter(advertData)
        binding.rvAdList.adapter = advertAdapter
        advertAdapter.addMarginDecoration(binding.rvAdList)
        // position indexes advertData directly. This holds because the adapter was created on that
        // same list.
        advertAdapter.setOnItemClickListener { adapter, view, position ->
            signInClickListener?.onAdvertItemClicked(advertData[position])
        }

        binding.tvCardCount.text = "x${memberInfo.usableTotal}"

        val btnBackground: Int
        val btnTextColor: Int

        // Disabled only when no card is usable and the monthly quota is used up. For example,
        // usableTotal 0 with haveMonthlyTotal 2 of monthlyTotal 2 gives the grey style. With 1 of
        // 2 it stays highlighted.
        val shouldDisable = if (memberInfo.usableTotal == 0) {
            if (memberInfo.haveMonthlyTotal == memberInfo.monthlyTotal) {
                btnBackground = R.drawable.money_card_sign_in_renewal_btn_disable
                btnTextColor = Color.parseColor("#8A8A8F")
                true
            } else {
                btnBackground = R.drawable.money_card_sign_in_renewal_btn_hightlight
                btnTextColor = Color.parseColor("#552A1E")
                false
            }
        } else {
            btnBackground = R.drawable.money_card_sign_in_renewal_btn_hightlight
            btnTextColor = Color.parseColor("#552A1E")
            false
        }

        binding.mbRenewBtn.setBackgroundResource(btnBackground)
        binding.mbRenewBtn.setTextColor(btnTextColor)
        binding.mbRenewBtn.setOnClickListener {
            // The button stays clickable either way. shouldDisable only stops the supplement
            // request from being sent.
            if (!shouldDisable) {
                viewModel.supplementSignIn(null)
            }
        }

        //兑换
        if (memberInfo.haveMonthlyTotal == memberInfo.monthlyTotal) {
            // Quota reached: the title shows, and the button is made invisible but still keeps its
            // layout space. Otherwise the title is removed from layout entirely.
            binding.tvExchangeTitle.isVisible = true
            binding.tvExchangeBtn.isInvisible = true
        } else {
            binding.tvExchangeTitle.isGone = true
            binding.tvExchangeBtn.isVisible = true
        }

        binding.tvExchangeBtn.setOnClickListener {
            ConfirmPopup.showConfirmPopup(
                activity,
                "兑换提示",
                binding.root,
                object : ConfirmPopup.ConfirmListener {
                    override fun onConfirm() {
                        // Re-checks the quota when the user confirms, using memberInfo values that
                        // this fragment does not refresh after an exchange.
                        if (memberInfo.haveMonthlyTotal != memberInfo.monthlyTotal) {
                            viewModel.exchangeSignIn(null)
                        }
                    }

                    override fun onCancel() {
                    }
                },
                "是否消耗${memberInfo.integralNumber}积分兑换补签卡？",
                "取消",
                "确定"
            )
        }

        //  - 补签卡(0/2)
        val card = SpannableString("补签卡（${memberInfo.haveMonthlyTotal}/${memberInfo.monthlyTotal}）")
        binding.tvCardTitle.text = card.apply {
            val span = ForegroundColorSpan(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
            // The span starts at 4 because the four characters before the count come first. For
            // example, with haveMonthlyTotal 1 and monthlyTotal 2 the text is 补签卡（1/2）, and span
            // 4..5 colours only the 1. A count of 12 would cover 4..6.
            setSpan(span, 4, 4 + memberInfo.haveMonthlyTotal.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvConsumeMsg.text = "消耗${memberInfo.integralNumber}积分"
        binding.tvUnusable.setOnClickListener {
            signInClickListener?.onSignInClick()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = MoneyCardSignInFragmentBinding.inflate(inflater, container, false)
        this.layoutInflater = inflater

        // setupViews writes into binding, so it must follow the inflate. It also creates
        // advertAdapter, which lets later updateAdverts calls notify it.
        setupViews()
        observeViewModel()
        return binding.root
    }

    /**
     * 设置签到监听的回调
     */
    fun setOnSignInClickListener(listener: OnSignInClickListener) {
        // Holds a single listener, and a later call replaces the earlier one.
        this.signInClickListener = listener
    }
}
