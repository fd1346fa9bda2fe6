/*
 * Flattens the welfare contents into one RecyclerView list in which each content header is
 * followed by its prize rows, and lets the user pick prizes and quantities within each content's
 * choice limit. Taps on prize rows reach the check, add and reduce handlers. These test the
 * header's counts and pass a changed copy of the row to updateSelection. updateSelection
 * recomputes the header total and the add and reduce flags, replaces the items, and reports
 * whether every content is fully chosen. The handler then redraws the whole list, and
 * buildChoiceAwards reads the final selections.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.ChoiceAward
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.SelectPrizeBean
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.SelectPrizeContentViewHolder
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.SelectPrizeTitleViewHolder

/**
 * 选择奖励Adapter
 */
class SelectPrizeAdapter(
    private val contentData: List<ContentDataListBean>,
    private val onItemSelectChange: OnPrizeChangeListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CONTENT = 1//content title
        private const val TYPE_PRIZE = 2//prize
    }

    /**
     * Mixed list of ContentDataListBean headers and SelectPrizeBean rows. updateSelection replaces
     * entries with copies instead of editing them, so handlers must look up the current header
     * here each time rather than keep a reference to it.
     */
    private val items = mutableListOf<Any>()

    init {
        // Each header is added before its prizes, so its rows sit directly below it: content X
        // with prizes A and B gives [X, A, B].
        contentData.forEach { contentItem ->
            items.add(contentItem)
            items.addAll(
                contentItem.choiceAwardList.map { prizeBean ->
                    SelectPrizeBean(
                        welfareContentId = contentItem.welfareContentId,
                        prize = prizeBean.awardName,
                        maxSelectNum = prizeBean.selectLimit
                    )
                }
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Headers map to the title holder and prize rows to the content holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ContentDataListBean -> {
                TYPE_CONTENT
            }
            is SelectPrizeBean -> {
                TYPE_PRIZE
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is SelectPrizeBean -> {
                if (holder is SelectPrizeContentViewHolder) {
                    holder.bind(item)
                }
            }
            is ContentDataListBean -> {
                if (holder is SelectPrizeTitleViewHolder) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_CONTENT gets a prize row holder.
        return if (viewType == TYPE_CONTENT) {
            SelectPrizeTitleViewHolder(ItemWelfarePrizeTitleBinding.inflate(inflater, parent, false))
        } else {
            SelectPrizeContentViewHolder(
                binding = ItemWelfarePrizeContentBinding.inflate(inflater, parent, false),
                onSelectClick = ::onPrizeCheck,
                onAddClick = ::onPrizeAddClick,
                onReduceClick = ::onPrizeReduceClick
            )
        }
    }


    /**
     * Toggles a prize row. Deselecting resets its count to 1 and frees its quantity. Selecting
     * adds one only while the header has room: with choiceNum 3 and selectedPrize 2 there is 1
     * left, so the prize is selected. With selectedPrize 3 nothing changes, but the list is still
     * redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onPrizeCheck(item: SelectPrizeBean) {
        val parent = items.filterIsInstance<ContentDataListBean>()
            .find { it.welfareContentId == item.welfareContentId } ?: return
        // A header whose choiceNum is 0 or less allows no picks, and the tap returns without a
        // redraw.
        if (parent.choiceNum <= 0) return
        if (item.isSelected) {
            updateSelection(item.copy(isSelected = false, selectNum = 1))
        } else {
            if (parent.choiceNum - parent.selectedPrize > 0) {
                updateSelection(item.copy(isSelected = true, selectNum = 1))
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Raises the count by one only for a selected prize that is below its own selectLimit and
     * whose header still has room. With maxSelectNum 2 and selectNum 2, the tap returns.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onPrizeAddClick(item: SelectPrizeBean) {
        if (!item.isSelected) return
        val parent = items.filterIsInstance<ContentDataListBean>()
            .find { it.welfareContentId == item.welfareContentId } ?: return
        if (item.selectNum + 1 > item.maxSelectNum) return
        if (parent.choiceNum - parent.selectedPrize <= 0) return
        updateSelection(item.copy(selectNum = item.selectNum + 1))
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun onPrizeReduceClick(item: SelectPrizeBean) {
        if (!item.isSelected) return
        // The count never drops below 1; to release a prize completely the user must deselect it.
        if (item.selectNum <= 1) return
        updateSelection(item.copy(selectNum = item.selectNum - 1))
        notifyDataSetChanged()
    }


    /**
     * True once every header's selectedPrize has reached its choiceNum, and also true when there
     * are no headers.
     */
    fun allChoicesSelected(): Boolean {
        return items.none { it is ContentDataListBean && it.selectedPrize < it.choiceNum }
    }


    /**
     * Uses contentData only for the content ids and order, and repeats each selected prize name by
     * its count: prize A with selectNum 2 gives [A, A]. A content with nothing selected gets an
     * empty list.
     */
    fun buildChoiceAwards(): List<ChoiceAward> {
        return contentData.map { content ->
            ChoiceAward(
                welfareContentId = content.welfareContentId,
                receiveAward = items.filterIsInstance<SelectPrizeBean>()
                    .filter { it.isSelected && it.welfareContentId == content.welfareContentId }
                    .flatMap { prize -> List(prize.selectNum) { prize.prize } }
            )
        }
    }


    /**
     * Recomputes one content's totals around the changed row. Example: choiceNum 3, A selected
     * with 2, B newly selected with 1 gives otherPrizeCount 2, totalCount 3 and remaining 0. The
     * rows of that content then lose canAdd.
     */
    private fun updateSelection(updated: SelectPrizeBean) {
        val otherPrizeCount = items.filterIsInstance<SelectPrizeBean>()
            .filter {
                it.welfareContentId == updated.welfareContentId &&
                        it.isSelected &&
                        it.prize != updated.prize
            }
            .sumOf { it.selectNum }

        // A deselected row adds nothing, so its quantity is freed from the total.
        val totalCount = otherPrizeCount + if (updated.isSelected) updated.selectNum else 0

        // If no header matches, remaining is 0, so no row of that content can add.
        val remaining = items.filterIsInstance<ContentDataListBean>()
            .find { it.welfareContentId == updated.welfareContentId }
            ?.let { it.choiceNum - totalCount } ?: 0

        val newItems = items.map {
            when {
                it is ContentDataListBean && it.welfareContentId == updated.welfareContentId ->
                    it.copy(selectedPrize = totalCount)

                // The row matched by prize name takes the updated values with freshly computed
                // flags.
                it is SelectPrizeBean && it.prize == updated.prize ->
                    updated.copy(
                        canAdd = updated.isSelected &&
                                remaining > 0 && updated.selectNum < updated.maxSelectNum,
                        canReduce = updated.isSelected && updated.selectNum > 1
                    )

                // Other selected rows of the same content only refresh canAdd, because only the
                // remaining room changed; their canReduce stays as it was.
                it is SelectPrizeBean &&
                        it.welfareContentId == updated.welfareContentId &&
                        it.isSelected ->
                    it.copy(canAdd = remaining > 0 && it.selectNum < it.maxSelectNum)

                else -> it
            }
        }

        // items is a val, so its contents are swapped in place.
        items.clear()
        items.addAll(newItems)
        // The listener hears the new all-chosen state before the calling handler redraws the list.
        onItemSelectChange?.onPrizeChange(allChoicesSelected())
    }

    interface OnPrizeChangeListener {
        fun onPrizeChange(flag: Boolean)
    }
}
