package listener

import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean

/** Result of a circle name search. */
interface SearchCallback {
    fun onSuccess(data: List<SearchCircleNameBean>)
    fun onFail(msg: String)
}
