/*
 * Lists avatar frames and sends a tapped frame to a FrameSettingDialog.FrameSelectListener. The
 * listener is a mutable, nullable field that is read at click time.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.ItemHeadFrameDressBinding
import com.dalsalor.yiyuan.dialog.FrameSettingDialog

class FrameSettingAdapter(data: ArrayList<UserFrameBean>, listen: FrameSettingDialog.FrameSelectListener?) : MVVMBaseQuickAdapter<UserFrameBean, MVVMBaseViewHolder<ItemHeadFrameDressBinding>>(data) {

    /**
     * The listener can be swapped after creation. Rows already on screen use the new one, because
     * the click lambda reads this field when the tap happens.
     */
    var listener = listen

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemHeadFrameDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemHeadFrameDressBinding>, item: UserFrameBean) {
        holder.binding.item = item

        // A tap does nothing while listener is null.
        holder.binding.frameView.setOnClickListener { listener?.onFrameSelected(item) }

        holder.binding.executePendingBindings()
    }
}
