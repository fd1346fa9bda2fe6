/*
 * Base activity that builds a view binding and uses its root as the content view.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<B:ViewBinding>: BaseActivity(),BindingCreator<B> {

    /**
     * Lazy: createBinding runs on first access, here in onCreate.
     */
    val binding by lazy { createBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the views already exist when the
        // parent's onCreate runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    abstract override fun createBinding(): B

    abstract override fun initData()

    abstract override fun initViewProperty()

}
