/*
 * Spacer row whose height is set at runtime by writing the given pixel value into the root's
 * existing layout params.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimItemBottomSpaceBinding

class BottomSpaceHolder(private val spaceBinding: NimItemBottomSpaceBinding) : BaseViewHolder(spaceBinding) {

    fun setSpaceHeight(height: Int) {
        spaceBinding.root.layoutParams = spaceBinding.root.layoutParams.apply { this.height = height }
    }
}
