/*
 * Binds one classify-tag card through data binding and passes clicks on to the callback, dropping
 * repeat clicks that come within 800ms.
 */
package com.dalsalor.yiyuan.custom.classify

import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBinding

/**
 * @packageName com.dalsalor.yiyuan.custom.classify
 */
class ClassifyNavHolder(val binding: ItemClassifyNavCardContentLayoutBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(info: RecommendResultBean.CardTagClassifyInfo, itemClick: ((RecommendResultBean.CardTagClassifyInfo) -> Unit)?) {
        binding.classifyInfo = info
        val root = binding.root
        // 防止800ms内重复点击
        root.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // For example, with clicks at 1000ms and 1500ms the second is dropped, since the
            // stored time stays 1000; a click at 1900ms goes through. Checkable roots skip this
            // check.
            if (nowTime - root.getLastClickTime() > 800 || root is Checkable) {
                root.setLastClickTime(nowTime)
                itemClick?.invoke(info)
            }
        }

        // Applies the new item at once, so a recycled row doesn't show the old data until the next
        // frame.
        binding.executePendingBindings()
    }

}
