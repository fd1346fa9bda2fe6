/*
 * A child page receives the outer refresh layout through setRefreshLayout and its reload request
 * through onRefresh.
 */
package callback

import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 首页 Tab 下的子页：由外层下拉刷新控件驱动刷新，并在数据加载完后结束刷新
 */
interface RefreshLayoutAware {
    fun setRefreshLayout(refreshLayout: RefreshLayout)

    fun onRefresh()
}
