package com.dalsalor.yiyuan.main.game.adapter.viewholder

import com.dalsalor.yiyuan.databinding.ItemPlayingIconBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder

/**
 * 游戏悬浮窗图标
 */
class FloatGameIconViewHolder(override val binding: ItemPlayingIconBinding): BaseViewHolder(binding) {
}
