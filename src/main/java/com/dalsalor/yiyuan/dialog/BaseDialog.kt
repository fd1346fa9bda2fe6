/*
 * Base Dialog that builds its layout from a ViewBinding supplied by the subclass through
 * createBinding and sets the binding's root as the content view in onCreate.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BindingCreator
import com.norteria.kapaiougdt00.R

/**
 * 业务层抽象 Dialog
 */
abstract class BaseDialog<B: ViewBinding>(context: Context, themeResId: Int = R.style.customDialog_1) :
        Dialog(context, themeResId), BindingCreator<B> {

    /**
     * The lazy delegate makes createBinding run once, on first access, and both accessors below
     * share that one instance.
     */
    private val bindingLazy = lazy { createBinding() }

    /**
     * Without this rename, the property getter and getBinding() would both compile to getBinding
     * on the JVM and clash.
     */
    @get:JvmName("bindingValue")
    val binding: B
        get() = bindingLazy.value

    /** The same binding, in the call form some dialogs use. */
    fun getBinding(): B = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

}
