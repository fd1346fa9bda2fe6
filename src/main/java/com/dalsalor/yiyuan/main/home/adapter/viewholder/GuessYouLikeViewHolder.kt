/*
 * Binds a recommendation card that shows its game list as a horizontal row of up to four games.
 * Each tap of the refresh button moves to the next four, and after the last page it wraps back to
 * the start. Setup waits for the inner RecyclerView's first pre-draw, because each tile's width
 * comes from the list's measured width, so the adapter is only built and attached then. A page
 * cursor made on each bind is shared by the first page and every refresh click. Each page shown is
 * reported as game exposures, and tile and feedback clicks go to the GameClickListener.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeBinding
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class GuessYouLikeViewHolder(
    private val binding: ItemGuessYouLikeBinding,
    private val listener: GameClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface GameClickListener {

        fun onGameClick(
            recommendResult: RecommendResultBean,
            gameBean: CardGameListBean,
            view: View
        )

        fun onFeedback(position: Int, recommendResult: RecommendResultBean)
    }

    init {
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Sends one exposure event per game in the page, so every refresh reports each newly shown
     * game again, including games already seen on an earlier cycle.
     */
    private fun trackGameExposure(games: List<CardGameListBean>) {
        games.forEach {
            GGSMD.sendTrackEvent(
                "new_gameload_game_view",
                TrackData.create()
                    .withDefaults()
                    .buildGameJson(it.gameId.toString(), it.gameName, it.gameOs),
                "新游戏下载安装-游戏曝光"
            )
        }
    }

    fun bindItem(position: Int, item: RecommendResultBean) {
        val activity = binding.root.context
        val originalGames = item.cardGameList

        // Mutable page cursor captured by nextGamePage and the refresh listener; it is created
        // anew on each bind, so a rebound row restarts at the first game.
        val startPos = Ref.IntRef()
        binding.rv.doOnPreDraw {
            // 初始化数据
            val contentWidth =
                it.width - it.paddingStart - it.paddingEnd
            val adapter = GameAdapter(activity, contentWidth, item)
            // 每次截取 4 个游戏，到末尾后从头开始
            fun nextGamePage(games: List<CardGameListBean>): List<CardGameListBean> {
                if (games.isEmpty()) {
                    return emptyList()
                }
                // Example with 10 games: cursor 0 yields games 0–3, then 4–7, then 8–9 (endPos
                // capped at 10), after which the cursor resets to 0; a list of 4 or fewer yields
                // the whole list every time.
                val endPos = (startPos.element + 4).coerceAtMost(games.size)
                val ret = games.subList(startPos.element, endPos)
                startPos.element = if (endPos == games.size) 0 else endPos
                return ret
            }

            // 设置初始游戏
            val firstPageData = nextGamePage(originalGames)
            // 游戏曝光
            trackGameExposure(firstPageData)

            adapter.games = firstPageData
            binding.rv.adapter = adapter

            // 刷新按钮
            binding.btnRefresh.setOnClickListener {
                GGSMD.reportMayLikeExchangeClick()
                val games = nextGamePage(originalGames)
                trackGameExposure(games)
                adapter.games = games
                // The whole row is redrawn because a page can be shorter than the one before it.
                adapter.notifyDataSetChanged()
            }
        }

        // Cards with keyId 1 hide the feedback button; the click handler is still set either way.
        binding.btnFeedback.visibility = if (item.keyId == 1) View.GONE else View.VISIBLE
        binding.btnFeedback.setOnClickListener {
            listener.onFeedback(position, item)
        }
    }

    inner class GameAdapter(
        context: Context,
        containerWidth: Int,
        private val recommendResult: RecommendResultBean
    ) : RecyclerView.Adapter<GameAdapter.Holder>() {

        var games: List<CardGameListBean> = emptyList()
        private val itemSpacing = DimensionUtils.dpToPx(context, 21)
        /**
         * Four tiles and three gaps fill the content width; for example, 1000 px with a 63 px gap
         * gives (1000 - 189) / 4 = 202 px, with integer division dropping the remainder.
         */
        private val itemWidth = (containerWidth - 3 * itemSpacing) / 4

        inner class Holder(val binding: ItemGuessYouLikeGameBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // Width is fixed when the holder is created, from the width measured when this
                // adapter was built.
                itemView.updateLayoutParams {
                    width = itemWidth
                }
            }
        }

        override fun getItemCount(): Int {
            return games.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val gameBean = games[position]
            Glide.with(holder.binding.ivIcon)
                .load(gameBean.gameIcon)
                .into(holder.binding.ivIcon)
            holder.binding.tvName.text = gameBean.gameName
            bindGameSuffix(holder.binding.tvDescription, gameBean.gameNameSuffix)
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the last tile of the current page gets no end gap, so a short final page
                // keeps quarter-width tiles and leaves empty space after them.
                MarginLayoutParamsCompat.setMarginEnd(this, if (position < games.size - 1) itemSpacing else 0)
            }
            holder.binding.root.setOnClickListener {
                listener.onGameClick(recommendResult, gameBean, holder.binding.root)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemGuessYouLikeGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }
    }
}
