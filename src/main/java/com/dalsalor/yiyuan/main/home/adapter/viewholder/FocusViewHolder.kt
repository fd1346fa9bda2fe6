/*
 * Hosts the focus section's nested vertical list. bindList attaches the given adapter only when
 * the result and its keygameVo are present; otherwise the list is left as it was.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendFocusAdapter
import com.norteria.kapaiougdt00.R

class FocusViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    var rootView: View = view
    var recyclerView: RecyclerView = view.findViewById(R.id.rv_list)

    /** 绑定数据源  */
    fun bindList(
        body: RecomTopResult?,
        recomFocusAdapter: RecommendFocusAdapter
    ) {
        if (body != null && null != body.keygameVo) {
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = recomFocusAdapter
            val itemAnimator = recyclerView.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }
}
