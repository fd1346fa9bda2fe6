/*
 * Sorts a flat list of GameTagBean items into four ClassifyTypeTagsBean sections by labelType. It
 * submits only the non-empty sections, in a fixed order, to a ListAdapter diffed by
 * ClassifyTagItemCallback. Each section row is drawn by a ClassifyAllTagViewHolder that gets the
 * click callback passed in at construction.
 */
package com.dalsalor.yiyuan.dialog.classify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyTypeTagsBean
import com.dalsalor.yiyuan.databinding.LayoutClassifyTagBinding
import com.dalsalor.yiyuan.dialog.classify.viewHolder.ClassifyAllTagViewHolder
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback

class ClassifyAllTagAdapter(
    private val context: Context,
    private val clickItem: ((GameTagBean) -> Unit)?,
) : ListAdapter<Any, ClassifyAllTagViewHolder>(ClassifyTagItemCallback()) {

    override fun onBindViewHolder(holder: ClassifyAllTagViewHolder, position: Int) {
        // Only ClassifyTypeTagsBean items are bound, and submitTagList submits nothing else.
        val item = getItem(position) ?: return
        when (item) {
            is ClassifyTypeTagsBean -> {
                holder.bind(item, clickItem)
            }
        }
    }

    fun submitTagList(tagsList: List<GameTagBean>) {
        val jinxuan = ClassifyTypeTagsBean("精选", arrayListOf())
        val leixing = ClassifyTypeTagsBean("类型", arrayListOf())
        val fuli = ClassifyTypeTagsBean("福利", arrayListOf())
        val qita = ClassifyTypeTagsBean("其他", arrayListOf())
        // Types -1, 0 and 1 each have their own section, and every other value goes to the last
        // one. For example, tags with types 0, 5 and 0 give a two-tag section followed by a
        // one-tag section.
        tagsList.forEach {
            when (it.labelType) {
                -1 -> {
                    jinxuan.dataList.add(it)
                }

                0 -> {
                    leixing.dataList.add(it)
                }

                1 -> {
                    fuli.dataList.add(it)
                }

                else -> {
                    qita.dataList.add(it)
                }
            }
        }
        val typeTagsList: MutableList<ClassifyTypeTagsBean> = ArrayList()
        if (jinxuan.dataList.isNotEmpty()) {
            typeTagsList.add(jinxuan)
        }
        if (leixing.dataList.isNotEmpty()) {
            typeTagsList.add(leixing)
        }
        if (fuli.dataList.isNotEmpty()) {
            typeTagsList.add(fuli)
        }
        if (qita.dataList.isNotEmpty()) {
            typeTagsList.add(qita)
        }
        // Sections are built anew on each call, so ClassifyTagItemCallback decides which rows
        // count as changed. An empty input submits an empty list.
        submitList(typeTagsList.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyAllTagViewHolder {
        val binding = LayoutClassifyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClassifyAllTagViewHolder(context, binding)
    }

}
