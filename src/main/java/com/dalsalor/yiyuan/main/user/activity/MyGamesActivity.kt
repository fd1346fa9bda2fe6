/*
 * Shows the user's games screen as four tabbed fragment pages and, once the user's package list
 * loads successfully, passes that list to an installed-game scan. Callers enter through the
 * companion start, which stops if there is no network or the login check fails. The binding is
 * inflated before the base onCreate runs, and initData then requests the package list, builds the
 * pager and tabs, and attaches a listener that restyles tab text and reports each tab switch. The
 * activity registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActivityMyGamesBinding
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.MyGamesViewModel
import com.dalsalor.yiyuan.main.user.fragment.MyFollowGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayingGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyReserveGamesFragment
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.InstalledGameChecker
import com.dalsalor.yiyuan.utils.JumpReportCache
import org.simple.eventbus.EventBus
import app.util3.ToastUtil

class MyGamesActivity : BaseActivity() {
    private val viewModel: MyGamesViewModel by viewModels()

    lateinit var binding: ActivityMyGamesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMyGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The base onCreate runs only after binding is assigned and set as the content view.
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel.loadUserPackages()
        // Because LiveData hands its latest value to a newly attached observer, a result that
        // arrives before this call still reaches handleResult.
        viewModel.userPackageList.observe(this, getDataObserver())
        val fragments = ArrayList<BTBaseFragment>().apply {
            add(MyPlayingGamesFragment.create())
            add(MyPlayGamesFragment.create())
            add(MyFollowGamesFragment.create())
            add(MyReserveGamesFragment.create())
        }
        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)

        // With a limit of 4 and only four pages, every fragment stays alive once created instead
        // of being rebuilt on swipes.
        binding.viewPager.offscreenPageLimit = 4
        // Titles are matched to fragments by index, so the order of both lists must stay the same.
        binding.viewPager.adapter = RecommendMainAdapter(supportFragmentManager, fragments, arrayListOf("正在玩", "玩过的", "已关注", "已预约"))
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(fragments, this))
        // the first tab starts out in the selected style
        binding.tabLayout.getTabAt(0)?.let { TabLayout.updateTabTextStyle(it, true) }
        JumpReportCache.getInstance().trackTabByType(0)
    }

    override fun initViewProperty() {
    }

    companion object {
        fun start(context: Context) {
            // Network is checked first, so an offline user gets only the toast and no login
            // prompt.
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            if (!AppSessionHelper.checkLoginOrJump(context)) return
            context.startActivity(Intent(context, MyGamesActivity::class.java))
        }
    }

    private fun getDataObserver(): Observer<BaseDataListModel<GamePackageName>> {
        return Observer {
            handleResult(it)
        }
    }

    private fun handleResult(result: BaseDataListModel<GamePackageName>) {
        // Only code 0 starts the scan; any other code leaves the screen unchanged.
        if (result.code == 0) {
            InstalledGameChecker.getInstance().startScan(this, result.dataList)
        }
    }

    class TabSelectedListener(private val fragments: ArrayList<BTBaseFragment>, private val activity: MyGamesActivity): TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only positions 0 to 2 pass this check, and only position 0 holds a
            // MyPlayingGamesFragment, so the refresh happens just for the first tab.
            if (tab.position < fragments.size - 1) {
                val fragment = fragments[tab.position]
                (fragment as? MyPlayingGamesFragment)?.refreshTabOnResume()
            }
            TabLayout.updateTabTextStyle(tab, true)
            // The reported value is one-based, so selecting tab index 2 reports 3.
            GGSMD.reportMyGameReserveClick(activity.binding.tabLayout.selectedTabPosition + 1)
            JumpReportCache.getInstance().trackTabByType(tab.position)

            if (tab.position == 0) {
                // This tagged event is posted only when the first tab is selected.
                EventBus.getDefault().post("", "report_playing_game_tab")
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            TabLayout.updateTabTextStyle(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }
}
