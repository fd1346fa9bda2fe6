/*
 * Shows a paged list of games for one discover card, picked by the type, card id and title passed
 * in the launching intent. onCreate reads those extras, initViewProperty wires the adapter and the
 * list listeners, and initData observes the view model and asks for page 1. Each page result is
 * flattened from its varying shape into totalGameList, which the adapter renders: page 1 replaces
 * the list and later pages append to it. Reserve results update one row by position, and visible
 * rows are reported as viewed when scrolling stops, and after a resume until the first report has
 * run.
 */
package com.dalsalor.yiyuan.main.classify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.MessageUtil
import app.util3.ToastUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubGift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubVoucher648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.custom.LoadRecyclerView
import com.dalsalor.yiyuan.databinding.ActivityDiscoverPagerBinding
import com.dalsalor.yiyuan.main.classify.adapter.DiscoverDetailGameAdapter
import com.dalsalor.yiyuan.main.classify.viewModel.DiscoverDetailViewModel
import com.dalsalor.yiyuan.main.home.view.ExtMarginDecoration
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import x0.RequestListener
import x0.LikeClickListener

class DiscoverDetailActivity : BaseActivity(), RequestListener {

    private val binding by lazy { ActivityDiscoverPagerBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<DiscoverDetailViewModel>()

    /**
     * Card type from the intent, or 0 when the extra is missing.
     */
    private var discoverType = 0

    private var cardId = ""

    /**
     * Holds mixed bean types, hence Any; the same list object is handed to the adapter, so changes
     * here must be followed by a notify call.
     */
    private val totalGameList = arrayListOf<Any>()

    /**
     * Page count from the latest response; loadMore stops requesting once the current page reaches
     * it.
     */
    private var totalPage = 1

    var adapter: DiscoverDetailGameAdapter? = null

    private var title = ""

    /**
     * Set by the first reportExposure that gets past its checks; after that, onResume no longer
     * schedules a delayed report.
     */
    var exposed = false

    /**
     * Filled in onCreate and used only to derive the category title for exposure reports.
     */
    private val discoverTypeBean = DiscoverTypeBean()
    override fun initData() {
        viewModel.getDiscoverDetailLiveData().observe(this, createGameListObserver())
        viewModel.getReserveGameResult().observe(this) {
            reserveGameResult(it)
        }
        // Relies on discoverType and cardId already read from the intent; the page result arrives
        // through the observer registered above.
        requestPage(discoverType, cardId, 1)
    }

    override fun initViewProperty() {
        binding.tvDiscoverTitle.text = title
        // The adapter gets its own DiscoverTypeBean built from the same values, not the field. A
        // reserve click sends the game id and row position to the view model, and the reserve
        // argument is not used.
        adapter = DiscoverDetailGameAdapter(this, totalGameList, DiscoverTypeBean(cardId, discoverType, title, ""), object : LikeClickListener {
            override fun onReserveClick(
                gameId: Int,
                reserve: Int,
                position: Int
            ) {
                viewModel.reserveGame(this@DiscoverDetailActivity, gameId, position)
            }

        })
        binding.rvGameList.adapter = adapter
        binding.rvGameList.layoutManager = LinearLayoutManager(this)
        val margin20 = DimensionUtils.intDpToPxWithContext(20, this)
        val margin14 = DimensionUtils.intDpToPxWithContext(14, this)
        binding.rvGameList.setMode(1)
        binding.rvGameList.addItemDecoration(ExtMarginDecoration(0,0,0, margin20, margin14, margin20))
        // Fired by the list when it needs the next page; see loadMore for when it is ignored.
        binding.rvGameList.setOnLoadListener {
            loadMore()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.rvGameList.setCustomScrollListener(object : LoadRecyclerView.CustomScrollListener {
            override fun onScrollStateChanged2(recyclerView: RecyclerView?, newState: Int) {
                // Reports only once scrolling has settled, so rows passed over during a fling are
                // not counted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure(recyclerView)
                }
            }

            override fun onScrolled2(recyclerView: RecyclerView?, dy: Int, dx: Int) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, so the fields already hold them during the base
        // class's onCreate; missing extras give 0 and empty strings.
        discoverType = intent.getIntExtra("discover_type", 0)
        cardId = intent.getStringExtra("discover_card_id") ?: ""
        title = intent.getStringExtra("discover_title") ?: ""
        discoverTypeBean.cartType = discoverType
        discoverTypeBean.cartId = cardId
        discoverTypeBean.title = title
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F7F7FA"))
    }

    override fun onRequestFail(message: String) {
        // Resets the list's loading state so a later scroll can retry the load.
        binding.rvGameList.resetLoading()
        MessageUtil.showMessage(message)
    }

    private fun loadMore() {
        // For example, with current page 2 and totalPage 3, page 3 is requested; at page 3 nothing
        // happens.
        if (viewModel.getCurrentPage() < totalPage) {
            requestPage(discoverType, cardId, viewModel.getCurrentPage() + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!exposed) {
            // Waits 200 ms on the list before reading the visible positions.
            binding.rvGameList.postDelayed({
                reportExposureDelayed()
            }, 200)
        }
    }

    private fun createGameListObserver(): Observer<ClassifyDiscoverGameBean> {
        return Observer {
            handleGameList(it)
        }
    }

    private fun handleGameList(it: ClassifyDiscoverGameBean) {
        binding.rvGameList.resetLoading()
        totalPage = it.totalPagerNo
        // Page 1 clears the list and inserts from 0; any later page appends after the existing
        // items, so posStart is the old size.
        val posStart = if (viewModel.getCurrentPage() == 1) {
            totalGameList.clear()
            0
        } else {
            totalGameList.size
        }
        // The list payload can take several shapes depending on the card type
        val gameList = it.gameList
        // The checks are not exclusive. An ArrayList is also a List, so both list branches run on
        // it: the first adds DiscoverGameBean and CategoryGameBean items, and the second expands
        // NewGameTopicBean entries into their dataList. Elements of any other type are dropped.
        if (gameList is Gift648GameBean) {
            totalGameList.addAll(gameList.gameList)
        }
        if (gameList is List<*>) {
            gameList.forEach {
                when (it) {
                    is DiscoverGameBean -> {
                        totalGameList.add(it)
                    }
                    is CategoryGameBean -> {
                        totalGameList.add(it)
                    }
                }

            }
        }
        if (gameList is Voucher648GameBean) {
            totalGameList.addAll(gameList.gameList)
        }
        if (gameList is ArrayList<*>) {
            gameList.forEach {
                if (it is NewGameTopicBean) {
                    totalGameList.addAll(it.dataList)
                }
            }
        }
        // The view cache grows with the full list size on every page.
        binding.rvGameList.setItemViewCacheSize(totalGameList.size)
        if (posStart == 0) {
            adapter?.notifyDataSetChanged()
        } else {
            // The second argument is a count, not an end index; with posStart 20 and 40 items it
            // covers the inserted positions 20 to 39.
            adapter?.notifyItemRangeInserted(posStart, totalGameList.size - posStart)
        }
    }

    companion object {
        /**
         * Launches nothing when there is no network connection, and only shows a toast.
         */
        fun start(context: Context, title: String, cartType: Int, cardId: String) {
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, DiscoverDetailActivity::class.java)
            intent.putExtra("discover_title", title)
            intent.putExtra("discover_type", cartType)
            intent.putExtra("discover_card_id", cardId)
            context.startActivity(intent)
        }
    }

    // Reports every currently visible game item as viewed
    private fun reportExposure(recyclerView: RecyclerView?) {
        // Returns without reporting, and without setting exposed, when the list has no layout
        // manager or adapter, or is not linear.
        val layoutManager = recyclerView?.layoutManager ?: return
        val adapter = recyclerView.adapter ?: return
        if (layoutManager !is LinearLayoutManager) return
        exposed = true
        // When no row is visible, both positions are RecyclerView.NO_POSITION (-1), so the loop
        // runs once on -1 and the index check below skips it.
        val start = layoutManager.findFirstVisibleItemPosition()
        val endInclusive = layoutManager.findLastVisibleItemPosition()
        for (index in start..endInclusive) {
            if (index in 0 until totalGameList.size) {
                val item = totalGameList[index]
                // All four bean types report the same fields. Items of any other type, such as
                // CategoryGameBean, are not reported.
                when (item) {
                     is SubGift648GameBean -> {
                        GGSMD.reportDiscoverCardListView(AppUtils.getCartTypeTitle(discoverTypeBean), title, cardId, item.gameId.toString(), item.gameName)
                    }
                    is DiscoverGameBean -> {
                        GGSMD.reportDiscoverCardListView(AppUtils.getCartTypeTitle(discoverTypeBean), title, cardId, item.gameId.toString(), item.gameName)                    }
                    is SubVoucher648GameBean -> {
                        GGSMD.reportDiscoverCardListView(AppUtils.getCartTypeTitle(discoverTypeBean), title, cardId, item.gameId.toString(), item.gameName)
                    }
                    is NewGameDetailBean -> {
                        GGSMD.reportDiscoverCardListView(AppUtils.getCartTypeTitle(discoverTypeBean), title, cardId, item.gameId.toString(), item.gameName)
                    }
                }
            }
        }
    }

    private fun reportExposureDelayed() {
        reportExposure(binding.rvGameList)
    }

    fun reserveGameResult(data: SubscribeGameResultBean) {
        // Positions outside the current list are ignored, for example when a page 1 reload has
        // shortened it since the click.
        if (data.position in totalGameList.indices) {
            adapter?.updateReserve(data.position, data.reserve)
        }
    }

    private fun requestPage(type: Int, cardId: String, page: Int) {
        // Failures come back to this activity through onRequestFail, because it is passed as the
        // RequestListener.
        viewModel.discoverDetailGames(type, cardId, page, "", this)
    }

    override fun setStatusBarWite(): Boolean = false
}
