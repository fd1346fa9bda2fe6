/*
 * Supplies one ClassSubListFragment page per game tag to a ViewPager2. updateTags swaps the tag
 * list and dispatches the diff. Stable ids taken from tagId let FragmentStateAdapter keep or drop
 * each page's fragment across updates.
 */
package com.dalsalor.yiyuan.main.category.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagCallback
import com.dalsalor.yiyuan.main.category.fragment.ClassSubListFragment

class ClassifyTagFragmentAdapter(parent: Fragment) :
    FragmentStateAdapter(parent) {

    val tags = arrayListOf<GameTagBean>()

    override fun createFragment(position: Int): Fragment {
        val bean = tags[position]
        // For example, tagId 7 yields type -1000, while -1002 stays -1002.
        val fragmentType = mapTagIdToType(bean.tagId)
        return ClassSubListFragment.newInstance(bean.tagId, bean.tagName, fragmentType)
    }

    /**
     * 映射子 Adapter 的 Type : -1001 与 -1002 原样返回，其余 Tag Id 一律返回 -1000.
     */
    fun mapTagIdToType(tagId: Int) = when (tagId) {
        -1001 -> -1001
        -1002 -> -1002
        else -> -1000
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * getItemId and containsItem must agree. Both use tagId, so each tag needs its own id.
     */
    override fun getItemId(position: Int): Long {
        return tags[position].tagId.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tags.any { it.tagId.toLong() == itemId }
    }

    fun updateTags(tags: List<GameTagBean>) {
        // The diff runs before clear because the callback holds this same list object. Clearing
        // first would leave it comparing the new tags against themselves.
        val result = DiffUtil.calculateDiff(ClassifyTagCallback(this.tags, tags))
        this.tags.clear()
        this.tags.addAll(tags)
        result.dispatchUpdatesTo(this@ClassifyTagFragmentAdapter)
    }

}
