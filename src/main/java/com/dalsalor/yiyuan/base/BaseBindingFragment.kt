/*
 * Base fragment that inflates a data-binding layout into mBinding, then calls initView and then
 * initData once the view exists.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding>: BTBaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var mBinding : B

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getLayoutRes must name a data-binding layout whose generated class is B. It is not
        // attached to the container, because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutRes(),
            container,
            false
        ) as B
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before data is loaded into them.
        initView()
        initData()
    }

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()
}
