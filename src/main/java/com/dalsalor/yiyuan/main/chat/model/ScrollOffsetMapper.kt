/*
 * Subtracts the model's scroll offset: 500 with offset 120 gives 380.
 */
package com.dalsalor.yiyuan.main.chat.model

internal class ScrollOffsetMapper(private val model: ChartInputModel) : (Int) -> Int {
    override fun invoke(value: Int) = value - model.scrollOffset
}
