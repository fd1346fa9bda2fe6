package listener

import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean

/** A circle name in the search result was tapped. */
fun interface NameClickListener {
    fun onNameClick(dataBean: SearchCircleNameBean)
}
