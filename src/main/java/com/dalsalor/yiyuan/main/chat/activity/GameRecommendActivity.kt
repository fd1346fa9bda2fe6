/*
 * Shows a popup of recommended games and activities: a horizontal tab strip above a ViewPager
 * holding one ClassifyGameFragment per entry of the ClassifyVM.classifyData result. Each
 * successful emission rebuilds the fragment and title lists together, sizes the popup from the
 * game and activity counts, then picks and reports the starting page. Page changes, whether swiped
 * or started by a tab click, highlight the matching tab and report through onTabSelected. The
 * popup closes through closeActivity on the close button, on a press above its layout, or on a
 * true destroy_game_recommend_activity event, while Back does nothing.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.DialogGameRecommendBinding
import com.dalsalor.yiyuan.main.chat.adapter.TipsNameAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ClassifyGameFragment
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.LogUtil
import com.dalsalor.yiyuan.utils.intDpToPxWithContext
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.util3.AppConfig
import app.util3.MessageUtil
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight

class GameRecommendActivity : BTBaseActivity() {
    /**
     * Inflated on first access; onCreate sets its root as the content view.
     */
    private val binding by lazy { DialogGameRecommendBinding.inflate(layoutInflater) }

    /**
     * Index-aligned with recommendTitleList, so a tab position is also a pager position; both are
     * cleared and refilled on each successful emission.
     */
    private val fragmentList = arrayListOf<BTBaseFragment>()

    private var tipsNameAdapter: TipsNameAdapter? = null
    private val recommendTitleList = arrayListOf<ClassifyNameBean>()

    private var sourceFormGuide = false

    companion object {
        const val SOURCE_FORM_GUIDE = "source_form_guide"
    }

    /**
     * Runs on the main thread for events with this tag while registered; only a true payload
     * closes the popup, and an exception while closing is logged, not rethrown.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "destroy_game_recommend_activity")
    private fun eventBusDestroyActivity(shouldDestroy: Boolean) {
        if (shouldDestroy) {
            try {
                closeActivity()
            } catch (e: Exception) {
                LogUtil.e("GramRecommendActivity", "e=$e")
            }
        }
    }

    /**
     * Moves the pager to a clicked tab with a smooth scroll, ignoring positions that have no
     * fragment.
     */
    private val classifyNameClickListener = object : ClassifyNameClickListener {
        override fun onClick(position: Int) {
            if (fragmentList.size > position) {
                binding.classifyViewPager.setCurrentItem(position, true)
            }
        }
    }

    /**
     * Left empty so the Back key does not dismiss the popup.
     */
    override fun onBackPressed() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // 点击对话框上方的空白区域时关闭
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN && ev.y.toInt() < binding.viewRootLayout.top) {
                GGSMD.reportImRecommendGameCloseClick(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName
                )
                closeActivity()
            }
        } catch (e: Exception) {
            LogUtil.e("点击出现问题", "问题="+ e)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_out);
        sourceFormGuide = intent.getBooleanExtra(SOURCE_FORM_GUIDE, false)
        initTipsList()
        observeData()
        binding.closeButton.setOnClickListener {
            GGSMD.reportImRecommendGameCloseClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName
            )
            closeActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes this activity's @Subscriber methods to the default EventBus; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * 按游戏列表和活动列表中较长的一个计算容器高度，最高480dp
     */
    private fun adjustContainerHeight(gameList: ArrayList<GameInfoBean>, activityList: ArrayList<ActivesTypeBean>) {
        // Example: 3 games and 1 activity give 3*74*2+48 = 492, over 480, so the layout gets
        // 480dp; 2 games and 2 activities reach the last branch, giving 2*77*2+48 = 356dp.
        val height = if (gameList.size > activityList.size) {
            (gameList.size * 74) * 2 + 48
        } else if (activityList.size < gameList.size) {
            480
        } else {
            (activityList.size * 77) * 2 + 48
        }
        // The chosen dp value is converted to pixels for this context before it becomes the layout
        // height.
        if (height > 480) {
            //位置大于480dp,就设置480dp
            binding.viewRootLayout.setViewHeight(480.intDpToPxWithContext(this))
        } else {
            //位置不大于480dp,就用计算出的高度
            binding.viewRootLayout.setViewHeight(height.intDpToPxWithContext(this))
        }
    }

    /**
     * Runs on a background thread for each to_download_activity event and sets ClassifyEvent's
     * game state data to 13.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "to_download_activity")
    fun postDownlaodRecord(string: String?) {
        ClassifyEvent.instance.setGameStateData(13)
    }

    private fun initTipsList() {
        // The adapter is handed recommendTitleList, the list that observeData clears, refills and
        // then notifies about.
        tipsNameAdapter = TipsNameAdapter(this, recommendTitleList)
        tipsNameAdapter?.setListener(classifyNameClickListener)
        binding.rvTipsName.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvTipsName.adapter = tipsNameAdapter
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Keeps the tab highlight in step with the page, then reports the new page.
        override fun onPageSelected(position: Int) {
            tipsNameAdapter?.selectItem(binding.rvTipsName, position)
            onTabSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Position 0 is reported as the game window view and 1 as the activity popup view, each with
     * the room id, room name and default sort mode; every position then goes to
     * ClassifyEvent.setGioData.
     */
    private fun onTabSelected(position: Int) {
        when (position) {
            0 -> GGSMD.trackImGameWindowView(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                AppConfig.defaultSortMode
            )
            1 -> GGSMD.reportImActivityPopupView(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                AppConfig.defaultSortMode
            )
        }
        ClassifyEvent.instance.setGioData(position)
    }

    private fun closeActivity() {
        finish()
        // Gives the screen beneath no enter animation and plays popup_out as this screen's exit.
        overridePendingTransition(0, R.anim.popup_out)
    }


    private fun observeData() {
        // Bound to this activity's lifecycle; code "0" rebuilds pages and tabs from dataList, and
        // any other code shows a failure message.
        ClassifyVM.classifyData.observe(this) {
            when (it.code) {
                "0" -> {
                    fragmentList.clear()
                    recommendTitleList.clear()

                    val gameList = ArrayList<GameInfoBean>()
                    val activityList = ArrayList<ActivesTypeBean>()
                    // Set once a type "0" entry is flagged new, so a type "1" entry that comes
                    // after it is not flagged too.
                    var showNewState = false
                    it.dataList.forEach { s ->
                        fragmentList.add(ClassifyGameFragment.newInstance(s.type))
                        when {
                            "0" == s.type && it.goodGameNewStatus == 1 -> {
                                recommendTitleList.add(ClassifyNameBean(s.title, true))
                                showNewState = true
                            }
                            "1" == s.type && it.hotActivityNewStatus == 1 && !showNewState -> {
                                recommendTitleList.add(ClassifyNameBean(s.title, true))
                            }
                            else -> recommendTitleList.add(ClassifyNameBean(s.title, false))
                        }
                        // Only type "0" and "1" entries feed the height calculation; entries of
                        // other types still get a page and a tab.
                        if ("0" == s.type) {
                            gameList.addAll(s.gameGameList)
                        } else if ("1" == s.type) {
                            activityList.addAll(s.hotActivityList)
                        }
                    }
                    adjustContainerHeight(gameList, activityList)
                    binding.classifyViewPager.setOffscreenPageLimit(1)
                    binding.classifyViewPager.adapter =
                        FragmentAdapter(supportFragmentManager, fragmentList)
                    // Sets the pager's single page change listener, so repeated emissions replace
                    // it instead of adding more.
                    binding.classifyViewPager.setOnPageChangeListener(pageChangeListener)
                    if (recommendTitleList.size > 0) {
                        // Walks from the last tab down, so the highest-index flagged tab wins; if
                        // none is flagged, index 0 is flagged and shown. Example: a new game tab
                        // at 0 and a new activity tab at 1 leave only tab 0 flagged, so i=1 is
                        // skipped and the pager opens on 0.
                        for (i in recommendTitleList.size - 1 downTo 0) {

                            if (recommendTitleList[i].select && fragmentList.size > i) {
                                binding.classifyViewPager.setCurrentItem(i, true)
                                break
                            } else if (0 == i && fragmentList.size > i) {
                                recommendTitleList[i].select = true
                                binding.classifyViewPager.setCurrentItem(i, true)
                                break
                            }
                        }
                    }
                    // Reports the page that is current after setup through the same path a page
                    // change uses.
                    onTabSelected(binding.classifyViewPager.currentItem)
                    // Refreshes the tab strip after its titles and flags have changed.
                    tipsNameAdapter?.notifyDataSetChanged()
                }
                else -> MessageUtil.showMessageWithContext(this, "获取信息失败~")
            }
        }
    }
}
