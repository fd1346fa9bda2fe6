/*
 * Shows a fixed list of user medals, each as an icon whose image comes from the medal's zipImg
 * through data binding. The icon is squared to itemWidth pixels when that is positive, and to 22
 * dp otherwise. Taps go to the OnMedalClickListener with the position and the medal. When the
 * adapter is attached, it adds an item decoration that insets every item after the first by a
 * start gap.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewWidth
import com.dalsalor.yiyuan.base.click
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.databinding.ItemMedalBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.MedalViewHolder
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt.dpToPx
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks

/**
 * itemWidth is in pixels and is used as both width and height; zero or a negative value selects
 * the 22 dp default.
 */
class MedalAdapter(
    val data: List<UserMedal>,
    private val itemWidth: Int,
    val itemClick: OnMedalClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.setSpace(0.dpToPx())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MedalViewHolder.
        val viewHolder = holder as MedalViewHolder
        if (itemWidth > 0) {
            viewHolder.binding.ivMedalIcon.setViewHeight(itemWidth)
            viewHolder.binding.ivMedalIcon.setViewWidth(itemWidth)
        } else {
            viewHolder.binding.ivMedalIcon.setViewHeight(
                DimensionUtils.dpToPx(
                    viewHolder.binding.root.context,
                    22
                )
            )
            viewHolder.binding.ivMedalIcon.setViewWidth(
                DimensionUtils.dpToPx(
                    viewHolder.binding.root.context,
                    22
                )
            )
        }

        viewHolder.binding.zipImg = data[position].zipImg

        // The listener is replaced on each bind, so a recycled row reports the medal it now shows.
        viewHolder.binding.root.click {
            itemClick.onItemClick(position, data[position])
        }

        // Applies zipImg now rather than on the next frame, so a recycled row does not briefly
        // show the previous medal.
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MedalViewHolder(ItemMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Callback for medal taps; position is the value captured when the row was bound.
     */
    interface OnMedalClickListener {
        fun onItemClick(position: Int, data: UserMedal)
    }

    /**
     * Position 0 gets no inset, and every later item gets startSpan on its left edge only, so the
     * gap falls between items. With 0 dp passed in, the gap is zero.
     */
    private fun RecyclerView.setSpace(startSpan: Int) {
        addItemDecorationCallbacks { position, _, outRect ->
            if (position > 0) outRect.set(startSpan, 0, 0, 0)
        }
    }
}
