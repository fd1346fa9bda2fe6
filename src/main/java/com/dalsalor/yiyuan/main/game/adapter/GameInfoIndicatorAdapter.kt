/*
 * Binds a list of indicator beans to rows, giving every row the same listener, and tracks which
 * bean covers a selected index. updateSelection marks the bean whose range from position up to
 * endPosition contains the index and clears every other bean's flag. The rows read that flag when
 * they are rebound.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean
import com.dalsalor.yiyuan.databinding.LayoutGameinfoBannerIndicatorBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoIndicatorViewHolder

import java.util.ArrayList

import x0.IndicatorListener

/**
 * 游戏详情，头部导航指示器adapter
 *
 */
class GameInfoIndicatorAdapter(indicatorList: ArrayList<GameInfoIndicatorBean>, listener: IndicatorListener) : RecyclerView.Adapter<GameInfoIndicatorViewHolder>() {

    /**item 列表*/
    private var indicators = indicatorList

    /**
     * Passed unchanged to every bound holder.
     */
    private var listener = listener

    /**被选中的位置*/
    var selectedPosition = 0
        /**
         * The setter is private, so only updateSelection changes it. It holds the raw index passed
         * in, not the index of the matching bean.
         */
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoIndicatorViewHolder {
        val binding = LayoutGameinfoBannerIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoIndicatorViewHolder(binding)
    }

    override fun getItemCount() = indicators.size

    override fun onBindViewHolder(holder: GameInfoIndicatorViewHolder, position: Int) {
        val any = indicators[position]
        holder.bind(any, listener)
        holder.binding.executePendingBindings()
    }

    /**
     * 更新被选中的item反馈
     *
     * @param selected 位置
     */
    fun updateSelection(selected: Int){
        this.selectedPosition = selected
        for (data in indicators){
            val position = data.position
            // The range is half-open. For example, with position 3 and endPosition 6, selections
            // 3, 4 and 5 match but 6 does not.
            if (selected < data.endPosition && position <= selected ){
                if (!data.selected){
                    data.selected = true
                    // A refresh is requested only when a bean turns from unselected to selected.
                    // Rebinding happens on a later layout pass, so flags cleared further on in
                    // this loop are already set by then.
                    notifyDataSetChanged()
                }
            }else{
                data.selected = false
            }
        }
    }
}
