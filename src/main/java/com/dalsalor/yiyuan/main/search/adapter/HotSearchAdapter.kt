package com.dalsalor.yiyuan.main.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.theme.applyHotSearchStyle
import coil.load
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.databinding.ItemHotSearchBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.search.adapter.viewholder.HotSearchViewHolder

/**
 * 搜索页的热门榜单（ViewPager2 的页面）：每页一个榜单，显示榜名与榜首游戏，点击榜首打开详情。
 * 页面位置决定卡片样式：0 热搜，1 下载，其余为搜索榜。
 */
class HotSearchAdapter(private val dataList: List<SearchHotGameBean>) : RecyclerView.Adapter<HotSearchViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchViewHolder =
        HotSearchViewHolder(ItemHotSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HotSearchViewHolder, position: Int) {
        val bean = dataList[position]
        val binding = holder.binding
        binding.titleText.text = bean.name
        applyHotSearchStyle(binding, position)
        val topGame = bean.gameList.firstOrNull()
        binding.rlDownloadGroup.visibility = if (topGame != null) View.VISIBLE else View.GONE
        topGame ?: return
        binding.rankNumber.text = "1"
        binding.tvName.text = topGame.gameName
        binding.ivHeader.load(topGame.gameIcon)
        binding.rlDownloadGroup.setOnClickListener {
            GameInfoActivity.jumpSimple(
                it.context,
                topGame.gameId,
                TrackData.create("搜索页", "热门榜单").withName(bean.name).withId(bean.id.toString()).withIndex(0)
            )
        }
    }
}
