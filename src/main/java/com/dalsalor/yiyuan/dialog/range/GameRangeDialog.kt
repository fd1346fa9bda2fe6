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
 * Single shared popup. setup() must run before getBinding() or show(); dismiss() lets go of the
 * screen it was set up with, so the screen calls it when it is destroyed.
 */
object GameRangeDialog {

    private var mContext: Context? = null
    private var popupWindow: PopupWindow? = null

    // Inflated by setup() from the context it is given
    private var mBinding: PopVoucherRangeBinding? = null
    fun getBinding() = mBinding!!

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
        mBinding = null
        mContext = null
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
        val binding = PopVoucherRangeBinding.inflate(LayoutInflater.from(context))
        mBinding = binding
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.closeView.setOnClickListener {
            onCloseClick(it)
        }
        binding.outsideView.setOnClickListener {
            onDismissClick(it)
        }
        // Four games per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context,4)
        binding.recyclerView.adapter = GameRangeAdapter(dataList)
        return this
    }

}
