/*
 * Lists time beans and game detail beans from a caller-owned ArrayList, followed by one extra
 * footer row counted by getDataCount. Time beans are both normal rows and the source of the sticky
 * header, which is found by walking back to the nearest time entry. Game rows release their player
 * when they leave the window. The adapter keeps a reference to the list and does not copy it, so
 * the caller must refresh the adapter after changing it.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGamesFootViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentGamesViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentUpdateViewHolder
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class RecentUpdateAdapter(
    private var context: Context, private var mList: ArrayList<Any>
) : LoadAdapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickHeaderAdapter {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TIME -> RecentUpdateViewHolder(
                context, LayoutRecentUpdateBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            ITEM_FOOT_VIEW -> NewGamesFootViewHolder(
                LayoutNoNewGamesBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> RecentGamesViewHolder(
                LayoutNewGameItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, realPosition: Int) {
        // A position equal to mList.size passes this guard. That is the footer slot, and the
        // footer branch below does not read mList.
        if (realPosition > mList.size) {
            return
        }
        if (holder is RecentUpdateViewHolder) {
            holder.bind(mList[realPosition] as NewGameTimeBean, realPosition)
        } else if (holder is RecentGamesViewHolder) {
            holder.bind(mList[realPosition] as NewGameDetailBean)
        } else if (holder is NewGamesFootViewHolder) {
            holder.setFooterText(context.getString(R.string.new_game_module_footer_tips))
        }
    }

    /**
     * Releases the game row's player as soon as the row goes off-screen, instead of waiting for
     * the holder to be recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is RecentGamesViewHolder) {
            holder.playerView.releasePlayer()
        }
    }

    /**
     * The extra 1 is the footer row after the list data.
     */
    override fun getDataCount(): Int {
        return mList.size + 1
    }


    override fun getItemType(position: Int): Int {
        // The last position of itemCount is always the footer. For example, with itemCount 5,
        // position 4 returns ITEM_FOOT_VIEW.
        if (position + 1 >= itemCount) {
            return ITEM_FOOT_VIEW
        }
        // The bounds check keeps mList from being indexed past its end. Any entry that is not a
        // time bean is treated as a game row.
        return if (position < mList.size && mList[position] is NewGameTimeBean) ITEM_TIME else ITEM_GAME
    }

    companion object {
        /**
         * These values serve directly as RecyclerView view types in createItemViewHolder.
         */
        const val ITEM_TIME = 2
        const val ITEM_GAME = 1
        const val ITEM_FOOT_VIEW = 0
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // The footer position equals getDataCount() minus one, not getDataCount() itself. The
        // mList.size bound below is what excludes the footer.
        if (itemPosition == getDataCount()) {
            return false
        }
        return itemPosition < mList.size && getItemType(itemPosition) == ITEM_TIME
    }

    override fun getHeaderLayoutId(headerPosition: Int): Int {
        return R.layout.layout_recent_update
    }

    /**
     * For the list [time, game, game], item 2 walks back to 0. If no time entry lies above, the
     * walk ends at 0 anyway.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        while (!isHeader(position)) {
            if (--position < 0) {
                position = 0
                break
            }
        }
        return position
    }

    override fun bindHeader(view: View?, position: Int) {
        if (position < mList.size) {
            val time = view?.findViewById<TextView>(R.id.tv_time)
            val rootLayout = view?.findViewById<LinearLayout>(R.id.ll_time_top_root)
            val line = view?.findViewById<ImageView>(R.id.iv_game_sort_type_divider)
            // The divider is always hidden in the sticky copy, even when the header's data is
            // missing.
            line?.visibility = View.GONE
            if (time != null && rootLayout != null && mList[position] is NewGameTimeBean) {
                view?.setBackgroundColor(
                    ResExpFun.getColorById(R.color.color_FFF7F7FA)
                )
                val it = mList[position] as NewGameTimeBean
                time.text = it.upTimeStr
                // The top section is shown only when isTop is exactly 1. Any other value hides it.
                if (it.isTop == 1) {
                    rootLayout.visibility = View.VISIBLE
                } else {
                    rootLayout.visibility = View.GONE
                }
            }
        }
    }
}
