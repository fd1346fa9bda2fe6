/*
 * Shows the chat room's swipeable activity and red-envelope bar and keeps it in step with the
 * shared ChatActivityViewModel. LiveData observers receive activity lists, red-envelope lists and
 * action results, then route them through updateRedPackets or setItems into submitItems, which is
 * the single place the backing list is replaced. submitItems wraps a list of two or more entries
 * with a copy of the last item in front and a copy of the first item at the end. The ViewPager2
 * idle callback then jumps between those copies and the real entries, so swiping appears to loop.
 * The expanded flag, redPacketState and the red-envelope icon's visibility together decide the
 * bar's height, horizontal offset, padding and whether it is shown. Exposure events go through
 * trackItemExposure, which remembers the last reported item so the same one is not reported twice
 * in a row.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBinding
import com.dalsalor.yiyuan.dialog.ChatActivityDialog
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.adapter.ChatActivityAdapter
import com.dalsalor.yiyuan.main.chat.adapter.diff.ChatActivityDiffCallback
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatActivityViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.BindPhoneActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import app.util3.AppConfig
import app.util3.MessageUtil
import handler.TrackingDownloadHandler
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The bar must be created with a GamersCircleActivity context, because the property initialisers
 * below cast the context to it and take the ViewModel from it.
 */
class ChatActivityBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Casting here throws at construction time for any other context type, before init runs.
     */
    private val activity = context as GamersCircleActivity
    /**
     * Scoped to the activity, so this bar and any other activity-scoped user share one
     * ChatActivityViewModel instance and its LiveData.
     */
    private val viewModel by activity.viewModels<ChatActivityViewModel>()

    private val binding = LayoutChatActivityBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * ViewPager2 keeps its internal RecyclerView as child 0; it is fetched lazily so it is only
     * read after the pager has been set up.
     */
    private val recyclerView by lazy { binding.viewPager.getChildAt(0) as RecyclerView }

    /**
     * Passed into the adapter so every red-envelope button press is forwarded to the ViewModel
     * together with the current room's tracking data.
     */
    private val onRedPacketClick: (RedEnvelopeBean, ChatActivityViewRedPacketHolder.ActionButtonState) -> Unit = { bean, state ->
        viewModel.onRedPacketAction(bean, state, createTrackData())
    }

    private val onActivitySignUp: (NimQuickBean) -> Unit = {
        viewModel.checkActivitySignUp(it)
    }

    /**
     * The adapter holds this same list object, so submitItems must change it in place (clear and
     * addAll) rather than replace the reference.
     */
    private val items = mutableListOf<ExpandableActivityBean>()
    private val adapter = ChatActivityAdapter(items, onRedPacketClick, onActivitySignUp)

    /**
     * Last page index reported by onPageSelected; the delayed exposure report in setFloatBubble
     * reads it.
     */
    private var selectedPosition = 0
    /**
     * Becomes true after the first exposure report; until then onPageSelected only reports when
     * tracking is enabled in AppConfig.
     */
    private var pendingSelect = false;

    /**
     * Set by updateRedPackets; animateHeight only animates the horizontal offset in the ACTIVE
     * state.
     */
    enum class RedPacketState {
        NONE,       // 无红包
        PREVIEW,    // 预览红包
        ACTIVE      // 正式红包
    }
    private var redPacketState = RedPacketState.NONE

    /**
     * True when the bar is at full height; it is copied into each item through clone(expanded =
     * ...) so item views can match.
     */
    private var expanded = true
    /**
     * Visibility the user requested through toggleExpanded, separate from whether there is
     * anything to show.
     */
    private var barVisible = true
    private var previousPosition = -1 // 用于记录滑动前的位置
    /**
     * These three remember the last item reported by trackItemExposure so paging back to the same
     * entry does not report it again.
     */
    private var lastActivityId = ""
    private var lastRedPacketId = 0
    private var lastRedPacketStatus = 0

    /**
     * Pixel sizes are computed once from the application context and shared by every instance.
     */
    companion object {
        private val expandedHeight = DimensionUtils.intDpToPxWithContext(84, BTApp.getContext())
        private val collapsedHeight = DimensionUtils.intDpToPxWithContext(44, BTApp.getContext())
        private val expandedTranslationX = DimensionUtils.intDpToPxWithContext(70, BTApp.getContext()).toFloat()
        private val collapsedTranslationX = DimensionUtils.intDpToPxWithContext(40, BTApp.getContext()).toFloat()
    }

    /**
     * initView runs before initListener so EventBus is registered and the adapter is attached
     * before any observer can deliver data.
     */
    init {
        initView()
        initListener()
        lastActivityId = ""
    }

    /**
     * EventBus calls this on the main thread for the given tag; the entry name is not used, and
     * the current page is reported once after a 200 ms delay, unless a report has already
     * happened.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "first_select_room_report")
    private fun setFloatBubble(entryName: String) {
        // The size check protects against a stale selectedPosition after the list has shrunk.
        if (!pendingSelect && selectedPosition < items.size) {
            TaskUtils.postDelayed2({
                trackItemExposure(selectedPosition)
            }, 200)
        }
    }

    //设置文字数据
    fun updateCountBar() {
        //减去两个添加的活动
        val num = if (items.size > 1) items.size - 2 else items.size
        // The count leaves out the two loop copies: a list of three activities is stored as five
        // entries and shows 5 - 2 = 3.
        binding.tvCountBar.text = "共计${num}个"
        // The count is hidden when collapsed and when the bar holds at most one entry.
        binding.tvCountBar.isVisible = expanded && items.size > 1
    }

    private fun initView() {
        // Registration is undone when the activity is destroyed, so subscriptions last exactly as
        // long as the activity.
        EventBus.getDefault().register(this)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) EventBus.getDefault().unregister(this)
        })
        // The bar starts hidden and is revealed by animateVisibility once there are items or an
        // active red-envelope icon.
        isVisible = false
        pendingSelect = false
        binding.viewPager.apply {
            adapter = this@ChatActivityBar.adapter
            // Keeps one neighbouring page built on each side, so the padded side pages stay
            // visible.
            offscreenPageLimit = 1
        }
        // Applies the padding and offset for the initial empty list with the icon hidden.
        updateRecyclerLayout()
    }

    /**
     * Builds tracking data for the current chat room; it is read again on every call, so it
     * follows room changes.
     */
    fun createTrackData(): TrackData {
        return TrackData.create().chatRoom()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    /**
     * 根据红包图标和活动数量调整列表的宽度、偏移和内边距
     */
    private fun updateRecyclerLayout() {
        // Icon visibility is the input here, so updateReceiveRedPacket must set it before calling
        // this method.
        val isRedPacketActive = binding.ivActiveRedPacket.isVisible
        val lp = binding.scrollHost.layoutParams
        // Example: one activity and a visible icon gives width 0, so only the icon shows; two or
        // more entries with the icon push the list right by 70 dp when expanded or 40 dp when
        // collapsed.
        when {
            // 只有一个元素且显示红包图标时：列表宽度置0
            items.size <= 1 && isRedPacketActive -> {
                lp.width = 0
                binding.scrollHost.translationX = 0f
            }

            // 显示红包图标时：根据展开状态设置偏移
            isRedPacketActive -> {
                lp.width = LayoutParams.MATCH_PARENT
                binding.scrollHost.translationX = if (expanded) {
                    expandedTranslationX
                } else {
                    collapsedTranslationX
                }
            }

            // 无图标时：恢复默认布局
            else -> {
                lp.width = LayoutParams.MATCH_PARENT
                binding.scrollHost.translationX = 0f
            }
        }
        // Assigning the params back is what makes the view apply the new width.
        binding.scrollHost.layoutParams = lp
        // Start padding is 16 dp only for a single entry without the icon, otherwise 8 dp.
        val startPadding =
            if (items.size <= 1 && !isRedPacketActive) DimensionUtils.intDpToPxWithContext(
                16,
                activity
            ) else DimensionUtils.intDpToPxWithContext(8, activity)
        // With several entries the 28 dp end padding lets the next page peek in; with a single
        // entry and the icon visible the end padding is 0.
        val endPadding = when {
            items.size > 1 -> DimensionUtils.intDpToPxWithContext(28, activity)
            !isRedPacketActive -> DimensionUtils.intDpToPxWithContext(8, activity)
            else -> 0
        }
        recyclerView.setPadding(startPadding, 0, endPadding, 0)
        // Padding changes can shift the scroll offset, so the current page is scrolled back into
        // place.
        recyclerView.scrollToPosition(binding.viewPager.currentItem)
        recyclerView.clipToPadding = false // 禁止裁剪位于内边距区域的子视图
    }

    /**
     * 动画显示/隐藏整个活动栏
     */
    private fun animateVisibility() {
        // The bar is shown only if the user has not hidden it and there is at least one item or a
        // visible icon.
        val isActive = items.isNotEmpty() || binding.ivActiveRedPacket.isVisible
        val show = (barVisible && isActive)
        // When hiding, the bar slides up by its own height before it becomes invisible.
        val endY = if (show) 0f else -height.toFloat()

        // Visibility is switched on at the start of a show and off at the end of a hide, so the
        // slide is always visible.
        this.animate()
            .translationY(endY)
            .setDuration(300)
            .withStartAction { if (show) isVisible = true }
            .withEndAction { if (!show) isVisible = false }
            .start()
    }

    /**
     * Registers the page callback, the expand toggle and every LiveData observer, all tied to the
     * activity's lifecycle.
     */
    private fun initListener() {
        // 设置滑动监听
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // The position at the start of a drag is compared with the position at
                        // rest to tell a real swipe from one that springs back.
                        previousPosition = binding.viewPager.currentItem
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        val currentPosition = binding.viewPager.currentItem
                        // 检查是否发生了真实滑动
                        if (previousPosition != -1 && previousPosition != currentPosition) {
                            // Example: moving from page 3 to page 2 counts as a left slide and is
                            // reported as 1; moving from 2 to 3 is reported as 0.
                            val isLeftSlide = if (previousPosition > currentPosition) 1 else 0
                            NimManager.getInstance().run {
                                AnalyticsEvents.trackShortcutbarSlideCount(
                                    roomId,
                                    roomName,
                                    isLeftSlide
                                )
                            }

                        }
                        // 无限循环逻辑
                        previousPosition = -1
                        // Landing on a loop copy jumps without animation to the matching real
                        // entry; with five stored entries, page 0 goes to 3 and page 4 goes to 1.
                        when (currentPosition) {
                            0 -> binding.viewPager.setCurrentItem(items.size - 2, false)
                            items.size - 1 -> binding.viewPager.setCurrentItem(1, false)
                        }
                    }
                }
            }

            // Only calls the default implementation.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Fires for the jumps to the loop copies as well, so exposure is deduplicated in
            // trackItemExposure.
            override fun onPageSelected(position: Int) {
                AppLogUtil.logDebug("---ChatActivityBar---", "position = $position")
                selectedPosition = position
                // The very first selection is only reported when tracking is enabled; after any
                // report has set pendingSelect, every selection is reported.
                if (!AppConfig.enableTracking && !pendingSelect) {
                    return
                }
                trackItemExposure(position) // 添加曝光上报
                super.onPageSelected(position)
            }
        })

        // 展开/折叠动画
        binding.expandLayout.setOnClickListener {
            val nim = NimManager.getInstance()
            // Each toggle records its own analytics event before changing the height.
            if (expanded) {
                AnalyticsEvents.reportImShortcutbarPutawayIconClick(nim.roomId, nim.roomName)
                collapse()
            }
            else {
                AnalyticsEvents.imShortcutbarExpandClick(nim.roomId, nim.roomName)
                expand()
            }
        }

        // 观察活动变化
        viewModel.activityList.observe(activity) { newItems ->
            setItems(newItems)
        }

        // 观察红包数据
        viewModel.redPacketList.observe(activity) { (enveloped, isRefresh) ->
            updateRedPackets(enveloped, isRefresh)
        }

        // 处理红包开启结果
        viewModel.redPacketUpdateLive.observe(activity) { result ->
            // 弹出开红包弹窗
            OpenRedPacketDialog.show(activity, result)
        }

        // 处理下载任务
        viewModel.downloadEntityLive.observe(activity) { download ->
            TrackingDownloadHandler(context, createTrackData()).handle(download)
            // The toast appears right after the download handler has been given the entity.
            MessageUtil.showMessageWithContext(context, "下载中,请稍候")
        }

        // 处理红包提醒逻辑
        viewModel.redPacketRemindLive.observe(activity) { redEnvelope ->
            showSettingRemindDialog(redEnvelope)
        }

        // 标记当前活动已经报名
        viewModel.activityIdLive.observe(activity) { id -> id?.let { markActivityJoined(it) } }

        // 游戏下载
        viewModel.gameDetailLive.observe(activity) {
            // Opens a dialog in download mode; confirming it calls activitySignUp on the
            // ViewModel.
            showGameDownloadDialog(it)
        }

        // 游戏预定
        viewModel.reserveGameLive.observe(activity) {
            // Opens a dialog in reservation mode; confirming it records the reserve event and asks
            // the ViewModel to reserve.
            showGameReserveDialog(it)
        }

        // 观察系统IM消息(红包)
        ClassifyEvent.instance.chartRoomSystemMsgEvent.observe(activity) {
            // Messages are ignored until loadActivityData has set a thread id.
            if (TextUtils.isEmpty(viewModel.threadId)) return@observe
            when {
                it == null -> return@observe
                // Only system messages with custom type 3 carry red-envelope status.
                it.sys_custom_type != 3 -> return@observe
                else -> {
                    val data = it.sys_custom_data
                    if (data is RedEnvelopeStatusNotificationBean) {
                        // State 3 reloads the whole red-envelope list, while any other state only
                        // updates the matching envelope's count.
                        if (data.state == 3) viewModel.refreshRedPacket()
                        else updateRedPacketCount(data)
                    }
                }
            }

        }
    }

    private fun showGameReserveDialog(detail: GetImGameDetailBean) {
        // The third argument chooses reserve mode here and download mode in
        // showGameDownloadDialog; the lambda runs when the user confirms.
        val dialog = ChatActivityDialog(activity, detail, false) {
            AnalyticsEvents.reportGameReserveEvent(
                detail.gameId ?: 0,
                detail.gameName,
                NimManager.getInstance().roomId,
                "1",
                "19",
                NimManager.getInstance().roomName,
                detail.gameOs?.toString() ?: "",
                createTrackData()
            )
            viewModel.reserveGame(detail)
        }
        dialog.show()
    }

    private fun showGameDownloadDialog(detail: GetImGameDetailBean) {
        val dialog = ChatActivityDialog(activity, detail, true) {
            viewModel.activitySignUp(detail)
        }
        dialog.show()
    }

    /**
     * Each incoming item is cloned with the current expanded flag so the list the ViewModel holds
     * is never changed here.
     */
    fun setItems(newItems: List<ExpandableActivityBean>) {
        // 深拷贝防止数据冲突
        val copy = newItems.map { it.clone(expanded = expanded) }.toMutableList()
        // addWhenSingle adds the loop copies when there are two or more items.
        submitItems(copy, addWhenSingle = true)
        // Called with no argument, so the red-envelope icon is hidden and the layout is
        // recalculated.
        updateReceiveRedPacket()
    }

    /**
     * Returns the label for the caller's toggle: "收起" when showing, otherwise the current page's
     * title or "展开".
     */
    fun toggleExpanded(isExpand: Boolean): String {
        barVisible = isExpand
        // A collapsed bar is expanded when it is shown again; every other case only animates
        // visibility.
        if (barVisible && !expanded)
            expand()
        else
            animateVisibility()
        if (isExpand) {
            val nim = NimManager.getInstance()
            AnalyticsEvents.imShortcutbarExpandAllClick(nim.roomId, nim.roomName)
            return "收起"
        }
        else {
            val nim = NimManager.getInstance()
            AnalyticsEvents.reportImShortcutbarPutawayAll(nim.roomId, nim.roomName)
        }
        // The label comes from the page the ViewPager2 is currently on, which can be a loop copy
        // with the same content.
        return when(val item = items.getOrNull(binding.viewPager.currentItem)) {
            is NimQuickBean -> item.activityTitle
            is RedEnvelopeBean -> item.name
            else -> "展开"
        }
    }

    /**
     * Collapsing also asks the activity to show its own bar button, and expanding hides it.
     */
    fun collapse() {
        expanded = false
        activity.setActivityBarButtonVisible(true)
        animateHeight(expandedHeight, collapsedHeight)
    }

    fun expand() {
        expanded = true
        activity.setActivityBarButtonVisible(false)
        animateHeight(collapsedHeight, expandedHeight)
    }

    /**
     * The thread id must be set before initActivityData, because the system-message observer and
     * the ViewModel load both depend on it.
     */
    fun loadActivityData(tid: String) {
        viewModel.threadId = tid
        viewModel.initActivityData()
    }

    /**
     * Animates the list height between the collapsed and expanded sizes, turns the arrow and, for
     * several entries with an active envelope, slides the list offset as well.
     */
    fun animateHeight(start: Int, end: Int) {
        ValueAnimator.ofInt(start, end).apply {
            addUpdateListener { animator ->
                val isExpand = start < end
                // Expanding goes from 0 to 180 degrees; collapsing uses fraction − 1, which goes
                // from −180 to 0.
                val rotation = if (isExpand) animator.animatedFraction else animator.animatedFraction - 1
                binding.scrollHost.layoutParams.apply {
                    height = animator.animatedValue as Int
                    binding.scrollHost.layoutParams = this
                }
                binding.expandIcon.rotation = rotation * 180
                // The translation is animated only in the case where updateRecyclerLayout uses a
                // non-zero offset together with a list width.
                if (items.size > 1 && redPacketState == RedPacketState.ACTIVE) {
                    val startX = if (isExpand) collapsedTranslationX else expandedTranslationX
                    val endX = if (isExpand) expandedTranslationX else collapsedTranslationX
                    // Linear interpolation: halfway through an expand the offset is 40 + (70 − 40)
                    // × 0.5 = 55 dp in pixels.
                    val transX = startX + (endX - startX) * animator.animatedFraction
                    binding.scrollHost.translationX = transX
                }
            }
            duration = 300
            start()
        }
        // Items get their new expanded flag as soon as the animation starts, not when it ends.
        updateExpandedItems()
    }

    fun updateExpandedItems() {
        // Unlike updateCountBar, this step does not check the item count, so the count can show
        // for a single entry until updateCountBar runs in submitItems.
        binding.tvCountBar.visibility = if (expanded) View.VISIBLE else View.GONE

        // Cloning keeps the loop copies where they are; submitItems is called without
        // addWhenSingle, so no more copies are added.
        val updatedItems = items.map { item ->
            item.clone(expanded = expanded)
        }.toMutableList()
        submitItems(updatedItems)
    }

    /**
     * Changes the matching activity entries in place, marking them as joined and adding one to the
     * participant count.
     */
    fun markActivityJoined(activityId: String) {
        val indicesToUpdate = ArrayList<Int>()
        // 首先遍历列表，找到所有需要更新状态的项的索引
        items.forEachIndexed { index, item ->
            if (item is NimQuickBean && item.id == activityId) {
                item.joinStatus = 1
                item.peoNum += 1
                // 将需要更新的项的索引添加到列表中
                indicesToUpdate.add(index)
            }
        }

        // Saving and restoring the layout manager state around the notifications keeps the pager
        // on the same page.
        val layoutManagerState = recyclerView.layoutManager?.onSaveInstanceState()
        for (updateIndex in indicesToUpdate) {
            // A non-null payload asks the adapter for a partial rebind of each changed position.
            adapter.notifyItemChanged(updateIndex, Any())
        }
        recyclerView.layoutManager?.onRestoreInstanceState(layoutManagerState)
    }

    /**
     * @param enveloped 最新的红包数据
     * @param triggerAnimation 为true时即使红包入口未显示也展示正式红包入口
     */
    fun updateRedPackets(enveloped: List<RedEnvelopeBean>, triggerAnimation: Boolean) {
        // Status 2 is treated as an active envelope and status 1 as a preview; when both exist,
        // the active one wins.
        val activeRedPacket = enveloped.find { it.status == 2 }
        val previewRedPacket = enveloped.find { it.status == 1 }
        // With no envelope in either status, envelope entries and loop copies are removed and the
        // list is rebuilt with fresh copies.
        if (enveloped.isEmpty() || (activeRedPacket == null && previewRedPacket == null)) {
            redPacketState = RedPacketState.NONE
            // 清理旧的红包条目
            val hasOldRedPacket = items.any { it is RedEnvelopeBean }
            if (hasOldRedPacket) {
                // The loop copies are dropped too, because they may be copies of an envelope
                // entry.
                var newItems = items.filterNot { it is RedEnvelopeBean }
                newItems = newItems.filterNot { it.extraData }
                submitItems(newItems, addWhenSingle = true)
            }
            updateReceiveRedPacket()
            return
        }
        // 有预览和正式红包重叠的情况下，取正式红包
        when {
            // An envelope already in the list is swapped for the active one; otherwise the active
            // envelope only shows as the icon.
            activeRedPacket != null -> {
                redPacketState = RedPacketState.ACTIVE
                val hasOldRedPacket = items.any { it is RedEnvelopeBean }
                if (hasOldRedPacket) {
                    val newItems = items.map { activity ->
                        if (activity is RedEnvelopeBean) {
                            activeRedPacket
                        } else {
                            activity
                        }
                    }
                    submitItems(newItems)
                } else {
                    // When no envelope is in the list, the icon shows only on a refresh or if it
                    // is already showing, so a normal update does not make it appear.
                    if (triggerAnimation || binding.ivActiveRedPacket.isVisible) {
                        updateReceiveRedPacket(activeRedPacket)
                    }
                }
            }
            // A preview envelope is always placed as an item in the list and never as the icon.
            previewRedPacket != null -> {
                redPacketState = RedPacketState.PREVIEW
                val firstItem = items.filterIsInstance<RedEnvelopeBean>().firstOrNull()
                // Replacing in place keeps the page position when it is the same envelope; a
                // different one is rebuilt at the front and the pager jumps to page 1.
                if (firstItem != null && firstItem.id == previewRedPacket.id) {
                    // 同一个红包，直接替换
                    val newItems = items.map { activity ->
                        if (activity is RedEnvelopeBean) {
                            previewRedPacket
                        } else {
                            activity
                        }
                    }
                    submitItems(newItems)
                } else {
                    // 保留普通活动，并把预览红包放在首位
                    submitItems(
                        items.filterNot { it is RedEnvelopeBean }.filterNot { it.extraData }.toMutableList().apply {
                            // Index 0 comes before the loop copies are added, so the preview
                            // becomes the first real page.
                            add(0, previewRedPacket)
                        },
                        true,
                        true
                    )
                }
                // Hides the icon, since a preview is shown in the list instead.
                updateReceiveRedPacket(null)

            }

        }
    }

    /**
     * A non-null bean shows the icon for that envelope; null hides it.
     */
    fun updateReceiveRedPacket(bean: RedEnvelopeBean? = null) {
        // The view report waits until the parent ChatRoomFragment's view is resumed, so this view
        // has to be inside that fragment.
        bean?.let { redPacket ->
            findFragment<ChatRoomFragment>().viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                NimManager.getInstance().run {
                    AnalyticsEvents.reportImRedEnvelopeView(
                        roomId,
                        roomName,
                        redPacket.type,
                        redPacket.status,
                        redPacket.id,
                        redPacket.pollingId
                    )
                }
            }
        }
        // Visibility is set before updateRecyclerLayout and animateVisibility, which both read it.
        val aIsVisible = bean != null
        binding.ivActiveRedPacket.isVisible = aIsVisible
        updateRecyclerLayout()
        animateVisibility()
        // The listener is replaced on every call and keeps the bean from that call; once it is
        // null, a click does nothing.
        binding.ivActiveRedPacket.setOnClickListener {
            if (bean == null) return@setOnClickListener
            NimManager.getInstance().run {
                AnalyticsEvents.trackRedEnvelopeClick(
                    teamId,
                    roomName,
                    bean.type,
                    bean.status,
                    bean.id,
                    bean.pollingId
                )
            }
            viewModel.onRedPacketAction(
                bean,
                ChatActivityViewRedPacketHolder.ActionButtonState.RECEIVE,
                createTrackData()
            )
        }
    }

    /**
     * Updates the shown count of an envelope already in the list, leaving everything else
     * unchanged.
     */
    fun updateRedPacketCount(data: RedEnvelopeStatusNotificationBean) {
        // Returns early when no entry matches, so notifications for other envelopes cause no diff
        // and no re-layout.
        if (items.all { !(it is RedEnvelopeBean && it.id == data.id) }) return
        val newItems = items.map { item ->
            if (item is RedEnvelopeBean && item.id == data.id) {
                // 创建更新后的对象（数据类特化）
                item.copy(nowNum = data.numberCount)
            } else item
        }
        submitItems(newItems)
    }

    /**
     * The reminder depends on a bound phone number; without one the user is sent to bind a phone
     * and no dialog appears.
     */
    fun showSettingRemindDialog(redEnvelope: RedEnvelopeBean) {
        // 检查是否绑定手机
        if (!AppSessionHelper.isBindPhone()) {
            MessageUtil.showMessageWithContext(activity, "请先绑定手机号")
            BindPhoneActivity.jump(activity, "2", null)
            return
        } else
        // 正常设置提醒流程
            CommentTwoOptionDialog(
                activity,
                "设置提醒",
                if (redEnvelope.type == 0) "设置后，将在【红包开抢前3分钟】通过短信通知您" else
                    "设置后，将在【红包开抢时】通过短信通知您",
                {
                    // The first callback confirms the reminder through the ViewModel; the second
                    // only reports that the popup was declined.
                    viewModel.setRedPacketRemind(redEnvelope)
                },
                {
                    NimManager.getInstance().run {
                        AnalyticsEvents.reportRedEnvelopeRemindPopupClick(
                            teamId,
                            roomName,
                            redEnvelope.id,
                            redEnvelope.pollingId,
                            false
                        )
                    }
                }
            ).show()

    }

    /**
     * Replaces the contents of items with newItems, adds the loop copies if asked, diffs against
     * the old list and restores the scroll state.
     */
    fun submitItems(newItems: List<ExpandableActivityBean>, addWhenSingle: Boolean = false, fullScroll: Boolean = false) {
        val tempList = ArrayList<ExpandableActivityBean>()
        tempList.addAll(newItems)
        // 添加首尾活动，实现无限循环滑动
        if (addWhenSingle && newItems.size > 1) {
            // Example: [A, B, C] becomes [C', A, B, C, A'], where the primed entries are clones
            // marked with extraData.
            val lastItem = newItems.last()
            tempList.add(0, lastItem.clone(extraData = true))
            val firstItem = newItems.first()
            tempList.add(firstItem.clone(extraData = true))
        }
        // The state is saved before the diff so a content change does not move the pager to
        // another page.
        val layoutState = recyclerView.layoutManager?.onSaveInstanceState()
        // On the first fill with several pages the pager jumps to page 1, the first real entry,
        // instead of the loop copy at 0.
        val shouldFullScroll = (items.isEmpty() && (tempList.size > 1))

        // The diff is calculated before items is cleared, because the callback reads the old list.
        DiffUtil.calculateDiff(ChatActivityDiffCallback(items, tempList)).let {
            items.clear()
            items.addAll(tempList)
            it.dispatchUpdatesTo(adapter)
            // The pager jumps to page 1 before the saved layout state is restored.
            if (fullScroll || shouldFullScroll) binding.viewPager.setCurrentItem(1)
            recyclerView.layoutManager?.onRestoreInstanceState(layoutState)
        }
        // Both the count text and the bar's visibility depend on the new size, so they are
        // refreshed after every submission.
        updateCountBar()
        animateVisibility()
    }

    /**
     * Reports one exposure for the entry at position and ignores positions outside the list.
     */
    fun trackItemExposure(position: Int) {
        // After this, onPageSelected reports every selection, whatever the tracking setting.
        pendingSelect = true
        when (val item = items.getOrNull(position)) {
            is NimQuickBean -> {
                // An activity is reported only when its id differs from the last activity
                // reported, and the envelope memory is cleared.
                if (lastActivityId != item.id) {
                    AnalyticsEvents.trackShortcutbarView(
                        NimManager.getInstance().roomId,
                        NimManager.getInstance().roomName,
                        item.activityTitle
                    )
                    lastActivityId = item.id
                }
                // Clearing the envelope memory means the next envelope page is always reported.
                lastRedPacketId = 0
                lastRedPacketStatus = 0
            }

            is RedEnvelopeBean -> {
                lastActivityId = ""
                // An envelope is reported again if its id or its status has changed, so a preview
                // turning active counts as a new view.
                if (lastRedPacketId != item.id || lastRedPacketStatus != item.status) {
                    NimManager.getInstance().run {
                        AnalyticsEvents.reportImRedEnvelopeView(
                            roomId, roomName,
                            item.type, item.status, item.id, item.pollingId
                        )
                    }
                    lastRedPacketId = item.id
                    lastRedPacketStatus = item.status
                }
            }

            else -> Unit
        }
    }
}
