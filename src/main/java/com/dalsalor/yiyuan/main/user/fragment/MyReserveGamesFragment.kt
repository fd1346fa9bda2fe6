/*
 * Shows the user's reserved games as a paged list with pull-to-refresh, load-more and per-row
 * cancellation. lazyLoad builds the adapter over the shared items list and asks the view model for
 * the first page. It then observes two LiveData streams. Page results append to items or replace
 * them, and a successful cancel reloads from page 1. Each request carries an error callback that
 * resets the spinner and the adapter's load state.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.FragmentMyReserveGamesBinding
import com.dalsalor.yiyuan.dialog.CancelReserveDialog
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.user.adapter.MyReserveGamesAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyReserveGamesHolder
import com.dalsalor.yiyuan.main.user.viewmodel.MyReserveGamesViewModel
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import callback.OnLoadMoreListener
import org.simple.eventbus.EventBus

class MyReserveGamesFragment : BTBaseFragment() {
    companion object {
        fun create(): MyReserveGamesFragment {
            return MyReserveGamesFragment()
        }
    }

    private val viewModel: MyReserveGamesViewModel by viewModels()

    /**
     * Assigned in onCreateView, so lazyLoad and the error callback need the view to exist first.
     */
    lateinit var binding: FragmentMyReserveGamesBinding

    /**
     * Assigned in lazyLoad, so pageObserver and the error callback must not run before it.
     */
    lateinit var adapter: MyReserveGamesAdapter
    /**
     * Shared by reference with the adapter. It is changed here first, and the adapter is then told
     * which range changed.
     */
    var items: MutableList<Any> = mutableListOf()

    /**
     * Each read builds a new listener; lazyLoad reads it once to build the adapter.
     */
    private val cancelListener: MyReserveGamesHolder.ReserveListener
        get() = object : MyReserveGamesHolder.ReserveListener {
            override fun onReserve( gameId: Int,gameName:String) {
                activity?.let {
                    // The dialog gets the game id and name; on confirm,
                    // CancelCallback sends that id, as a string, to reserveGame.
                    val dialog: Dialog = CancelReserveDialog(it, CancelCallback(gameName,this@MyReserveGamesFragment,gameId), "是否取消预约?")
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
            }
        }

    private val cancelObserver: Observer<ReserveRusult>
        get() = Observer {
            if (it.code == 0) {
                // 取消预约成功 提示并刷新列表
                showToast_("取消预约成功")
                EventBus.getDefault().post("", "refresh_web_fragment")
                // The list reloads from page 1 instead of removing one row.
                refresh()
            } else {
                showToast_(it.message)
            }
        }

    /**
     * Page 1 while rows already exist means a refresh, so the old rows are removed first; any
     * other page is appended. Example: 10 rows are shown and page 2 brings 10, so start is 10,
     * count is 10, and rows 10 to 19 are inserted.
     */
    private val pageObserver: Observer<PageData<MyReserveGamesResult>>
        get() = Observer {
            if (items.size > 0 && it.pageNo == 1) {
                //刷新之前，删除之前的数据
                items.clear()
                adapter.notifyDataSetChanged()
            }
            val start = items.size
            val count = it.getResult().size
            items.addAll(it.getResult())
            adapter.notifyItemRangeInserted(start, count)
            // Passes true once the last page is reached: pageNo 3 of totalPages 3 gives true, and
            // 2 of 3 gives false.
            adapter.setLoadError(it.pageNo >= it.totalPages)
            binding.swipeContent.isRefreshing = false
        }

    private val loadMoreListener: OnLoadMoreListener
        get() = object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadNextPage(createErrorCallback())
            }
        }

    /**
     * A new callback is made for each request. On failure it flips the adapter's load state, stops
     * the spinner and shows the message.
     */
    private fun createErrorCallback(): ErrorMsgView<String> {
        return ErrorMsgView { message ->
            adapter.toggleLoadState()
            binding.swipeContent.isRefreshing = false
            showErrorMsg(message)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        val activity = requireActivity()
        adapter = MyReserveGamesAdapter(activity, items, cancelListener)
        binding.loadRecyclerView.adapter = adapter
        binding.loadRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.swipeContent.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.swipeContent.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        binding.swipeContent.setOnRefreshListener { refresh() }
        adapter.setLoadMoreListener(loadMoreListener)

        // The first request goes out before the observers attach. LiveData hands an active
        // observer its latest value, so an early result still arrives.
        viewModel.refreshGameList(createErrorCallback())
        viewModel.gameListLiveData.observe(viewLifecycleOwner, pageObserver)
        viewModel.reserveLiveData.observe(viewLifecycleOwner, cancelObserver)

        AnalyticsEvents.reportReservedGamesPageView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyReserveGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    // 取消预约弹窗回调：上报点击，确认时发起取消
    class CancelCallback(
        private val gameName: String,
        private val fragment: MyReserveGamesFragment,
            private val gameId: Int) : OKDialog.OkDialogListener {
        /**
         * A nested class, not an inner one, so it reaches the private viewModel and
         * createErrorCallback only through the fragment passed in.
         */
        override fun onOk() {
            AnalyticsEvents.reportReserveCancelClick(gameName, true)
            fragment.viewModel.reserveGame(gameId.toString(), fragment.createErrorCallback())
        }

        /**
         * Only reports the dismissal; no request is sent.
         */
        override fun onCancel() {
            AnalyticsEvents.reportReserveCancelClick(gameName, false)
        }
    }

    /**
     * Used by the swipe gesture and by a successful cancel. The page-1 result makes pageObserver
     * clear the old rows.
     */
    private fun refresh() {
        viewModel.refreshGameList(createErrorCallback())
    }
}
