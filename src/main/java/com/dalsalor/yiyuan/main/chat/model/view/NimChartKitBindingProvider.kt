/*
 * Provides NimChartKitBinding as a Function0 by finding the layout_kit_panel FrameLayout under
 * ChatRoomBindings' page binding on each call. Later calls get the binding already attached to
 * that view instead of binding it again.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.databinding.NimChartKitBinding
import com.norteria.kapaiougdt00.R

/** 取工具面板布局上已有的 binding，没有时新建。 */
private class NimChartKitBindingProvider(
    private val chatRoomBindings: ChatRoomBindings
) : Function0<NimChartKitBinding> {
    override fun invoke(): NimChartKitBinding {
        val layout = chatRoomBindings.pageBinding.root.findViewById<FrameLayout>(R.id.layout_kit_panel)
        return DataBindingUtil.findBinding<NimChartKitBinding>(layout) ?: NimChartKitBinding.bind(layout)
    }
}
