/*
 * Drives the emoji panel inside the chat room layout: a ViewPager of emoji pages, a sliding
 * indicator, and buttons for network emoji, page jumps and delete or manage. The pages always
 * include a system emoji page, plus a collection page when the bean enables it. init must run
 * first: it fills the pages, attaches the adapter and page listener, then wires the click
 * handlers. applyPagerBean later refills the same list and notifies the adapter. Position checks
 * on that shared list choose the control icon, the tab report and the control button's action.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.view.View
import android.widget.RelativeLayout
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartEmojiBinding
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgManagerActivity
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.fragment.CollectionEmojiFragment
import com.dalsalor.yiyuan.main.chat.fragment.SysEmojiFragment
import com.dalsalor.yiyuan.main.chat.model.OnEmojiSelectListener
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

internal class ChatEmojiPanel(
    chatFragment: Fragment,
    mViewModel: ChartRoomViewModel,
    pageBinding: ActNimChartRoomV2Binding,
    sessionType: Int,
    onEmojiClick: (OnLineEmojiDetailBean) -> Unit,
    onDeleteClick: () -> Unit
) : OnEmojiSelectListener {
    private val fragment = chatFragment
    private var viewModel = mViewModel
    private var roomBinding = pageBinding
    private var sessionType = sessionType
    private val onEmojiClick = onEmojiClick
    private val onDeleteClick = onDeleteClick

    /**
     * Resolved on first use from the layout_emoji_panel view, reusing a binding already attached
     * there, so that view must exist before anything touches emojiBinding.
     */
    private val emojiBindingLazy: kotlin.Lazy<NimChartEmojiBinding> = lazy {
        val rootView = roomBinding.root.findViewById<ConstraintLayout>(R.id.layout_emoji_panel)
        val binding: NimChartEmojiBinding? = DataBindingUtil.getBinding<NimChartEmojiBinding>(rootView) ?: NimChartEmojiBinding.bind(rootView)
        binding!!
    }
    private val emojiBinding: NimChartEmojiBinding by emojiBindingLazy

    /**
     * 设置指示器位置
     */
    private fun setIndicatorOffset(offset: Int) {
        // The cast requires bgEmojiView to sit in a RelativeLayout; changing the start margin
        // slides the indicator sideways.
        val params: ViewGroup.MarginLayoutParams = emojiBinding.bgEmojiView
            .layoutParams as RelativeLayout.LayoutParams
        params.marginStart = offset
        emojiBinding.bgEmojiView.layoutParams = params
    }

    /**
     * 初始化 ViewPager
     */
    private fun setupPager() {
        // Built over pages, which addPages must already have filled.
        val adapter = FragmentAdapter(
            fragment.childFragmentManager,
            pages
        )
        emojiBinding.emojiPager.adapter = adapter

        emojiBinding.emojiPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Distance is 64dp times the swipe fraction and ignores position; for example, at
                // density 2.0 and positionOffset 0.5 it is 128px * 0.5 = 64px.
                val distance = DimensionUtils.intDpToPxWithContext(64, fragment.requireContext()) * positionOffset
                // A zero fraction leaves the indicator where it is.
                if (positionOffset > 0) {
                    setIndicatorOffset(distance.toInt())
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
            // Passes isNetwork false, so selecting a page only swaps the control icon and reports
            // the tab.
            override fun onPageSelected(position: Int) {
                selectPage(position, false)
            }
        })

        // addPages always adds the system page first, so this starts on the system page with the
        // indicator at zero.
        if (pages.size > 0) {
            emojiBinding.emojiPager.setCurrentItem(0)
            setIndicatorOffset(0)
        }

        // The delete icon matches the system page selected above.
        Glide.with(fragment)
            .load(R.drawable.delete_emoji_icon)
            .into(emojiBinding.controlIcon)
        // 将 ChartRoomViewModel 绑定到 DataBinding
        emojiBinding.setViewModel(viewModel)
    }

    private val pages: java.util.ArrayList<BTBaseFragment> = arrayListOf<BTBaseFragment>()

    private val chatKey: String = NimManager.getInstance().roomId

    private val chatTag: String = NimManager.getInstance().roomName

    /**
     * Positions at or past the end return false instead of throwing.
     */
    private fun isCollectionPage(position: Int): Boolean {
        if (position < pages.size) {
            val page = pages[position]
            return page is CollectionEmojiFragment
        }
        return false
    }

    private fun isSysEmojiPage(position: Int): Boolean {
        if (position < pages.size) {
            val page = pages[position]
            return page is SysEmojiFragment
        }
        return false
    }

    /**
     * Only system and collection pages are reported; any other page is ignored.
     */
    private fun logTabShow(position: Int) {
        if (isSysEmojiPage(position)) {
            GGSMD.reportEmojiIconClick(chatKey, chatTag)
        } else if (isCollectionPage(position)) {
            GGSMD.reportImMyEmoticonsClick(chatKey, chatTag)
        }
    }

    /**
     * Refills pages from the bean, hides the controls for disabled features and then moves the
     * pager to the system page.
     */
    fun applyPagerBean(pagerBean: ControlEmojiPagerBean) {
        pages.clear()
        addPages(pagerBean)

        emojiBinding.emojiPager.adapter?.notifyDataSetChanged()

        if (!pagerBean.showNetworkEmoji) {
            emojiBinding.networkEmojiJump.visibility = View.GONE
            // Hiding network emoji also clears the red point flag in the view model.
            viewModel.hasRedPoint.set(false)
        }

        if (!pagerBean.showCollectEmoji) {
            // systemIcon jumps to the collection page, so it is hidden when that page is absent.
            emojiBinding.systemIcon.visibility = View.GONE
        }

        for (i in pages.indices) {
            if (isSysEmojiPage(i)) {
                emojiBinding.emojiPager.setCurrentItem(i)
            }
        }
    }

    override fun onEmojiSelected(emoji: OnLineEmojiDetailBean) {
        onEmojiClick(emoji)
    }

    private fun bindClickListeners() {
        // With isNetwork true the position is ignored, and the tap only opens the network emoji
        // screen.
        emojiBinding.networkEmojiJump.setOnClickListener { selectPage(0, true) }

        emojiBinding.subEmojiJump.setOnClickListener {
            for (i in pages.indices) {
                if (isSysEmojiPage(i)) {
                    emojiBinding.emojiPager.setCurrentItem(i)
                }
            }
        }

        emojiBinding.systemIcon.setOnClickListener {
            for (i in pages.indices) {
                if (isCollectionPage(i)) {
                    emojiBinding.emojiPager.setCurrentItem(i)
                }
            }
        }

        // On the collection page the button opens emoji management; on any other page it deletes.
        emojiBinding.controlIconRoot.setOnClickListener {
            if (isCollectionPage(emojiBinding.emojiPager.currentItem)) {
                EmojiImgManagerActivity.start(fragment.requireContext())
                GGSMD.reportManageEmoticonsIconClick(chatKey, chatTag)
            } else {
                onDeleteClick()
            }
        }

        // An empty listener makes the tab strip clickable, so it consumes taps.
        emojiBinding.tabLayout.setOnClickListener { }
    }

    /**
     * Call before applyPagerBean or any tap; the first pages come from a default
     * ControlEmojiPagerBean.
     */
    fun init() {
        addPages(ControlEmojiPagerBean())
        setupPager()
        bindClickListeners()
    }

    /**
     * Exceptions, such as requireActivity on a detached fragment, are printed and swallowed so
     * they do not propagate.
     */
    private fun selectPage(position: Int, isNetwork: Boolean) {
        try {
            if (isNetwork) {
                NetworkEmojiActivity.start(fragment.requireActivity())
                // The red point state is reported as whether new network emoji existed, and is
                // then cleared along with the empty view.
                val hadNew = viewModel.hasRedPoint.get()
                hadNew?.let { hasNewNetworkEmoji ->
                    GGSMD.reportNetworkPicClick(chatKey, chatTag, hasNewNetworkEmoji)
                }
                emojiBinding.emptyView.visibility = View.GONE
                viewModel.hasRedPoint.set(false)
                return
            }

            // The icon follows the control button's action: manage on the collection page, delete
            // on the system page.
            if (isCollectionPage(position)) {
                Glide.with(fragment)
                    .load(R.drawable.manager_emoji_icon)
                    .into(emojiBinding.controlIcon)
            } else if (isSysEmojiPage(position)) {
                Glide.with(fragment)
                    .load(R.drawable.delete_emoji_icon)
                    .into(emojiBinding.controlIcon)
            }
            logTabShow(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends rather than replaces, so callers that rebuild clear pages first; only the system
     * page gets this panel as its emoji listener.
     */
    private fun addPages(bean: ControlEmojiPagerBean) {
        val sysPage = SysEmojiFragment()
        sysPage.setEmojiClickListener(this)
        pages.add(sysPage)
        if (bean.showCollectEmoji) {
            val collectionFragment = CollectionEmojiFragment.createFragment(sessionType)
            pages.add(collectionFragment)
        }
    }
}
