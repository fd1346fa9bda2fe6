/*
 * Builds a tabbed pager of category pages once two configs have arrived. It waits for the demand
 * LiveData to report code 0 and derives hasChoice and the discount-entrance flag from it. It then
 * calls initTag, either at once or after the discount config LiveData emits; initTag loads tags
 * through the view model and hands them to setupTabs. setupTabs fills pageClasses in tag order, or
 * in a fixed three-page order on failure, and wires the adapter, page listener and tab listener.
 * The remaining methods and event-bus subscribers move the pager and forward tag selection to the
 * classify tag page found in childFragmentManager.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentHome2Binding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyNewGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.category.fragment.DiscoverFragment
import com.dalsalor.yiyuan.main.home.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.DiscoverTagViewModel
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.DemandManager
import com.dalsalor.yiyuan.manager.DiscountGameManager
import com.dalsalor.yiyuan.utils.extension.FragmentExtension
import org.greenrobot.eventbus.Subscribe
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.model.ClassEvent
import app.model.NewGameTabEvent
import kotlinx.coroutines.delay

class ClassFragment : BTBaseFragment() {

    companion object {
        /**
         * The arguments Bundle is set but left empty, so arguments is non-null on a fresh
         * instance.
         */
        fun newInstance(): ClassFragment {
            return ClassFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var binding: FragmentHome2Binding? = null
    /**
     * Becomes true when any non-null config bean has type 1 and status 1; it is reassigned each
     * time the demand data succeeds.
     */
    var hasChoice: Boolean = false
    /**
     * Added to fixed indices in scrollToTypePage and used as the fallback in classifyTagPageIndex;
     * it starts at 0 and nothing in this class changes it.
     */
    var tabOffset: Int = 0
    private val viewModelLazy: DiscoverTagViewModel by viewModels()
    
    // 存储类型 Class<?> 而不是实例
    val pageClasses: ArrayList<Class<*>> = ArrayList()
    /**
     * Holds the position last passed to animateTabSelect, whether selecting or unselecting, and is
     * -1 before any. selectClass compares it with the pager's current item to avoid re-animating
     * the same tab.
     */
    var selectedTab: Int = -1
    
    // 跳转源标记
    private var sourceTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reset on every new view so a recreated view does not inherit the old tab position.
        selectedTab = -1
        binding = FragmentHome2Binding.inflate(inflater, container, false)
        
        // 设置状态栏高度
        val topHeight = BTApp.getStatusBarHeight(requireContext())
        // The cast requires viewTop's parent to be a LinearLayout. Setting its height to the
        // status bar height pushes the content below the bar.
        val layoutParams = binding!!.viewTop.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = topHeight
        binding!!.viewTop.layoutParams = layoutParams

        // 监听惠购数据加载，加载完成后再逻辑分类tab
        observeChoiceData()

        return binding!!.root // 返回 root 视图
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the greenrobot registration in onViewCreated, so both onEvent handlers are
        // only registered while a view exists.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /**
     * The received tag goes through setSourceTag, so an already created classify tag page receives
     * it too.
     */
    @Subscriber(tag = "category_page_jump_source", mode = ThreadMode.MAIN)
    private fun jumpSource(tag: String) {
        setSourceTag(tag)
    }

    /**
     * Re-animates the current tab when it differs from selectedTab, then reports a page view.
     * Example: after a view recreation selectedTab is -1 and the pager is on item 0, so tab 0 is
     * animated and selectedTab becomes 0; a second event on item 0 only reports.
     */
    @Subscriber(tag = "slect_class", mode = ThreadMode.MAIN)
    private fun selectClass(tag: String) {
        val currentItem = binding?.viewPager?.currentItem
        val tabLayout = binding?.tabLayout
        
        if (tabLayout != null) {
            val currentIdx = currentItem ?: 0
            
            // tabCount is 0 until setupTabs has run, so events that arrive before the tags load
            // skip the animation.
            if ((currentItem == null || currentItem != selectedTab) && 
                currentIdx >= 0 && currentIdx < tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(currentIdx)
                animateTabSelect(true, tab)
            }
        }
        
        // 页面浏览埋点
        if (currentItem != null) {
            // Before setupTabs, pageClasses is empty, so the name is the index as a string and the
            // type is the index itself.
            GGSMD.reportClassifyHomepagePageview(
                getTabName(currentItem),
                getTabType(currentItem),
                sourceTag
            )
        }
    }

    /**
     * Maps a position to a type through its page class: DiscoverFragment gives 5,
     * ClassifyNewGameFragment gives 6, and any other class keeps the position. Example with pages
     * [Discover, ClassifyTag, NewGame]: 0→5, 1→1, 2→6. An out-of-range position is caught and also
     * returned unchanged.
     */
    fun getTabType(position: Int): Int {
        var index = position
        var resultType = index

        try {
            val clazz = pageClasses[index]
            if (clazz == DiscoverFragment::class.java) {
                resultType = 5
            } else if (clazz != ClassifyTagFragment::class.java && clazz == ClassifyNewGameFragment::class.java) {
                resultType = 6
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return resultType
    }

    fun setSourceTag(value: String) {
        // sourceTag is attached to every later page-view report. The classify tag page only
        // receives it if it has already been instantiated.
        this.sourceTag = value
        getClassifyTagFragment()?.setSourceType(value)
    }

    fun jumpClassifyFirstTag(type: String) {
        setSourceTag(type)

        // The coroutine waits until the view lifecycle is at least CREATED and is cancelled when
        // the view is destroyed. After 200 ms it moves the pager and then asks the page to select
        // its first tag.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            delay(200L)
            // The pager moves to the page that holds the classify tag fragment.
            binding?.viewPager?.currentItem = classifyTagPageIndex()
            getClassifyTagFragment()?.selectFirstTag()
        }
    }

    // 监听惠购数据加载，加载完成后初始化标签
    fun observeChoiceData() {
        // Called from onCreateView, so this observer is bound to the view lifecycle and stops when
        // the view is destroyed.
        val liveData = DemandManager.getDemandManager().demandData
        liveData.observe(viewLifecycleOwner, object : Observer<BaseDataModel<List<ChoiceConfigBean>>> {
            override fun onChanged(model: BaseDataModel<List<ChoiceConfigBean>>) {
                val code = model.getCode()
                // Only code 0 counts as success. On success the observer removes itself, so later
                // emissions, such as a retry's result, do not run this block again.
                if (code == 0) {
                    liveData.let { ld ->
                        // 只获取一次
                        ld.removeObserver(this)

                        val list = model.getData()
                        var hasChoiceValue = false
                        var shouldDismiss = false

                        // Each matching bean sets a flag, and no flag is ever cleared. Example:
                        // [{type 1, status 1}, {type 9, status 0}] gives hasChoice true and
                        // shouldDismiss false. A null list leaves both flags false.
                        if (list != null) {
                            for (bean in list) {
                                if (bean != null) {
                                    // 判断是否惠购输入是否开启
                                    if (bean.type == 1 && bean.status == 1) {
                                        hasChoiceValue = true
                                    }
                                    // 入口开关是否开启
                                    if (bean.type == 9 && bean.status == 1) {
                                        shouldDismiss = true
                                    }
                                }
                            }
                        }

                        this@ClassFragment.hasChoice = hasChoiceValue

                        // This value is replaced below: always in the hasConfig branch, and in the
                        // other branch only when a non-null config is emitted.
                        DiscountGameManager.dismissed = shouldDismiss

                        if (DiscountGameManager.hasConfig()) {
                            val manager = DiscountGameManager
                            // dismissed becomes the negation of the manager's own
                            // shouldDismissEntrance result before the tags start loading.
                            manager.dismissed = !manager.shouldDismissEntrance()
                            initTag()
                        } else {
                            val configLive = DiscountGameManager.configLiveData
                            // This observer is never removed. Every emission, including null,
                            // calls initTag, and each call registers another tagList observer and
                            // loads the tags again.
                            configLive.observe(viewLifecycleOwner, object : Observer<DiscountGameConfig?> {
                                override fun onChanged(config: DiscountGameConfig?) {
                                    config?.let {
                                        DiscountGameManager.dismissed = !it.dismissEntrance()
                                    }
                                    initTag()
                                }
                            })
                        }
                    }
                } else {
                    // On failure the observer stays registered. The retry callback hides the gif
                    // and requests the demand again, so a later code-0 emission resumes the flow
                    // above.
                    binding?.loadingView?.let { loadingView ->
                        loadingView.showLoading()
                        loadingView.setCallback {
                            loadingView.hideLoadingGif()
                            DemandManager.getDemandManager().requestDemand()
                        }
                    }
                    // Shows the message returned with the failed model.
                    showToast_(model.getMessage())
                }
            }
        })
    }

    // 初始化标签
    fun setupTabs(tagList: List<FindGameTagBean>, fromServer: Boolean) {
        // 1.配置tab
        val tabTitles = ArrayList<String>() // 显示的tab
        // Clearing the list makes a repeated call replace the pages rather than append to them.
        // Titles and classes are added in the same step, so their indices stay aligned. Server
        // types other than 0, 1 and 2 add no tab. Example: types [2, 0] give the pages [NewGame,
        // Discover].
        pageClasses.clear()

        if (fromServer) {
            // 服务端下发
            for (bean in tagList) {
                when (bean.type) {
                    0 -> {
                        // 发现
                        tabTitles.add("发现")
                        pageClasses.add(DiscoverFragment::class.java)
                    }
                    1 -> {
                        // 分类
                        tabTitles.add("分类")
                        pageClasses.add(ClassifyTagFragment::class.java)
                    }
                    2 -> {
                        // 新游
                        tabTitles.add("新游")
                        pageClasses.add(ClassifyNewGameFragment::class.java)
                    }
                }
            }
        } else {
            // 服务端不下发，添加所有内容
            tabTitles.add("发现")
            tabTitles.add("分类")
            tabTitles.add("新游")

            // This branch also runs when the tag request failed; the list passed in is then
            // ignored.
            pageClasses.add(DiscoverFragment::class.java)
            pageClasses.add(ClassifyTagFragment::class.java)
            pageClasses.add(ClassifyNewGameFragment::class.java)
        }

        // 2.初始化
        val bindingRef = binding!!
        
        bindingRef.tabLayout.setupWithViewPager(bindingRef.viewPager)
        
        // findClassifyTagFragment later reads this adapter's fragmentClasses to confirm a classify
        // tag page exists.
        bindingRef.viewPager.adapter = ClassifyTagFragmentAdapter(
            childFragmentManager,
            pageClasses,
            tabTitles
        )
        // The limit equals the page count, so every page is kept alive once created. The
        // type-based lookups in childFragmentManager.fragments rely on this.
        bindingRef.viewPager.offscreenPageLimit = pageClasses.size

        bindingRef.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every selection reports a page view with the current sourceTag. Position 0 also
            // posts class_select_page_view, and every position is posted under
            // class_navigation_pager_select_index on the tag-based bus.
            override fun onPageSelected(position: Int) {
                val tabName = getTabName(position)
                val tabType = getTabType(position)

                GGSMD.reportClassifyHomepagePageview(tabName, tabType, sourceTag)

                if (position == 0) {
                    EventBus.getDefault().post("", "class_select_page_view")
                }
                
                EventBus.getDefault().post(position, "class_navigation_pager_select_index")
            }
        })

        bindingRef.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                animateTabSelect(false, tab)
            }

            // Selecting tab 0 posts class_select_page_view here as well as in onPageSelected.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.position == 0) {
                        EventBus.getDefault().post("", "class_select_page_view")
                    }
                    animateTabSelect(true, tab)
                }
            }
        })

        bindingRef.tabLayout.getTabAt(0)

        // 根据入口开关控制搜索按钮的显示
        val visibility = if (DiscountGameManager.shouldDismissEntrance()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        bindingRef.searchButton.visibility = visibility
        bindingRef.searchButton.setOnClickListener { 
            GGSMD.trackRawEvent("classify_searchbutton_click_count", "找游戏页-搜索入口-点击数")
            SearchActivity.start(activity)
        }

        // This is the only place where the loading view is hidden, once the tabs are built.
        bindingRef.loadingView.visibility = View.GONE
    }

    fun initTag() {
        // Both a success and a failure rebuild the tabs. A failure uses the fixed three-page order
        // instead of the returned list.
        viewModelLazy.tagList.observe(viewLifecycleOwner, object : Observer<BaseDataListModel<FindGameTagBean>> {
            override fun onChanged(model: BaseDataListModel<FindGameTagBean>) {
                if (model.isSuccess()) {
                    setupTabs(model.dataList, true)
                } else {
                    setupTabs(model.dataList, false)
                }
            }
        })

        viewModelLazy.loadTags()
    }

    fun scrollToTypeDelayed(type: Int, source: String) {
        setSourceTag(source)
        // Handler() binds to the calling thread's Looper. Unlike jumpClassifyFirstTag, the delayed
        // call is not tied to the view lifecycle.
        Handler().postDelayed({ scrollToTypePage(type) }, 200L)
    }

    fun selectTabDelayed(tagIndex: Int, source: String) {
        setSourceTag(source)
        Handler().postDelayed({ selectTab(tagIndex) }, 200L)
    }

    fun selectTab(tagIndex: Int) {
        // The pager moves first, then the tag is selected on the classify tag page if it has been
        // created; otherwise only the pager moves.
        binding?.viewPager?.currentItem = classifyTagPageIndex()
        getClassifyTagFragment()?.selectTag(tagIndex, true)
    }

    private fun classifyTagPageIndex(): Int {
        // Example: server types [0, 1] give 1. When there is no classify tag page, the result is
        // tabOffset, which is 0 here.
        val index = pageClasses.indexOf(ClassifyTagFragment::class.java)
        return if (index >= 0) index else tabOffset + 0
    }

    fun scrollToPage(page: Int) {
        // Returns early when there is no pager or adapter, the adapter is empty, or page is not
        // below the count.
        val viewPager = binding?.viewPager ?: return
        val adapter = viewPager.adapter ?: return
        val count = adapter.count
        if (count <= 0) return
        if (page >= count) return

        val currentItem = viewPager.currentItem
    }

    fun scrollToTypePage(type: Int) {
        // Maps 4 to offset+0, 5 to offset+2 and 6 to offset+1; any other type is ignored.
        when (type) {
            4 -> scrollToPage(tabOffset + 0)
            5 -> scrollToPage(tabOffset + 2)
            6 -> scrollToPage(tabOffset + 1)
        }
    }

    fun findClassifyTagFragment(): ClassifyTagFragment? {
        // Returns null unless the adapter is a ClassifyTagFragmentAdapter that lists
        // ClassifyTagFragment. It then returns the first created child of that type, which is
        // still null before the pager has instantiated that page.
        val adapter = binding?.viewPager?.adapter ?: return null
        val safeAdapter = adapter as? ClassifyTagFragmentAdapter ?: return null
        val classes = safeAdapter.fragmentClasses
        
        val index = classes.indexOfFirst { it == ClassifyTagFragment::class.java }
        if (index == -1) return null
        
        return childFragmentManager.fragments.firstOrNull { it is ClassifyTagFragment } as? ClassifyTagFragment
    }

    fun getClassifyTagFragment(): ClassifyTagFragment? {
        return findClassifyTagFragment()
    }

    fun animateTabSelect(selected: Boolean, tab: TabLayout.Tab?) {
        if (tab != null) {
            // Records the position for both selected and unselected tabs, then passes the flag to
            // the custom TabLayout with the fixed 1.45f and 200L arguments.
            this.selectedTab = tab.position
            TabLayout.animateTab(tab, selected, 1.45f, 200L)
        }
    }

    fun getBinding(): FragmentHome2Binding? {
        return binding
    }
    
    // 辅助函数：获取Tab名称
    fun getTabName(index: Int): String {
        // An unknown class, or an out-of-range index whose exception is caught, falls back to the
        // index as a string. Example: index 5 with three pages gives "5".
        try {
            val clazz = pageClasses[index]
            return when (clazz) {
                DiscoverFragment::class.java -> "发现页"
                ClassifyTagFragment::class.java -> "分类"
                ClassifyNewGameFragment::class.java -> "新游"
                else -> index.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return index.toString()
        }
    }

    /**
     * A greenrobot subscriber; it accepts a null event and always jumps to the first classify tag
     * with an empty source tag.
     */
    @Subscribe
    fun onEvent(event: ClassEvent?) {
        jumpClassifyFirstTag("")
    }

    @Subscribe
    fun onEvent(event: NewGameTabEvent) {
        // Item 2 is a fixed index and does not come from pageClasses; the pager is only moved when
        // it is not already there.
        var isOnNewGamePage = false
        val viewPager = binding?.viewPager
        if (viewPager != null) {
            if (viewPager.currentItem == 2) {
                isOnNewGamePage = true
            }
        }
        
        if (!isOnNewGamePage) {
            binding?.viewPager?.currentItem = 2
        }

        // If the new-game page has not been created yet, nothing is reset. Otherwise the reset
        // goes to FragmentExtension.doUntilFragmentViewCreate with this fragment's view lifecycle
        // owner.
        val newGameFragment = childFragmentManager.fragments.firstOrNull { it is ClassifyNewGameFragment }
        if (newGameFragment != null) {
            newGameFragment as ClassifyNewGameFragment
            with(FragmentExtension) {
                newGameFragment.doUntilFragmentViewCreate(viewLifecycleOwner) {
                    refreshNewGame(newGameFragment)
                }
            }
        }
    }

    fun refreshNewGame(fragment: ClassifyNewGameFragment) {
        fragment.resetPagerPosition()
    }
}
