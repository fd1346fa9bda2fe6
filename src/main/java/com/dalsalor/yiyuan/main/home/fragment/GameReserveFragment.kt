/*
 * Shows a list of reserve games for one label and, when enter_type is 1, reports which games are
 * on screen. Setup waits for lazyLoad, which calls initData. initData builds the adapter over
 * dataList, observes the view model's tag and game LiveData, then asks for labels. The first tag
 * result stores labelId and requests that label's games, and each game result replaces the
 * contents of dataList and refreshes the adapter. Refresh and resume re-request games only once
 * labelId is set, and exposure is reported when scrolling goes idle and one second after resume.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.RefreshLayoutAware
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBinding
import com.dalsalor.yiyuan.main.home.adapter.GameReserveAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder
import com.dalsalor.yiyuan.main.home.viewmodel.GameReserveRankViewModel
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.scwang.smartrefresh.layout.api.RefreshLayout

class GameReserveFragment : BTBaseFragment(), RefreshLayoutAware {

    private val viewModel: GameReserveRankViewModel by viewModels()
    private lateinit var adapter: GameReserveAdapter

    val binding: FragmentGameReserveBinding by lazy {
        FragmentGameReserveBinding.inflate(layoutInflater)
    }

    /**
     * Backing list for the adapter. reserveObserver clears and refills this same list on each
     * successful game result instead of assigning a new one.
     */
    val dataList = arrayListOf<Any>()

    /**
     * -1 means no label has arrived yet. loadRankByLabel sends no request while it holds that
     * value, so a resume or refresh before the first tag result does nothing.
     */
    private var labelId = -1

    companion object {
        /**
         * The arguments are read later: top_space in onCreateView, title_desc and enter_type in
         * initData, and enter_type again in every reportExposure call.
         */
        fun newInstance(top: Int = 0, titleDesc: String = "", enterType: Int = 0): GameReserveFragment {
            val fragment = GameReserveFragment()
            fragment.arguments = Bundle().apply {
                putInt("top_space", top)
                putString("title_desc", titleDesc)
                putInt("enter_type", enterType)
            }
            return fragment
        }
    }

    private var refreshLayout: RefreshLayout? = null

    /**
     * Runs for both success and failure, so the loading view and any pull-to-refresh end either
     * way. A failed result shows a toast and keeps the previous items, so emptyState becomes true
     * only if nothing has loaded yet.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val reserveObserver = Observer<BasePageModel<HomeReserveGame>> { data ->
        binding.loadingView.visibility = View.GONE
        refreshLayout?.finishRefresh()
        if (data.requestSuccess()) {
            dataList.clear()
            dataList.addAll(data.dataPage.result)
            adapter.notifyDataSetChanged()
        } else {
            StringExt.showToast(data.message)
        }
        binding.emptyState = dataList.isEmpty()
    }

    /**
     * reserveObserver can end a refresh only when a layout has been stored here. Without one, its
     * null-checked finishRefresh call is skipped.
     */
    override fun setRefreshLayout(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
    }

    /**
     * Only the first tag is used: its labelId becomes the filter and starts the game request. A
     * failed tag request hides the loading view, because no game result will follow to hide it.
     */
    private val tagObserver = Observer<BaseDataListModel<ReserveGameTagBean>> { data ->
        if (data.isSuccess()) {
            if (data.dataList.isNotEmpty()) {
                labelId = data.dataList[0].labelId
                loadRankByLabel()
            }
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    fun initData() {
        val enterType = requireArguments().getInt("enter_type")
        // An empty title_desc makes the adapter hide its title.
        val hideTitle = StringUtils.isEmpty(requireArguments().getString("title_desc"))
        binding.topBg.visibility = if (enterType == 0) View.VISIBLE else View.GONE
        adapter = GameReserveAdapter(requireActivity(), enterType, dataList, hideTitle)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Tags must be observed before loadLabels so the first result, which triggers the
        // game request, is not missed.
        viewModel.reserveTagList.observe(viewLifecycleOwner, tagObserver)
        viewModel.reserveGameList.observe(viewLifecycleOwner, reserveObserver)
        viewModel.loadLabels()
        // Scroll-based exposure is wired only for enter_type 1, the only case reportExposure
        // accepts.
        if (enterType == 1) {
            setupScrollListener()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.root
        val top = requireArguments().getInt("top_space")
        // A top_space of 0 or less leaves the spacer at its layout height. Any larger value is
        // applied directly as its height in pixels.
        if (top > 0) {
            val lp = binding.topSpace.layoutParams
            lp.height = top
            binding.topSpace.layoutParams = lp
        }
        return binding.root
    }

    /**
     * Adapter and observers are created here, not in onCreateView, so they exist only after the
     * base class triggers lazyLoad.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    override fun onRefresh() {
        loadRankByLabel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, then one second later reports exposure for whatever is on
        // screen. Items that are still visible are reported again every time.
        loadRankByLabel()

        // Report exposure for visible items
        TaskUtils
            .postDelayed2({ reportExposure() }, 1000)

    }

    private fun loadRankByLabel() {
        if (labelId != -1) {
            viewModel.loadReserveGames(labelId)
        }
    }

    private fun setupScrollListener() {
        // For enter_type == 1, report exposure only after scroll stops
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
    }

    private fun reportExposure() {
        val enterType = requireArguments().getInt("enter_type")
        if (enterType != 1) return
        // Guards the case where onResume's delayed call runs before lazyLoad has created the
        // adapter.
        if (!::adapter.isInitialized) return

        val recyclerView = binding.recyclerView
        val visibleRange = findVisibleRange(recyclerView) ?: return
        
        // Ensure adapter has items
        if (adapter.itemCount <= 0 || visibleRange.first >= adapter.itemCount || visibleRange.second >= adapter.itemCount) {
            return
        }

        // Positions come from the layout. For example, a visible range of 2..5 with an itemCount
        // of 4 is rejected by the check above, and nothing is reported. Inside a valid range,
        // positions whose holder is missing, is not a GameReserveViewHolder, or has no game are
        // skipped.
        for (pos in visibleRange.first..visibleRange.second) {
            val vh = recyclerView.findViewHolderForLayoutPosition(pos)
            if (vh != null && vh is GameReserveViewHolder) {
                val game = vh.game
                game?.let {
                    GGSMD.reportHomeCardListGameExposure(23, "首页预约", 0, it.gameId, it.gameName)
                }
            }
        }
    }

    /**
     * Returns null for any other layout manager, or when either end is NO_POSITION, as with an
     * empty list. Both returned positions are inclusive.
     */
    private fun findVisibleRange(rv: RecyclerView): Pair<Int, Int>? {
        val lm = rv.layoutManager
        if (lm is LinearLayoutManager) {
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) return Pair(first, last)
        }
        return null
    }
}
