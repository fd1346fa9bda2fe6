/*
 * Binds one hot-search recommendation row: it copies the bean's game list, flags each game as
 * recommended, and shows them in a nested list. That list uses a new SearchAdapter, a
 * BanScrollLinearLayoutManager and a MarginSearchDecoration. The search text and the row position
 * are passed to the adapter after it is attached.
 */
package com.dalsalor.yiyuan.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.custom.refresh.BanScrollLinearLayoutManager
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBinding
import com.dalsalor.yiyuan.main.home.view.MarginSearchDecoration
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils

class HotSearchRecommendViewHolder(var binding: LayoutSearchHotSameBodyBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(activity: SearchActivity, bean: NewSearchBean, searchText:String, position: Int) {

        binding.recommend = bean.recommend

        // Item spacing is 9 dp and line thickness 15 dp, both converted to pixels for the
        // decoration.
        val itemSpace: Int = DimensionUtils.intDpToPxWithContext(9, activity)
        val linethickness: Int = DimensionUtils.intDpToPxWithContext(15, activity)
        val gameList: ArrayList<SearchBean> = ArrayList()
        bean.gameShowVoList.let { gameList.addAll(it) }
        // Each copied game is marked as recommended before the adapter receives the list.
        for (item in gameList){
            item.recommend = true
        }
        val adapter = SearchAdapter(activity, gameList)
        adapter.setHasStableIds(true)
        val layoutManager = BanScrollLinearLayoutManager(activity)

        binding.rvHotSame.layoutManager = layoutManager
        binding.rvHotSame.adapter = adapter
        for (i in 0 until binding.rvHotSame.itemDecorationCount) {
            binding.rvHotSame.removeItemDecoration(binding.rvHotSame.getItemDecorationAt(i))
        }
        binding.rvHotSame.addItemDecoration(
            MarginSearchDecoration(itemSpace, linethickness)
        )
        adapter.setSearchText(searchText)
        adapter.selectedPosition = position

        // emptyVisible is true when the list holds at least one game.
        binding.emptyVisible = gameList.isNotEmpty()
    }

}
