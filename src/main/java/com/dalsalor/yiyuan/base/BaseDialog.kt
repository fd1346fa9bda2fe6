/*
 * Base dialog that builds its binding lazily and uses its root as the content view, using the
 * customDialog_1 style unless another theme is given.
 */
package com.dalsalor.yiyuan.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import com.norteria.kapaiougdt00.R

abstract class BaseDialog<B : ViewDataBinding>(
    context: Context,
    @StyleRes theme: Int = R.style.customDialog_1
) : Dialog(context, theme),BindingCreator<B> {

    val binding by lazy {
        createBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here creates it on first use, via createBinding.
        setContentView(binding.root)
    }

}
