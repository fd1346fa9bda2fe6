/*
 * Shows the user's currently playing games as a swipeable pager with a horizontal indicator strip
 * below it. lazyLoad asks the view model for game info using the ids of the installed games,
 * observes the result LiveData, and attaches both adapters to the shared mData list. A page change
 * keeps the pager adapter, the indicator and currentTab on the same position. Event-bus messages
 * either fetch the list again or report the current tab again, and onResume reports page 0 again.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.FragmentMyPlayingGamesBinding
import com.dalsalor.yiyuan.main.user.adapter.PlayGameIndicatorAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyPlayingGameViewModel
import com.dalsalor.yiyuan.utils.InstalledGameChecker
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class MyPlayingGamesFragment : BTBaseFragment() {
    private val viewModel: MyPlayingGameViewModel by viewModels()

    private lateinit var mBinding: FragmentMyPlayingGamesBinding

    /**
     * Handed to both adapters in lazyLoad; handleResult clears and refills this same instance
     * rather than assigning a new list.
     */
    private val mData = arrayListOf<PlayingGameData>()

    private var gameAdapter: PlayingGameAdapter? = null
    private var indicatorAdapter: PlayGameIndicatorAdapter? = null

    /**
     * Last position from onPageSelected, which reportTabData sends again; updateGames does not
     * reset it when new data arrives.
     */
    private var currentTab: Int = 0

    /**
     * mBinding must already be inflated by onCreateView. The request starts before the observer is
     * attached, but LiveData hands its latest value to an observer when it attaches, so an early
     * result still reaches handleResult.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        val allInstalledPackNames = InstalledGameChecker.getInstance().getInstalledGameIds()
        viewModel.getGamesListInfo(allInstalledPackNames, createErrorCallback())
        viewModel.resultLiveData.observe(viewLifecycleOwner, createResultObserver())
        gameAdapter = PlayingGameAdapter(requireActivity(), mData)
        mBinding.viewPagerPlayingGame.adapter = gameAdapter
        indicatorAdapter = PlayGameIndicatorAdapter(mData)
        mBinding.playingGameIndicator.adapter = indicatorAdapter
        mBinding.playingGameIndicator.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.viewPagerPlayingGame.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Updating all three here keeps the pager, the indicator highlight and currentTab
            // pointing at the same position.
            override fun onPageSelected(position: Int) {
                gameAdapter?.onPageSelected(position)
                indicatorAdapter?.setSelectedPosition(position)
                currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Whenever scrolling settles, the pager keeps one page on each side of the current
                // one.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mBinding.viewPagerPlayingGame.offscreenPageLimit = 1
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyPlayingGamesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private fun createErrorCallback(): ErrorMsgView<String> {
        return ErrorMsgView { errorMsg -> showErrorMsg(errorMsg) }
    }

    private fun createResultObserver(): Observer<MyPlayingGameResult> {
        return Observer { result -> handleResult(result) }
    }

    private fun handleResult(result: MyPlayingGameResult) {
        // A non-empty result replaces mData and shows the games layout. An empty result only swaps
        // visibility and leaves the earlier mData and adapters as they were.
        if(result.result.size > 0) {
            mBinding.hasPlayingGame.visibility = View.VISIBLE
            mBinding.noPayingGameLayout.visibility = View.GONE
            mData.clear()
            mData.addAll(result.result)
            updateGames(result.result)
        } else {
            mBinding.hasPlayingGame.visibility = View.GONE
            mBinding.noPayingGameLayout.visibility = View.VISIBLE
        }

        // The indicator is hidden for zero or one game: a size of 1 gives GONE and a size of 3
        // gives VISIBLE.
        if (result.result.size <= 1) {
            mBinding.playingGameIndicator.visibility = View.GONE
        } else {
            mBinding.playingGameIndicator.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        refreshTabOnResume()
    }

    /**
     * Fetches the list again from freshly read installed ids; the result comes back through the
     * observer registered in lazyLoad.
     */
    @Subscriber(tag = "refresh_installed_game_list", mode = ThreadMode.MAIN)
    private fun refreshGameList(tag: String) {
        val allInstalledPackNames = InstalledGameChecker.getInstance().getInstalledGameIds()
        viewModel.getGamesListInfo(allInstalledPackNames, createErrorCallback())
    }

    @Subscriber(tag = "report_playing_game_tab", mode = ThreadMode.MAIN)
    private fun reportTabData(tag: String) {
        gameAdapter?.onPageSelected(currentTab)
    }

    private fun updateGames(newGames: ArrayList<PlayingGameData>) {
        gameAdapter?.updateData(newGames)
        indicatorAdapter?.notifyDataSetChanged()
        // Page 0 is reported after every update, whichever page the pager is showing.
        gameAdapter?.onPageSelected(0)
    }

    fun refreshTabOnResume() {
        // Only the first page is reported again on resume; other pages are left alone.
        if (mBinding.viewPagerPlayingGame.currentItem == 0) {
            gameAdapter?.onPageSelected(0)
        }
    }

    companion object {
        fun create(): MyPlayingGamesFragment = MyPlayingGamesFragment()
    }
}
