/*
 * Lists the labels of one topic and tracks which one is selected. selectIndex lives in the adapter
 * and starts from the constructor value. A click moves it, redraws the old and new rows, calls
 * itemClickListener, and reports the topic's type, id and title with the label name through GGSMD.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.SubjectLabelViewHolder

/**
 * 标签
 */
class SubjectLabelAdapter(
    private var selectIndex: Int,
    private val beanX: GameTopicBean.DataBeanX,
    private val mDatas: List<GameTopicBean.DataBeanX.SubjectLabel>,
    private val itemClickListener: (selectedIndex: Int, data: GameTopicBean.DataBeanX.SubjectLabel) -> Unit
    ) :
    RecyclerView.Adapter<SubjectLabelViewHolder>() {

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectLabelViewHolder {
        val binding = TabSubjectLabelLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubjectLabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectLabelViewHolder, i: Int) {
        val label = mDatas[i]
        val root = holder.binding.root
        root.setOnClickListener {
            // 防止 500ms 内重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // A click is accepted if more than 500 ms have passed since the last accepted click on
            // this same view, or always if the root is Checkable. For example, clicks at 1000 ms
            // and 1300 ms accept only the first, and a third at 1600 ms is accepted.
            if (currentTimeMillis - root.lastClickTime > 500L || root is Checkable) {
                root.lastClickTime = currentTimeMillis

                val lastIndex = selectIndex
                // layoutPosition is used instead of the bind-time i, because the row may have
                // moved since it was bound.
                selectIndex = holder.layoutPosition
                // Both rows are refreshed so the old one loses its selected look. Clicking the
                // selected row again just refreshes that same row twice.
                notifyItemChanged(lastIndex)
                notifyItemChanged(selectIndex)
                itemClickListener.invoke(selectIndex, label)
                GGSMD.trackTopicColumnClick(beanX.type, beanX.id, beanX.title, label.labelName)
            }
        }

        // The holder receives the current selectIndex with its label so it can draw its selected
        // state.
        holder.bindItem(selectIndex, label)
    }

}
