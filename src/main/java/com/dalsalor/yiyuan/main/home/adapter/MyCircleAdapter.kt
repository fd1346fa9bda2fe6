/*
 * Shows the personal circles list on top of BaseMyItemAdapter, which supplies each position's item
 * type, its main or sub item and its index within its type. createViewHolder maps each MyItemType
 * to a layout. onBindViewHolder fills joined circles with name, latest message and avatar,
 * recommended circles with name and game name, and prompt rows with a text chosen by login state.
 * Every click goes to the OnCircleClickListener given at construction, together with this adapter.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.databinding.ItemMoreGameBinding
import com.dalsalor.yiyuan.databinding.ItemMyCircleBinding
import com.dalsalor.yiyuan.databinding.ItemMyCirclePromptBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendCircleBinding
import com.dalsalor.yiyuan.databinding.ItemRecommentCircleTitleBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

/**
 * 个人中心“我的圈子”：已加入的圈子（最近消息），其后是推荐圈子与“更多”。没有加入的圈子时显示提示。
 */
class MyCircleAdapter(private val listener: OnCircleClickListener) :
    BaseMyItemAdapter<MyInterestCircleBean, MyInterestCircleBean>() {

    /**
     * Each callback also receives the adapter that raised it.
     */
    interface OnCircleClickListener {
        fun onMoreCircleClick(adapter: MyCircleAdapter)
        fun onJoinedCircleClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onRecommendCircleClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
    }

    override fun createViewHolder(parent: ViewGroup, myItemType: MyItemType): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is used as a value and has no else, so it must cover every MyItemType; the four
        // empty-prompt types share one prompt layout.
        return when (myItemType) {
            MyItemType.TYPE_MAIN_ITEM -> MainItemViewHolder(ItemMyCircleBinding.inflate(inflater, parent, false))
            MyItemType.TYPE_SUB_ITEM -> RecommendViewHolder(ItemRecommendCircleBinding.inflate(inflater, parent, false))
            // Title rows are only inflated; onBindViewHolder has no branch for them, so they show
            // their layout as it is.
            MyItemType.TYPE_SUB_ITEM_TITLE -> TitleViewHolder(ItemRecommentCircleTitleBinding.inflate(inflater, parent, false))
            MyItemType.TYPE_SUB_MORE -> MoreViewHolder(ItemMoreGameBinding.inflate(inflater, parent, false))
            MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> PromptViewHolder(ItemMyCirclePromptBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainItemViewHolder -> {
                // If no main item is found here, the holder is left as it was, so a recycled
                // holder keeps its previous texts and click listener.
                val circle = getMainItem(position) ?: return
                // Optional fields are read through safe calls, so a missing message prefix gives
                // null and clears that text instead of throwing.
                holder.binding.nameText.text = circle.circleName
                // The latest message is shown with its sender prefix, and the sender's avatar.
                holder.binding.messagePrefixText.text = circle.messagePreFix?.spot?.text
                holder.binding.messageText.text = circle.message
                holder.binding.avatarIcon.load(circle.fromUserInfo?.avatar)
                // Setting the listener on every bind replaces the one left by the row this holder
                // showed before.
                holder.binding.root.setOnClickListener { listener.onJoinedCircleClick(circle, this) }
            }

            is RecommendViewHolder -> {
                // As with joined circles, a missing sub item leaves the recycled holder unchanged.
                val circle = getSubItem(position) ?: return
                // Only the first recommended circle keeps a leading gap; the rest sit 4 dp apart.
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // An index of 0 from getTypeIndex gives 14 dp converted to pixels, and any
                    // other index gives 4 dp. The margin is written on every bind because holders
                    // move between rows.
                    marginStart = if (getTypeIndex(position) == 0) DimensionUtils.intDpToPx(14) else DimensionUtils.intDpToPx(4)
                }
                holder.binding.nameText.text = circle.circleName
                holder.binding.subtitleText.text = circle.gameName
                holder.binding.root.setOnClickListener { listener.onRecommendCircleClick(circle, this) }
            }

            is PromptViewHolder -> {
                // Both logged-out prompt types ask the user to log in, and the two other prompt
                // types say no circle has been joined.
                holder.binding.tvDesc.text = when (getItemType(position)) {
                    MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT,
                    MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> "登录查看我的圈子"
                    else -> "暂未加入圈子"
                }
            }

            is MoreViewHolder -> holder.binding.root.setOnClickListener { listener.onMoreCircleClick(this) }
        }
    }

    /**
     * Holders only keep their bindings; all content is filled in onBindViewHolder.
     */
    class MainItemViewHolder(val binding: ItemMyCircleBinding) : RecyclerView.ViewHolder(binding.root)

    class RecommendViewHolder(val binding: ItemRecommendCircleBinding) : RecyclerView.ViewHolder(binding.root)

    class PromptViewHolder(val binding: ItemMyCirclePromptBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps no binding reference because title rows are never filled.
     */
    class TitleViewHolder(binding: ItemRecommentCircleTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(val binding: ItemMoreGameBinding) : RecyclerView.ViewHolder(binding.root)
}
