/*
 * Data-binding adapters that apply one float attribute to a view. It becomes equal start and end
 * margins, or equal left and right padding, truncated to whole pixels. Zero or negative values
 * become 0, and null views are skipped.
 */
package com.dalsalor.yiyuan.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * desc   : Margin 适配器
 */
object MarginBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["margin_horizontal"], requireAll = false)
    fun bindMarginHorizontal(view: View?, marginHorizontal: Float) {
        if (view == null){
            return
        }

        val margin = if (marginHorizontal>0){
            marginHorizontal.toInt()
        } else {
            0
        }

        // A view whose layout params carry no margins is left as it is. Assigning layoutParams
        // back makes the view request a new layout, so the new margins take effect.
        val layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams) ?: return
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["padding_horizontal"], requireAll = false)
    fun bindPaddingHorizontal(view: View?, paddingHorizontal: Float) {
        if (view == null){
            return
        }

        val padding = if (paddingHorizontal>0){
            paddingHorizontal.toInt()
        } else {
            0
        }

        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }
}
