/*
 * Offers six fixed amounts as selectable cards and reports the chosen one through the listener.
 * Each amount is divided by 10 before it is passed on, so 50 gives 5 and 1000 gives 100, matching
 * labels such as "/¥5" and "/¥100". Tapping a card stores its index, redraws all cards and reports
 * the new value.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.databinding.ItemAsdfBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class RCAdapter(private val act: Activity, val listener: (rc: Int) -> Unit) : RecyclerView.Adapter<CommonVH<ItemAsdfBinding>>() {
    /**
     * Indexed in step with labels, so both lists must stay the same length and order.
     */
    private val values = listOf(50, 100, 300, 1000, 5000, 10000)
    private val labels = listOf("/¥5", "/¥10", "/¥30", "/¥100", "/¥500", "/¥1000")
    private var selectedIndex = 0

    init {
        // Runs during construction, so the caller receives the default amount, 50 / 10 = 5, before
        // any card is tapped.
        listener(values[0] / 10)
    }

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemAsdfBinding> {
        val binding = ItemAsdfBinding.inflate(LayoutInflater.from(act), parent, false)
        return CommonVH(binding)
    }

    fun setSelectedIndex(value: Int) {
        selectedIndex = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonVH<ItemAsdfBinding>, position: Int) {
        val value = values[position]
        val label = labels[position]
        holder.binding.titleView.text = value.toString()
        holder.binding.subtitleView.text = label
        // Recycled holders may still carry the selected style, so every row is first reset to the
        // unselected look.
        holder.binding.contentLayout.setBackgroundResource(R.drawable.bg_round_2_gray51)
        holder.binding.iconView.visibility = View.GONE
        holder.binding.titleView.setTextColor(Color.parseColor("#191B1B"))
        holder.binding.subtitleView.setTextColor(Color.parseColor("#8A8A8F"))
        // Only the row at selectedIndex gets the tinted background, the visible icon and the
        // app-colored text.
        if (selectedIndex == position) {
            holder.binding.contentLayout.setBackgroundResource(R.drawable.bg_round_2_gray52)
            holder.binding.iconView.visibility = View.VISIBLE
            holder.binding.titleView.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
            holder.binding.subtitleView.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
        }
        holder.binding.root.setOnClickListener {
            setSelectedIndex(position)
            notifyDataSetChanged()
            // For example, tapping the fourth card gives 1000 / 10 = 100 to the listener.
            listener(values[position] / 10)
        }
    }
}
