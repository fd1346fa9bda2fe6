/*
 * Provides the screen for writing a strategy post, with a title, rich body text, inline images,
 * @-mentions and an optional vote, on top of a view model shared with the host activity and one
 * owned by this fragment. initView fills the fields from the arguments and wires the listeners,
 * and initData subscribes to shared events for publish, leave-confirmation, keyboard and layout.
 * Picked images, mentions and votes come back through onActivityResult and are spliced into the
 * body at the cursor. The fragment's own view model parses stored HTML and uploads images, then
 * hands back spans or text that the observers insert. onDestroyView removes the watchers and the
 * listener that initData registers.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.FragmentStrategyPostBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.main.community.activity.MyFollowingActivity
import com.dalsalor.yiyuan.main.community.activity.VoteActivity
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.community.viewmodel.EditStrategyPostVM
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.extension.getValidPath
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.util3.GlideEngine
import app.util3.MessageUtil
import keyboard.KeyboardUtils
import z3.UriFileTransformer
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the strategy-type post editor; the title, body Editable and voteResult together are the
 * draft that is published, saved or cleared.
 */
class EditStrategyPostFragment : BaseBindingFragment<FragmentStrategyPostBinding>() {

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_VOTE_RESULT = "key_vote_result"

        /**
         * Request codes tell apart the three activity results handled in onActivityResult; the
         * mention picker uses REQUEST_CODE_SELECT_VOTE_MEMBERS despite its name.
         */
        private const val REQUEST_CODE_EDIT_VOTE = 1
        private const val REQUEST_CODE_SELECT_VOTE_MEMBERS = 2
        private const val REQUEST_CODE_NEW_SELECT_PIC = 188
        private const val SEND_PIC_MAX_NUM = 30

        /**
         * Packs the draft into arguments; initView reads them back, and a null or empty content
         * skips HTML parsing.
         */
        fun newInstance(
            title: String?,
            content: String?,
            voteResultEntity: VoteResultEntity?
        ): Fragment {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_CONTENT, content)
            bundle.putSerializable(KEY_VOTE_RESULT, voteResultEntity)
            val fragment = EditStrategyPostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Fragment-scoped view model for HTML parsing and image upload, assigned in onCreateView;
     * sharedViewModel is activity-scoped and shared with the other post-type editors.
     */
    private lateinit var _vm: EditStrategyPostVM
    @get:JvmName("sharedViewModelValue")
    private val sharedViewModel: EditPostVM by activityViewModels()

    /**
     * maxSelectNum caps one gallery pick and maxImageCount caps images in the whole body;
     * onAddImageClick uses the smaller of the two limits.
     */
    private val maxSelectNum: Int = 9
    private val maxImageCount: Int = SEND_PIC_MAX_NUM

    /**
     * The current vote, or null when none; it decides the vote layout, canPublish, the draft
     * contents and the published CommunityVoteBean.
     */
    private var voteResult: VoteResultEntity? = null

    private val postType = EditPostType.Strategy

    /**
     * Subscribes to shared-view-model events; each observer is bound to viewLifecycleOwner, so it
     * stops when the view is destroyed.
     */
    override fun initData() {
        // Publish request from the host; the isResumed check lets only the foreground editor
        // answer an event every editor observes.
        sharedViewModel.resetEvent.observe(viewLifecycleOwner) {
            if (!isResumed) {
                return@observe
            }

            // Blocks publishing when the title is empty and the body fails hasEnoughContent, logs
            // the blocked click and shows a message instead of committing.
            if (mBinding.etTitle.text.toString().isEmpty() && !hasEnoughContent()) {
                AnalyticsEvents.reportCommunityPostReleaseClick(
                    sharedViewModel.communityId,
                    sharedViewModel.objId,
                    sharedViewModel.circleId,
                    postType.publishTopicType,
                    3,
                    if (sharedViewModel.hasArticleId()) 2 else 1,
                    if (sharedViewModel.syncChecked.value!!) 1 else 0,
                    getImageSpanCount(),
                    sharedViewModel.getSelectedModuleId(),
                    if (voteResult != null) 1 else 0
                )
                MessageUtil.showMessage("正文不能少于5个字哦")
                return@observe
            }

            // The body is passed as the live Editable, so its image and mention spans reach
            // commitComment; the vote becomes 1 for multiple choice, else 0, options with empty
            // text are dropped, and the deadline goes from milliseconds to whole seconds as Int.
            val content = mBinding.etContent.text
            sharedViewModel.commitComment(
                editPostType = postType,
                title = mBinding.etTitle.text.toString(),
                spannable = content,
                communityVote = voteResult?.let { vote ->
                    CommunityVoteBean(
                        if (vote.choiceMode == VoteChoiceModePickerDialog.Option.MultipleChoice) 1 else 0,
                        vote.voteOptions.filter { it.data.isNotEmpty() }
                            .map { CommunityVoteBean.VoteOptions(it.data) },
                        (vote.date?.timeInMillis?.div(1000))?.toInt(),
                        vote.title
                    )
                }
            )
        }

        // Leave-confirmation hook: the host suspends on continuation until this observer resumes
        // it, directly or from a dialog button.
        sharedViewModel.waiter.observe(viewLifecycleOwner) { continuation ->
            if (!isResumed) {
                return@observe
            }

            val title = mBinding.etTitle.text.toString()
            val content = mBinding.etContent.text

            // Nothing has been typed, so there is nothing to keep and leaving goes on at once.
            if (title.isEmpty() && content.isEmpty()) {
                continuation.resume(Unit)
                return@observe
            }

            // When an existing article is being edited, no draft prompt is shown.
            if (sharedViewModel.hasArticleId()) {
                continuation.resume(Unit)
                return@observe
            }

            GGSMD.trackCommunityPostSavePopView(
                sharedViewModel.communityId,
                sharedViewModel.objId,
                sharedViewModel.circleId,
                postType.publishTopicType
            )

            // Save stores title, body and vote under draft slot 2; don't save removes slot 2; both
            // resume only after the suspending call completes.
            CommonAlertDialog(
                null,
                "是否保留已编辑的内容，下次打开时默认显示？",
                "保存",
                "不保存",
                {
                    GGSMD.reportPostSaveDialogClick(
                        sharedViewModel.communityId,
                        sharedViewModel.objId,
                        sharedViewModel.circleId,
                        postType.publishTopicType,
                        1
                    )
                    viewLifecycleOwner.lifecycleScope.launch {
                        sharedViewModel.saveDraft(
                            2,
                            title, content, voteResult
                        )
                        continuation.resume(Unit)
                    }
                },
                {
                    GGSMD.reportPostSaveDialogClick(
                        sharedViewModel.communityId,
                        sharedViewModel.objId,
                        sharedViewModel.circleId,
                        postType.publishTopicType,
                        0
                    )
                    viewLifecycleOwner.lifecycleScope.launch {
                        sharedViewModel.removeDraft(2)
                        continuation.resume(Unit)
                    }
                }
            ).apply {
                // Not cancelable, so the user must press one of the two buttons, and each button
                // resumes the continuation.
                isCancelable = false
            }.show(childFragmentManager, null)
        }

        // 正文输入框有焦点时，将光标所在行滚动到可见位置
        sharedViewModel.enabled.observe(viewLifecycleOwner) {
            // Acts only when the shared enabled flag turns true while the body has focus; the
            // Runnable runs at once if the body is already laid out, otherwise after its next
            // layout.
            if (it && mBinding.etContent.isFocused) {
                val doOnNextLayout = Runnable {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // 延迟100ms再处理光标跟随逻辑
                        delay(100)
                        val layout = mBinding.etContent.layout
                        val baseLineY =
                            layout.getLineBaseline(layout.getLineForOffset(mBinding.etContent.selectionStart))
                        val descent = mBinding.etContent.paint.fontMetricsInt.descent
                        val childAt = (mBinding.nsvContent.getChildAt(0))
                        val vwa = childAt.bottom
                        // Compares the cursor line's baseline with the last scroll position plus
                        // one line; e.g. child bottom 2000, viewport 800, line height 50 gives a
                        // threshold of 1250, so a baseline of 1300 scrolls to the bottom.
                        if (baseLineY >= childAt.bottom - mBinding.nsvContent.height + mBinding.etContent.lineHeight) {
                            // 光标低于 nsvContent 的末尾，直接滚动到底部
                            mBinding.nsvContent.scrollTo(mBinding.nsvContent.scrollX, vwa)
                        } else {
                            // Otherwise scrolls so the top edge sits one line above the cursor's
                            // baseline, e.g. baseline 600 with line height 50 scrolls to 550.
                            val deLine = baseLineY - mBinding.etContent.lineHeight
                            mBinding.nsvContent.scrollTo(mBinding.nsvContent.scrollX, deLine)
                        }
                    }
                }
                if (mBinding.etContent.isLaidOut && !mBinding.etContent.isLayoutRequested) {
                    doOnNextLayout.run()
                } else {
                    // One-shot listener: it removes itself before running, so later layouts do not
                    // scroll again.
                    mBinding.etContent.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            doOnNextLayout.run()
                        }
                    })
                }
            }
        }

        // Registers this editor with the shared view model under postType; onDestroyView
        // unregisters the same key.
        sharedViewModel.registerListener(postType, object : EditPostVM.EditPostListener {

            override fun onPublished() {
                mBinding.etTitle.text.clear()
                mBinding.etContent.text.clear()
                voteResult = null
                refreshVoteLayout()
            }

            // True as soon as any of title, body or vote is present; this is looser than the
            // five-character check used on publish.
            override fun canPublish(): Boolean {
                return mBinding.etTitle.text.isNotEmpty() || mBinding.etContent.text.isNotEmpty() || voteResult != null
            }
        })

        // Forwards this fragment's loading state to the shared request indicator.
        _vm.loading.observe(viewLifecycleOwner) {
            if (it) sharedViewModel.startRequest() else sharedViewModel.finishRequest()
        }

        // Each emitted list holds image spans to insert one after another, each placed at the
        // cursor left by the previous insertion.
        _vm.getImageSpans().observe(viewLifecycleOwner) {
            //—— 置入图片
            GGSMD.trackPostAddPicSuccess(
                sharedViewModel.communityId,
                sharedViewModel.objId, sharedViewModel.circleId,
                postType.publishTopicType
            )

            for (span in it) {
                // Clamps a negative selectionStart, used when there is no selection, to offset 0.
                val start = mBinding.etContent.selectionStart.coerceAtLeast(0)
                val line = mBinding.etContent.layout.getLineForOffset(start)
                // 光标不在行首时，先换行再插入图片
                val isNeedOneParagraph = mBinding.etContent.layout.getLineStart(line) != start
                // Builds "\r\n", or "\n\r\n" when the cursor is mid-line, so each image starts its
                // own line and is followed by a line break.
                val imageBuilder = SpannableStringBuilder(
                    (if (isNeedOneParagraph) "\n" else "") + "\r\n"
                )

                // The span covers only the "\r": index 0..1 normally, 1..2 after the leading
                // newline, leaving the final "\n" as plain text.
                imageBuilder.setSpan(
                    span,
                    if (isNeedOneParagraph) 1 else 0,
                    if (isNeedOneParagraph) 2 else 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mBinding.etContent.text.insert(
                    start,
                    imageBuilder
                )
                //将光标定位到插入的 换行后的 下一行的段落开始位置
                val selection =
                    (start + imageBuilder.length).coerceAtMost(
                        mBinding.etContent.text.length
                    )
                // E.g. a mid-line insert at 10 adds three characters, so the cursor moves to 13,
                // capped at the text length.
                mBinding.etContent.setSelection(selection, selection)
            }
        }

        // Parsed draft HTML replaces the whole body.
        _vm.htmlContent.observe(viewLifecycleOwner) {
            mBinding.etContent.setText(it)
        }
    }

    override fun initView() {
        AnalyticsEvents.communityPostDetailsPageview(
            sharedViewModel.communityId,
            sharedViewModel.objId,
            sharedViewModel.circleId,
            postType.publishTopicType
        )

        // Text watchers and the backspace listener are removed again in onDestroyView.
        mBinding.etTitle.addTextChangedListener(titleWatcher)
        mBinding.etContent.addTextChangedListener(contentWatcher)
        mBinding.etContent.setOnKeyListener(backspaceKeyListener)

        // Restores title and vote from arguments; an argument that is not a VoteResultEntity
        // becomes null.
        arguments?.let {
            mBinding.etTitle.setText(it.getString(KEY_TITLE))
            voteResult =
                (it.getSerializable(KEY_VOTE_RESULT) as? VoteResultEntity)
            val content = it.getString(KEY_CONTENT)?.takeIf { it.isNotEmpty() }
            if (content != null) {
                // parseHtml needs the body width for image sizing, so parsing waits until the body
                // has been laid out, reading the width from the laid-out view.
                val doOnNextLayout = Runnable {
                    _vm.parseHtml(content, mBinding.etContent.width)
                }
                if (mBinding.etContent.isLaidOut && !mBinding.etContent.isLayoutRequested) {
                    doOnNextLayout.run()
                } else {
                    mBinding.etContent.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            _vm.parseHtml(content, v.width)
                        }
                    })
                }
            }
        }
        // Applies the restored vote to the buttons and sets their click handlers.
        refreshVoteLayout()
        mBinding.btnSelectPic.setOnClickListener(this::onAddImageClick)
        mBinding.btnAt.setOnClickListener(this::onMentionClick)
    }

    override fun getLayoutRes(): Int = com.norteria.kapaiougdt00.R.layout.fragment_strategy_post

    /**
     * Each branch acts only on RESULT_OK and calls triggerRefresh before changing the body or
     * vote.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The vote activity returns the edited vote under "key_result"; a missing or wrong
            // extra clears the vote.
            REQUEST_CODE_EDIT_VOTE -> if (resultCode == Activity.RESULT_OK) {
                sharedViewModel.triggerRefresh()
                voteResult = data?.getSerializableExtra("key_result") as? VoteResultEntity
                refreshVoteLayout()
            }

            REQUEST_CODE_SELECT_VOTE_MEMBERS -> if (resultCode == Activity.RESULT_OK) {
                sharedViewModel.triggerRefresh()
                // The mention picker returns its members under "key_result"; if there is none,
                // nothing is inserted.
                val members = data?.getSerializableExtra("key_result") as? List<MembersFansBean>
                    ?: return
                // Joins "@nickname" entries back to back, each wrapped in a CustomUrlSpan carrying
                // the member's openid, colored with the app color and not underlined.
                val result = SpannableStringBuilder()
                for (member in members) {
                    val text = member.nickname?.let { "@$it" }
                        ?: return
                    val builderStrat = result.length
                    val builderEnd = builderStrat + text.length
                    result.append(text)
                    result.setSpan(
                        CustomUrlSpan(
                            "type=5&openid=${member.openid}",
                            color = ContextCompat.getColor(
                                requireContext(),
                                com.norteria.webgame.R.color.appColor
                            ),
                            underlineText = false
                        ), builderStrat, builderEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Inserts the mentions at the cursor, or at 0 when there is no selection, then
                // moves the cursor past them.
                val q = mBinding.etContent.selectionStart.coerceAtLeast(0)
                mBinding.etContent.text.insert(
                    q,
                    result
                )
                val selection = (q + result.length).coerceAtMost(
                    mBinding.etContent.text.length
                )
                mBinding.etContent.setSelection(selection, selection)
            }

            REQUEST_CODE_NEW_SELECT_PIC -> if (resultCode == Activity.RESULT_OK) {
                sharedViewModel.triggerRefresh()
                // Keeps only non-null, non-empty paths of the picked images.
                val paths = PictureSelector.obtainSelectorList(data)
                    .map { it.getValidPath() }
                    .filterNotNull()
                    .filter { it.isNotEmpty() }
                // Max display width is the body width minus padding and twice letterSpacing, e.g.
                // width 1080, padding 40 each and letterSpacing 0 give 1000.
                _vm.uploadImg(
                    paths,
                    //内容显示区域的最大宽度
                    (mBinding.etContent.run {
                        width - 2 * letterSpacing - paddingLeft - paddingRight
                    }).toInt()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before the base creates the view, so _vm exists before any code that reads it.
        _vm = ViewModelProvider(this)[EditStrategyPostVM::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Detaches everything initView and initData attached to views that outlive nothing here, and
     * drops this editor's listener from the shared view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.etContent.removeTextChangedListener(contentWatcher)
        mBinding.etTitle.removeTextChangedListener(titleWatcher)
        mBinding.nsvContent.setOnTouchListener(null)
        mBinding.etContent.setOnKeyListener(null)
        sharedViewModel.unregisterListener(postType)
    }

    override fun onResume() {
        super.onResume()

    }

    //region 文本监听类型组件

    /**
     * 输入框变化 监听器
     */
    private val contentWatcher= object:TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Every finished edit of the body asks the shared view model to refresh.
        override fun afterTextChanged(s: Editable?) {
            sharedViewModel.triggerRefresh()
        }
    }

    /**
     * 标题输入框 监听器
     */
    private val titleWatcher = object : TextWatcher{
        // The title triggers the refresh before each change rather than after it.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            sharedViewModel.triggerRefresh()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Handles only key-down of delete; other keys, and deletes without an image just before the
     * cursor, fall through to normal handling by returning false.
     */
    private val backspaceKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN)
            return@OnKeyListener false

        val editTextView = mBinding.etContent
        // The image search covers only the character right before the cursor, index - 1 to index.
        val index = editTextView.selectionStart

        val editableText = editTextView.editableText

        //查找光标前一个图片spanner
        val imageSpans =
            editableText.getSpans(index - 1, index, ImageSpan::class.java)


        // Returning true at the end consumes the key, so the normal delete of one character does
        // not also run.
        if (imageSpans.isEmpty()) {
            //未找到图片类型span
            return@OnKeyListener false
        } else {
            val editableText = editTextView.editableText
            val layout = editTextView.layout

            //删除图片，并把光标所在行行首前的字符换成换行符
            imageSpans.forEach { imageSpan ->
                val spanStart = editableText.getSpanStart(imageSpan)
                // Skips spans that were already removed from the text.
                if (spanStart == -1) return@forEach

                val spanEnd = editableText.getSpanEnd(imageSpan)
                if (spanEnd == -1) return@forEach

                // Deletes the whole span range, then replaces the character before the cursor
                // line's start with "\n".
                editableText.delete(spanStart, spanEnd)
                val lineForOffset = layout.getLineForOffset(editTextView.selectionStart)

                if (lineForOffset > 0) {
                    val lineStart = layout.getLineStart(lineForOffset)
                    editableText.delete(lineStart - 1, lineStart)
                    editableText.insert(lineStart - 1, "\n")
                } else if (lineForOffset == 0) {
                    val lineStart = layout.getLineStart(1)
                    editableText.delete(lineStart - 1, lineStart)
                    editableText.insert(lineStart - 1, "\n")
                }
            }
            return@OnKeyListener true
        }
    }

    //endregion

    /**
     * 判定至少需要5个字符
     */
    fun hasEnoughContent(): Boolean {

        // Counts body characters that are neither "\n" nor inside an image span's start-inclusive,
        // end-exclusive range.
        val content = mBinding.etContent.editableText
        val imageSpans = content.getSpans(0, content.length, ImageSpan::class.java).map {
            IntRange(content.getSpanStart(it), content.getSpanEnd(it))
        }


        var count = 0
        // E.g. "abc\nde" counts five characters and passes; "ab" counts two and fails.
        for (charIndex in 0..<content.length) {
            if (content[charIndex].toString() == "\n") continue

            // Compares each character with every image span, so the cost grows with characters
            // times images.
            if (imageSpans.any { charIndex >= it.first && charIndex < it.last }) continue

            count = count.inc()
        }

        //没有文字时，有图片即判定为有内容
        return if (count == 0) imageSpans.isNotEmpty() else count >= 5
    }

    /**
     * Counts image spans in the whole body; used for the analytics report and for the remaining
     * picker quota.
     */
    fun getImageSpanCount(): Int {

        return mBinding.etContent.text.getSpans(
            0,
            mBinding.etContent.text.length,
            ImageSpan::class.java
        ).size
    }

    /**
     * Expose both view models to callers outside the fragment.
     */
    fun getStrategyViewModel(): EditStrategyPostVM {
        return _vm
    }

    fun getSharedViewModel(): EditPostVM {
        return sharedViewModel
    }

    /**
     * Shows the vote button when there is no vote and the vote card when there is one; also
     * reinstalls both click handlers each time it runs.
     */
    fun refreshVoteLayout() {
        mBinding.btnVote.visibility = if (voteResult == null) View.VISIBLE else View.GONE
        mBinding.layoutVoteWindow.root.visibility =
            if (voteResult != null) View.VISIBLE else View.GONE
        // The card title keeps at most three characters, e.g. "Weekly" becomes "Wee...".
        mBinding.layoutVoteWindow.tvVoteTitle.text = voteResult?.title
            ?.let {
                if (it.length > 3) {
                    it.substring(0, 3) + "..."
                } else {
                    it
                }
            }
        // Tapping the card reopens the editor by clicking the hidden vote button.
        mBinding.layoutVoteWindow.root.setOnClickListener {
            mBinding.btnVote.performClick()
        }
        mBinding.layoutVoteWindow.btnDeleteVote.setOnClickListener {
            AnalyticsEvents.communityPostDeleteVoteClick(
                sharedViewModel.communityId,
                sharedViewModel.objId,
                sharedViewModel.circleId
            )

            // When editing an existing article, both deleting and editing a vote are refused with
            // a message.
            if (sharedViewModel.hasArticleId()) {
                MessageUtil.showMessage("暂不支持编辑投票")
                return@setOnClickListener
            }

            // Deletion happens only after confirmation, then the layout is refreshed.
            CommonAlertDialog(content = "是否确认删除投票？", positiveText = "确认", negativeText = "取消", onPositive = {
                voteResult = null
                refreshVoteLayout()
            }).show(childFragmentManager, null)
        }
        mBinding.btnVote.setOnClickListener {
            GGSMD.trackCommunityPostVoteClick(
                sharedViewModel.communityId,
                sharedViewModel.objId,
                sharedViewModel.circleId,
                postType.publishTopicType
            )
            AnalyticsEvents.reportCommunityPostVoteIconClick(
                sharedViewModel.communityId,
                sharedViewModel.objId,
                sharedViewModel.circleId,
                postType.publishTopicType,
                if (voteResult == null) 0 else 1
            )

            if (sharedViewModel.hasArticleId()) {
                MessageUtil.showMessage("暂不支持编辑投票")
                return@setOnClickListener
            }

            // Opens the vote editor with the current vote, or null for a new one; the result comes
            // back in onActivityResult.
            startActivityForResult(
                Intent(requireContext(), VoteActivity::class.java)
                    .putExtra("key_result", voteResult)
                    .putExtra("communityId", sharedViewModel.communityId)
                    .putExtra("obj_id", sharedViewModel.objId)
                    .putExtra("circleId", sharedViewModel.circleId),
                REQUEST_CODE_EDIT_VOTE
            )
        }
    }

    /**
     * Hides the keyboard and logs the click before asking for the media permission; nothing opens
     * if permission is denied.
     */
    private fun onAddImageClick(view: View) {
        KeyboardUtils.hideKeyboard(requireActivity())
        GGSMD.trackCommunityPostAddPicClick(
            sharedViewModel.communityId,
            sharedViewModel.objId, sharedViewModel.circleId,
            postType.publishTopicType
        )
        AnalyticsEvents.reportCommunityPostUpimageClick(
            sharedViewModel.communityId,
            sharedViewModel.objId, sharedViewModel.circleId,
            postType.publishTopicType
        )

        FlavorsUtil.checkMediaStoragePermission(
            requireActivity()
        ) { isAuthSuccess: Boolean ->
            if (!isAuthSuccess) {
                return@checkMediaStoragePermission
            }

            // The picker limit is min(9, 30 minus existing images), e.g. 25 images allow 5 more;
            // the result arrives under REQUEST_CODE_NEW_SELECT_PIC.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(true)
                .setImageEngine(GlideEngine.getInstance())
                .setSandboxFileEngine(UriFileTransformer())
                .setMaxSelectNum(min(maxSelectNum, maxImageCount - getImageSpanCount()))
                .setCompressEngine(PictureUtils.createCompressEngine(false))
                .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                .forResult(REQUEST_CODE_NEW_SELECT_PIC)
        }
    }

    /**
     * Opens the following list for @-mentions; the chosen members come back under
     * REQUEST_CODE_SELECT_VOTE_MEMBERS.
     */
    private fun onMentionClick(view: View) {
        GGSMD.trackPostRemindClick(
            sharedViewModel.communityId, sharedViewModel.objId,
            sharedViewModel.circleId,
            postType.publishTopicType
        )
        startActivityForResult(
            Intent(requireContext(), MyFollowingActivity::class.java)
                .putExtra("obj_id", sharedViewModel.objId)
                .putExtra("circleId", sharedViewModel.circleId)
                .putExtra("communityId", sharedViewModel.communityId),
            REQUEST_CODE_SELECT_VOTE_MEMBERS
        )
    }

}
