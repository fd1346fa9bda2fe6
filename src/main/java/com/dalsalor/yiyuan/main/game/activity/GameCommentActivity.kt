/*
 * Screen for writing or editing a star-rated game comment with up to six attached images and
 * inline guide tags. Launch extras choose the game and mode, and a send_comment_type of 1 first
 * loads an existing comment into the form. urlList is the shared image state: uploaded URLs,
 * "uploading" placeholders and an empty add-slot that the picker, the upload observer and the
 * remove callback all keep in step with the grid adapter. The send button checks the rating, the
 * guide tags and the text length before passing everything to GameInfoVM, whose LiveData results
 * drive toasts, events, the gift dialog and closing.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.custom.CenteredImageSpan
import com.dalsalor.yiyuan.databinding.ActCommitCommentBinding
import com.dalsalor.yiyuan.dialog.CommentHasGiftDialog
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.game.adapter.CommentGuideAdapter
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util3.GlideEngine
import org.simple.eventbus.EventBus

class GameCommentActivity : BaseActivity() {

    companion object {
        /**
         * Puts every value as an extra under the keys that initData, initViewProperty and the
         * gameId delegate read back.
         */
        fun start(context: Context, title: String, gameId: Int, gameName: String, commentId: Int, sendCommentType: Int) {
            context.startActivity(
                Intent(context, GameCommentActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("game_id", gameId)
                    .putExtra("game_name", gameName)
                    .putExtra("comment_id", commentId)
                    .putExtra("send_comment_type", sendCommentType),
            )
        }
    }

    /**
     * Last picker result; only onActivityResult reads it.
     */
    private var selectedMedia: List<LocalMedia>? = null

    /**
     * Job of the guide insertion in progress, kept so a new tap can cancel it.
     */
    private var guideJob: Job? = null

    private lateinit var mBinding: ActCommitCommentBinding
    private var sendCommentType:Int = 0
    /**
     * Stays -1 for a new comment and is set by checkCommentObserver to the loaded comment's id,
     * which sendComment receives.
     */
    private var commentId = -1

    /**
     * Grid contents: real image URLs, "uploading" placeholders and at most one empty string that
     * marks the add button.
     */
    private var urlList = ArrayList<String>()

    private lateinit var adapter: CommentImgAdapter

    private val gameInfoVm: GameInfoVM by viewModels()

    /**
     * Read once from the launch intent; -1 when the extra is absent.
     */
    val gameId: Int by lazy { intent.getIntExtra("game_id", -1) }

    /**
     * Shows the gift dialog as soon as a successful response reports status 0.
     */
    private val giftObserver = Observer<BaseDataModel<CommentGiftBean>> { t ->
        if (t != null && t.data != null && t.isSuccess) {
            if (t.data?.status == 0) {
                // 弹框提示可领取
                val commentHasGiftDialog = CommentHasGiftDialog(this, true, t.data?.validTimeDes)
                commentHasGiftDialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActCommitCommentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // This local shadows the field and only feeds the detail request, so the field is still
        // filled later from the response.
        val commentId = intent.getIntExtra("comment_id",-1)
        sendCommentType = intent.getIntExtra("send_comment_type",-1)
        gameInfoVm.getCommentGuide(gameId)
        // Mode 1 means editing: the observer is attached before the request so the loaded comment
        // fills the form.
        if (sendCommentType == 1){
            gameInfoVm.getCommentDetailLiveData().observe(this, checkCommentObserver())
            gameInfoVm.getCommentDetail(gameId,commentId)
        }
        gameInfoVm.getUploadImgLiveData().observe(this, uploadResultObserver())
        gameInfoVm.getSendCommentLiveData().observe(this, sendCommentObserver())
        // Each guide chip first focuses the text field so the tag goes in at its cursor.
        gameInfoVm.getCommentGuideListLiveData().observe(this) { guides ->
            mBinding.guideRecyclerView.adapter = CommentGuideAdapter(guides) { guide ->
                GGSMD.trackCommentAddGuideClick(
                    intent.getIntExtra("game_id", -1),
                    intent.getStringExtra("game_name"),
                    guide.guideContent,
                )
                mBinding.etContent.requestFocus()
                appendCommentGuide(guide)
            }
        }
        gameInfoVm.getCommentGuideHintVisibleLiveData().observe(this) { visible ->
            mBinding.tvCommitGuideHint.visibility = if (visible) View.VISIBLE else View.GONE
        }
        gameInfoVm.getCommentGiftLiveData().observe(this, giftObserver)
        gameInfoVm.getHasGameCommentGift(gameId)
    }

    override fun initViewProperty() {
        mBinding.guideRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // 评论规则
        mBinding.sourceRuleText.setOnClickListener {
            WebActivity.jump(this, "https://share.app.example/protocol/comment/rule")
        }
        // 标题栏返回键
        mBinding.titleBackLayout.setOnClickListener { finish() }
        // 发表评论
        mBinding.commitText.setOnClickListener {
            // Validation runs in this order and stops at the first failure: a rating, no empty
            // guide tag, then at least 15 characters after trimming.
            if (mBinding.starRating.realSource == 0.0f){
                showToast("请打分~")
                return@setOnClickListener
            }
            if (hasInvalidImageSpan(mBinding.etContent.text)) {
                showToast("标签内容不能为空哦～")
                return@setOnClickListener
            }
            if (mBinding.etContent.text.toString().trim().length < 15) {
                showToast("评论至少15个字")
                return@setOnClickListener
            }
            // The rating is doubled before sending, e.g. 4.5 stars becomes 9.
            gameInfoVm.sendComment(mBinding.etContent.text,intent.getIntExtra("game_id", -1), urlList, (mBinding.starRating.realSource * 2).toInt(), commentId, sendCommentType, mBinding.checkDurationLayout.isSelected,mBinding.checkDeviceLayout.isSelected)
        }
        val title = intent.getStringExtra("title")

        mBinding.titleText.text = title
        // 默认第一张（添加图片按钮）
        urlList.add("")
        adapter = CommentImgAdapter(urlList)

        adapter.setCallback(object : CommentImgAdapter.ImgActionCallback{
            override fun onAdd() {
                if (!FlavorsUtil.ensureStorageOrPrompt(this@GameCommentActivity, true)) return
                PictureSelector.create(this@GameCommentActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.getInstance())
                    .setMaxSelectNum((6 - (urlList.size - 1)))
                    .setCompressEngine(PictureUtils.createCompressEngine())
                    .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                    .forResult(188)

            }

            override fun onPreview(position: Int) {
                val urls = ArrayList<String>()

                // The viewer gets only non-empty entries, so the add cell is skipped.
                urlList.forEach { url ->
                    if (url != ""){
                        urls.add(url)
                    }
                }
                // The start index is the count of non-empty entries before the tapped one, e.g.
                // ["", a, b] with position 2 gives 1, which is b in [a, b].
                ImageReaderActivity.startReader(this@GameCommentActivity, urlList.subList(0, position).count { it != "" }, urls)
            }

            override fun onRemove(position: Int) {
                urlList.removeAt(position)
                // Brings back the add cell when there is room for another image and none is
                // present.
                if ((urlList.size < 6) && (urlList.indexOf("") < 0)) {
                    urlList.add("")
                }
                adapter.notifyDataSetChanged()
            }

        })
        mBinding.recyclerView.layoutManager = GridLayoutManager(this,4)
        mBinding.recyclerView.adapter = adapter

        // 默认选中
        mBinding.checkDurationLayout.isSelected = true
        // Duration option is on by default; each click toggles the view's selected state, which is
        // read at send time.
        mBinding.checkDurationLayout.setOnClickListener { it.isSelected = !it.isSelected }
        // 默认不选中
        mBinding.checkDeviceLayout.isSelected = false
        updateAnonymousText()
        mBinding.checkDeviceLayout.setOnClickListener {
            it.isSelected = !it.isSelected
            updateAnonymousText()
        }
    }

    /**
     * Codes 0 and 102 both drop the placeholders and append the returned URLs, 102 also shows the
     * server message; -1 and any other code only drop the placeholders and show an error.
     */
    fun uploadResultObserver() = Observer<BaseDataListModel<String>> { bean ->
        when(bean.code){
            0 -> {
                removeUploadingPlaceholders()
                urlList.addAll(bean.dataList)
                notifyAdapterChanged()
            }
            102 -> {
                showToast(bean.message)
                removeUploadingPlaceholders()
                urlList.addAll(bean.dataList)
                notifyAdapterChanged()
            }
            -1 -> {
                removeUploadingPlaceholders()
                notifyAdapterChanged()
                showToast("系统错误")
            }
            else -> {
                removeUploadingPlaceholders()
                notifyAdapterChanged()
                showToast(bean.message)
            }
        }
    }
    /**
     * The iterator is used so entries can be removed while walking the list.
     */
    fun removeUploadingPlaceholders() {
        val iterator = urlList.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value == "uploading") {
                iterator.remove()
            }
        }
    }
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results from the 188 request are handled.
        if (resultCode == Activity.RESULT_OK && (requestCode == 188)) {
            selectedMedia = PictureSelector.obtainSelectorList(data)
            if (selectedMedia == null) return
            val paths = ArrayList<String>()
            selectedMedia!!.forEach {
                // Uploads the compressed file when the picker produced one, otherwise the original
                // path.
                if (it.isCompressed){
                    paths.add(it.compressPath)
                }else{
                    paths.add(it.realPath)
                }
                // One placeholder per picked item keeps the grid showing progress until
                // uploadResultObserver removes them all.
                urlList.add("uploading")
            }
            notifyAdapterChanged()
            gameInfoVm.uploadImg(paths)
        }
    }
    /**
     * The send is reported before the result is handled, whatever the code.
     */
    fun sendCommentObserver() = Observer<BaseDataModel<CommentIdBean>> { bean ->
        reportCommentSend(bean.code, bean.data)
        when(bean.code){
            0 -> {
                showToast(bean.message)
                // Both posts carry a tag as the second argument so subscribers to those tags can
                // refresh their comment lists.
                EventBus.getDefault().post("update","update_game_comment")
                EventBus.getDefault().post("sendCommentSuccess", "personal_comment_data_update")
                // The claim dialog replaces the plain close only for a rating of at least 5 with a
                // successful gift response of status 0; its callback opens the gift page and then
                // closes this screen.
                if (mBinding.starRating.realSource >= 5 && gameInfoVm.getCommentGiftLiveData().value != null && gameInfoVm.getCommentGiftLiveData().value?.isSuccess == true && gameInfoVm.getCommentGiftLiveData().value?.data?.status == 0) {
                    // 可领取
                    val commentHasGiftDialog = CommentHasGiftDialog(this, false) {
                        WebActivity.jump(this, "https://share.app.example/game/my/gift/$gameId")
                        finish()
                    }
                    commentHasGiftDialog.show()
                } else {
                    finish()
                }
            }
            // Code 101 also closes the screen after showing the message.
            101 -> {
                showToast(bean.message)
                finish()
            }
            -1 -> showToast("系统错误")
            else -> showToast(bean.message)
        }
    }
    /**
     * The image count is urlList's size, which includes the add cell and any placeholders; the
     * comment id falls back to "-1" and the last argument is 1 only for code 0.
     */
    fun reportCommentSend(i: Int, commentIdBean: CommentIdBean?) {
        val size = urlList.size
        var optString = "-1"
        if (commentIdBean != null) {
            optString = commentIdBean.commentId
        }
        if (i == 0) {
            GGSMD.reportWriteCommentReleaseClick(
                intent.getIntExtra("game_id", -1).toString(),
                intent.getStringExtra("game_name"),
                size.toString(),
                optString,
                1,
            )
        } else {
            GGSMD.reportWriteCommentReleaseClick(
                intent.getIntExtra("game_id", -1).toString(),
                intent.getStringExtra("game_name"),
                size.toString(),
                optString,
                0,
            )
        }
    }
    /**
     * Reports a guide tag with no text after it. Offsets come from an HTML round trip of the text
     * and are applied to the editable itself.
     */
    fun hasInvalidImageSpan(editable: Editable): Boolean {
        return try {
            val fromHtml = Html.fromHtml(Html.toHtml(editable), Html.FROM_HTML_MODE_LEGACY)
            val valueOf = SpannableString.valueOf(fromHtml)
            val imageSpans = valueOf.getSpans(0, valueOf.length, ImageSpan::class.java)
            var lastImageIndex = -1

            for (imageSpan in imageSpans) {
                val spanStart = valueOf.getSpanStart(imageSpan)
                // End of the previous image plus one equals this start when only the inserted
                // colon separates two tags.
                if (lastImageIndex != -1 && lastImageIndex + 1 == spanStart) {
                    return true
                }
                // On the first span lastImageIndex is -1, so this check returns false.
                if (isBlankBetweenImages(editable, lastImageIndex, spanStart)) {
                    return true
                }
                lastImageIndex = valueOf.getSpanEnd(imageSpan)
            }

            if (lastImageIndex == -1) {
                lastImageIndex = 0
            }

            // The text after the last image is also checked, e.g. a tag followed only by "：" up to
            // the end is reported as empty.
            imageSpans.isNotEmpty() && isBlankBetweenImages(
                editable,
                lastImageIndex,
                editable.length,
            )
        } catch (e: Exception) {
            // A parsing failure counts as no empty tag, so sending is not blocked.
            e.printStackTrace()
            false
        }
    }

    fun isBlankBetweenImages(editable: Editable, lastImageIndex: Int, spanStart: Int): Boolean {
        // For a gap that can't be cut out, the result is true only for a zero-length gap away from
        // offset 0, such as a tag ending exactly at the end of the text.
        if (lastImageIndex == -1 || spanStart <= lastImageIndex || lastImageIndex < 0 || spanStart > editable.length) {
            return lastImageIndex != 0 && lastImageIndex == spanStart
        }
        val substring = editable.toString().substring(lastImageIndex, spanStart)
        val trim = substring.trim()
        // The gap counts as empty when it is blank per StringUtils.isBlank, an object replacement
        // character or the tag's colon.
        return StringUtils.isBlank(trim) || "\ufffc" == trim || "\n" == trim || "：" == trim
    }
    /**
     * 检查评论返回
     */
    fun checkCommentObserver() = Observer<MessageReplayBean> { bean ->
        if (bean.code == 0){
            // Stored ratings are on the doubled scale sent by the commit button, so they are
            // halved for the widget.
            mBinding.starRating.setSource((bean.data.starNum / 2).toFloat())
            commentId = bean.data.commentId
            if (bean.data.picList != ""){
                // Pictures arrive as one comma-separated string that replaces the whole list, with
                // the add cell appended if fewer than six.
                val list = bean.data.picList.split(",")
                urlList.clear()
                urlList.addAll(list)
                if (urlList.size < 6){
                    urlList.add("")
                }

                adapter.notifyDataSetChanged()
            }
            // Runs in lifecycleScope, so filling the text stops when the activity is destroyed.
            lifecycleScope.launch {
                mBinding.etContent.requestFocus()
                val value = CommentParseHelper.parse(bean.data.comment, bean.data.os)
                mBinding.etContent.setText(value)
            }
        }

    }
    /**
     * Compares each image span's source in the HTML round trip with the given string; a parsing
     * failure gives false.
     */
    fun containsImage(editable: Editable, enterImageSrc: String): Boolean {
        return try {
            val fromHtml = Html.fromHtml(Html.toHtml(editable), Html.FROM_HTML_MODE_LEGACY)
            val valueOf = SpannableString.valueOf(fromHtml)
            for (imageSpan in valueOf.getSpans(0, valueOf.length, ImageSpan::class.java)) {
                if (enterImageSrc == imageSpan.source) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun appendCommentGuide(bean: AppCommentGuideBean) {
        // Cancelling the previous job keeps quick repeated taps from inserting the tag twice.
        guideJob?.cancel()
        guideJob = lifecycleScope.launch {
            val source = bean.guideIcon ?: ""
            // Each guide icon may appear once in the text.
            if (containsImage(mBinding.etContent.text, source)) {
                showToast("不能重复添加～")
                return@launch
            }
            val request = ImageRequest.Builder(this@GameCommentActivity)
                .data(source)
                .build()
            val result = Coil.imageLoader(this@GameCommentActivity).execute(request)
            // If the icon fails to load, nothing is inserted and no message is shown.
            val drawable = result.drawable ?: return@launch
            val height = resources.getDimensionPixelSize(R.dimen.comment_guide_tag_height)
            val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            // Scales to the fixed tag height and keeps the aspect ratio, e.g. height 48 and a
            // 200x100 icon give 96x48.
            drawable.setBounds(0, 0, (height * ratio).toInt(), height)
            val selectionStart = mBinding.etContent.selectionStart
            // The cursor position is read after the icon has loaded, so the tag goes wherever the
            // cursor is at that point.
            val insertAtLineStart = mBinding.etContent.layout.getLineStart(
                mBinding.etContent.layout.getLineForOffset(mBinding.etContent.selectionStart),
            ) == selectionStart
            // The image span covers the space, and the colon after it is the text the tag checks
            // look for; a newline comes first unless the cursor already sits at a line start.
            val value = SpannableStringBuilder((if (insertAtLineStart) "" else "\n") + " ：")
            val start = if (insertAtLineStart) 0 else 1
            value.setSpan(CenteredImageSpan(drawable, source), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.etContent.text.insert(selectionStart, value)
            // Puts the cursor just after the inserted tag, capped at the text length.
            val cursor = (selectionStart + value.length).coerceAtMost(mBinding.etContent.text.length)
            mBinding.etContent.setSelection(cursor, cursor)
        }
    }

    fun updateAnonymousText() {
        // Shows the device brand when the device option is selected, otherwise the default label.
        mBinding.deviceText.text = if (mBinding.checkDeviceLayout.isSelected) Build.BRAND else "显示设备"
    }


    /**
     * Rebinds the whole grid, since urlList may have changed at several positions.
     */
    fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }


}
