/*
 * Shows a paged list of recently opened game servers, filtered by a horizontal tag row and a
 * today/tomorrow/yesterday date popup, with pull-to-refresh. The view model's LiveData drive the
 * list data, date label, tags, tag selection and empty state, while tag and date clicks feed
 * choices back into the view model. Game exposure reporting shares one set of already reported
 * adapter positions, cleared on resume, refresh, tag change and date change. reportExposure runs
 * after a delay once data is submitted, after layout following each pages update, and whenever
 * scrolling stops, but reports only while resumed and not in classify-entry mode.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.collection.ArraySet
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentRecentOpenServerBinding
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerDateBinding
import com.dalsalor.yiyuan.databinding.PopRecentOpenServerDateBinding
import com.dalsalor.yiyuan.main.category.TimeType
import com.dalsalor.yiyuan.main.home.adapter.NewGameTopicFooterAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerTagAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecentOpenServerVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R
import com.norteria.webgame.R as WebR
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.scwang.smartrefresh.layout.api.RefreshLayout

class RecentOpenServerFragment : BTBaseFragment() {

    companion object {
        /**
         * Packs the title and classify flag into the arguments bundle; the keys must match the
         * ones read back in initView and onViewCreated.
         */
        fun newInstance(
            titleDes: String? = null,
            classifyEnter: Boolean = false
        ): RecentOpenServerFragment {
            return RecentOpenServerFragment().apply {
                arguments = Bundle().apply {
                    putString("key_title_desc", titleDes)
                    putBoolean("key_classify_enter", classifyEnter)
                }
            }
        }
    }

    /**
     * Set in onCreateView, so binding must not be read before the view is created.
     */
    private lateinit var _binding: FragmentRecentOpenServerBinding
    private val binding get() = _binding

    /**
     * Read from arguments; when true the adapter runs in newServerMode and reportExposure reports
     * nothing.
     */
    private var classifyEnter = false
    /**
     * True only between onResume and onPause, so delayed exposure tasks that fire while paused
     * report nothing.
     */
    private var resumed = false

    private val viewModel by viewModels<RecentOpenServerVM>()
    private val adapter = RecentOpenServerAdapter()
    /**
     * Holds adapter positions, not game ids, that were already reported; it is cleared whenever
     * the same positions may now hold different games.
     */
    private val reportedExposureItem by lazy {
        ArraySet<Int>()
    }

    /**
     * Name of the last clicked tag, falling back to "全部" when the tag has no name; it is copied to
     * the adapter on each tag click.
     */
    private var category: String = "全部"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentRecentOpenServerBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
        // Clearing before scheduling makes every return to the foreground report the visible games
        // again.
        reportedExposureItem.clear()
        scheduleExposure()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true turns missing arguments into false.
        classifyEnter = arguments?.getBoolean("key_classify_enter", false) == true
        adapter.newServerMode = classifyEnter

        initView()
        initBind()
    }

    private fun initView() {
        binding.customRefreshView.apply {
            setHeaderText(arguments?.getString("key_title_desc"))
            setOnRefreshListener { onRefresh(it) }
        }

        // withLoadStateFooter wraps the adapter in a ConcatAdapter with the footer, which
        // reportExposure relies on to find the adapter's offset.
        binding.rvGame.adapter = adapter.withLoadStateFooter(NewGameTopicFooterAdapter())

        binding.rvTag.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // After each pages update, waits for the list to lay out before scheduling exposure, so
        // newly loaded pages are reported.
        adapter.addOnPagesUpdatedListener {
            resumeLayout()
        }

        binding.rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports once per settled scroll rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   reportExposure()
                }
            }
        })

        binding.btnDate.setOnClickListener { showDatePopup(it) }
    }

    private fun onRefresh(it: RefreshLayout) {
        // The refresh header closes after 1000 regardless of how loading goes; the list itself is
        // reloaded through the view model.
        binding.customRefreshView.finishRefresh(1000)
        reportedExposureItem.clear()
        viewModel.ensureTagSelected()
    }

    private fun initBind() {
        // submitData suspends until the data is replaced or invalidated, so exposure for loaded
        // pages is also scheduled once the list has laid out after each pages update.
        viewModel.pagingData.observe(viewLifecycleOwner) { data ->
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.submitData(data)
                scheduleExposure()
            }
        }

        viewModel.timeType.observe(viewLifecycleOwner) {
            binding.tvDate.text = getTimeLabel(it)
        }

        viewModel.tags.observe(viewLifecycleOwner) {
            // A new tag adapter is built for each tags emission; each click resets exposure
            // tracking before the view model switches tags.
            binding.rvTag.adapter = RecentOpenServerTagAdapter(it) { clickTag ->
                reportedExposureItem.clear()
                viewModel.selectTag(clickTag)
                category = clickTag.tagName ?: "全部"
                adapter.category = category
            }
        }

        viewModel.selectedTag.observe(viewLifecycleOwner) {
            (binding.rvTag.adapter as? RecentOpenServerTagAdapter)?.apply {
                notifyItemChanged(it.oldIndex)
                notifyItemChanged(it.newIndex)
            } ?: return@observe
        }

        // True shows the empty placeholder and hides the game list.
        viewModel.emptyState.observe(viewLifecycleOwner) { loading ->
            updateViewVisibility(loading)
        }

        viewModel.tagRequired.observe(viewLifecycleOwner) {
            // Each emission reloads the paged list from its first page.
            adapter.refresh()
        }
    }

    /**
     * Lists the three date options in the popup; it reads the current time type from the fragment
     * and dismisses the popup after a pick.
     */
    private class Adapter(
        private val fragment: RecentOpenServerFragment,
        private val popupWindow: PopupWindow
    ): RecyclerView.Adapter<Holder>() {

        val items = listOf(
            TimeType.today,
            TimeType.tomorrow,
            TimeType.yesterday
        )

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {
            return Holder(
                ItemRecentOpenServerDateBinding.inflate(
                    fragment.layoutInflater, parent, false
                )
            )
        }

        override fun onBindViewHolder(
            holder: Holder,
            position: Int
        ) {
            val binding = holder.binding
            val item = items[position]
            // Assumes timeType already holds a value; a null value throws here.
            val currentTimeType = fragment.viewModel.timeType.value!!
            val isSelected = item == currentTimeType

            binding.tvName.text = fragment.getTimeLabel(item)
            binding.tvName.setTextColor(
                ResExpFun.getColorById(
                    if (isSelected) WebR.color.appColor else R.color.color_FF17171A
                )
            )
            // isInvisible keeps the check icon's space, so unselected rows stay aligned.
            binding.ivCheck.isInvisible = !isSelected

            holder.itemView.setOnClickListener {
                onDateSelected(item)
            }
        }

        private fun onDateSelected(item: TimeType) {
            // Maps the option to 0, 1 or 2 for tracking, in the same order as items.
            val timeType = when(item) {
                TimeType.today -> 0
                TimeType.tomorrow -> 1
                TimeType.yesterday -> 2
            }
            GGSMD.trackHomeNewServerTimeClick(timeType)
            // Cleared before the time type changes so the new day's games are reported fresh.
            fragment.reportedExposureItem.clear()
            fragment.viewModel.setTimeType(item)
            this.popupWindow.dismiss()
        }
    }

    private class Holder(val binding: ItemRecentOpenServerDateBinding): RecyclerView.ViewHolder(binding.root)

    private fun getTimeLabel(item: TimeType): CharSequence = when(item) {
        TimeType.today -> "今天"
        TimeType.tomorrow -> "明天"
        TimeType.yesterday -> "昨天"
    }

    private fun showDatePopup(anchor: View) {
        // A new popup is built on each click; being focusable, it receives key events such as
        // back.
        val popupWindow = PopupWindow(requireContext())
        val popBinding = PopRecentOpenServerDateBinding.inflate(layoutInflater)
        popBinding.list.adapter = Adapter(this, popupWindow)

        popupWindow.contentView = popBinding.root
        popupWindow.isFocusable = true
        popupWindow.elevation = DimensionUtils.dpToPx(requireContext(), 10).toFloat()

        val bg = GradientDrawable()
        bg.setColor(Color.WHITE)
        bg.cornerRadius = DimensionUtils.dpToPx(requireContext(), 8).toFloat()
        // White with 8dp rounded corners; the 10dp elevation is drawn around this background.
        popupWindow.setBackgroundDrawable(bg)

        // Shown below the date button, shifted 12dp to the right.
        popupWindow.showAsDropDown(binding.btnDate, DimensionUtils.dpToPx(requireContext(), 12), 0)
    }

    private fun scheduleExposure() {
        // Delays the report by 1000 so the list can settle; overlapping calls each report, and
        // already reported positions limit repeats.
        TaskUtils.instance.postDelayed2({
            reportExposure()
        }, 1000)


    }

    // Reports the visible games from the first one not yet reported onwards.
    private fun reportExposure() {
        try {
            // Nothing is reported for an empty list, in classify-entry mode or while not resumed.
            if (adapter.itemCount == 0 || classifyEnter || !resumed) return
            val layoutManager = binding.rvGame.layoutManager as? LinearLayoutManager ?: return
            val concatAdapter = binding.rvGame.adapter as? ConcatAdapter ?: return
            val adapters = concatAdapter.adapters
            val concatIndex = adapters.lastIndexOf(adapter)
            // Each adapter before ours in the ConcatAdapter counts as one row; with ours first,
            // concatIndex is 0, headerCount is -1, and positions need no shift.
            val headerCount = concatIndex - 1

            // Converts the first visible global position to an adapter position, e.g. global 5
            // with headerCount -1 gives 5; positions at or before the headers become 0.
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
                .let { if (it > headerCount) it - (headerCount + 1) else 0 }.takeIf { it != -1 }

            // Clamps to the adapter's last index, so a visible footer maps to itemCount - 1;
            // positions at or before the headers map to 0.
            val lastVisible = layoutManager.findLastVisibleItemPosition()
                .let {
                    if (it >= adapter.itemCount - 1) adapter.itemCount - 1
                    else if (it <= headerCount) 0
                    else it - (headerCount + 1)
                }.takeIf { it != -1 }
                ?.let {
                    // Drops the bottom visible row unless it is the last item: with 20 items,
                    // global 7 becomes 6, while the footer clamps to 19 and is kept.
                    if (it == adapter.itemCount - 1) it else it - 1
                }

            // Also stops when only one non-last row is visible, e.g. first 3 and last 3 reduced to
            // 2.
            if (firstVisible == null || lastVisible == null || firstVisible > lastVisible)
                return

            val positions = mutableListOf<Int>()
            var need = false
            // Skips reported positions only until the first unreported one, then takes all after
            // it: with {0, 2} reported and range 0..3, positions 1, 2 and 3 are reported.
            for (i in firstVisible..lastVisible) {
                if (need) {
                    positions.add(i)
                } else if (!reportedExposureItem.contains(i)) {
                    need = true
                    positions.add(i)
                }
            }
            reportedExposureItem.addAll(positions)

            // peek reads loaded items without triggering a page load; placeholders are dropped,
            // though their positions stay marked as reported.
            positions
                .mapNotNull { adapter.peek(it) }
                .forEach {
                    GGSMD.reportHomeCardListGameExposure(
                        23,
                        "首页开服",
                        0,
                        it.gameId,
                        it.gameName
                    )
                }
        } catch (e : Exception){
            // Any failure is printed and that report is skipped.
            e.printStackTrace()
        }
    }

    // Suspends until the view has been laid out.
    private suspend fun View.awaitLayoutInternal() = suspendCancellableCoroutine<Unit> {
        // If layout is missing or pending, waits for the next layout change and removes the
        // listener so the coroutine resumes only once.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    it.resume(Unit)
                }
            })
        } else {
            it.resume(Unit)
        }
    }

    private fun resumeLayout() {
        // launchWhenResumed suspends this work while the view lifecycle is below resumed, so
        // waiting and scheduling happen only on screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.rvGame.awaitLayoutInternal()
            scheduleExposure()
        }
    }

    private fun updateViewVisibility(loading: Boolean) {
        if (loading) {
            binding.recentOpenGameEmpty.isVisible = true
            binding.rvGame.isVisible = false
        } else {
            binding.recentOpenGameEmpty.isVisible = false
            binding.rvGame.isVisible = true
        }
    }
}
