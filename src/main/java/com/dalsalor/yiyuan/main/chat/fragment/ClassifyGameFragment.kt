/*
 * Shows one classify tab of games or hot activities in a chat room, chosen by the type string
 * stored in its arguments. onCreateView inflates the binding and starts observing
 * ClassifyVM.classifyData, which builds a GameClassifyAdapter over the matching list. initListener
 * then sends scroll-state changes and ClassifyEvent.gioEvent emissions to the adapter as
 * visible-range reports. Adapter clicks come back through clickListener: subscribe saves the row
 * position and requests a reservation, and refreshObserver writes the result back to that saved
 * row.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentClassifyBinding
import com.dalsalor.yiyuan.main.chat.adapter.GameClassifyAdapter
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.TaskUtils
import com.norteria.kapaiougdt00.R
import app.util3.MessageUtil
import org.simple.eventbus.EventBus

class ClassifyGameFragment : BTBaseFragment() {
    private lateinit var binding: FragmentClassifyBinding
    private val viewModel: GameDetailInfoVM by viewModels()

    /**
     * Holds only the row of the most recent subscribe click, and refreshObserver applies every
     * reservation result to this row.
     */
    private var position = 0

    /**
     * Null until classifyData emits a matching entry, and replaced each time one arrives.
     */
    private var adapter: GameClassifyAdapter? = null

    companion object {
        /**
         * The type is stored under "classify_type", which both initListener and
         * observeClassifyData read back.
         */
        fun newInstance(type: String): ClassifyGameFragment {
            return ClassifyGameFragment().apply {
                arguments = Bundle().apply { putString("classify_type", type) }
            }
        }
    }

    private fun initListener() {
        try {
            val getText = requireArguments().getString("classify_type")
            // The scroll listener is added only on API 23 and above, so below that the visible
            // range is reported only through gioEvent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.classTypeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Fires on every scroll state change, including the return to idle, and
                    // reports the visible range with the argument parsed as an Int.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (getText != null) {
                            refreshVisibleItems(getText.toInt())
                        }
                    }
                })
            }
        } catch (e: Exception) {
            AppLogUtil.logError("----ClassifyGameFragment-----", "转换错误 =$e")
        }

        ClassifyEvent.instance.gioEvent.observe(viewLifecycleOwner, scheduleObserver)
    }

    private val clickListener = object : ClassifyGameClickListener {
        override fun discuss(bean: GameInfoBean) {
            // Hands the chosen game to ClassifyEvent, then posts true on the EventBus under the
            // tag "destroy_game_recommend_activity".
            ClassifyEvent.instance.setDiscussData(bean)
            TaskUtils.instance.post2 {
                EventBus.getDefault().post(true, "destroy_game_recommend_activity")
            }
        }

        override fun jumpGameDetails(gameId: Int, position: Int) {
            // The tracking data carries the room name, the room id and the clicked row index.
            val data = buildTrackData(position)
            GameInfoActivity.jump(
                requireContext(), gameId,
                GrowingData.createNimGameData(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName,
                    17
                ), data
            )
        }

        override fun subscribe(gameId: Int, position: Int) {
            this@ClassifyGameFragment.position = position
            // Messages go to messageObserver, while the reservation value itself arrives through
            // reserveGameResult and refreshObserver.
            viewModel.requestReserveGame(messageObserver, gameId)
        }
    }

    private val scheduleObserver = Observer<Int> {
        // Waits 500 ms before reading the visible positions, then reports them using the Int
        // emitted by gioEvent as the type.
        TaskUtils.instance.postDelayed2({
            refreshVisibleItems(it)
        }, 500L)
    }

    private val messageObserver: ErrorMsgView<String> = ErrorMsgView { string ->
        if (string != null) {
            MessageUtil.showMessageWithContext(requireContext(), string)
        }
    }

    private val refreshObserver = Observer<Int> {
        // Applies the emitted value to the row saved by subscribe, and does nothing while no
        // adapter exists.
        adapter?.updateReserve(position, it)
    }

    private fun observeClassifyData(binding: FragmentClassifyBinding) {

        // Runs on every emission, and each matching entry builds a new adapter and layout manager,
        // so the list starts over from the top.
        ClassifyVM.classifyData.observe(viewLifecycleOwner) { it ->
            val type = requireArguments().getString("classify_type")
            try {
                // Matching is a substring test on the argument, so "01" would match both "0" and
                // "1" and the later entry would own the adapter. A missing argument throws at
                // type!!, and the catch below only logs it.
                it.dataList.forEach { data ->
                    if (type!!.contains(data.type)) {
                        when (data.type) {
                            "0" -> {
                                binding.gameRecommendTips.text =
                                    getText(R.string.game_recommend_game_tips)
                                setTipVisible(binding, it.goodGameNewStatus == 1)
                                // Only the game tab ("0") listens for reservation results, and
                                // nothing is observed when reserveGameResult is null.
                                viewModel.reserveGameResult?.observe(
                                    viewLifecycleOwner,
                                    refreshObserver
                                )
                                adapter = GameClassifyAdapter(requireActivity(), data.gameGameList)
                                adapter?.setClickListener(clickListener)
                                binding.classTypeList.layoutManager = LinearLayoutManager(requireContext())
                                binding.classTypeList.adapter = adapter
                            }
                            "1" -> {
                                binding.gameRecommendTips.text =
                                    getText(R.string.game_recommend_actives_tips)
                                setTipVisible(binding, it.hotActivityNewStatus == 1)
                                adapter = GameClassifyAdapter(requireActivity(), data.hotActivityList)
                                adapter?.setClickListener(clickListener)
                                binding.classTypeList.layoutManager = LinearLayoutManager(requireContext())
                                binding.classTypeList.adapter = adapter
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogUtil.logError("----ClassifyGameFragment-----", "错误 =$e")
            }
        }

        // Runs inside onCreateView right after the observer is registered, so the scroll listener
        // is attached before any adapter exists.
        initListener()
    }

    private fun setTipVisible(binding: FragmentClassifyBinding, needShow: Boolean) {
        if (needShow) {
            binding.gameRecommendTips.visibility = View.VISIBLE
            // The tip shows for 3000 ms and then hides, while needShow false hides it at once.
            TaskUtils.instance.postDelayed2({ binding.gameRecommendTips.visibility = View.GONE }, 3000L)
        } else {
            binding.gameRecommendTips.visibility = View.GONE
        }
    }

    private fun refreshVisibleItems(type: Int) {
        val layoutManager = binding.classTypeList.layoutManager as LinearLayoutManager
        // These are adapter positions, and each comes back as -1 (RecyclerView.NO_POSITION) when
        // no item is visible.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        adapter?.reportVisibleRange(firstVisibleItemPosition, lastVisibleItemPosition, type)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassifyBinding.inflate(inflater, container, false)
        observeClassifyData(binding)
        return binding.root
    }

    private fun buildTrackData(position: Int): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
            .withIndex(position)
    }
}
