/*
 * Searches posts inside one community circle and shows them in a paged list with like and collect
 * actions. Typing, the cancel text, the keyboard search key, pull-to-refresh and load-more all go
 * through searchTopics, which asks TopicSearchVM for one page. Results come back through LiveData
 * observers into appendResults, which fills the topics list that the adapter shares. A sentinel
 * item marks that the last page has arrived. The page field is shared state: the various entry
 * points reset it to 1 or increment it. Praise and collect results update the matching row in
 * place. Most branches also report an event to GGSMD.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.search.adapter.TopicSearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.TopicSearchVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.ListUtils
import com.dalsalor.yiyuan.utils.extension.StringExt

/**
 * Implements OnEditorActionListener so that the keyboard's search key reaches onEditorAction once
 * initView registers this activity on the input.
 */
class TopicSearchActivity : BaseActivity(), TextView.OnEditorActionListener {

    private val viewModel by viewModels<TopicSearchVM>()
    companion object {

        const val CIRCLE_NAME = "circleName"
        const val CIRCLE_ID = "circleId"
        const val GAME_ID = "gameId"

        const val COMMUNITY_ID = "communityID"

        const val SEARCH_TYPE = "type"

        // Puts all five arguments into the intent as extras. onCreate reads each one back with a
        // non-null assertion, so this is the way to open the screen. A null activity starts
        // nothing.
        fun start(
            activity: Activity?,
            circleName: String,
            type: String,
            communityID: String,
            circleId: String,
            gameId: String
        ) {
            activity?.startActivity(Intent(activity, TopicSearchActivity::class.java).apply {
                putExtra(CIRCLE_NAME, circleName)
                putExtra(GAME_ID, gameId)
                putExtra(COMMUNITY_ID, communityID)
                putExtra(CIRCLE_ID, circleId)
                putExtra(SEARCH_TYPE, type)
            })
        }
    }

    private val binding by lazy { ActivityCommunityTopicSearchBinding.inflate(layoutInflater) }
    private lateinit var adapter: TopicSearchAdapter
    private var circleName = ""
    private var communityId = ""
    private var circleId = ""
    private var gameId = ""
    /**
     * The default is overwritten in onCreate. The value is forwarded unchanged to every search
     * request.
     */
    private var searchType = "0"
    /**
     * The same list instance is handed to the adapter in initView, so every change here must be
     * followed by a notify call.
     */
    private val topics = ArrayList<TopicSearchBean>()
    /**
     * One-based page number for the next request. It is reset to 1 for a new keyword or a refresh,
     * and incremented by load-more. appendResults compares it with totalPages to decide when the
     * last page has arrived.
     */
    var page = 1

    override fun initData() {
    }

    private fun initListener() {
        binding.run {
            resultRecycler.setOnLoadListener {
                onLoadMore()
            }

            backButton.setOnClickListener { onBackClick(it) }

            clearIcon.setOnClickListener { onClearClick(it) }

            cancelText.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // A click is accepted if more than 800 ms have passed since the last recorded one,
                // or always if the view is Checkable. For example, a click at 1300 after one at
                // 1000 gives 300, which is not above 800, so it is dropped.
                if (currentTimeMillis - getLastClickTime(cancelText) > 800L || cancelText is Checkable) {
                    setLastClickTime(cancelText, currentTimeMillis)
                    // While the refresh spinner is showing, the tap does nothing, so a search is
                    // not started on top of a pending refresh.
                    if (!refreshLayout.isRefreshing) {
                        if (!TextUtils.isEmpty(searchInput.text)) {
                            page = 1
                            // Sort "1" marks an explicit search. appendResults then clears old
                            // rows, and reportSearchStats uses it to choose the keyword-count
                            // report.
                            searchTopics("1")
                        } else {
                            // An empty input sends no request and only reports a search click with
                            // an empty keyword, a count of "0" and a final argument of "2".
                            GGSMD.reportCommunitySearchClick(communityId, circleId, gameId, "", "0", "2")
                        }
                    }
                }
            }

            searchInput.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                }
                // Every edit restarts from page 1 with sort "0", so results follow the text as it
                // is typed. Clearing the text goes through the empty-keyword branch of
                // searchTopics.
                override fun afterTextChanged(editable: Editable?) {
                    page = 1
                    searchTopics("0")
                }
            })
        }
    }

    fun initView() {
        // Puts the circle name read from the intent into the input's hint.
        binding.searchInput.hint = "在${circleName}内查找帖子..."
        binding.resultRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = TopicSearchAdapter(this, topics)
        binding.resultRecycler.adapter = adapter
        adapter.setListener(adapterListener)

        with(binding.refreshLayout) {
            setProgressBackgroundColorSchemeColor(resources.getColor(com.norteria.kapaiougdt00.R.color.white))
            setColorSchemeResources(com.mobile.auth.R.color.colorAccent)
            // Converts 24dp to pixels for the spinner's end offset; at a density of 2.0 this gives
            // 48 px.
            setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
            setOnRefreshListener(mOnRefreshListener)
        }

        viewModel.run {
            // All three observers are bound to this activity's lifecycle, so they are only
            // delivered while it is active.
            getSearchResult().observe(this@TopicSearchActivity, createSearchObserver())
            getPraiseEvent().observe(this@TopicSearchActivity, createPraiseObserver())
            collectResult.observe(this@TopicSearchActivity, createCollectObserver())
        }
        with(binding.searchInput) {
            requestFocus()
            setOnEditorActionListener(this@TopicSearchActivity)
        }

    }

    /**
     * The second element of the pair is read by position: index 0 is sort, index 1 is flag and
     * index 2 is the keyword, so it must hold at least three entries.
     */
    private fun createSearchObserver() = Observer<Pair<PageData<TopicSearchBean>, ArrayList<String>>> {
        //过滤一下，避免搜索文字清除后延迟响应让结果出现在页面上
        if(binding.searchInput.text.toString().isBlank()) return@Observer
        val dataList = it.first
        val sort = it.second[0]
        val flag = it.second[1]
        val keyWord = it.second[2]
        appendResults(dataList, sort, flag, keyWord)
    }

    private fun createPraiseObserver() = Observer<BaseDataModel<LinkBeanInfo>> { onPraiseResult(it) }

    private fun createCollectObserver() = Observer<Pair<BaseDataModel<GameCommentCollectBean>?, String?>> { onCollectResult(it) }

    fun onBackClick(view: View) {
        finish()
    }

    fun onClearClick(view: View) {
        // The current keyword is reported before it is cleared. Clearing fires afterTextChanged,
        // and searchTopics then empties the list because the keyword is blank.
        GGSMD.trackSearchClearClick(communityId, circleId, gameId, binding.searchInput.text.toString())
        binding.searchInput.editableText.clear()
    }

    /**
     * 搜索结果返回数据展示（无数据展示空布局）
     */
    private fun appendResults(data: PageData<TopicSearchBean>?, sort: String, flag: String, keyWord: String) {
        val list = data?.result
        // For sort "1" the list is emptied first, so the sentinel check below cannot stop a fresh
        // search.
        if (sort == "1") {
            // 点击搜索，需要清空列表
            topics.clear()
        }

        // 是否加载完
        if (topics.isNotEmpty() && topics.last().isOver) {
            if ("1" == flag) {
                GGSMD.reportCommunitySearchClick(communityId, circleId, gameId, keyWord, data?.totalCount.toString(), "1")
            }
            binding.resultRecycler.resetLoading()
            binding.refreshLayout.isRefreshing = false
            return
        }

        topics.addAll(list!!)

        // Both sides are compared as strings. For example, totalPages 3 and page 3 gives "3" ==
        // "3", so the sentinel is appended. If data is null, the left side is "null", which never
        // matches.
        if (data?.totalPages.toString() == page.toString()) {
            topics.add(createOverItem())
        }

        // The size is zero only when the response held no items and no sentinel was added, which
        // is the case that shows the empty layout.
        if (topics.size == 0) {
            setEmptyViewVisible(true)
            reportSearchStats(true, sort, flag, data, keyWord)
        } else {
            reportSearchStats(false, sort, flag, data, keyWord)
        }

        binding.resultRecycler.resetLoading()
        binding.refreshLayout.isRefreshing = false

        // A full refresh is used because rows may have been both cleared and appended in the same
        // pass.
        adapter.notifyDataSetChanged()
    }

    /**
     * A blank bean whose only set field is isOver. appendResults checks topics.last() for it to
     * stop further appends.
     */
    private fun createOverItem(): TopicSearchBean {
        val retBean = TopicSearchBean()
        retBean.isOver = true
        return retBean
    }

    /**
     * GONE rather than INVISIBLE, so the hidden empty layout takes no space.
     */
    private fun setEmptyViewVisible(visible: Boolean) {
        if (visible) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun onLoadMore() {
        // The page advances before the request is sent, so the request asks for the next page.
        page++
        searchTopics("0")
    }

    private fun onRefresh() {
        page = 1
        searchTopics("0")
    }

    /**
     * Reads the trimmed keyword and hides the empty view. A blank keyword hides the back button
     * and empties the list without any request. Page 1 clears the old rows before the request, so
     * stale results vanish at once.
     */
    fun searchTopics(sort: String) {
        val keyword = binding.searchInput.text.toString().trim()

        setEmptyViewVisible(false)

        // The adapter gets the keyword on every call, including a blank one.
        adapter.setKeyword(keyword)

        if (TextUtils.isEmpty(keyword)) {
            binding.backButton.visibility = View.INVISIBLE
            topics.clear()
            adapter.notifyDataSetChanged()
            binding.resultRecycler.resetLoading()
            binding.refreshLayout.isRefreshing = false
            return
        }
        binding.backButton.visibility = View.VISIBLE

        if (page == 1) {
            topics.clear()
            adapter.notifyDataSetChanged()
            binding.resultRecycler.resetLoading()
            binding.refreshLayout.isRefreshing = false
        }

        // The sort value is sent along with the page, the type and the ids read in onCreate.
        viewModel.search(keyword + "", page, searchType,  gameId,  communityId, sort, keyword, this)
    }

    /**
     * 上报搜索结果
     */
    private fun reportSearchStats(
        isEmpty: Boolean,
        sort: String,
        flag: String,
        data: PageData<TopicSearchBean>?,
        keyWord: String
    ) {
        // Flag "1" produces a search-click report and otherwise sort "1" produces a keyword-count
        // report; when neither is "1", nothing is sent. The empty case sends count "0" with "2",
        // and the non-empty case sends totalCount with "1".
        if (isEmpty) {
            if (flag == "1") {
                GGSMD.reportCommunitySearchClick(
                    communityId,
                    circleId,
                    gameId,
                    keyWord,
                    "0",
                    "2"
                )
            } else if (sort == "1") {
                GGSMD.reportSearchInputKeywordsCount(
                    communityId,
                    circleId,
                    gameId,
                    keyWord,
                    "0",
                    "2"
                )
            }
        } else {
            if (flag == "1") {
                GGSMD.reportCommunitySearchClick(
                    communityId,
                    circleId,
                    gameId,
                    keyWord,
                    data?.totalCount.toString(),
                    "1"
                )
            } else if (sort == "1") {
                GGSMD.reportSearchInputKeywordsCount(
                    communityId,
                    circleId,
                    gameId,
                    keyWord,
                    data?.totalCount.toString(),
                    "1"
                )
            }
        }
    }

    /**
     * 点赞
     * @param response 点赞数据返回
     */
    private fun onPraiseResult(response: BaseDataModel<LinkBeanInfo>) {
        if (response.isSuccess) {
            // Finds the first row whose commentId equals the returned articleId; the sentinel row
            // is scanned too. The row's current index is then used to refresh only that item.
            val model = topics.filterIsInstance<TopicSearchBean>().find { it.commentId == response.data.articleId }
            if (model != null) {
                // The type is stored as a string because onLikeClick compares praiseSelf with "0".
                model.praiseSelf = response.data.type.toString()
                model.likeCount = response.data.likeShow
                adapter.notifyItemChanged(topics.indexOf(model))
            }
        } else {
            StringExt.toast(response.message)
        }
    }

    /**
     * 收藏
     */
    private fun onCollectResult(nullable: Pair<BaseDataModel<GameCommentCollectBean>?, String?>) {
        // A null model ends the handler at once, and a missing status string becomes an empty
        // string.
        val result = Pair(nullable.first ?: return, nullable.second ?: "")
        // Code 0 updates the matching row, code 1 shows a fixed toast, and any other code shows
        // the server message.
        when (result.first.code) {
            0 -> {
                result.first.data.let {
                    val model = topics.filterIsInstance<TopicSearchBean>().find { t ->
                        t.commentId == it.articleId
                    }
                    if (model != null) {
                        // The status string delivered with the result replaces the row's
                        // collectStatus. The count comes from the response body.
                        model.collectStatus = result.second
                        model.collectTotal = result.first.data.collectTotal
                        adapter.notifyItemChanged(topics.indexOf(model))
                    }
                }
            }

            1 -> showToast("手速太快啦")
            else -> showToast(result.first.message)
        }
    }

    /**
     * 刷新监听
     */
    var mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener { onRefresh() }

    /**
     * item监听
     */
    private val adapterListener: TopicSearchAdapter.TopicSearchListener = object : TopicSearchAdapter.TopicSearchListener {
        override fun onItemClick(searchBean: TopicSearchBean) {
            GGSMD.trackCommunitySearchTopicClick(
                communityId,
                circleId,
                gameId,
                searchBean.commentId.toString()
            )
            val trackData = buildTrackData(searchBean)
            CommunityDetailActivity.openFromUrl(
                this@TopicSearchActivity,
                searchBean.commentId.toString(),
                trackData
            )
        }

        override fun onLikeClick(position: Int, praiseText: TextView, praiseImg: ImageView) {
            // Praise "0" is tracked as a like and anything else as an unlike. The praise request
            // is sent in both cases, but only when checkLoginOrJump returns true and the list is
            // not empty.
            if (topics[position].praiseSelf == "0") {
                GGSMD.trackSearchTopicLikeClick(
                    communityId,
                    circleId,
                    gameId,
                    topics[position].commentId.toString()
                )
            } else {
                GGSMD.trackSearchTopicUnlikeClick(
                    communityId,
                    circleId,
                    gameId,
                    topics[position].commentId.toString()
                )
            }
            if (AppSessionHelper.checkLoginOrJump(this@TopicSearchActivity) && !ListUtils.isNullOrEmpty(topics)) {
                viewModel.commentPraise(topics[position].commentId)
            }
        }

        override fun onCollectClick(
            position: Int,
            collectText: TextView,
            collectImg: ImageView,
            collect: String
        ) {
            // Collect "0" is tracked as an uncollect and any other value as a collect. The same
            // value is forwarded unchanged to collectComment.
            if (collect == "0") {
                GGSMD.trackSearchTopicUncollectClick(
                    communityId,
                    circleId,
                    gameId,
                    topics[position].commentId.toString()
                )
            } else {
                GGSMD.trackCommunitySearchTopicCollectClick(
                    communityId,
                    circleId,
                    gameId,
                    topics[position].commentId.toString()
                )
            }
            if (AppSessionHelper.checkLoginOrJump(this@TopicSearchActivity) && !ListUtils.isNullOrEmpty(topics)) {
                viewModel.collectComment(topics[position].commentId, collect)
            }
        }

        override fun onCommentClick(position: Int) {
            // The adapter passes the row's post id here (not its position), used both for tracking
            // and the detail URL.
            GGSMD.trackTopicReplyClick(communityId, circleId, gameId, position.toString())
            GGSMD.trackCommunitySearchTopicClick(communityId, circleId, gameId, position.toString())

            WebActivity.jump(
                this@TopicSearchActivity,
                "https://share.example/game/community/post/detail/" + position
            )
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus; the call is skipped when the input
     * method manager reports that it is not active.
     */
    private fun hintKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            val view: View? = currentFocus
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each extra is asserted non-null; start always puts all five.
        circleName = intent.getStringExtra(CIRCLE_NAME)!!
        communityId = intent.getStringExtra(COMMUNITY_ID)!!
        circleId = intent.getStringExtra(CIRCLE_ID)!!
        gameId = intent.getStringExtra(GAME_ID)!!
        searchType = intent.getStringExtra(SEARCH_TYPE)!!

        // initView must run first: it creates the adapter that searchTopics uses, and the text
        // watcher added in initListener can call searchTopics.
        initView()
        initListener()
    }

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the search action is consumed and returns true; any other action returns false and
        // keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(binding.searchInput.text)) {
                GGSMD.reportCommunitySearchClick(
                    communityId,
                    circleId,
                    gameId,
                    "",
                    "0",
                    "2"
                )
            } else {
                // Sort "1" makes appendResults clear the old rows; the keyboard is hidden
                // afterwards.
                searchTopics("1")
                hintKeyboard()
            }
            return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, not only on first creation.
        GGSMD.reportCommunitySearchPageView(communityId, circleId, gameId)
    }

    /**
     * Builds topic-search tracking data from the bean's title and commentId for the detail screen.
     */
    private fun buildTrackData(searchBean: TopicSearchBean): TrackData {
        return TrackData.create().topicSearch()
            .withName(searchBean.title)
            .withId(searchBean.commentId.toString())
    }
}
