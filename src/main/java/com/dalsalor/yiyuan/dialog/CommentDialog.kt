/*
 * Runs a bottom-anchored comment editor that collects text with inline emoji labels and up to
 * three uploaded images, and hands them to a CommitListener as a CommitBean when send is tapped.
 * onCreate wires everything: window layout, debounced picker and emoji-panel buttons, the image
 * grid, a recent-emoji strip, and a system emoji list fetched once through SysEmojiViewModel. Text
 * edits, image deletions and successful uploads feed updateSendButtons, which derives send
 * enablement, read-only input and the full-selection flag from imgList. Picked images show first
 * as "uploading" placeholders until ImgUploadManager posts a result to a one-shot LiveData. Hint,
 * id, panel type and listeners are set through the public setters.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.GlideEngine
import keyboard.KeyboardHelper
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.base.setSingleClickListener
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.SubCommentImgAdapter
import com.dalsalor.yiyuan.main.home.adapter.EmojiCommonAdapter
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ActivityExt.findAppCompatActivity
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setFixedLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norteria.kapaiougdt00.R
import emoji.EmojiClickListener

/**
 * panelType holds the caller's raw value; analytics calls never use it directly but go through
 * getPanelType, which maps it to a different code.
 */
class CommentDialog(context: Context, private var hint: String = "", private var dialogId: String = "", private var panelType: Int = 0) :
    Dialog(context, R.style.dialog_comment), EmojiClickListener {
    /**
     * content is the trimmed input text, imgList is a snapshot of the image strings at send time,
     * and subItem can only be true when the select icon is visible and checked.
     */
    data class CommitBean(val content: String, val imgList: List<String>, val subItem: Boolean)

    private val binding: DialogCommentBinding = DialogCommentBinding.inflate(LayoutInflater.from(context))
    private lateinit var imgAdapter: SubCommentImgAdapter
    /**
     * Holds both finished image strings and "uploading" placeholders, so placeholders count toward
     * maxImgCount and toward the send and read-only rules until a result arrives.
     */
    private val imgList: ArrayList<String> = ArrayList()
    private var commitListener: CommitListener? = null
    private var checkedListener: CheckedListener? = null
    /**
     * Caps the picker at the remaining slots and sets binding.selected once imgList reaches it.
     */
    private val maxImgCount = 3 // 最大图片选择数量
    /**
     * The same instance is given to EmojiCommonAdapter and SysEmojiModelAdapter, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private val commonEmojiList = ArrayList<OnLineEmojiDetailBean>()
    private var emojiAdapter: EmojiCommonAdapter? = null
    private var sysEmojiAdapter: SysEmojiModelAdapter? = null

    // 构造时传入的原始 Context（getContext() 返回的是带主题的包装）
    private var hostContext: Context = context

    /**
     * Builds the dialog's behaviour; listeners registered here read imgList and binding state
     * lazily, so the setters can be called before or after showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is copied with ArrayList(imgList), so a later clearInput does not empty the
        // list the listener received.
        binding.sendButton.setOnClickListener {
            val data = ArrayList(imgList)
            commitListener?.onCommit(
                CommitBean(
                    binding.commentInput.text.toString().trim(), data,
                    if (binding.selectIconVisible) binding.checked else false
                )
            )
        }
        // Anchors the window to the bottom at full width and content height.
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(layoutParams)

        KeyboardHelper.show(binding.commentInput)

        // 800ms 内的重复点击不处理
        val pickImageButton = binding.selectIcon
        pickImageButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than 800 ms passed since the last recorded one; clicks
            // at 1000 and 1500 ms leave the second ignored, while a Checkable view always passes.
            if (currentTimeMillis - getLastClickTime(pickImageButton) > 800L || pickImageButton is Checkable) {
                setLastClickTime(pickImageButton, currentTimeMillis)
                // Hides the keyboard before the gallery opens.
                KeyboardHelper.hide(binding.commentInput)
                openImagePicker()
            }
        }
        // The constructor default of "" leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            binding.commentInput.hint = hint
        }

        imgAdapter = SubCommentImgAdapter(imgList)
        imgAdapter.setListener(object : SubCommentImgAdapter.ClickListener {
            override fun onPreviewClick(position: Int) {
                val list = ArrayList<String>()
                // Empty strings are filtered out before the list reaches the image reader.
                imgList.forEach { if (it.isNotEmpty()) list.add(it) }
                ImageReaderActivity.startReader(context, position, list)
            }

            override fun onDeleteClick(position: Int) {
                // updateSendButtons then re-derives readOnly, so deleting the last image makes the
                // input editable again.
                imgList.removeAt(position)
                imgAdapter.notifyDataSetChanged()
                AnalyticsEvents.trackCommentDeletePicturesClick(getPanelType(), dialogId)
                updateSendButtons()
            }
        })
        binding.imageList.layoutManager = GridLayoutManager(context, 3)
        binding.imageList.adapter = imgAdapter

        // 800ms 内的重复点击不处理
        val emojiIcon = binding.emojiIcon
        emojiIcon.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(emojiIcon) > 800L || emojiIcon is Checkable) {
                setLastClickTime(emojiIcon, currentTimeMillis)
                // Flips the panel; showing it hides the keyboard, hiding it shows the keyboard
                // again, with a different analytics event for each direction.
                binding.emojiMode = !binding.emojiMode
                binding.emojiContainer.isVisible = binding.emojiMode
                if (binding.emojiMode) {
                    KeyboardHelper.hide(binding.commentInput)
                    AnalyticsEvents.reportKeyboardEmojiIconClick(getPanelType())
                } else {
                    KeyboardHelper.show(binding.commentInput)
                    AnalyticsEvents.trackCommentKeyboardIconClick(getPanelType())
                }
            }
        }

        // 初始化加载常用表情
        loadCommonEmojis()

        setupCommonEmojiList()

        observeSystemEmojis()

        // onTextChanged records where the edit landed so afterTextChanged only rescans that range;
        // pasting 4 characters at offset 10 gives start 10 and count 4.
        var changeStart = 0
        var changeCount = 0
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeStart = start
                changeCount = count
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // 只替换本次输入范围内的表情文本
                    EmojiReplaceUtil.applyEmojiSpansInRange(s, changeStart, changeCount)
                }
                // Runs on every edit, including programmatic ones from insertEmojiLabel and
                // clearInput.
                updateSendButtons()
            }
        })

        //点击全局后隐藏表情面板并弹出键盘
        binding.contentMessageRoot.setOnClickListener {
            switchToKeyboard()
        }

        // Besides switching to the keyboard, moves the cursor to the end of the text.
        binding.editFillView.setOnClickListener {
            switchToKeyboard()
            //底部占位点击后将光标移动到末尾
            binding.commentInput.setSelection(binding.commentInput.length())
        }

        binding.commentInput.setOnClickListener {
            //点击输入框后，同时隐藏表情面板，因为此时弹起了键盘，不再需要表情面板
            binding.setEmojiMode(false)
        }

        // Sends a single DEL key-down to the input, which acts as one backspace, with clicks
        // throttled through setSingleClickListener at 200 ms.
        binding.emojiContainer.setSingleClickListener({
            binding.commentInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }, 200L)

        //点击后切换勾选状态并通知监听
        binding.imageListRoot.setSingleClickListener({
            // The new, inverted state is what gets stored and passed to the listener.
            val newChecked = !binding.checked
            binding.checked = newChecked
            // The listener receives the value already stored in binding.checked, so both agree.
            checkedListener?.onChecked(newChecked)
        }, 200)

        //点击发送评论区域后，不触发全局区域的点击事件
        binding.selectIconRoot.setOnClickListener {
        }

        //监听表情数据变化
        hostContext.findAppCompatActivity()?.let {
            // Observation is tied to the host activity's lifecycle and only exists when an
            // AppCompatActivity is found; each non-null emission rebuilds the recent list.
            EmojiTagManager.instance.getEmojiListLive().observe(it) { tags: List<OnLineEmojiDetailBean>? ->
                if (tags != null) {
                    refreshAllEmojiLists()
                }
            }
        }

    }

    /**
     * Resets the shared current emoji id to -1, closes the panel and hides the keyboard; errors
     * there are printed so super.dismiss still runs.
     */
    override fun dismiss() {
        try {
            EmojiTagManager.instance.currentEmojiId = -1
            binding.emojiMode = false
            KeyboardHelper.hide(binding.commentInput)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    interface CommitListener {
        fun onCommit(bean: CommitBean)
    }

    interface CheckedListener {
        fun onChecked(checked: Boolean)
    }

    /**
     * Observes forever but removes itself on the first emission, so the adapter is built once; the
     * request is only made when a host activity exists. The adapter gets commonEmojiList and
     * reports clicks to onEmojiClick.
     */
    private fun observeSystemEmojis() {
        val sysEmojiViewModel = SysEmojiViewModel()
        hostContext.findAppCompatActivity()?.let {
            sysEmojiViewModel.sysEmojiData.observeForever(object : Observer<BaseDataListModel<SysEmojiBean>> {
                override fun onChanged(result: BaseDataListModel<SysEmojiBean>) {
                    sysEmojiViewModel.sysEmojiData.removeObserver(this)
                    val adapter = SysEmojiModelAdapter(result.dataList, commonEmojiList)
                    sysEmojiAdapter = adapter
                    binding.emojiRecycler.layoutManager = LinearLayoutManager(context)
                    binding.emojiRecycler.adapter = adapter
                    adapter.setListener(this@CommentDialog)
                }
            })
            sysEmojiViewModel.getSysEmojiData()
        }
    }

    /**
     * The decoration leaves the right edge at 0 and gives the first item a 20 dp left gap and
     * every later item 22 dp, with 8 dp above and 13 dp below each.
     */
    private fun setupCommonEmojiList() {
        // 使用一个统一的常用数据列表
        emojiAdapter = EmojiCommonAdapter(commonEmojiList)
        val leftSpacing = DimensionExt.dpToPx(20)
        val spacing = DimensionExt.dpToPx(22)
        val topSpacing = DimensionExt.dpToPx(8)
        val bottomSpacing = DimensionExt.dpToPx(13)

        binding.suggestionList.apply {
            setFixedLayout(true)
            adapter = emojiAdapter
            addItemDecorationCallbacks { position, itemCount, outRect ->
                if (itemCount == 0) {
                    return@addItemDecorationCallbacks
                }
                if (position == 0) {
                    outRect.set(leftSpacing, topSpacing, 0, bottomSpacing)
                } else {
                    outRect.set(spacing, topSpacing, 0, bottomSpacing)
                }
            }
        }

        // Each tap inserts the label at the cursor, records it as recent and reports an analytics
        // event.
        emojiAdapter?.setOnItemClickListener { _, _, position ->
            val emoji = commonEmojiList[position]
            insertEmojiLabel(emoji)
            if (position < commonEmojiList.size) {
                addRecentEmoji(commonEmojiList[position])
            }
            AnalyticsEvents.trackCommentKeyboardEmojiClick(getPanelType())
        }
    }

    /**
     * Only fills an empty list, so a refresh must clear it first, as refreshAllEmojiLists does.
     */
    private fun loadCommonEmojis() {
        if (commonEmojiList.isEmpty()) {
            commonEmojiList.addAll(EmojiTagManager.instance.getRecentEmojis())
        }
    }

    /**
     * Clears and reloads the shared recent list, then refreshes both adapters that read it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAllEmojiLists() {
        // 清空并重新加载常用表情
        commonEmojiList.clear()
        loadCommonEmojis()
        // 刷新适配器
        sysEmojiAdapter?.refreshRecentUsedItem()
        emojiAdapter?.notifyDataSetChanged()
    }

    // 添加最近使用的表情
    private fun addRecentEmoji(emoji: OnLineEmojiDetailBean) {
        EmojiTagManager.instance.updateRecentEmojis(emoji)
    }

    /**
     * Clears text and images but leaves the checked state, select icon and contentText as they
     * were.
     */
    fun clearInput() {
        binding.commentInput.setText("")
        imgList.clear()
        imgAdapter.notifyDataSetChanged()
    }

    /**
     * Storage permission is only checked when hostContext is an Activity. The request is for the
     * remaining slots, so with one image already in the list the picker allows 2. The analytics
     * event fires only after both early returns are passed.
     */
    private fun openImagePicker() {
        val activity = hostContext
        if (activity is Activity) {
            val granted = FlavorsUtil.ensureStorageOrPrompt(activity, true)
            if (!granted) return
        }
        if (imgList.size >= maxImgCount) return
        // 使用PictureSelector选择图片，支持压缩
        PictureSelector.create(hostContext)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(maxImgCount - imgList.size)
            .setCompressEngine(PictureUtils.createCompressEngine())
            .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result and a cancel both leave imgList untouched.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let { list ->
                        uploadSelectedImages(list)
                    }
                }

                override fun onCancel() {
                }
            })

        AnalyticsEvents.trackCommentAddPicturesClick(getPanelType(), dialogId)
    }

    /**
     * Starts the upload, then appends one "uploading" placeholder per path and makes the input
     * read-only. The observer detaches after the first response, so each call handles exactly one
     * result.
     */
    private fun uploadSelectedImages(list: ArrayList<LocalMedia>) {
        val pathList = list.map { it.realPath }.toList()
        val liveData = MutableLiveData<BaseDataListModel<String>>()
        hostContext.findAppCompatActivity()?.let { activity ->
            liveData.observe(activity, object : Observer<BaseDataListModel<String>> {
                override fun onChanged(resp: BaseDataListModel<String>) {
                    liveData.removeObserver(this)
                    // Records the size including placeholders before removeUploading runs; one
                    // image plus two placeholders gives 3, the index later passed to
                    // notifyItemChanged.
                    val unSize = imgList.size
                    val imgUploadManager = ImgUploadManager.getInstance()
                    imgUploadManager.removeUploading(imgList)
                    when (resp.code) {
                        // Code 0 appends the returned strings and re-runs updateSendButtons.
                        0 -> {
                            // 将结果添加到列表
                            imgList.addAll(resp.dataList)
                            // 立即刷新适配器，显示新添加的图片
                            imgUploadManager.notifyAdapter(imgAdapter, imgList, maxImgCount)
                            imgAdapter.notifyItemChanged(unSize)
                            updateSendButtons()
                        }

                        // Code 102 shows the server message but still appends the returned images;
                        // updateSendButtons is not called here.
                        102 -> {
                            // 提示信息，并加入返回的图片
                            StringExt.showToast(resp.message)
                            imgList.addAll(resp.dataList)
                            imgUploadManager.notifyAdapter(imgAdapter, imgList, maxImgCount)
                            imgAdapter.notifyItemChanged(unSize)
                        }

                        -1 -> {
                            imgUploadManager.notifyAdapter(imgAdapter, imgList, maxImgCount)
                            StringExt.showToast("系统错误")
                        }

                        else -> {
                            imgUploadManager.notifyAdapter(imgAdapter, imgList, maxImgCount)
                            StringExt.showToast(resp.message)
                        }
                    }
                    // After a failure the input is unlocked only when no image remains.
                    if (resp.code != 0 && imgList.size == 0) {
                        binding.readOnly = false
                    }
                }
            })
        }
        ImgUploadManager.getInstance().uploadImages(pathList, liveData)
        repeat(pathList.size) {
            imgList.add("uploading")
        }
        binding.readOnly = true
        val uploadManager = ImgUploadManager.getInstance()
        uploadManager.notifyAdapter(imgAdapter, imgList, maxImgCount)
    }

    /**
     * With no cursor, negative selection values are clamped to 0, so the label goes at the start;
     * a selected range is replaced. The replacement fires the TextWatcher, which turns the
     * inserted label into an emoji span.
     */
    private fun insertEmojiLabel(emoji: OnLineEmojiDetailBean) {
        // 获取当前光标位置，如果未获取到则插入到开头
        var startSelection: Int = binding.commentInput.selectionStart
        var endSelection: Int = binding.commentInput.selectionEnd
        if (startSelection < 0) {
            startSelection = 0
        }
        if (endSelection < 0) {
            endSelection = 0
        }
        // 在光标位置插入表情
        binding.commentInput.text?.replace(startSelection, endSelection, emoji.emojiCommonLabel)
    }

    /**
     * Used by taps on the root and on the fill view.
     */
    private fun switchToKeyboard() {
        // This shows the keyboard and closes the emoji panel.
        KeyboardHelper.show(binding.commentInput)
        binding.setEmojiMode(false)
    }

    fun setDialogId(id: String) {
        this.dialogId = id
    }

    fun setHint(hint: String) {
        binding.commentInput.hint = hint
    }

    fun setPanelType(type: Int) {
        this.panelType = type
    }

    /**
     * Maps the raw panel type to the value analytics receives: 0 gives 2, 3 gives 1, and any other
     * value, for example 1, gives 3.
     */
    fun getPanelType(): Int {
        return when (panelType) {
            0 -> {
                2
            }

            3 -> {
                1
            }

            else -> {
                3
            }
        }
    }

    fun getDialogId(): String {
        return dialogId
    }

    fun setCommitListener(listener: CommitListener) {
        this.commitListener = listener
    }

    fun setCheckedListener(checkedListener: CheckedListener) {
        this.checkedListener = checkedListener
    }

    /**
     * Hides the select icon, unchecks it and clears contentText, so the next CommitBean reports
     * subItem as false.
     */
    fun resetEditorState() {
        binding.selectIconVisible = false
        binding.checked = false
        binding.contentText = ""
    }

    /**
     * When subItem is false, every argument is ignored and the editor is reset instead.
     */
    fun applySubItemContent(subItem: Boolean, checked: Boolean, subItemContent: String) {
        if (subItem) {
            binding.selectIconVisible = true
            binding.checked = checked
            binding.contentText = subItemContent
        } else {
            resetEditorState()
        }
    }


    /**
     * Send is enabled when the text has content or at least one image or placeholder exists; any
     * image makes the input read-only.
     */
    private fun updateSendButtons() {
        //图片或输入框中有字就能发送
        val hasWord = (StringUtils.hasText(binding.commentInput.text.toString()))
        val sendEnable = hasWord || imgList.size > 0
        binding.sendEnabled = (sendEnable)
        binding.readOnly = (imgList.size > 0) // 当有图片的时候，输入框只读
        binding.selected = (imgList.size >= maxImgCount)

        //处理输入框的折行问题
        binding.commentInput.post {
            val editWidth = binding.commentInput.measuredWidth
            val inputWidth = binding.etInputRoot.measuredWidth
            val sendLayoutWidth = binding.selectIconRoot.measuredWidth
            val sendViewWidth = if (sendEnable) DimensionUtils.dpToPx(context, 76) else 0
            val selectIconWidth = DimensionUtils.dpToPx(context, 35)
            val boundary = inputWidth - sendLayoutWidth - selectIconWidth - sendViewWidth
            val isWrapped = editWidth >= boundary
            binding.setFillVisible(isWrapped)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmojiClick(emojiBean: OnLineEmojiDetailBean, isShortcut: Boolean) {
        addRecentEmoji(emojiBean)
        insertEmojiLabel(emojiBean)
        AnalyticsEvents.reportKeyboardEmojiClick(getPanelType())
    }

}
