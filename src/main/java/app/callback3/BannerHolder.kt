package app.callback3

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

/**
 * 首页轮播图的一页：给出页面 View，绑定一条 banner 数据，移出时释放
 */
interface BannerHolder {
    fun getView(): View

    fun bind(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int)

    fun release()

    /** Same as [bind]; the adapters call it when a cached page is shown again */
    fun bindData(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int) =
        bind(data, recommendListAdapter, position)

    /** Video pages start playing when selected; image pages do nothing */
    fun playVideo() {}

    fun pauseVideo() {}

    fun stopVideo() = pauseVideo()
}
