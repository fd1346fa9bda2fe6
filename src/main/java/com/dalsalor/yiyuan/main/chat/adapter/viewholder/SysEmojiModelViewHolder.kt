/*
 * Binds one tab section of the emoji panel as a title plus a grid of emoji. A tab whose
 * isRecentUsedTab equals 1 shows the shared commonEmojiList and marks its items as common, while
 * any other tab shows its own emojiCommonOfTabList. Each bind builds a new adapter and
 * GridLayoutManager, but the item decoration is attached only once per grid.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelListLayoutBinding
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelItemAdapter
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import listener.EmojiClickListener
import java.util.ArrayList

class SysEmojiModelViewHolder(mBinding: EmojiSysModelListLayoutBinding) :RecyclerView.ViewHolder(mBinding.root) {
     var binding = mBinding
     /**
      * Hides or shows the title and grid together; the root view itself is left unchanged.
      */
     fun setContentVisibility(visibility: Int) {
          binding.tvTabName.visibility = visibility
          binding.rvEmoji.visibility = visibility
     }
     fun bindSection(
          spanCount:Int,
          topSpacing:Int,
          bean: SysEmojiBean,
          commonEmojiList: ArrayList<OnLineEmojiDetailBean>,
          listener: EmojiClickListener?,
     ) {
          // A recent-used tab with nothing in commonEmojiList hides its title and grid and skips
          // building a grid.
          if (bean.isRecentUsedTab == 1 && commonEmojiList.isEmpty()) {
               //最近使用
               setContentVisibility(View.GONE)
               return
          }
          // Reset to visible on every other bind, since a reused holder may still be hidden from
          // an earlier empty recent-used tab.
          setContentVisibility(View.VISIBLE)
          binding.tvTabName.text = bean.emojiCommonTabName

          if (bean.isRecentUsedTab == 1) {
               //最近使用
               bindList(
                    spanCount = spanCount,
                    topSpacing = topSpacing,
                    isCommon = true,
                    list = commonEmojiList,
                    listener = listener,
               )
          } else {
               //普通列表
               bindList(
                    spanCount = spanCount,
                    topSpacing = topSpacing,
                    isCommon = false,
                    list = bean.emojiCommonOfTabList,
                    listener = listener,
               )
          }
     }
     private fun bindList(
          spanCount:Int,
          topSpacing:Int,
          isCommon:Boolean,
          list: ArrayList<OnLineEmojiDetailBean>,
          listener: EmojiClickListener?,
     ) {
          val adapter = SysEmojiModelItemAdapter(
               isCommonEmoji = isCommon,
               dataList = list,
               addCommonEmojiListener = listener
          )
          binding.rvEmoji.layoutManager = GridLayoutManager(binding.root.context, spanCount)
          binding.rvEmoji.adapter = adapter
          // The guard stops a reused holder from stacking another decoration on each bind; the
          // first decoration keeps the spanCount, the 27 and the topSpacing it was built with.
          if (binding.rvEmoji.itemDecorationCount == 0) {
               binding.rvEmoji.addItemDecoration(
                    SysEmojiDecoration(
                         binding.root.context,
                         spanCount,
                         27,
                         topSpacing
                    )
               )
          }
     }
}
