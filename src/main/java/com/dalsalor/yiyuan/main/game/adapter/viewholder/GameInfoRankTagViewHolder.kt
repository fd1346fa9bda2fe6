/*
 * Binds the ranking-tag entry on the game detail page. It applies colours from the tag bean with
 * fixed hex fallbacks, loads an optional icon through Glide and tints an arrow. Tapping the entry
 * opens GameInfoTagRankActivity for the tag and reports an analytics event with the current game.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagRankActivity
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

/**
 * 游戏详情页 - 榜单入口 ViewHolder
 */
class GameInfoRankTagViewHolder(
    val binding: LayoutGameInfoRankTagBinding,

) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameInfoTagBean, gameId: String, gameName: String) {

        binding.tagBean = bean

        binding.rankImgContainer.setBackgroundColor(
            ColorConvertUtils.parseColor(bean.backgroundColor,
                "FAEED2")
        )

        //图标
        if (StringUtils.isNotEmpty(bean.icon)) {
            Glide.with(binding.root.context).load(bean.icon).into(binding.rankTagIcon)
            binding.rankTagIcon.visibility = View.VISIBLE
        } else {
            binding.rankTagIcon.visibility = View.GONE
        }

        // 名字颜色
        binding.nameText.setTextColor(ColorConvertUtils.parseColor(bean.wordColor,
            "C37535"))

        // 箭头图标 arrowsColor  箭头颜色
        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_arrow_svg)
        // If getDrawable returns null, goIcon keeps whatever image it had before.
        drawable?.let {
            val wrappedDrawable = DrawableCompat.wrap(it)// 包装Drawable以支持染色
            DrawableCompat.setTint(wrappedDrawable, ColorConvertUtils.parseColor(bean.arrowsColor,
                "C37535"))
            binding.goIcon.setImageDrawable(wrappedDrawable)
        }

        // 设置点击事件
        binding.root.setOnClickListener {
            onItemClick(this,bean,gameId,gameName,it )
        }
    }


    companion object {
        fun onItemClick(
            holder: GameInfoRankTagViewHolder,
            item: GameInfoTagBean,
            gameId: String,
            gameName: String,
            view: View?,
            ){
            val itemContext = holder.binding.root.context
            // The activity opens with the tag's title and tagId, while the analytics event uses
            // the tag's name, so the bean needs all three set.
            GameInfoTagRankActivity.start(itemContext,item.title,item.tagId)
            //埋点上报
            AnalyticsEvents.reportGameDetailLabelClick(item.name, gameId, gameName)
        }
    }
}
