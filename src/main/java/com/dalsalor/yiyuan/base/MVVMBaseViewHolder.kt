package com.dalsalor.yiyuan.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 使用MVVMBaseQuickAdapter不需要再强调泛型了，这个ViewHolder是默认用定义的。
 */
class MVVMBaseViewHolder<D : ViewBinding> (val mBinding: D) : BaseViewHolder(mBinding.root) {

    /** The same binding as [mBinding]. (Renamed on the JVM: BaseViewHolder has its own getBinding().) */
    @get:JvmName("viewBinding")
    val binding: D
        get() = mBinding
}
