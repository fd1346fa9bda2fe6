/*
 * The handler gets only the category bean, not which tap fired.
 */
package listener

import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean

/**
 * 发现页分类卡片的点击（标题、更多、列表滑到底）
 */
interface OnDiscoverTypeClickListener {
    fun onDiscoverTypeClick(discoverTypeBean: DiscoverTypeBean)
}
