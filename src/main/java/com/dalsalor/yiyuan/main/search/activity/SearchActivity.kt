/*
 * Runs a game search screen. Each edit of the search box starts a first-page query through
 * SearchViewModel, and its LiveData observer feeds the results into two lists that the
 * hot-recommendation adapter and the result adapter display. While the box is empty, a marquee of
 * hot keywords and the ShowPreFragment container replace the result list. A query with no results
 * shows that same container, with the opposite flag values. Paging uses the refresh layout: each
 * response sets maxPage, and load-more asks for viewModel.pageNo + 1. queryPair holds the current
 * keyword and its source tag, and requestId ties searches and click reports together.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.base.PageDataList
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.custom.refresh.BanScrollLinearLayoutManager
import com.dalsalor.yiyuan.databinding.ActivitySearchBinding
import com.dalsalor.yiyuan.main.home.view.MarginSearchDecoration
import com.dalsalor.yiyuan.main.home.view.SearchDecoration
import com.dalsalor.yiyuan.main.search.adapter.HotSearchRecommendAdapter
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import com.dalsalor.yiyuan.main.search.fragment.ShowPreFragment
import com.dalsalor.yiyuan.main.search.viewmodel.ReportClickViewModel
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.SpanExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.growingio.android.sdk.autoburry.VdsAgent
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.norteria.kapaiougdt00.R
import config.AppConstants
import keyboard.KeyboardUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SearchActivity : BaseActivity() {

    /**
     * Stays null until initReportAndFragment runs, so report() does nothing before onCreate
     * finishes.
     */
    @JvmField var reportViewModel: ReportClickViewModel? = null
    var searchAdapter: SearchAdapter? = null
    @JvmField var showPreFragment: ShowPreFragment? = null
    var hotSearchAdapter: HotSearchRecommendAdapter? = null
    /**
     * Indexed by the marquee's flip position in searchFromMarquee, so it must stay in the same
     * order as the names passed to startWithList.
     */
    var hotKeyList: List<HotKeyBean>? = null
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Both result lists are handed to the adapters in setupRecyclerViews and are only changed in
     * place with clear and addAll, never reassigned.
     */
    var newSearchList: ArrayList<NewSearchBean> = arrayListOf()
    var searchList: ArrayList<SearchBean> = arrayListOf()
    /**
     * Keyword plus one of the SOURCE_* tags. setSearchText stores it before changing the text, so
     * the text watcher's search can keep the tag.
     */
    var queryPair: Pair<String, Int> = Pair("", SOURCE_DEFAULT)
    /**
     * Set from totalPages of each response that has a data page. Load-more stops once
     * viewModel.pageNo reaches it.
     */
    var maxPage = 1
    /**
     * Built once per activity from the current millis followed by a random number from 0 to 255.
     * It is sent with every search and every click report.
     */
    var requestId = ""

    /**
     * EventBus handler on the main thread for this tag. The string argument is ignored and the
     * screen just closes.
     */
    @Subscriber(tag = "goto_homepage_first_recommend", mode = ThreadMode.MAIN)
    private fun finishAndFirstClassifyTab(es: String) {
        finish()
    }

    private val binding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Rebuilds the tip line on every call, then merges one page into the lists. Page 1 clears both
     * lists and redraws everything. Later pages only append results and notify the inserted range.
     */
    private fun showSearchResult(pageNo: Int, data: PageDataList<SearchBean, NewSearchBean>, key: Pair<String, Int>) {
        binding.recommInclude.isHotMode = data.isHot == 1
        binding.recommInclude.isShowRecommend = data.getIsShowRecommend()
        val tip = getString(R.string.search_recomm_game_tips)
        val desc = String.format(tip, key.first)
        val trendMsg = ResExpFun.getStringById(R.string.string_request_new_game_1)
        val tipsText = binding.recommInclude.tipsText
        // Both the text link and the appended image open the same web form, and only after the
        // login check passes.
        tipsText.text = SpanExt.instance.createClickableText(
            desc,
            ResExpFun.getColorById(R.color.color_FF5E5F66),
            trendMsg,
            ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)
        ) {
            AnalyticsEvents.reportApplyNewGameClick("搜索结果页")
            if (AppSessionHelper.checkLoginOrJump(this@SearchActivity)) {
                WebActivity.jump(this@SearchActivity, "https://share.example/apply/for/new/game", null, true, false, false, null)
            }
        }
        tipsText.append(
            SpanExt.instance.createImageClickSpan(
                this,
                R.drawable.goto_write_new_game_info
            ) {
                AnalyticsEvents.reportApplyNewGameClick("搜索结果页")
                if (AppSessionHelper.checkLoginOrJump(this@SearchActivity)) {
                    WebActivity.jump(this@SearchActivity, "https://share.example/apply/for/new/game", null, true, false, false, null)
                }
            }
        )
        // Spans only receive taps with LinkMovementMethod. The transparent highlight stops a
        // colour flash on the tapped text.
        tipsText.movementMethod = LinkMovementMethod.getInstance()
        tipsText.highlightColor = resources.getColor(android.R.color.transparent)

        if (pageNo == 1) {
            // Clearing before the count report keeps a new query from mixing with the previous
            // keyword's items. The report counts as empty only when both lists in the response are
            // empty.
            clearResults()
            val isEmpty = data.getDataList().isEmpty() && data.getResult().isEmpty()
            AnalyticsEvents.reportSearchResultListCount(isEmpty, key.first, key.second, data.isHot)
        }

        binding.recommInclude.footerView.setFooterText(getString(R.string.search_footer_tips))
        // For example, page 3 of 3 marks the footer as no more.
        binding.recommInclude.footerView.setNoMore(pageNo >= data.totalPages)

        if (pageNo == 1) {
            // After clearResults this list is always empty on page 1, so page 1 always refills it.
            // Later pages never change the hot list.
            if (newSearchList.isEmpty()) {
                newSearchList.addAll(data.getDataList())
            }
        }

        // Captured before addAll so it becomes the first inserted position. For example, with 10
        // rows and 10 more arriving, this gives notifyItemRangeInserted(10, 10).
        var preNum = searchList.size
        if (data.getResult().isNotEmpty()) {
            preNum = searchList.size
            searchList.addAll(data.getResult())
            // The section title shows the recommend text only in hot mode, and is blank otherwise.
            binding.recommInclude.resultSection.title =
                if (data.isHot == 1) data.recommend else ""
        }

        updateEmptyState()
        if (pageNo == 1) {
            // isHot is passed as the hot adapter's selected index, while updateResultState passes
            // 0.
            refreshAdapters(data.isHot)
        } else {
            searchAdapter?.selectedPosition = 0
            val insertedCount = searchList.size - preNum
            if (insertedCount > 0) {
                searchAdapter?.notifyItemRangeInserted(preNum, insertedCount)
            } else {
                searchAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupRecyclerViews() {
        // Kept hidden until the first non-empty result calls showListView.
        binding.refreshLayout.isVisible = false
        val space9 = DimensionUtils.intDpToPxWithContext(9, this)
        val space10 = DimensionUtils.intDpToPxWithContext(10, this)
        val spaceY15 = DimensionUtils.intDpToPxWithContext(15, this)
        
        hotSearchAdapter = HotSearchRecommendAdapter(this, newSearchList).apply { setHasStableIds(true) }
        binding.recommInclude.hotList.layoutManager = BanScrollLinearLayoutManager(this)
        binding.recommInclude.hotList.adapter = hotSearchAdapter
        binding.recommInclude.hotList.addItemDecoration(SearchDecoration(0, space10, space10))

        searchAdapter = SearchAdapter(this, searchList).apply { setHasStableIds(true) }
        binding.recommInclude.resultSection.resultList.layoutManager = BanScrollLinearLayoutManager(this)
        binding.recommInclude.resultSection.resultList.adapter = searchAdapter
        binding.recommInclude.resultSection.resultList.addItemDecoration(
            MarginSearchDecoration(space9, spaceY15)
        )
    }

    /**
     * Flipping is stopped only when there is more than one message and it is running. A single
     * message never starts flipping in showMarquee.
     */
    private fun hideMarquee() {
        binding.marqueeView.visibility = View.GONE
        if (binding.marqueeView.messages.size > 1 && binding.marqueeView.isFlipping) {
            binding.marqueeView.stopFlipping()
        }
    }

    private fun showMarquee() {
        binding.marqueeView.visibility = View.VISIBLE
        if (binding.marqueeView.messages.size > 1) {
            binding.marqueeView.startFlipping()
        }
    }

    /**
     * Fills the box with the hot keyword currently shown in the marquee. It does so only when
     * there are messages, the box is empty and the marquee has child views. The analytics event
     * fires only when all three checks pass.
     */
    private fun searchFromMarquee() {
        if (binding.marqueeView.messages.isEmpty()) return
        val input = binding.searchEdit.text.toString().trim()
        if (input.isNotEmpty()) return
        if (binding.marqueeView.childCount <= 0) return
        val flipposition = binding.marqueeView.position
        if (flipposition >= 0) {
            KeyboardUtils.hideKeyboard(binding.marqueeView)
            // Setting the text triggers the text watcher, which runs search(1) with SOURCE_DEFAULT
            // kept as the source.
            hotKeyList?.get(flipposition)?.let {
                setSearchText(it.name, SOURCE_DEFAULT)
            }
        }
        AnalyticsEvents.trackRawEvent("search_click_count", "搜索-搜索页-点击搜索按钮")
    }

    /**
     * The hot section is flagged empty, and the result section is shown only when searchList has
     * items.
     */
    private fun updateEmptyState() {
        binding.recommInclude.setHotEmpty(newSearchList.isEmpty())
        binding.recommInclude.resultSection.setVisible(!searchList.isEmpty())
    }

    /**
     * isFinish stops both the refresh and the load-more animations. isLoadMore alone decides
     * whether load-more stays enabled.
     */
    private fun setRefreshState(isFinish: Boolean, isLoadMore: Boolean) {
        if (isFinish) {
            binding.refreshLayout.finishRefresh(true)
            binding.refreshLayout.finishLoadMore(true)
        }
        if (isLoadMore) {
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun initViewProperty() {}

    override fun initData() {}

    /**
     * Listeners, lists and the refresh layout are set up before the observers attach, so the first
     * LiveData delivery finds the adapters in place.
     */
    fun initView() {
        setupListeners()
        setupRecyclerViews()
        initRefreshLayout()
        viewModel.newSearchLiveData.observe(this, createSearchObserver())
        viewModel.hotKeyLiveData.observe(this, createHotKeyObserver())
        // A keyword from toastEvent becomes the query tagged SOURCE_HOT. The report receives the
        // negated loading flag.
        viewModel.toastEvent.observe(this) {
            setSearchText(it, SOURCE_HOT)
            AnalyticsEvents.reportHotSearchKeywordClick(it, viewModel.loading.get()?.not())
        }
        viewModel.loadHotKeys(0)
    }

    private fun setupListeners() {
        (binding.rootLayout.layoutParams as? LinearLayout.LayoutParams)?.let {
            // Applied only when the root sits in a LinearLayout. It pushes the content below the
            // status bar plus 7dp.
            it.topMargin = BTApp.getStatusBarHeight(this) + DimensionExt.instance.dpToPx(7)
        }
        binding.backIcon.setOnClickListener {
            AnalyticsEvents.trackRawEvent("search_return_click_count", "搜索-搜索页-点击返回按钮")
            finish()
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            // Every text change, including the ones from setSearchText and the clear icon, reruns
            // the first page.
            override fun afterTextChanged(editable: Editable) { search(1) }
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(binding.searchEdit)
                search(1)
            }
            // Returns true for every editor action, so the IME never handles them itself. Only
            // IME_ACTION_SEARCH starts a search.
            true
        }
        AnalyticsEvents.trackRawEvent("search_pageview_count", "搜索-搜索页浏览数")
        binding.clearIcon.setOnClickListener { setSearchText("", SOURCE_DEFAULT) }
        binding.searchText.setOnClickListener { searchFromMarquee() }
    }

    /**
     * The pair must be set before setText, because setText fires afterTextChanged, and search
     * compares the trimmed word with queryPair.first. For example, a hot key named "abc" keeps
     * SOURCE_HOT, but " abc " trims to a different word and becomes SOURCE_INPUT.
     */
    private fun setSearchText(text: String, source: Int) {
        setQueryPair(text, source)
        binding.searchEdit.setText(text)
        binding.searchEdit.setSelection(text.length)
    }

    /**
     * Called only for successful responses. The view is chosen after showSearchResult has updated
     * both lists, so an empty page 1 leads to the no-result view.
     */
    fun getDate(
        data: PageDataList<SearchBean, NewSearchBean>,
        pageNo: Int,
        gamenameKey: Pair<String, Int>
    ) {
        showSearchResult(pageNo, data, gamenameKey)
        if (newSearchList.isEmpty() && searchList.isEmpty()) {
            showNoResultView()
        } else {
            AnalyticsEvents.trackRawEvent("serech_result_browse", "搜索-搜索结果页-搜索结果页浏览数")
            showListView()
        }
    }

    private fun showListView() {
        binding.contentContainer.isVisible = false
        binding.refreshLayout.isVisible = true
    }

    /**
     * The hint is cleared because the marquee shows the hot keywords instead. Item clicks only
     * open the keyboard when the list is non-empty.
     */
    private fun createHotKeyObserver(): Observer<List<HotKeyBean>> {
        return Observer { data ->
            binding.searchEdit.hint = ""
            hotKeyList = data
            val messages = data.map { it.name }
            binding.marqueeView.startWithList(messages)
            if (data.isNotEmpty()) {
                binding.marqueeView.setOnItemClickListener { _, _ ->
                    KeyboardUtils.showKeyboard(binding.searchEdit)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils.setLightStatusBar(this, true)
        // For example, the current millis followed by "37". Rounding keeps the suffix between 0
        // and 255.
        requestId = "${System.currentTimeMillis()}${(Math.random() * 255).roundToInt()}"
        setContentView(binding.root)
        initView()
        initReportAndFragment()
    }

    /**
     * Any ShowPreFragment left by an earlier instance, such as one restored after recreation, is
     * removed in the same transaction. That way only the new instance sits in the container.
     */
    private fun initReportAndFragment() {
        reportViewModel = ViewModelProvider(this)[ReportClickViewModel::class.java]
        supportFragmentManager.beginTransaction().apply {
            val tag = ShowPreFragment::class.java.simpleName
            supportFragmentManager.findFragmentByTag(tag)?.let {
                remove(it)
            }
            showPreFragment = ShowPreFragment.newInstance().also {
                add(R.id.showp, it, tag)
                show(it)
            }
            commit()
        }
    }

    private fun setQueryPair(text: String, source: Int) {
        queryPair = Pair(text, source)
    }

    /**
     * The keyboard opens 200ms after each resume. The coroutine is tied to lifecycleScope, so it
     * is dropped if the activity is destroyed first.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showKeyboard(binding.searchEdit)
        }
    }

    /**
     * This view and showListView toggle the same two views in opposite ways, so exactly one of
     * them is visible.
     */
    private fun showEmptyView() {
        binding.contentContainer.isVisible = true
        binding.refreshLayout.isVisible = false
    }

    /**
     * With input, the old lists are cleared and redrawn right away, before the new response
     * arrives. Without input, the clear icon is hidden, the container view is shown and the
     * refresh animations stop.
     */
    fun updateResultState(hasInput: Boolean) {
        if (hasInput) {
            clearResults()
            updateEmptyState()
            refreshAdapters(0)
        } else {
            binding.clearIcon.visibility = View.INVISIBLE
            showEmptyView()
            setRefreshState(true, true)
        }
    }

    private fun clearResults() {
        newSearchList.clear()
        searchList.clear()
    }

    fun report(pageNo: Int) {
        reportViewModel?.report(pageNo, requestId)
    }

    /**
     * The Triple is the response model, the page number it was requested for, and the keyword
     * pair.
     */
    private fun createSearchObserver(): Observer<Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Int, Pair<String, Int>>> {
        return Observer {
            if (it.first.hasDataPageInit()) {
                maxPage = it.first.dataPage.totalPages
                // Refresh animations stop before the blank-input check, so a reply that arrives
                // after the box was cleared still stops the spinners but is otherwise discarded.
                setRefreshState(true, viewModel.pageNo < maxPage)
                val inputText = binding.searchEdit.text.toString()
                if (inputText.isBlank()) return@Observer
                if (it.first.requestSuccess()) {
                    getDate(it.first.dataPage, it.second, it.third)
                } else {
                    StringExt.instance.showToast(it.first.message)
                }
            } else {
                // A response without an initialised data page shows the no-result view and turns
                // load-more off.
                showNoResultView()
                setRefreshState(true, false)
                StringExt.instance.showToast(it.first.message)
            }
        }
    }

    /**
     * The adapters get the trimmed word on every call, so row text can track the box. Page 1
     * resets the lists whether or not there is input. An empty word returns early without a
     * request.
     */
    fun search(pageNo: Int) {
        val word = binding.searchEdit.text.toString().trim()
        hotSearchAdapter?.updateKeyword(word)
        searchAdapter?.setSearchText(word)
        if (pageNo == 1) {
            updateResultState(!TextUtils.isEmpty(word))
        }
        if (TextUtils.isEmpty(word)) {
            showMarquee()
            viewModel.loading.set(false)
            AppConstants.packageFlag = false
            showPreFragment?.refresh()
            return
        }
        // The stored source survives only when the word equals the pair's text. Anything typed by
        // hand becomes SOURCE_INPUT.
        setQueryPair(word, if (queryPair.first == word) queryPair.second else SOURCE_INPUT)
        hideMarquee()
        binding.clearIcon.visibility = View.VISIBLE
        viewModel.searchNewGame(queryPair, pageNo, requestId)
    }

    private fun showNoResultView() {
        showEmptyView()
        // Sets loading and AppConstants.packageFlag to true before the fragment refreshes. The
        // empty-input branch of search sets both to false.
        viewModel.loading.set(true)
        AppConstants.packageFlag = true
        showPreFragment?.refresh()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setPrimaryColorsId(com.mobile.auth.R.color.colorPrimary, android.R.color.white)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener {
            KeyboardUtils.hideSoftKeyboard(this)
            // SOURCE_DEFAULT equals 1, so a pull-to-refresh reruns page 1.
            search(SOURCE_DEFAULT)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            val page = viewModel.pageNo
            // Below maxPage, load-more stays enabled while the next page loads. At the last page
            // it finishes and disables load-more.
            if (page < maxPage) {
                KeyboardUtils.hideSoftKeyboard(this)
                setRefreshState(false, true)
                search(page + 1)
            } else {
                setRefreshState(true, false)
            }
        }
    }

    /**
     * Both adapters are redrawn in full, and the result selection goes back to the first row.
     */
    private fun refreshAdapters(currentTab: Int) {
        hotSearchAdapter?.setSelectedIndex(currentTab)
        hotSearchAdapter?.notifyDataSetChanged()
        searchAdapter?.selectedPosition = 0
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * The SOURCE_* values tag where the current keyword came from when it is sent with queryPair.
     */
    companion object {
        const val SOURCE_DEFAULT = 1
        const val SOURCE_HOT = 2
        const val SOURCE_INPUT = 3

        fun start(context: Activity?) {
            val intent = Intent(context, SearchActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
