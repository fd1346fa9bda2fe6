/*
 * Shows one colored game tag and opens the tag's page when tapped. bind sets the layout's gameTag
 * variable, then colors the background, text and arrow from the bean's color strings through
 * ColorConvertUtils, each call with a literal second argument. The arrow drawable is wrapped with
 * DrawableCompat before it is tinted. A tap calls the companion's onTagClick, which starts
 * GameInfoTagActivity with the tag's name and id and reports the label click with the game id and
 * name.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagActivity
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.norteria.kapaiougdt00.R

class GameInfoNormalTagViewHolder(var binding: LayoutGameInfoNormalTagBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        private fun onTagClick(
            holder: GameInfoNormalTagViewHolder,
            bean: GameInfoTagBean,
            gameId: String,
            gameName: String,
            view: View
        ) {
            GameInfoTagActivity.start(holder.binding.root.context, bean.name, bean.tagId)
            AnalyticsEvents.reportGameDetailLabelClick(bean.name, gameId, gameName)
        }
    }

    fun bind(bean: GameInfoTagBean, gameId: String, gameName: String) {
        binding.gameTag = bean
        binding.tagRoot.setBackgroundColor(
            ColorConvertUtils.parseColor(bean.backgroundColor, "F0F0F5")
        )
        binding.tagName.setTextColor(ColorConvertUtils.parseColor(bean.wordColor, "5E5F66"))
        // getDrawable can return null, and in that case the arrow icon is left unchanged.
        val drawableIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_arrow_svg)
        drawableIcon?.run {
            val stateListDrawable = DrawableCompat.wrap(drawableIcon)
            DrawableCompat.setTint(
                stateListDrawable,
                ColorConvertUtils.parseColor(
                    bean.arrowsColor,
                    "5E5F66"
                )
            )
            binding.iconImage.setImageDrawable(stateListDrawable)
        }
        binding.root.setOnClickListener {
            onTagClick(this, bean, gameId, gameName, it)
        }
    }
}
