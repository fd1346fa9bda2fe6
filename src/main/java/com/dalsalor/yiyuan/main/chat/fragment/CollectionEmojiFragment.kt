/*
 * Shows the user's collected emoji as a grid and lets them add one from the gallery, delete one or
 * move one to the top. Adding is a chain: the picker result goes to refreshGameList, which shows
 * the upload overlay and uploads the file. The uploadImgData observer turns the first returned URL
 * into an emoji, and the addEmojiData observer reloads the list and hides the overlay. Delete,
 * top, add and the event-bus tag all end in getCollectionEmojiList, whose response shows either
 * the grid or the empty layout and sets emojiListLoaded for analytics.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.util3.GlideEngine
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.NimCollectionEmojiFragmentBinding
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList
import listener.EmojiActionListener
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CollectionEmojiFragment : BTBaseFragment(), EmojiActionListener {
    private val viewModel: CollectionEmojiVM by viewModels()
    /**
     * Set in onCreateView; every other member reaches the views through safe calls on it.
     */
    private var binding: NimCollectionEmojiFragmentBinding? = null
    /**
     * True only while the latest list response succeeded with at least one item; sent with the
     * view and add-click analytics events.
     */
    private var emojiListLoaded: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NimCollectionEmojiFragmentBinding.inflate(inflater, container, false)
        // initData attaches the list observer before it fires the first list request, so the first
        // response is shown.
        initData()
        initView()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val nimManager = NimManager.getInstance()
        AnalyticsEvents.reportMyEmoticonsView(nimManager.getRoomId(), nimManager.roomName, emojiListLoaded)
    }

    fun initData() {
        viewModel.uploadImgData.observe(viewLifecycleOwner, createStringListObserver())
        viewModel.addEmojiData.observe(viewLifecycleOwner, createCollectEmojiObserver())
        viewModel.collectListData.observe(viewLifecycleOwner, createEmojiListObserver())
        viewModel.getCollectionEmojiList()
        viewModel.emojiTopData.observe(viewLifecycleOwner, createActionResultObserver())
        viewModel.deleteEmojiData.observe(viewLifecycleOwner, createRefreshResultObserver())
    }

    fun initView() {
        // Tapping the add icon opens the picker, which runs the same permission and session checks
        // as the event-bus path.
        binding?.addEmojiIcon?.setOnClickListener {
            openPhotoPicker()
        }
        binding?.jumpToNetworkLayout?.setOnClickListener {
            NetworkEmojiActivity.start(requireActivity())
            val nimManager = NimManager.getInstance()
            AnalyticsEvents.reportNetworkPicClick(nimManager.getRoomId(), nimManager.roomName)
        }
        // Delete and top clicks on grid items come back to this fragment through
        // EmojiActionListener.
        binding?.emojiRecyclerView?.setCollectGlassItemClickListener(this)
    }

    override fun onEmojiDeleteClick(emojiId: Int, position: Int) {
        // Sends a single-id list; the grid is reloaded by createRefreshResultObserver only if the
        // delete succeeds. The position is used only for analytics.
        viewModel.deleteEmoji(arrayListOf(emojiId))
        val nimManager = NimManager.getInstance()
        AnalyticsEvents.reportEmoticonDeleteClick(nimManager.getRoomId(), nimManager.roomName, position)
    }

    override fun onEmojiTopClick(emojiId: Int, position: Int) {
        // The result arrives through emojiTopData at createActionResultObserver, which reloads the
        // list on success.
        viewModel.emojiToTop(arrayListOf(emojiId))
        val nimManager = NimManager.getInstance()
        AnalyticsEvents.reportEmoticonPressTopClick(nimManager.getRoomId(), nimManager.roomName, position)
    }

    /**
     * Second step of adding an emoji: on success only the first URL is passed to
     * imageChangeToEmoji, whose result reaches createCollectEmojiObserver. On failure the upload
     * overlay is hidden here, because no later step will run.
     */
    fun createStringListObserver(): Observer<BaseDataListModel<String>> {
        return Observer { result ->
            if (result.isSuccess) {
                if (result.dataList.isNotEmpty()) {
                    val url = result.dataList[0]
                    viewModel.imageChangeToEmoji(url)
                }
            } else {
                binding?.uploadToastRoot?.visibility = View.GONE
                StringExt.showToast(result.message)
            }
        }
    }

    fun createEmojiListObserver(): Observer<BaseDataListModel<CollectEmojiBean>> {
        return Observer { emojiListBean ->
            emojiListLoaded = false
            if (emojiListBean.isSuccess) {
                if (emojiListBean.dataList.isEmpty()) {
                    binding?.apply {
                        emojiRecyclerView.visibility = View.GONE
                        collectEmptyLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding?.apply {
                        emojiRecyclerView.visibility = View.VISIBLE
                        collectEmptyLayout.visibility = View.GONE
                        val emojiList = emojiListBean.dataList
                        emojiRecyclerView.setCollectionEmojiData(emojiList)
                    }
                    // Set only on the non-empty branch; for example, a successful response with
                    // zero items shows the empty layout and keeps the flag false.
                    emojiListLoaded = true
                }
            } else {
                StringExt.showToast(emojiListBean.message)
            }
        }
    }

    /**
     * Last step of adding an emoji: on success the list is reloaded and one addition is recorded.
     * The overlay is hidden whatever the outcome, and a toast appears only when the message is
     * non-empty.
     */
    fun createCollectEmojiObserver(): Observer<BaseDataModel<CollectEmojiBean>> {
        return Observer { result ->
            if (result.isSuccess) {
                viewModel.getCollectionEmojiList()
                AnalyticsEvents.trackEmoticonAddSuccess(1)
            }
            if (result.message.isNotEmpty()) {
                StringExt.showToast(result.message)
            }
            binding?.uploadToastRoot?.visibility = View.GONE
        }
    }

    fun createActionResultObserver(): Observer<BaseDataModel<String>> {
        return Observer { result ->
            if (result.isSuccess) {
                viewModel.getCollectionEmojiList()
            }
            // The toast is shown on success and on failure alike.
            StringExt.showToast(result.message)
        }
    }

    fun createRefreshResultObserver(): Observer<BaseDataModel<String>> {
        return Observer { result ->
            if (result.isSuccess) {
                viewModel.getCollectionEmojiList()
            }
            StringExt.showToast(result.message)
        }
    }

    /**
     * Starts the add chain for one local file path: the overlay becomes visible and the path is
     * uploaded as a one-element list.
     */
    fun refreshGameList(pictureUrl: String) {
        TaskUtils.post {
            binding?.uploadToastRoot?.visibility = View.VISIBLE
            viewModel.uploadImg(arrayListOf(pictureUrl))
        }
    }

    fun openPhotoPicker() {
        val nimManager = NimManager.getInstance()
        // Reported on every call, even when a later check stops the picker from opening.
        AnalyticsEvents.reportMyEmoticonAddClick(nimManager.teamId, nimManager.roomName, emojiListLoaded)
        val args = arguments
        // Without arguments nothing is opened; createFragment always sets them.
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent.
            val sessionType = args.getInt("session_type")
            // Any of these three checks returning early leaves the picker closed. They run in
            // order: session block, real-name verification, storage access.
            if (nimManager.shouldBlockSend(sessionType)) return
            if (!nimManager.checkRealNameVerified(requireActivity())) return
            if (!FlavorsUtil.ensureStorageOrPrompt(requireActivity(), true)) return
            PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(1)
                .isGif(true)
                .setCompressEngine(PictureUtils.createCompressEngine())
                .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                .setSelectMaxFileSize(3072L)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // At most one item can be selected, so only the first entry's real path is
                        // used; a cancel does nothing.
                        if (result != null) refreshGameList(result[0].realPath)
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * Lets other screens trigger a reload of the collected list by posting this tag; the payload
     * is ignored.
     */
    @Subscriber(tag = "refresh_collect_emoji_list")
    private fun notifyCollectEmojiList(s: String) {
        viewModel.getCollectionEmojiList()
    }

    /**
     * Delivered on the main thread, since it opens the picker UI.
     */
    @Subscriber(tag = "open_photo_select_emoji", mode = ThreadMode.MAIN)
    private fun openPhotoSelectEmoji(s: String?) {
        openPhotoPicker()
    }

    override fun showErrorMsg(msg: String?) {
        // Null messages are dropped without a toast.
        if (null != msg) ToastUtil.showMessageOnApp(msg)
    }

    companion object {
        /**
         * The session type stored here is read in openPhotoPicker to decide whether sending is
         * blocked.
         */
        fun createFragment(sessionType: Int): CollectionEmojiFragment {
            val fragment = CollectionEmojiFragment()
            fragment.arguments = Bundle().apply { putInt("session_type", sessionType) }
            return fragment
        }
    }
}
