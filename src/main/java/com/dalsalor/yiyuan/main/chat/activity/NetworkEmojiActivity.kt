/*
 * Hosts a tab strip and a view pager of network emoji pages, one page per tab loaded through the
 * view model. The tab list delivered by the view model rebuilds the shared fragment and tab lists
 * in place and refreshes the pager adapter, which reads those same lists. Selecting a tab reports
 * the current room and the tab id, and leaving the screen posts an event bus message.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActNetworkEmojiBinding
import com.dalsalor.yiyuan.main.chat.adapter.NetworkEmojiPagerAdapter
import com.dalsalor.yiyuan.main.chat.fragment.NetworkEmojiFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.NetworkEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import org.simple.eventbus.EventBus

class NetworkEmojiActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NetworkEmojiActivity::class.java))
        }
    }

    private val binding: ActNetworkEmojiBinding by lazy {
        ActNetworkEmojiBinding.inflate(layoutInflater)
    }

    private var pagerAdapter: NetworkEmojiPagerAdapter? = null

    private val viewModel by viewModels<NetworkEmojiVM>()

    /**
     * The adapter receives these exact list instances, so they are refilled in place; assigning
     * new lists would leave the adapter showing stale pages.
     */
    val fragments = arrayListOf<BTBaseFragment>()

    val tabs = arrayListOf<NetworkEmojiTabBean>()

    /**
     * Null messages are dropped instead of reaching the base handler.
     */
    override fun showErrorMsg(errorMsg: String?) {
        errorMsg?.let {
            super.showErrorMsg(it)
        }
    }

    override fun initData() {
        viewModel.tabListLiveData.observe(this){ bean->
            fragments.clear()
            tabs.clear()
            // Fragment i is built for bean[i], so page and tab positions stay aligned.
            for ( i in 0 until bean.size){
                val fragment = NetworkEmojiFragment.newInstance(bean[i].tabId)
                fragments.add(fragment)
            }
            tabs.addAll(bean)
            // Safe call: the adapter may not exist yet, in which case it picks up the filled lists
            // when created.
            pagerAdapter?.notifyDataSetChanged()
            if (tabs.size > 0){
                // Jumps back to the first page after each reload; an empty list leaves the pager
                // alone.
                binding.emojiViewPager.currentItem = 0
            }

        }
        viewModel.getTabList(this)
        addTabSelectionListener()
    }

    override fun initViewProperty() {
        binding.tabLayout.setupWithViewPager(binding.emojiViewPager)
        binding.emojiViewPager.offscreenPageLimit = 2
        pagerAdapter = NetworkEmojiPagerAdapter(supportFragmentManager, fragments, tabs)
        binding.emojiViewPager.adapter = pagerAdapter
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        //退出时发通知，刷新收藏的表情
        EventBus.getDefault().post("","refresh_collect_emoji_list")
        super.onDestroy()
    }

    private fun addTabSelectionListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    var tabid: Int = 0
                    // A position outside the loaded tabs, for example a tab selected before the
                    // list arrives, reports tab id 0.
                    if(tab.position < tabs.size){
                        tabid = tabs[tab.position].tabId
                    }
                    GGSMD.reportNetworkPicTabClick(NimManager.getInstance().roomId,NimManager.getInstance().roomName,tabid)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

}
