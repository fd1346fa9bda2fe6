package com.dalsalor.yiyuan.main.search.adapter

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

/**
 * 搜索结果的游戏列表：名称中的搜索词高亮，点击打开游戏详情
 */
class SearchAdapter(private val activity: Activity, private val dataList: List<SearchBean>) :
    RecyclerView.Adapter<SearchAdapter.SearchGameViewHolder>() {

    private var searchText: String = ""

    /** 当前选中的结果位置 */
    var selectedPosition = 0

    fun setSearchText(text: String) {
        searchText = text
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemId(position: Int): Long = dataList[position].gameId.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchGameViewHolder =
        SearchGameViewHolder(ItemSortNormalClassLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SearchGameViewHolder, position: Int) {
        val bean = dataList[position]
        val binding = holder.binding
        // The row's first binding pass (no bean here) would clear what is set below.
        binding.executePendingBindings()
        binding.gameNameText.text = highlight(bean.gameName.orEmpty())
        binding.coverImage.load(bean.gameIcon)
        val tags = bean.tagList.orEmpty()
        binding.tvTag1.text = tags.getOrNull(0)
        binding.tvTag1.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTag2.text = tags.getOrNull(1)
        binding.tvTag2.visibility = if (tags.size > 1) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            GameInfoActivity.jumpSimple(
                activity,
                bean.gameId,
                TrackData.create("搜索结果页", if (bean.recommend) "相关推荐" else "搜索结果")
                    .withName(searchText)
                    .withIndex(holder.bindingAdapterPosition)
            )
        }
    }

    /**
     * Colours each occurrence of the search text in the name, ignoring case.
     */
    private fun highlight(name: String): CharSequence {
        if (searchText.isEmpty()) return name
        val spannable = SpannableString(name)
        var start = name.indexOf(searchText, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF5F1C")),
                start,
                start + searchText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = name.indexOf(searchText, start + searchText.length, ignoreCase = true)
        }
        return spannable
    }

    class SearchGameViewHolder(val binding: ItemSortNormalClassLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
