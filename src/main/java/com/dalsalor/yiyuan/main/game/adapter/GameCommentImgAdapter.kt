/*
 * Shows each comment image URL as a rounded image row; tapping opens ImageReaderActivity. bindItem
 * hands the URL to the layout's imageUrl variable and sets a click listener that stores a
 * last-click time on the view to drop quick repeats.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.ItemGameCommentImgBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity

class GameCommentImgAdapter(data: ArrayList<String>): MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemGameCommentImgBinding>>(data) {
    override fun bindItem(holder: MVVMBaseViewHolder<ItemGameCommentImgBinding>, item: String) {
        holder.binding.imageUrl = item

        val roundImage = holder.binding.roundImage
        roundImage.setOnClickListener {
            // ignore repeated taps within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A tap passes when more than 800 ms have gone since the stored one: last at 1000, now
            // 1900 gives 900 and passes. A Checkable view skips the check.
            if (currentTimeMillis - roundImage.getLastClickTime() > 800L || roundImage is Checkable) {
                roundImage.setLastClickTime(currentTimeMillis)
                val list = arrayListOf<String>()
                // Reads the adapter's data at tap time, so later list changes are seen.
                data.forEach {
                    if (it != ""){
                        list.add(it)
                    }
                }
                // The index is taken in the filtered list so it matches the list the viewer gets.
                // For duplicate URLs indexOf gives the first match; an empty item gives -1.
                ImageReaderActivity.startReader(context, list.indexOf(item), list)
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemGameCommentImgBinding.inflate(LayoutInflater.from(context),parent, false)
    }

}
