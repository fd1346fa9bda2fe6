/*
 * Shows a bottom-anchored PopupWindow for buying a money card, with purchase options and a choice
 * of pay type, and reports the confirmed choice to a PopupItemListener. show or showWithoutIndex
 * stores the flags, then calls setupPopup to inflate the binding, adapters and window,
 * bindListeners to attach clicks, and setData to fill the lists. That order is required, because
 * the last two steps use the binding and adapters that setupPopup creates. The multiPrice flag
 * decides whether a horizontal price list with its own selection appears, or whether the single
 * item at mIndex is used. While the popup is open, the activity window is dimmed to half alpha.
 */
package popup

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPayTypeObj
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBinding
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPayTypeAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPurchaseAdapter
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.CollectionUtils
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.kapaiougdt00.R

class MoneyCardPopup {

    /**
     * When false, the price list is hidden, mPriceAdapter is never created, and confirming uses
     * purchaseList[mIndex].
     */
    private var multiPrice = false


    private lateinit var activity: Activity
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var mBinding: PopSignInPaymentBinding
    private lateinit var mPayTypeAdapter: MoneyCardPayTypeAdapter
    private lateinit var mPriceAdapter: MoneyCardPurchaseAdapter
    /**
     * These lists are handed to the adapters by reference; setData fills them after the adapters
     * exist and then notifies the adapters.
     */
    private val purchaseList: ArrayList<MoneyCardPurchaseBean> = ArrayList()
    private val payTypes: ArrayList<MoneyCardPayTypeObj> = ArrayList()
    /**
     * setData reads dataList[mIndex] for the initial expiry text, so the index must lie inside the
     * list or an IndexOutOfBoundsException is thrown.
     */
    private var mIndex = 0
    private var showPayTypes = true


    private var listener: PopupItemListener? = null

    /**
     * 创建一个接口让组件外的调用者设置监听
     */
    fun interface PopupItemListener {
        fun onPopupConfirm(payTypePosition: Int, bean: MoneyCardPurchaseBean)
    }

    private fun setupPopup(activity: Activity, target: View) {
        // The view is inflated with the application context from BTApp, not with the activity.
        mBinding = PopSignInPaymentBinding.inflate(LayoutInflater.from(BTApp.getContext()))

        if (multiPrice) {
            mBinding.rvPaymentPrice.setHasFixedSize(true)
            mBinding.rvPaymentPrice.layoutManager =
                LinearLayoutManager(BTApp.getContext(), LinearLayoutManager.HORIZONTAL, false)
            mPriceAdapter = MoneyCardPurchaseAdapter(purchaseList)
            mPriceAdapter.addDecoration(mBinding.rvPaymentPrice)
            mPriceAdapter.setSelectedPosition(mIndex)
            mBinding.rvPaymentPrice.adapter = mPriceAdapter
        } else {
            mBinding.rvPaymentPrice.visibility = View.GONE
        }
        if (showPayTypes) {
            mBinding.actionText.visibility = View.VISIBLE
        } else {
            mBinding.actionText.visibility = View.GONE
        }


        //初始化RecyclerView
        mBinding.topList.setHasFixedSize(false)
        mBinding.topList.layoutManager = LinearLayoutManager(BTApp.getContext(), LinearLayoutManager.VERTICAL, false)
        mPayTypeAdapter = MoneyCardPayTypeAdapter(payTypes)
        mBinding.topList.adapter = mPayTypeAdapter

        // 创建PopupWindow
        mPopupWindow = PopupWindow(
            mBinding.getRoot(),
            CollectionUtils.getScreenWidth(activity),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // A non-null background drawable lets the window receive outside touches, so
        // isOutsideTouchable can dismiss it.
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isTouchable = true
        mPopupWindow.animationStyle = R.style.Animation
        // The window is dimmed before showing, and the dismiss listener restores alpha 1, so any
        // way of closing the popup undoes the dimming.
        AppUtils.setWindowAlpha(activity, 0.5f)
        mPopupWindow.setOnDismissListener { AppUtils.setWindowAlpha(activity, 1f) }
        mPopupWindow.showAtLocation(target, Gravity.BOTTOM, 0, 0)
    }

    fun show(
        activity: Activity,
        target: View, dataList: ArrayList<MoneyCardPurchaseBean>,
        index: Int,
        multi256Price: Boolean = false,
        showPayType: Boolean = true
    ) {
        this.multiPrice = multi256Price
        this.showPayTypes = showPayType
        this.activity = activity
        this.mIndex = index
        setupPopup(activity, target)
        bindListeners()
        setData(dataList)

    }

    /**
     * Works like show but leaves mIndex unchanged, so on a fresh instance the index is 0.
     */
    fun showWithoutIndex(activity: Activity, target: View, dataList: ArrayList<MoneyCardPurchaseBean>
                         , multi256Price: Boolean, showPayType: Boolean) {
        this.multiPrice = multi256Price
        this.showPayTypes = showPayType
        this.activity = activity
        setupPopup(activity, target)
        bindListeners()
        setData(dataList)
    }


    /**
     * Sets the same field as setPopupOnClickListener, but also accepts null to clear it.
     */
    fun setMListener(mListener: PopupItemListener?) {
        listener = mListener
    }


    fun setPopupOnClickListener(listener: PopupItemListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        if (multiPrice)
            mPriceAdapter.setMoneyCardOnItemClickListener(object : MoneyCardPurchaseAdapter.OnItemClickListener {
                override fun onItemClick(bean: MoneyCardPurchaseBean) {
                    GGSMD.reportCardTypeClick(bean.cardName, true)
                    // nextExpireTime is treated as seconds and multiplied by 1000 for
                    // millis2String; for example, 86400 becomes 86400000 ms.
                    val afterTime = DateUtils.millis2String(bean.nextExpireTime * 1000, DateUtils.DEFAULT_FORMAT3)
                    mBinding.actionText.text = "预计省钱卡有效期至：$afterTime"
                }
            })

        // On confirm, the pay type position comes from mPayTypeAdapter. The purchase comes from
        // the price adapter's selection, or from purchaseList[mIndex] in single mode. The listener
        // is called before the window is dismissed.
        mBinding.titleText.setOnClickListener {
            val payTypePosition = mPayTypeAdapter.selectedPosition
            val multiple = if (multiPrice) {
                mPriceAdapter.getSelectedItem()
            } else {
                purchaseList[mIndex]
            }
            listener?.onPopupConfirm(payTypePosition, multiple)
            mPopupWindow.dismiss()
        }

    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun setData(dataList: ArrayList<MoneyCardPurchaseBean>) {
        purchaseList.addAll(dataList)
        // Two fixed pay types are appended in this order, so positions 0 and 1 identify them to
        // the listener.
        payTypes.add(MoneyCardPayTypeObj(R.drawable.alipay_icon, "支付宝"))
        payTypes.add(MoneyCardPayTypeObj(R.drawable.wechat_pay_icon, "微信"))
        mPayTypeAdapter.notifyDataSetChanged()

        // The initial expiry text is for the item at mIndex; in multi mode, clicking a price item
        // replaces it.
        val bean = dataList[mIndex]
        val afterTime = DateUtils.millis2String(bean.nextExpireTime * 1000, DateUtils.DEFAULT_FORMAT3)
        mBinding.actionText.text = "预计省钱卡有效期至：$afterTime"
        if (multiPrice)
            mPriceAdapter.notifyDataSetChanged()
    }


    fun dismissPopup() {
        // The guard is needed because mPopupWindow is lateinit and stays uninitialized until show
        // or showWithoutIndex runs.
        if (::mPopupWindow.isInitialized) {
            mPopupWindow.dismiss()
        }
    }
}
