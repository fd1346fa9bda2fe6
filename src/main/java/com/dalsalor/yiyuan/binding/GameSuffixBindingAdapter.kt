/*
 * Data-binding adapter for game_suffix on a TextView: whatever suffix value is bound, a non-null
 * view is set to GONE.
 */
package com.dalsalor.yiyuan.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * desc   :游戏名后缀处理
 */
object GameSuffixBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["game_suffix"], requireAll = false)
    fun bindGameSuffix(view: TextView?, gameSuffix: String?) {
        if (view == null){
            return
        }

        view.visibility = View.GONE
    }
}
