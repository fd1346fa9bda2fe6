/*
 * Shows the purchase screen for the money-saving card: a horizontal list of card options, a
 * vertical list of adverts, a confirm button that opens MoneyCardPopup, and a line of text with
 * the monthly card count. Card data, the card count and the host activity must be passed to
 * newInstance before the view is created. Adverts can come later through setAdvertData. User
 * actions are not handled here; they go to the PurchaseListener set by the host, and no callback
 * fires while that listener is null.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBinding
import com.dalsalor.yiyuan.main.user.adapter.AdvertAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPurchaseAdapter
import popup.MoneyCardPopup

/**
 * @Description 省钱卡购买
 */
class MoneyCardPurchaseFragment : BTBaseFragment() {

    /**
     * Read only once, in setupViews, so it must be set through newInstance before onCreateView
     * runs.
     */
    private var cardNumber = 0

    private var purchaseListener: PurchaseListener? = null

    private lateinit var binding: MoneyCardPurchaseFragmentBinding

    /**
     * Set only by newInstance, and used as the popup's host when confirm is tapped.
     */
    private lateinit var hostActivity : Activity
    private lateinit var purchaseAdapter: MoneyCardPurchaseAdapter
    /**
     * The adapter holds this same list object, so it must be filled before the view is created;
     * newInstance does this.
     */
    private val purchaseList: ArrayList<MoneyCardPurchaseBean> = ArrayList()

    private lateinit var advertAdapter: AdvertAdapter
    /**
     * Shared by reference with advertAdapter, so setAdvertData refills it in place instead of
     * replacing it.
     */
    private val advertList: ArrayList<AdvertBean> = ArrayList()

    //卡片弹窗
    private var popup: MoneyCardPopup? = MoneyCardPopup()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoneyCardPurchaseFragmentBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.rvPurchasePrice.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            purchaseAdapter = MoneyCardPurchaseAdapter(purchaseList)
            adapter = purchaseAdapter
            purchaseAdapter.addDecoration(this)
            purchaseAdapter.setMoneyCardOnItemClickListener(object : MoneyCardPurchaseAdapter.OnItemClickListener {

                override fun onItemClick(item: MoneyCardPurchaseBean) {

                    AnalyticsEvents.reportCardTypeClick(item.cardName, false)

                }

            })
        }

        binding.rvAdList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            advertAdapter = AdvertAdapter(advertList)
            adapter = advertAdapter
            advertAdapter.addMarginDecoration(this)
        }
        // The position indexes advertList directly, which works because the adapter was built on
        // this same list.
        advertAdapter.setOnItemClickListener { _, _, position ->
            purchaseListener?.onAdvertClick(advertList[position])
        }

        //确认购买
        binding.tvConfirm.setOnClickListener {

            AnalyticsEvents.trackRawEvent("newcard_notcarded_Pay_click_count","新省钱卡-未持卡-立即开通-点击量")

            //选中哪个就开哪个
            val selectPosition = purchaseAdapter.getSelectedPosition()
            // Each tap creates a new popup, and popup always holds the latest one so that
            // onDestroy can dismiss it.
            popup = MoneyCardPopup()
            popup!!.show(
                hostActivity, binding.root,
                purchaseList, selectPosition,
                false
            )
            popup!!.setPopupOnClickListener(object : MoneyCardPopup.PopupItemListener {

                // payTypePosition comes from the popup and is passed on to the host unchanged,
                // together with the chosen card.
                override fun onPopupConfirm(payTypePosition: Int, bean: MoneyCardPurchaseBean) {
                    purchaseListener?.onCardItemClick(payTypePosition, bean)
                }

            })
        }

        //每月可兑换补签卡数量
        binding.monthCardNum.text = "每月可兑换补签卡${cardNumber}张"

        binding.tvUnusable.setOnClickListener {

            purchaseListener?.onPurchase()
        }

    }

    /**
     * The host implements this to handle the purchase, advert and card-confirm actions that this
     * fragment only forwards.
     */
    interface PurchaseListener {

        fun onPurchase()

        fun onAdvertClick(advertBean: AdvertBean)

        fun onCardItemClick(position: Int, bean: MoneyCardPurchaseBean)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open popup and drops the reference, so the popup is not kept after the
        // fragment is destroyed.
        popup?.dismissPopup()
        popup = null
    }

    fun setPurchaseOnClickListener(listener: PurchaseListener) {
        this.purchaseListener = listener
    }

    /**
     * Can be called before onCreateView: the list is refilled either way, and the isInitialized
     * check skips the refresh until the adapter exists, which then picks up the stored items.
     */
    fun setAdvertData(data: AdvertDataBean) {
        advertList.clear()
        advertList.addAll(data.advertList)
        if (this::advertAdapter.isInitialized) {
            advertAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * The items of dataList are copied into purchaseList rather than the list itself being
         * kept, so later changes to dataList do not reach the adapter.
         */
        fun newInstance(dataList: ArrayList<MoneyCardPurchaseBean>, cardNumber: Int, activity: Activity): MoneyCardPurchaseFragment {
            return MoneyCardPurchaseFragment().apply {
                purchaseList.addAll(dataList)
                hostActivity = activity
                this.cardNumber = cardNumber
            }
        }
    }
}
