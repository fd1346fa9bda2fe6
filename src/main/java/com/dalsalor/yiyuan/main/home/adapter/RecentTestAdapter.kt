/*
 * Shows a paged mixed list in which String entries are date headers and CategoryGameBean entries
 * are game rows. The same position-to-type test drives both the row views and the sticky header
 * decoration, through isHeader, getHeaderPositionForItem and bindHeader. Binding a header sets a
 * flag, and the next game row bound afterwards gets 10dp top and 20dp bottom padding instead of
 * 12/12. That flag follows the order in which RecyclerView calls onBindViewHolder, not the adapter
 * positions. Every row is reported as changed on each diff.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ItemRecentTestBinding
import com.dalsalor.yiyuan.databinding.ItemRecentTestTimeBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 首页 - 近期限时测试   列表adapter
 */
class RecentTestAdapter(
    private val trackData: TrackData,
    private val onItemClick: (item: CategoryGameBean) -> Unit
) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(COMPARATOR), StickHeaderItemDecoration.StickHeaderAdapter {

    /**
     * date item or normal game item(category_item)
     */
    override fun getItemViewType(position: Int): Int {
        // getItem can return null for a position whose data is not loaded yet. That case, like any
        // other type, falls through to -1.
        val item = getItem(position)
        if (item is CategoryGameBean) {
            return 0
        } else if (item is String) {
            return 1
        }
        // -1 makes onCreateViewHolder build an empty placeholder view.
        return -1
    }

    /**
     * Set when a date header is bound and cleared by the next game row or placeholder. Only one
     * row right after a header gets the header-adjacent padding.
     */
    private var needsHeaderPadding = false
    private var lastTimeText = ""
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentTestHolder) {
            val item = getItem(position)
            val bean = item as CategoryGameBean
            val itemOpentestLayoutBinding = holder.binding.layoutOpentest
            // Both branches set top and bottom padding explicitly, so a recycled row never keeps
            // the spacing from its previous position.
            if (needsHeaderPadding) {
                itemOpentestLayoutBinding.root.setPadding(
                    itemOpentestLayoutBinding.root.paddingLeft,
                    DimensionUtils.intDpToPxWithContext(10, holder.itemView.context),
                    itemOpentestLayoutBinding.root.paddingRight,
                    DimensionUtils.intDpToPxWithContext(20, holder.itemView.context)
                )
            } else {
                itemOpentestLayoutBinding.root.setPadding(
                    itemOpentestLayoutBinding.root.paddingLeft,
                    DimensionUtils.intDpToPxWithContext(12, holder.itemView.context),
                    itemOpentestLayoutBinding.root.paddingRight,
                    DimensionUtils.intDpToPxWithContext(12, holder.itemView.context)
                )
            }
            // Cleared here so that only the first game row bound after a header gets the 10/20dp
            // padding.
            needsHeaderPadding = false
            itemOpentestLayoutBinding.categoryGame = bean
            // Applies the data binding now. Otherwise a later pending binding pass could overwrite
            // the visibility and text changes made below.
            itemOpentestLayoutBinding.executePendingBindings()
            // An empty serviceTime hides the count text entirely rather than showing a blank
            // label.
            if (bean.serviceTime.isEmpty()) {
                itemOpentestLayoutBinding.countText.visibility = View.GONE
            } else {
                itemOpentestLayoutBinding.countText.visibility = View.VISIBLE
                itemOpentestLayoutBinding.countText.text = bean.serviceTime
            }
            if (bean.showGameMixServer()) {
                itemOpentestLayoutBinding.titleText.visibility = View.VISIBLE
                itemOpentestLayoutBinding.titleText.text = bean.gameMixServer
            } else {
                itemOpentestLayoutBinding.titleText.visibility = View.GONE
            }
            // The divider shows only when both the count and the title are visible, e.g. count
            // shown and title hidden gives no divider.
            if (itemOpentestLayoutBinding.countText.visibility != View.GONE && itemOpentestLayoutBinding.titleText.visibility != View.GONE) {
                itemOpentestLayoutBinding.divisionView3.visibility = View.VISIBLE
            } else {
                itemOpentestLayoutBinding.divisionView3.visibility = View.GONE
            }
            itemOpentestLayoutBinding.root.setOnClickListener {
                onItemClick.invoke(bean)
            }
            // Attaches this row's game id and name, together with the adapter's trackData, to the
            // row view.
            TrackHelper.attachTrackInfo(
                itemOpentestLayoutBinding.root,
                trackData,
                null,
                bean.gameId,
                bean.gameName,
                "0"
            )
        } else if (holder is TimeHolder) {
            needsHeaderPadding = true
            val itemText = getItem(position) as String
            holder.binding.timeText.text = itemText
            lastTimeText = itemText
        } else {
            // Placeholder rows also clear the flag, so the padding does not carry past them.
            needsHeaderPadding = false
        }
    }

    class RecentTestHolder(val binding: ItemRecentTestBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TimeHolder(val binding: ItemRecentTestTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * The view type numbers must match getItemViewType: 0 for a game row, 1 for a date header.
         */
        return when (viewType) {
            0 -> RecentTestHolder(
                ItemRecentTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> TimeHolder(
                ItemRecentTestTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }


    override fun isHeader(itemPosition: Int): Boolean {
        // A position equal to itemCount is one past the end, so it is never a header.
        if (itemPosition == itemCount) {
            return false
        }
        return itemPosition < itemCount && getItemViewType(itemPosition) == 1
    }

    override fun getHeaderLayoutId(headerPosition: Int): Int {
        return R.layout.item_recent_test_time
    }

    /**
     * Walks backward to the nearest header. For [game, game, "date", game], item 3 gives 2. Item 1
     * finds no header, stops below zero and returns 0, which here is a game row.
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
        // The String check makes bindHeader leave the view unchanged when the resolved position is
        // a game row.
        if (position < itemCount) {
            val dateText = view?.findViewById<TextView>(R.id.tv_date)
            if (dateText != null && getItem(position) is String) {
                val date = getItem(position) as String
                // Paints the sticky copy with a fixed background colour before setting its date
                // text.
                view?.setBackgroundColor(
                    ResExpFun.getColorById(R.color.color_FFF7F7FA)
                )
                dateText.text = date
            }
        }
    }

    companion object {
        /**
         * Both callbacks return false, so DiffUtil never matches an old item to a new one. On each
         * update, every item counts as removed and re-inserted.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Any>() {

            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ) =
                false

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ) =
                false
        }
    }
}
