package com.dalsalor.yiyuan.dialog.range

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.bean.voucher.VoucherGameBean
import com.dalsalor.yiyuan.databinding.PopVoucherRangeBinding

/**
 * Single shared popup. setup() must run before getBinding(), show() or anything else that touches
 * mBinding, or the lateinit context is unset.
 */
object GameRangeDialog {

    private lateinit var mContext: Context
    private var popupWindow: PopupWindow? = null

    // Inflated by setup() from the context it is given
    private lateinit var mBinding: PopVoucherRangeBinding
    fun getBinding() = mBinding

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing() = popupWindow?.isShowing == true

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun show(v: View) {
        // Does nothing until setup() has created the window; it covers the full screen from the
        // top-left corner.
        popupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0)
    }

    fun setup(context: Context, dataList: List<VoucherGameBean>): GameRangeDialog {
        mContext = context
        // Each call closes the previous window and makes a new one around a freshly inflated root.
        popupWindow?.dismiss()
        mBinding = PopVoucherRangeBinding.inflate(LayoutInflater.from(mContext))
        popupWindow = PopupWindow(
            mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding.closeView.setOnClickListener {
            onCloseClick(it)
        }
        mBinding.outsideView.setOnClickListener {
            onDismissClick(it)
        }
        // Four games per row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext,4)
        mBinding.recyclerView.adapter = GameRangeAdapter(dataList)
        return this
    }

}
