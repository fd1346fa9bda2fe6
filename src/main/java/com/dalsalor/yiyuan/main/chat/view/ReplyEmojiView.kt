/*
 * Runs a popup for one chat message that offers a row of quick emoji replies, an expandable full
 * system emoji list and the message's permitted actions. A caller first invokes
 * showMoreOperationPopup, which stores the post, applies permission codes, builds both adapters
 * and starts fetching the system emoji list, then calls setPosition to place the popup's indicator
 * over the message view. The quick row is backed by recentEmojis and the full list by sysEmojis;
 * both lists are edited in place and the adapters are notified. A tap on any emoji records it with
 * EmojiTagManager, posts the reply through ReplyEmojiViewModel when a post is set, reports the
 * click and dismisses the popup.
 */
package com.dalsalor.yiyuan.main.chat.view

import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.ReplyCommonEmojiAdapter
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.model.MessageActions
import com.dalsalor.yiyuan.main.chat.viewmodel.ReplyEmojiViewModel
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import listener.EmojiClickListener
import callback.OnCommonEmojiClickListener
import app.util3.MessageUtil

/**
 * IM 单行贴子内的 「emoji 回复框」弹窗
 */
class ReplyEmojiView(val context: Context) : PopupWindow(), EmojiClickListener, OnCommonEmojiClickListener {

    /**
     * Inflated on first access, which happens during init, so the view tree exists as soon as the
     * popup is constructed.
     */
    private val binding by lazy { LayoutReplyEmojiBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Screen width minus 108dp, set in bindListeners and handed to SysEmojiDecoration; it must be
     * set before setupAdapters runs.
     */
    private var emojiListWidth = 0
    private var listHeight = 0
    /**
     * Stays null until showMoreOperationPopup; emoji taps before that still dismiss the popup but
     * post and report nothing.
     */
    private var postBean: PostReplyEmojiBean? = null
    /**
     * This same instance is returned by getDisplayEmojis and given to ReplyCommonEmojiAdapter, so
     * in-place edits show after notifyDataSetChanged; the expand/collapse icon is kept as its last
     * item.
     */
    private val recentEmojis = ArrayList<OnLineEmojiDetailBean>()
    private var commonEmojiAdapter: ReplyCommonEmojiAdapter? = null
    private var sysEmojiAdapter: SysEmojiModelAdapter? = null
    /**
     * Passed to SysEmojiModelAdapter by reference; loadEmojiData clears and refills it rather than
     * replacing it.
     */
    private var sysEmojis = ArrayList<SysEmojiBean>()
    private var viewModel: ReplyEmojiViewModel? = null
    private var moreClickListener: MessageActions? = null


    init {
        // Example: a 1080px screen at density 3 gives 1080 - 210 = 870px.
        width = DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(70, context)
        height = DimensionUtils.intDpToPxWithContext(234, context)
        // With a non-null background and outside touch enabled, a touch outside the popup
        // dismisses it; not being focusable leaves key input with the window underneath.
        setOutsideTouchable(true)
        setFocusable(false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Creates the view model and computes emojiListWidth, both needed later by setupAdapters
        // and the click handlers.
        bindListeners()
        setContentView(binding.root)
    }

    /**
     * "更多"弹窗
     * @param bean      该贴子的权限数据
     * @param postBean  贴子数据
     */
    fun showMoreOperationPopup(
        bean: MoreOperationBean,
        postBean: PostReplyEmojiBean,
        moreClick: MessageActions
    ) {
        this.postBean = postBean
        this.moreClickListener = moreClick

        // Adapters are built inside applyPermissions before the request starts, so the
        // asynchronous response finds adapters to notify.
        applyPermissions(bean,moreClick)
        loadEmojiData()
    }

    /**
     * Sets the same left margin on both toggle indicator views so they point at the message.
     * Example at density 3: margins 198px, padding 42px; a 300px-wide message gives 150 + 42 =
     * 192. A width of 0 or at least 396px uses 198. On the right side with a root width of 870,
     * the margin becomes 870 - 192 = 678.
     */
    private fun updateMargins(isLeftShow: Boolean, v: View) {
        (binding.ivToggleAlt.layoutParams as LinearLayout.LayoutParams).let { param ->
            (binding.ivToggle.layoutParams as LinearLayout.LayoutParams).let { param1 ->
                val measuredWidth = v.measuredWidth
                val margins = DimensionUtils.intDpToPxWithContext(66, context)
                val leftPadding = DimensionUtils.intDpToPxWithContext(14, context)
                val finalLeftMargin: Int
                if (measuredWidth < 2 * margins && measuredWidth > 0) {
                    val width = measuredWidth / 2
                    finalLeftMargin = (width + leftPadding)
                } else {
                    finalLeftMargin = margins
                }
                if (isLeftShow) {
                    param.leftMargin = finalLeftMargin
                    param1.leftMargin = finalLeftMargin
                } else {
                    // When shown on the right, the margin is measured back from the popup's
                    // current width, or its configured width if the root has not been laid out yet.
                    val rootWidth = if (binding.root.width > 0) binding.root.width else this@ReplyEmojiView.width
                    param.leftMargin = rootWidth - finalLeftMargin
                    param1.leftMargin = rootWidth - finalLeftMargin
                }
                // Reassigning the params is what applies the changed margins to the views.
                binding.ivToggleAlt.layoutParams = param
                binding.ivToggle.layoutParams = param1
            }
        }
    }

    /**
     * Collapses the full emoji list so the next display starts with only the quick row.
     */
    override fun dismiss() {
        binding.isEmojiVisible = (false)
        super.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        viewModel = ReplyEmojiViewModel()
        // The empty listener consumes clicks on the root layout so they stop there.
        binding.rootLayout.setOnClickListener {
            // 拦截点击事件
        }
        // Any touch event that reaches the container, including the initial down event, dismisses
        // the popup, and returning true consumes it.
        binding.emojiContainer.setOnTouchListener { v, event ->
            if (event != null) dismiss()
            return@setOnTouchListener true
        }
        emojiListWidth = DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(108, context)
        listHeight = DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(110, context)
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun loadEmojiData() {
        // No entries are added to the map before it is passed to buildGetParams.
        val map = HashMap<String, Any>()
        // The result is delivered on the scheduler from AndroidSchedulers.mainThread(). A failed response or an
        // error shows its message as a toast, and the current lists are left unchanged.
        BTApp.getInstances().httpServer.getSysEmojiList(BasePresenter.buildGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: BaseDataListModel<SysEmojiBean> ->
                if (bean.isSuccess()) {
                    sysEmojis.clear()
                    sysEmojis.addAll(bean.dataList)
                    // Tops up the quick row from the fresh system list when it has fewer than six
                    // items.
                    addRecentEmojis(sysEmojis)
                    sysEmojiAdapter?.notifyDataSetChanged()
                } else {
                    MessageUtil.showMessageWithContext(context, bean.message)
                }
            }) { e: Throwable ->
                MessageUtil.showMessageWithContext(context, e.message)
            }
    }

    /**
     * When isCur is true the tap is ignored and the popup stays open.
     */
    override fun onEmojiClick(emojiBean: OnLineEmojiDetailBean, isCur: Boolean) {
        if (!isCur) {
            EmojiTagManager.getInstance().selectEmoji(emojiBean)
            postBean?.let {
                viewModel?.postReplyEmoji(
                    it.roomId,
                    it.messageId,
                    emojiBean.emojiCommonId,
                    emojiBean.emojiCommonLabel,
                    it.nickname,
                    it.speakAccId
                )
                GGSMD.reportEmojiReplyClick(
                    it.roomName,
                    it.roomId,
                    emojiBean.emojiCommonId,
                    it.messageId
                )
            }
            // Dismisses even when postBean is null.
            dismiss()
        }
    }

    /**
     * isTop chooses whether the empty area is shown and which edge the emoji container aligns to;
     * the margins are computed from messageItem's measured width, so it should already be
     * measured.
     */
    fun setPosition(isTop: Boolean, isShowLeft: Boolean, messageItem: View) {
        binding.setEmptyVisible(isTop)
        if (isTop) {
            // 弹窗在上方
            binding.emojiContainer.gravity = Gravity.BOTTOM
        } else {
            // 弹窗在下方
            binding.emojiContainer.gravity = Gravity.TOP
        }
        updateMargins(isShowLeft, messageItem)
    }

    /**
     * Runs on every showMoreOperationPopup and builds new adapters each time; the decoration-count
     * check stops decorations from stacking on the reused RecyclerView.
     */
    private fun setupAdapters() {
        commonEmojiAdapter = ReplyCommonEmojiAdapter(getDisplayEmojis(), this)
        // Six columns match the six-item quick row: up to five emojis plus the toggle icon.
        binding.rvCommonEmoji.layoutManager = GridLayoutManager(context, 6)
        binding.rvCommonEmoji.adapter = commonEmojiAdapter
        if (binding.rvCommonEmoji.getItemDecorationCount() == 0)
            binding.rvCommonEmoji.addItemDecoration(
                SysEmojiDecoration(
                    context, 6, 27, emojiListWidth
                )
            )
        val itemWidth =
            DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(110, context)
        sysEmojiAdapter =
            SysEmojiModelAdapter(sysEmojis, ArrayList<OnLineEmojiDetailBean>(), 6, itemWidth)
        binding.rvEmoji.layoutManager = LinearLayoutManager(context)
        binding.rvEmoji.adapter = sysEmojiAdapter!!
        // Routes taps in the full emoji list to onEmojiClick.
        sysEmojiAdapter!!.setListener(this)
    }

    /**
     * The toggle is recognised by both label and name equal to the companion icon's values; any
     * other emoji is treated as a reply.
     */
    override fun onCommonEmojiClick(e: OnLineEmojiDetailBean?) {
        e?.let {
            // 点击的是展开/收起按钮
            if (it.emojiCommonLabel == "change_emoji_icon" && it.emojiCommonName == "change_emoji_icon") {
                // The report sent depends on the new state: expanding and collapsing are reported
                // by different calls.
                binding.isEmojiVisible = (!binding.isEmojiVisible)
                postBean?.let { post ->
                    if (binding.isEmojiVisible){
                        GGSMD.reportEmojiQuickReplyExpandClick(
                            post.roomName,
                            post.roomId
                        )
                    }else{
                        GGSMD.trackImEmojiReplyFoldClick(
                            post.roomName,
                            post.roomId
                        )
                    }
                }
            } else {
                // The emoji is recorded with EmojiTagManager before the reply is posted, the same
                // order as in onEmojiClick.
                EmojiTagManager.getInstance().selectEmoji(it)
                postBean?.let { post ->
                    viewModel?.postReplyEmoji(
                        post.roomId,
                        post.messageId,
                        it.emojiCommonId,
                        it.emojiCommonLabel,
                        post.nickname,
                        post.speakAccId
                    )
                    GGSMD.reportEmojiReplyClick(
                        post.roomName,
                        post.roomId,
                        it.emojiCommonId,
                        post.messageId
                    )
                }
                dismiss()
            }
        }
    }

    /**
     * Rebuilds the quick row from at most five recent emojis followed by the toggle, so three
     * recent emojis yield four items; it returns the field itself, not a copy.
     */
    fun getDisplayEmojis(): MutableList<OnLineEmojiDetailBean> {
        recentEmojis.clear()
        recentEmojis.addAll(
            EmojiTagManager.getInstance().getRecentEmojis().take(5) +
                    changeEmojiIcon
        )
        return recentEmojis
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addRecentEmojis(emojis: List<SysEmojiBean>) {
        // Trace: three recents plus toggle is 4 items; the toggle is removed, leaving 3; 6 - 3 - 1
        // = 2 unused emojis from non-recent tabs are added, then the toggle, for 6. A row that
        // already has 6 items returns here.
        if (recentEmojis.size >= 6) return
        // The companion icon is the same instance each time, so this removes the toggle appended
        // by getDisplayEmojis.
        recentEmojis.remove(
            changeEmojiIcon
        )
        val allEmojis =
            emojis.filter { t -> t.isRecentUsedTab == 0 }.flatMap { it.emojiCommonOfTabList }
        val filter = allEmojis
            .filter { emoji -> !recentEmojis.any { it.emojiCommonId == emoji.emojiCommonId } }
        recentEmojis.addAll(
            filter.take(
                6 - recentEmojis.size - 1
            ) + changeEmojiIcon
        )
        commonEmojiAdapter?.notifyDataSetChanged()
    }

    /**
     * Permission code 3 adds revoke to any revoke flag already set, 1 enables shut-up and 2
     * enables the kit icon. An empty code list keeps revoke unchanged and turns the other two off.
     * A null manager leaves the bean unchanged.
     */
    private fun applyPermissions(bean: MoreOperationBean, moreClick: MessageActions) {
        binding.emojiModel = (moreClick)
        val manager = NimManager.getInstance().communityManager
        manager?.let {
            if (manager.authCodes.isNotEmpty()) {
                bean.showRevoke =
                    bean.showRevoke || manager.authCodes.contains(3)
                bean.showShutUp =
                    manager.authCodes.contains(1)
                bean.showKitIcon =
                    manager.authCodes.contains(2)
            } else {
                bean.showRevoke = bean.showRevoke
                bean.showShutUp = false
                bean.showKitIcon = false
            }
        }
        binding.moreOperation = (bean)
        // Every new display starts with the full emoji list collapsed.
        binding.isEmojiVisible = (false)
        setupAdapters()
    }

    /**
     * One shared icon object marks the toggle slot at the end of the quick row; both the click
     * check and the remove call in addRecentEmojis rely on it.
     */
    companion object {
        // 常用表情列表末尾的展开/收起按钮
        val changeEmojiIcon =
            OnLineEmojiDetailBean(
                0,
                "change_emoji_icon",
                "change_emoji_icon"
            )
    }
}
