/*
 * Builds every view holder from a ViewBinding that the subclass inflates, then passes each item to
 * bindItem. Because of this, subclasses never supply a layout id.
 */
package com.dalsalor.yiyuan.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MVVMBaseQuickAdapter<T : Any, VH : BaseViewHolder>(data: ArrayList<T>) : BaseQuickAdapter<T, VH>(0, data) {

    /**
     * Holds only the most recently inflated binding, because each new holder overwrites it.
     */
    lateinit var mBinding: ViewBinding

    abstract fun inflateBinding(parent: ViewGroup): ViewBinding
    abstract fun bindItem(holder: VH, item: T)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        mBinding = inflateBinding(parent)
        return MVVMBaseViewHolder(mBinding) as VH
    }


    override fun convert(holder: VH, item: T) {
        bindItem(holder, item)
    }
}
