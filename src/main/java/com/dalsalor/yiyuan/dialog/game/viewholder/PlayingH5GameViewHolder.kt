/*
 * Fills a playing H5 game row with the bean's name and icon and wires its close button to the
 * given callback.
 */
package com.dalsalor.yiyuan.dialog.game.viewholder

import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.utils.extension.loadImage

class PlayingH5GameViewHolder(binding: ItemPlayingH5GameBinding) : BaseViewHolder(binding) {

    /**
     * The typed binding is kept beside the base class so that this holder and PlayingH5GameAdapter
     * can reach the row's views.
     */
    var binding2: ItemPlayingH5GameBinding = binding

    fun bind(playingH5GameBean: PlayingH5GameBean, onCloseClick: (PlayingH5GameBean) -> Unit) {
        binding2.gameName.text = playingH5GameBean.gameName
        binding2.gameIcon.loadImage(playingH5GameBean.gameIcon)
        binding2.closeButton.setOnClickListener { onCloseClick(playingH5GameBean) }
    }
}
