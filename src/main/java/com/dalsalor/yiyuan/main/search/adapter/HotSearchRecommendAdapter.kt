package com.dalsalor.yiyuan.main.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBinding
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.search.adapter.viewholder.HotSearchRecommendViewHolder

/**
 * 搜索页的相关推荐：每一项是一组推荐游戏（如同类热门），组内游戏名按搜索词高亮
 */
class HotSearchRecommendAdapter(private val activity: SearchActivity, private val dataList: List<NewSearchBean>) :
    RecyclerView.Adapter<HotSearchRecommendViewHolder>() {

    private var keyword: String = ""
    private var selectedIndex = 0

    fun updateKeyword(word: String) {
        keyword = word
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchRecommendViewHolder =
        HotSearchRecommendViewHolder(LayoutSearchHotSameBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HotSearchRecommendViewHolder, position: Int) {
        holder.bind(activity, dataList[position], keyword, selectedIndex)
    }
}
