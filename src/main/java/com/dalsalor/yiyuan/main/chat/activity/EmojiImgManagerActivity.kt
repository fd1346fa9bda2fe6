/*
 * Lets the user browse, add, pin to top and delete collected stickers in a four-column grid. The
 * list collectAllEmojiBean always starts with a blank CollectEmojiBean at index 0, which acts as
 * the add tile, followed by the server's items. The adapter is built over that list. Each action
 * calls a method on CollectionEmojiVM, and its outcome comes back through a LiveData observer
 * registered in initListen, which then updates the list, the adapter and the labels. Adding is a
 * chain of two requests: the picked image is uploaded, then the returned string is turned into a
 * sticker, and one loading dialog spans both.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.GlideEngine
import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.clickWithTrigger
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBinding
import com.dalsalor.yiyuan.databinding.LayoutAddEmojiLoadingBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.chat.adapter.EmojiImgManageAdapter
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

/**
 * 说明：表情包管理界面
 */
class EmojiImgManagerActivity : BaseActivity() {

    companion object {
        /**
         * 启动该界面
         * @param context Context
         */
        fun start(context: Context) {
            // Opens the screen with no extras; everything it shows is fetched from the view model
            // once the screen is created.
            context.startActivity(Intent(context, EmojiImgManagerActivity::class.java))
        }
    }



    /**
     * VM
     */
    private val viewModelLazy:CollectionEmojiVM by viewModels()

    /**
     * Binding
     */
    private val bindingLazy by lazy { ActEmojiCollectManagerBinding.inflate(layoutInflater) }

    /**
     * The binding is inflated lazily on the first call, so the call in onCreate creates the view
     * hierarchy that setContentView then attaches.
     */
    fun getBinding(): ActEmojiCollectManagerBinding {
        return bindingLazy
    }

    /**
     * 管理模式标记
     */
    private var isManageMode = false

    /**
     * 适配器
     */
    private lateinit var mAdapter: EmojiImgManageAdapter

    /**
     * 选中的list
     */
    private val selectedEmojis = ArrayList<com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean>()

    fun getViewModel():CollectionEmojiVM = viewModelLazy

    /**
     * initView must run before initListen, because initListen uses the lateinit mAdapter that
     * initView creates and also starts the first list load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(getBinding().root)
        initView()
        initListen()

        // 执行父类 onCreate 操作
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Posts to the refresh_collect_emoji_list tag, so any subscriber registered for that tag
        // is told when this screen closes.
        EventBus.getDefault().post("","refresh_collect_emoji_list")
        super.onDestroy()
    }

    /**
     * 绑定监听器
     */
    private fun initListen() {
        // 注册列表数据监听
        getViewModel().getCollectListData().observe(this,createListObserver())
        // 注册置顶监听
        getViewModel().getEmojiTopData().observe(this,createUploadObserver())
        // The upload and add observers form the chain started in pickImage: an upload result
        // triggers imageChangeToEmoji, and its result arrives through the add observer.
        getViewModel().getUploadImgData().observe(this, createImportObserver())
        getViewModel().getAddEmojiData().observe(this,createAddObserver())
        getViewModel().getDeleteEmojiData().observe(this,createDeleteObserver())

        getBinding().ivBack.setOnClickListener { onBackClick(it) }


        // 表情点击监听
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                // Position 0 is always the placeholder add tile, so tapping it opens the picker
                // even in manage mode.
                pickImage()
                // The list size includes the placeholder, so 0 is reported when the user has no
                // stickers yet and 1 otherwise.
                GGSMD.trackEmoticonAddClick(if (collectAllEmojiBean.size <=1) 0 else 1)
            } else if (isManageMode) {
                toggleSelect(position)
            }
        }

        // 管理按钮
        getBinding().tvManage.clickWithTrigger(800L) {
            // Reports the button by its current state: finish when leaving manage mode, manage
            // when entering it.
            if (isManageMode) GGSMD.trackEmoticonFinishClick() else GGSMD.trackEmoticonManageClick()
            setManageMode(!isManageMode) }

        // 删除按钮
        getBinding().tvDelete.clickWithTrigger(800L) {
            // Stops with a toast when nothing is selected, so the confirm dialog only opens with
            // at least one id.
            if(selectedEmojis.size <= 0){
                MessageUtil.showMessageWithContext(this, getString(R.string.string_no_emoji_select_desc))
                return@clickWithTrigger
            }
            // The server deletes by collectId, while the analytics below use emojiId.
            val ids = ArrayList<Int>(selectedEmojis.map { it.collectId })
            if (ids.isNotEmpty()){
                CommonTwoOptionDialog(this, "温馨提示", "删除后不可恢复，是否确定删除", "取消", "删除"){ status->
                    if (status){
                        // Only a confirming answer (status true) sends the delete; the grid is
                        // updated later, in handleDeleteResult.
                        getViewModel().deleteEmoji(ids)
                    }
                    // Joins the emojiId values with commas, so selected stickers with emojiId 5
                    // and 9 give "5,9". This runs whether the user confirmed or cancelled, and
                    // status records which.
                    val sb = StringBuffer()
                    var index = 0
                    selectedEmojis.forEach {
                        if (index == 0){
                            sb.append(it.emojiId)
                        }else{
                            sb.append(",${it.emojiId}")
                        }
                        index++
                    }
                    GGSMD.reportEmoticonDeleteConfirmClick(sb.toString(), status)
                }.show()
            }
            // Runs as soon as the dialog is shown, before the user answers, so every tap with a
            // selection is counted.
            GGSMD.reportEmoticonDeleteClick(selectedEmojis.size)
        }

        // 置顶按钮
        getBinding().tvTop.clickWithTrigger(800L) {
            // Uses the same empty-selection guard as delete, but pinning needs no confirmation.
            if(selectedEmojis.size <= 0){
                MessageUtil.showMessageWithContext(this, getString(R.string.string_no_emoji_select_desc))
                return@clickWithTrigger
            }
            val ids = ArrayList<Int>(selectedEmojis.map { it.collectId })
            if (ids.isNotEmpty()){
                // The result arrives through createUploadObserver, which passes it to
                // handleRemoveResult to reorder the grid.
                getViewModel().emojiToTop(ids)
                GGSMD.trackEmoticonTopClick(ids.size)
            }
        }

        // 刷新列表
        loadEmojis()
    }

    /**
     * 设置管理模式
     * @param manage true
     */
    private fun setManageMode(manage: Boolean) {
        // Every mode change clears all selection flags and the selection list and resets the
        // counter to 0. This includes setManageMode(true) after a delete or pin.
        isManageMode = manage
        getBinding().tvManage.text = if (manage) "完成" else "管理"
        collectAllEmojiBean.forEach { it.selected = false }
        selectedEmojis.clear()
        updateDeleteCount(0)
        getBinding().setSelected(manage)
        mAdapter.setEditMode(manage)
    }

    /**
     * 更新标题中的数量
     */
    private fun updateTitleCount() {
        // Subtracts 1 for the placeholder add tile, so a list of 6 entries shows 添加的表情包（5）.
        getBinding().tvTitle.text = String.format("添加的表情包（%d）", collectAllEmojiBean.size - 1)
    }

    @SuppressLint("SetTextI18n")
    /**
     * 更新底部“删除（x）”文本
     * @param count Int
     */
    private fun updateDeleteCount(count: Int) {
        // Called with 0 on mode changes and with the selection size from toggleSelect, so two
        // selected items show 删除(2).
        getBinding().tvDelete.text = String.format("删除(%d)", count)
    }

    /**
     * 创建置顶结果监听
     * @return Observer<BaseDataModel<String>>
     */
    private fun createUploadObserver(): Observer<BaseDataModel<String>> {
        // This observes the pin-to-top result from getEmojiTopData, despite the upload in its
        // name.
        return Observer {
            //置顶
            handleRemoveResult(it)
        }
    }

    /**
     * 创建图片上传监听
     * @return Observer<BaseDataListModel<String>>
     */
    private fun createImportObserver(): Observer<BaseDataListModel<String>> {
        // Receives the upload result, a list of strings whose first element is passed on to
        // imageChangeToEmoji.
        return Observer {
             handleImportResult(it)
        }
    }

    /**
     * 创建添加表情包监听
     * @return Observer<BaseDataModel<CollectEmojiBean>>
     */
    private fun createAddObserver(): Observer<BaseDataModel<CollectEmojiBean>> {
        // Receives the created sticker, the last step of the add chain.
        return Observer {
            handleAddResult(it)
        }
    }

    /**
     * 创建删除表情包监听
     * @return Observer<BaseDataModel<String>>
     */
    private fun createDeleteObserver(): Observer<BaseDataModel<String>> {
        return Observer {
            handleDeleteResult(it)
        }
    }

    /**
     *  创建表情列表监听
     * @return Observer<BaseDataListModel<CollectEmojiBean>>
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createListObserver(): Observer<BaseDataListModel<CollectEmojiBean>> {
        return Observer {
            handleEmojiList(it)
        }
    }

    /**
     *  加载表情列表
     */
    private fun loadEmojis() {
        // The result arrives asynchronously at the list observer registered in initListen.
        getViewModel().getCollectionEmojiList()
    }

    override fun initData() {}

    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        // The adapter is constructed with collectAllEmojiBean, and the handlers below change that
        // list and then notify the adapter.
        mAdapter = EmojiImgManageAdapter(collectAllEmojiBean)
        // 屏幕宽度
        val limitWidth = DimensionUtils.getScreenWidth(this)
        // 每个表情包的宽度
        val limitItemWidth = DimensionExt.dpToPx(85)
        // The side margin splits the width left over by four 85dp items into five equal parts. For
        // example, a 1080px screen at 3x density gives (1080 - 4 * 255) / 5 = 12px on each side,
        // with integer division dropping any remainder.
        val limit = (limitWidth - (limitItemWidth * 4)) / 5
        // 每个表情包的上下间距
        val limitItemLine = DimensionExt.dpToPx(4)
        (getBinding().rvEmoji.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = limit
            marginEnd = limit
        }
        // 添加Recyclerview
        getBinding().rvEmoji.apply {
            layoutManager = GridLayoutManager(this@EmojiImgManagerActivity, 4)
            adapter = mAdapter
            // Gives every cell a 4dp top offset to space the rows.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.top = limitItemLine
                }
            })
        }
    }

    override fun initViewProperty() {}

    /**
     * 返回
     * @param it View
     */
    private fun onBackClick(it: View) {
        finish()
    }

    /**
     * 所有的表情包数据
     */
    private val collectAllEmojiBean = arrayListOf(CollectEmojiBean())

    /**
     * Handles the result of getting emoji list result.
     */
    private fun handleEmojiList(emojis: BaseDataListModel<CollectEmojiBean>) {

        // On success the list is rebuilt from scratch: the placeholder first, then the server
        // items in the order received.
        if (emojis.isSuccess()){
            collectAllEmojiBean.clear()
            collectAllEmojiBean.add(CollectEmojiBean())
            collectAllEmojiBean.addAll(emojis.dataList)
            mAdapter.notifyDataSetChanged()
            updateTitleCount()
            // Exposure reports 1 when the server returned at least one sticker and 0 otherwise,
            // including on failure.
            GGSMD.emoticonsViewExposure(if (emojis.dataList.isNotEmpty()) 1 else 0)
        }else{
            StringExt.showToast(emojis.message)
            GGSMD.emoticonsViewExposure(0)
        }
    }

    /**
     * Toggles the selection state of an emoji.
     *
     * @param position The position of the emoji in the adapter.
     */
    private fun toggleSelect(position: Int) {
        // 逻辑切换
        collectAllEmojiBean[position].apply {
            // The flag on the bean and membership in selectedEmojis change together, so the
            // counter always equals the number of flagged items.
            selected = !selected
            if (selected){
                selectedEmojis.add(this)
            }else if (selectedEmojis.contains(this)){
                selectedEmojis.remove(this)
            }
        }
        // 刷新
        mAdapter.notifyItemChanged(position)

        // 更新底部文本
        updateDeleteCount(selectedEmojis.size)
    }

    /**
     * Handles the result of importing emoji.
     */
    private fun handleImportResult(result: BaseDataListModel<String>) {
        if (result.isSuccess()){
            if (result.dataList.isNotEmpty()){
                // Only the first returned string is used, which matches the single image the
                // picker allows.
                getViewModel().imageChangeToEmoji(result.dataList[0])
                GGSMD.trackEmoticonAddSuccess(2)
            }
        }else{
            // On success the loading dialog stays open until handleAddResult dismisses it after
            // imageChangeToEmoji completes. Only failure closes it here.
            LoadingFullDialogHelper.instance.dismissLoading()
            StringExt.showToast(result.message)
        }
    }

    /**
     * Opens the gallery to pick an image.
     */
    private fun pickImage() {
        // Returns without opening the gallery when the storage check fails.
        if (!FlavorsUtil.ensureStorageOrPrompt(this, true)) return
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(1)
            .isGif(true)
            .setCompressEngine(PictureUtils.createCompressEngine())
            .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
            .setSelectMaxFileSize(3 * 1024L)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        // The selector allows one file, so the first entry is the picked image,
                        // and its real path is what gets uploaded.
                        val uri = it[0].realPath
                        // This dialog is closed by handleImportResult if the upload fails, or by
                        // handleAddResult when the sticker request returns.
                        LoadingFullDialogHelper.instance.showLoading(this@EmojiImgManagerActivity, LayoutAddEmojiLoadingBinding.inflate(LayoutInflater.from(this@EmojiImgManagerActivity)))
                        getViewModel().uploadImg(arrayListOf(uri))
                    }
                }
                override fun onCancel() {
                }
            })
    }


    /**
     * Handles the result of adding emoji.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleAddResult(result: BaseDataModel<CollectEmojiBean>) {
        // The dialog is dismissed first, so it closes whatever the outcome.
        LoadingFullDialogHelper.instance.dismissLoading()
        if (result.isSuccess()){
            if (result.data != null){
                // Index 1 puts the new sticker first, right after the add tile.
                collectAllEmojiBean.add(1,result.data)
                // Refreshes every position from 1 onward, because all items after the insert shift
                // by one.
                mAdapter.notifyItemRangeChanged(1,collectAllEmojiBean.size)
                updateTitleCount()
            }
        }
        val message = result.message
        // A non-empty server message is shown on both success and failure.
        if (message.isNotEmpty()) {
            StringExt.showToast(message)
        }
    }

    /**
     * Handles the result of removing an emoji.
     */
    private fun handleDeleteResult(result: BaseDataModel<String>) {
        if (result.isSuccess()){
            // The adapter removes the selected items. setManageMode(true) below then clears the
            // selection while keeping the user in manage mode, and the toast after it shows on
            // success or failure.
            mAdapter.removeEmojis(selectedEmojis)
            updateTitleCount()
            setManageMode(true)
        }
        StringExt.showToast(result.message)

    }

    /**
     * Handles the result of moving emojis to the top.
     */
    private fun handleRemoveResult(result: BaseDataModel<String>) {
        if (result.isSuccess()){
            // On success the adapter moves the selected items to the front and the selection is
            // cleared; only a failure shows a toast.
            mAdapter.moveTopItems(selectedEmojis)
            setManageMode(true)
        }else{
            StringExt.showToast(result.message)
        }

    }
}
