/*
 * Shows a game's gift packs in a RecyclerView grouped by gift type, with a row of tabs that both
 * follows and drives the list position. Each list result from GiftViewModel is sorted by
 * sortAndBuildTabs, which sets header and divider flags on the entities and records each group's
 * start index in tabs; setupTabs then builds one tab per group. Selecting a tab smooth-scrolls
 * that group's start to the top, while scrolling the list selects the matching tab through a
 * programmatic click; ignoreTabSelect and isTabScrolling keep the two paths from triggering each
 * other. Claiming a gift goes through the view model, and its result opens a copy dialog or a
 * recharge prompt, then reloads the list.
 */
package com.dalsalor.yiyuan.main.gift.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.download.handler.LaunchInstalledHandler
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.bean.tab.TabBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentGiftListBinding
import com.dalsalor.yiyuan.dialog.GiftCopyDialog
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.gift.adapter.GiftListAdapter
import com.dalsalor.yiyuan.main.gift.adapter.OnGiftClickListener
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class GiftListFragment : BTBaseFragment(){

    companion object {
        fun newInstance() = GiftListFragment()
    }

    lateinit var mBinding: FragmentGiftListBinding

    private var rechargeDialog: RechargeGiftDialog? = null

    // 滚动列表时代码触发的标签选中，不再反向滚动列表
    private var ignoreTabSelect = false

    /**
     * Set to true when a tab selection starts a smooth scroll, so updateTabOnScroll stops
     * selecting tabs during that scroll; only a user drag sets it back to false.
     */
    var isTabScrolling:Boolean = false

    private lateinit var giftAdapter: GiftListAdapter

    /**
     * Read lazily from the hosting activity's intent; when the extra is absent it is -1, and that
     * value is still passed to every loadGiftList call.
     */
    private val gameId: Int by lazy {
        requireActivity().intent.getIntExtra("game_id", -1)
    }

    private val gameName: String by lazy {
        requireActivity().intent.getStringExtra("game_name") ?: ""
    }

    /**
     * Passed to GiftListAdapter in initView and refilled in place on each load, followed by
     * notifyDataSetChanged.
     */
    private val gifts = arrayListOf<GiftEntity>()

    /**
     * One TabBean per gift-type group, holding the label and the adapter index where the group
     * starts; onTabSelected indexes it by tab position.
     */
    val tabs = arrayListOf<TabBean>()

    private var clickedPosition = -1

    /**
     * While true, initData registers the observers and loads; it turns false after the first
     * successful load builds tabs. When the view is recreated, for example on returning from the
     * detail fragment, the else branch only rebuilds the tab row from the retained tabs.
     */
    private var firstLoad = true

    private val viewModel: GiftViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGiftListBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        // initView must run first because it creates giftAdapter, which the list observer uses.
        initView()
        initData()

        return mBinding.root
    }

    private fun initData() {
        if (firstLoad){
            viewModel.data.observe(viewLifecycleOwner){
                mBinding.swipeRefresh.isRefreshing = false
                when(it.code) {
                    0 -> {
                        // A code-0 result with a null dataList leaves the current list and tabs
                        // unchanged.
                        val dataList = it.dataList ?: return@observe
                        gifts.clear()
                        // Header positions are cleared before the rebuild because
                        // updateTabOnScroll maps them to tab indexes.
                        giftAdapter.getHeaderPositions().clear()
                        // Example: gift types [2, 0, 3, 0] come back as [0, 0, 2, 3], with tabs
                        // starting at indexes 0, 2 and 3.
                        val data: List<GiftEntity> = sortAndBuildTabs(dataList)
                        gifts.addAll(data)
                        mBinding.tabVisible = gifts.size > 0
                        giftAdapter.notifyDataSetChanged()
                        // Later reloads (refresh, claiming, login) replace the items but keep the
                        // tab row built on the first load.
                        if (firstLoad) {
                            setupTabs()
                            firstLoad = false
                        }
                    }

                    -1 -> showToast_(getString(R.string.string_system_error))

                    else -> showToast_(it.message)
                }
            }

            viewModel.getGiftLiveData().observe(viewLifecycleOwner) { result ->
                when (result.code) {
                    0 -> {
                        // Type 0 gets a dialog showing the returned code and logs an analytics
                        // event when its button is clicked; any other type gets the recharge
                        // prompt. Both cases reload the list afterwards.
                        if (result.getGiftVo.type == 0) {
                            //普通礼包
                            GiftCopyDialog(requireContext(), result.getGiftVo.code, View.OnClickListener {
                                AnalyticsEvents.trackGiftCopyButtonClick(gameName, gameId, result.getGiftVo.id)
                            }).show()
                        } else {
                            //不是普通礼包，提示充值
                            showRechargeDialog()
                        }
                        //刷新礼包列表
                        viewModel.loadGiftList(gameId)
                    }

                    -1 -> showToast_(getString(R.string.string_system_error))

                    else -> showToast_(result.message)
                }
            }

            viewModel.loadGiftList(gameId)
        }else{
            setupTabs()
        }
    }

    private fun initView() {

        // Shown at first; the list observer then sets it from whether any gifts were loaded.
        mBinding.tabVisible = true

        mBinding.titleLayout.setRightTextColor(ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor))
        mBinding.titleLayout.setRight1Content(0, "领取记录")

        mBinding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickRight1() {
                // 查看领取记录
                MyGiftListActivity.jump(requireActivity())
            }

            override fun onClickRight2() {

            }

            override fun onClickBack() {
                requireActivity().finish()
            }
        })

        // This custom manager makes smoothScrollToPosition snap the target item to the top, so a
        // tab's group header lands at the top of the list.
        mBinding.recyclerView.layoutManager = ScrollLinearLayoutManager(requireContext())
        giftAdapter = GiftListAdapter(gifts)
        EmptyView(requireContext()).run {
            setMessage(getString(R.string.string_no_gift))
            giftAdapter.setEmptyView(this)
        }
        giftAdapter.setOnGiftClickListener(object : OnGiftClickListener {
            override fun onItemClick(item: GiftEntity) {
                AnalyticsEvents.reportGiftDetailsEnterClick(gameName, gameId, item.id)

                val bundle: Bundle = Bundle()
                bundle.putInt("gift_id", item.id)

                // The detail fragment replaces this one in nav_host and is added to the back
                // stack, so back returns here with a recreated view and takes the else branch of
                // initData.
                parentFragmentManager.commit(allowStateLoss = true) {
                    setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out)
                    replace(R.id.nav_host,GiftDetailFragment.create(item.id))
                    addToBackStack("GiftDetail")
                }
            }

            override fun onReceiveClick(item: GiftEntity) {
                // When not logged in the call returns false and nothing is claimed; the
                // login_result_data event reloads the list after login.
                if(!AppSessionHelper.checkLoginOrJump(requireContext())) {
                    return
                }
                clickedPosition = gifts.indexOf(item)
                // Only type 0 sends a claim request; other types show the recharge prompt without
                // calling the view model.
                if (item.type == 0) {//礼包直接就可以领
                    viewModel.receiveGift(gameName, gameId, false, item.id)
                } else {
                    //不是普通礼包，提示充值
                    showRechargeDialog()
                }
            }
        })
        mBinding.recyclerView.adapter = giftAdapter
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A user drag hands control back to the list, so scrolling selects tabs again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isTabScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires for both user and programmatic scrolls; isTabScrolling filters out the
                // scroll a tab started.
                updateTabOnScroll(recyclerView)
            }
        })
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.white))
        mBinding.swipeRefresh.setColorSchemeResources(com.norteria.webgame.R.color.appColor)
        mBinding.swipeRefresh.setProgressViewOffset(false, 0, DimensionUtils.intDpToPxWithContext(24, requireContext()))
        mBinding.swipeRefresh.setOnRefreshListener {
            viewModel.loadGiftList(gameId)
        }
    }

    /**
     * Another screen's RECEIVER_GIFT event reloads the list on the main thread; the string payload
     * is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "RECEIVER_GIFT")
    private fun receiverGift(s: String) {
        viewModel.loadGiftList(gameId)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(data: UserData) {
        //登录后，刷新页面数据
        viewModel.loadGiftList(gameId)
    }

    // 列表滚动时选中当前分类对应的标签
    private fun updateTabOnScroll(view: RecyclerView) {
        // Skipped when the list is empty or while a tab-driven scroll is running.
        if (gifts.size > 0 && !isTabScrolling){
            if (view.layoutManager == null)
                return
            val layoutManager = view.layoutManager as LinearLayoutManager
            // Despite the variable name, this is the first item that is even partly visible.
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            var position = 0
            // Every header at or before the first visible item overwrites position, and header 0
            // is left as the default. Example: headers [0, 2, 5] with first visible item 3 give
            // position 2 and tab index 1; first visible item 1 gives position 0 and tab 0.
            giftAdapter.getHeaderPositions().forEach {
                if (firstCompletelyVisibleItemPosition >= it) {
                    if (it != 0)
                        position = it
                }
            }
            // A null tab skips the click, and an already selected tab is left alone.
            mBinding.tabLayout.getTabAt(giftAdapter.getHeaderPositions().indexOf(position)).run {
                if (this?.view?.isSelected == false){
                    // The flag is set before the click so onTabSelected only clears it and does
                    // not scroll the list back.
                    ignoreTabSelect = true
                    this.view?.performClick()
                }
            }
        }
    }



    /**
     * 弹出充值礼包提示，未满足条件时提示打开游戏
     */
    private fun showRechargeDialog() {
        // Only a download record for gameId with status 3 opens the dialog; no record, or any
        // other status, shows the open-game hint.
        val manager = DownloadEntityManager.getInstance(requireContext())
        val downloadEntity = manager.findByGameId(gameId)
        if (downloadEntity != null) {
            if (downloadEntity.status == 3) {
                //显示去充值
                rechargeDialog = RechargeGiftDialog(requireContext(), object : RechargeGiftDialog.GiftCallback {
                    override fun cancel() {
                        rechargeDialog?.dismiss()
                    }

                    override fun onConfirm() {
                        // Launches the installed game from the found download record, then closes
                        // the dialog.
                        LaunchInstalledHandler(requireContext()).process(downloadEntity)
                        rechargeDialog?.dismiss()

                    }
                })
                rechargeDialog?.show()
            } else {
                showToast_(getString(R.string.string_open_game_hint))
            }
        } else {
            showToast_(getString(R.string.string_open_game_hint))

        }
    }

    private fun setupTabs() {
        // Existing tabs are removed first so a recreated view does not show duplicate tabs.
        mBinding.tabLayout.removeAllTabs()
        tabs.forEach {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it.typeString))
        }
        // Posted so the margins are applied after the new tab views exist and have layout params.
        mBinding.tabLayout.post { layoutTabs() }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Swaps the background before the null check; onTabUnselected restores the
                // unselected shape.
                tab?.view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)
                if (tab == null){
                    return
                }
                // A selection caused by updateTabOnScroll's click consumes the flag here and does
                // not scroll.
                if (ignoreTabSelect) {
                    ignoreTabSelect = false
                    return
                }
                // Set before scrolling so the resulting onScrolled calls do not select another
                // tab.
                isTabScrolling = true
                if (tab.position < tabs.size) {//防止越界
                    smoothScrollTo(tabs[tab.position].position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun layoutTabs() {
        // The posted runnable can run after the fragment is detached, when context is null.
        if (context == null) {
            return
        }
        mBinding.tabLayout.getTabAt(0)?.view?.run {
            // The first tab gets a 17dp left margin and starts with the selected background.
            val params = (layoutParams ?: return) as LinearLayout.LayoutParams
            params.leftMargin = DimensionUtils.intDpToPxWithContext(17, requireContext())
            params.rightMargin = 0
            background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)
            layoutParams = params
            // With three tabs the margins are left 17/right 0, left 10/right 0 and left 10/right
            // 17. A single tab never enters this loop, so it gets no 17dp right margin.
            for (i in 1 until mBinding.tabLayout.tabCount) {
                mBinding.tabLayout.getTabAt(i)!!.view.run {
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)
                    val params = (layoutParams ?: return@run) as LinearLayout.LayoutParams
                    params.leftMargin =  DimensionUtils.intDpToPxWithContext(10, requireContext())
                    params.rightMargin = 0
                    if (i == mBinding.tabLayout.tabCount - 1) {
                        params.rightMargin = DimensionUtils.intDpToPxWithContext(17, requireContext())
                    }
                    layoutParams = params
                }
            }
            mBinding.tabLayout.postInvalidate()
        }
    }

    inner class TopLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START aligns the target item's top edge with the top of the list.
            return SNAP_TO_START
        }
    }

    inner class ScrollLinearLayoutManager(context: Context): LinearLayoutManager(context) {

        /**
         * The state argument is not used; a null RecyclerView does nothing.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            if (recyclerView == null){
                return
            }
            val scroller = TopLinearSmoothScroller(recyclerView.context)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }

    private fun smoothScrollTo(i: Int) {
        mBinding.recyclerView.smoothScrollToPosition(i)
    }

    /**
     * Returns a new list sorted by giftType, while the label and flags are written onto the shared
     * entity objects. Tabs are rebuilt from scratch on every call.
     */
    private fun sortAndBuildTabs(targetArray: List<GiftEntity>): List<GiftEntity> {
        tabs.clear()
        // sortedBy is stable, so items of the same type keep their server order.
        val dataList: List<GiftEntity> = targetArray.sortedBy { it.giftType }
        for (i in dataList.indices) {

            // Maps types 3, 2 and 1 to their labels; any other value, including 0, gets the
            // ordinary-gift label.
            dataList[i].giftTypeString = when (dataList[i].giftType) {
                3 -> "长期礼包"
                2 -> "限时礼包"
                1 -> "单日礼包"
                else -> "普通礼包"
            }

            if (i > 0) {
                val lastItem = dataList[i - 1]
                val currentItem = dataList[i]
                // An item starts a header when its type differs from the previous item, and the
                // previous item shows a divider only when the next item has the same type. The
                // divider flag is not set here on the last item.
                currentItem.isShowTop = currentItem.giftType != lastItem.giftType
                lastItem.isShowDivider = lastItem.giftType == currentItem.giftType
                if (currentItem.isShowTop) {
                    tabs.add(TabBean(dataList[i].giftTypeString, i))
                }
            } else {
                //第一个头部都显示
                dataList[i].isShowTop = true
                tabs.add(TabBean(dataList[i].giftTypeString, i))
            }
        }

        return dataList
    }

}
