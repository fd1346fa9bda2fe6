/*
 * Binds one welfare item in a RecyclerView. It stores the WelfareContent on the data binding and
 * picks one of seven backgrounds in a cycle from the adapter position. After layout it lowers the
 * description's maxLines so that only whole lines fit the measured height. The trim is posted so
 * that lineCount and measuredHeight come from a finished layout.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBinding
import com.norteria.kapaiougdt00.R

class GameInfoOnlineWelfareViewHolder(
    private val binding: LayoutGameInfoNewOnlineWelfareItemBinding,

) :
    RecyclerView.ViewHolder(binding.root) {

    fun postLineLimit() {
        binding.descText.post {
            limitLinesToHeight(this)
        }
    }


    fun bind(
        bean: WelfareContent,
        position: Int,
        gameId: String,
        gameName: String
    ){
        binding.welfare = bean
        postLineLimit()
        // Backgrounds repeat every seven items, so position 9 gives 9 % 7 = 2 and image 3. A
        // negative position would leave a negative remainder, match no branch and keep the
        // previous background.
        when(position % 7){
            0-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_1)
            1-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_2)
            2-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_3)
            3-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_4)
            4-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_5)
            5-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_6)
            6-> binding.rootLayout.setBackgroundResource(R.drawable.game_info_welfare_bg_img_7)
        }
    }
    companion object{
        fun limitLinesToHeight(holder: GameInfoOnlineWelfareViewHolder) {
            val contentHeight = holder.binding.descText.lineCount * holder.binding.descText.lineHeight
            val textViewHeight = holder.binding.descText.measuredHeight

            if (contentHeight > textViewHeight) {// 比较内容高度和TextView的高度，计算可用的行数
                // Integer division drops a partial last line, so a 100px view with 30px lines gets
                // 3 lines. maxLines is only set when the content overflows; otherwise the current
                // value stays.
                val availableLines = textViewHeight / holder.binding.descText.lineHeight
                holder.binding.descText.maxLines = availableLines
            }
        }

    }

}
