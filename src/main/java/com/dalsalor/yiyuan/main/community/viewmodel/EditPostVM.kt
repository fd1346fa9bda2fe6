/*
 * Backs a community post editor: it loads either a saved local draft or an existing article,
 * resolves the community's modules, top config and sync option from the server, and publishes the
 * post. init runs first. It reads the draft from Room on the IO dispatcher, or fetches the article
 * detail, then starts parallel deferred requests whose results fill the modules, syncEnabled,
 * syncChecked and topConfig LiveData. commitComment later reads that same state (the selected
 * module, the sync flags and the ids) to build the publish body. It posts the reply to
 * commentResult and deletes the matching draft on success. startRequest and finishRequest share
 * one counter that drives loading, so each path that starts a request must also finish it.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.text.Spannable
import android.text.style.ImageSpan
import android.text.style.URLSpan
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.chat.helper.LinkMsgHelper
import com.dalsalor.yiyuan.utils.PictureUtils
import app.util3.MessageUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.math.max

/**
 * Coroutines run in viewModelScope, which uses the main dispatcher, so the direct .value writes
 * below happen on the main thread; the scope is cancelled when the ViewModel is cleared.
 */
class EditPostVM(application: Application) : AndroidViewModel(application) {

    /**
     * Implementations are kept in listeners, one per EditPostType, so registering again for the
     * same type replaces the earlier listener.
     */
    interface EditPostListener {
        fun canPublish(): Boolean
        fun onPublished()
    }

    /**
     * These ids are changed by init, bindCommunity and resetCommunity; commitComment adds each
     * non-null one to the publish parameters.
     */
    var objId: String? = null
        private set
    var circleId: String? = null
        private set
    var communityId: String? = null
        private set
    var articleId: String? = null
        private set
    /**
     * True when init received a null communityId; init and saveDraft then look up the draft under
     * the fixed key -1 instead of by community id.
     */
    private var selectCommunityMode: Boolean = false
    /**
     * Starts as an empty list so the _modules.value!! fallback in init never sees null.
     */
    private val _modules = MutableLiveData<List<CommunityModule>>(emptyList())
    val modules: LiveData<List<CommunityModule>> get() = _modules
    private val _commentResult = MutableLiveData<Pair<String, BaseDataModel<CommentIdBean>>>()
    val commentResult: LiveData<Pair<String, BaseDataModel<CommentIdBean>>> get() = _commentResult

    /**
     * 重置事件
     */
    private val _resetEvent = MutableLiveData<Unit>()
    val resetEvent: LiveData<Unit> get() = _resetEvent

    /**
     * 监听器
     */
    val listeners = mutableMapOf<EditPostType, EditPostListener>()
    /**
     * Number of requests in flight; loading is true while it is above zero.
     */
    private var pendingRequests = 0
    /**
     * waitReply publishes its continuation here; an observer is expected to resume it, which lets
     * the suspended caller continue.
     */
    private val _waiter = MutableLiveData<Continuation<Unit>>()
    val waiter: LiveData<Continuation<Unit>> get() = _waiter
    private val _draft = MutableLiveData<PostDraftAndEmbedded?>()
    val draft: LiveData<PostDraftAndEmbedded?> get() = _draft
    private val _communityDetail = MutableLiveData<CommunityDetailBean?>()
    val communityDetail: LiveData<CommunityDetailBean?> get() = _communityDetail
    /**
     * The previous bind is cancelled before each new one, so a slower older response cannot
     * overwrite a newer community.
     */
    private var bindJob: Job? = null
    private var commitJob: Job? = null

    /**
     * 是否loading
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * 是否可用
     */
    private val _enabled = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean> get() = _enabled

    /** 刷新触发器，仅在尚未触发过时设置一次 */
    private val _refreshTrigger = MutableLiveData<Any>()
    val refreshTrigger: LiveData<Any> get() = _refreshTrigger

    /** 是否显示同步选项 */
    private val _syncEnabled = MutableLiveData(false)
    val syncEnabled: LiveData<Boolean> get() = _syncEnabled

    /** 是否同步 */
    private val _syncChecked = MutableLiveData(false)
    val syncChecked: LiveData<Boolean> get() = _syncChecked

    /** 顶部配置 */
    private val _topConfig = MutableLiveData<CommunityTopConfigBean?>()
    val topConfig: LiveData<CommunityTopConfigBean?> get() = _topConfig

    /**
     * The listeners may hold UI objects, so they are dropped when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        listeners.clear()
    }

    fun registerListener(type: EditPostType, listener: EditPostListener) {
        listeners[type] = listener
    }

    fun unregisterListener(type: EditPostType) {
        listeners.remove(type)
    }

    fun setEnabled(value: Boolean) {
        _enabled.value = value
    }

    fun hasArticleId(): Boolean {
        return articleId != null
    }

    fun setSyncChecked(checked: Boolean) {
        _syncChecked.value = checked
    }

    /**
     * Fires at most once for the lifetime of the ViewModel; later calls see a non-null value and
     * return.
     */
    fun triggerRefresh() {
        if (_refreshTrigger.value != null) {
            return
        }
        _refreshTrigger.value = Any()
    }

    /**
     * 清空已绑定的社区信息
     */
    fun resetCommunity() {
        objId = null
        circleId = null
        communityId = null
        _topConfig.value = null
        _modules.value = emptyList()
        _syncEnabled.value = false
    }

    /**
     * Only non-null ids go into the query, for example objId "a" with the other two null gives
     * {objId=a}.
     */
    private suspend fun loadCommunityConfig(objId: String?, circleId: String?, communityId: String?): BaseDataModel<CommunityTopConfigBean> {
        val param = ArrayMap<String, Any>()
        objId?.also {
            param["objId"] = it
        }
        circleId?.also {
            param["circleId"] = it
        }
        communityId?.also {
            param["communityId"] = it
        }
        return BTApp.getInstances().httpServerKt.getCommunityTopConfig(BasePresenter.buildGetParams(param))
    }

    /**
     * The room info and top-config requests run concurrently. If either reply fails, nothing is
     * written, not even the ids. The empty exception handler drops errors silently and leaves the
     * previous state in place.
     */
    fun bindCommunity(objId: String?, circleId: String?, communityId: String?) { bindJob?.cancel()
        bindJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val roomInfo = async {
                BTApp.getInstances().httpServerKt.getCommunityRoomInfo(BasePresenter.buildPostBody(mutableMapOf<String, Any?>("communityId" to communityId)))
            }
            val communityConfig = async {
                //加载顶部换社区显示哪些内容
                loadCommunityConfig(objId, circleId, communityId)
            }

            val roomInfoData = roomInfo.await()
            if (roomInfoData.isFail) return@launch
            val communityConfigData = roomInfoData.data
            val topConfigData = communityConfig.await()
            if (topConfigData.isFail) return@launch
            val topConfig = topConfigData.data
            this@EditPostVM.objId = objId
            this@EditPostVM.circleId = circleId
            this@EditPostVM.communityId = communityId
            _topConfig.value = topConfig
            //过滤不显示的模块
            val visibleModules = topConfig.communityModule.filter { it.showStatus == 1 }
            // With exactly one visible module it is preselected, so the user does not have to pick
            // it.
            if (visibleModules.size == 1) {
                visibleModules.first().isSelected = true
            }
            _modules.value = visibleModules
            _syncEnabled.value = communityConfigData.isShowSyncStatus()
        }
    }

    /**
     * loading flips to true only on the 0 to 1 transition. For example, two starts give a count of
     * 2; the first finish leaves 1 and loading stays true.
     */
    fun startRequest() {
        if (pendingRequests == 0) {
            _loading.value = true
        }

        ++pendingRequests
    }

    /**
     * The count is clamped at zero, so an unmatched extra finish cannot push it negative and leave
     * loading stuck on the next start.
     */
    fun finishRequest() {
        pendingRequests--
        pendingRequests = max(0, pendingRequests)

        if (pendingRequests == 0) {
            _loading.value = false
        }
    }

    /**
     * 初始化参数
     */
    fun init(objId: String?, circleId: String?, communityId: String?, articleId: String?, modules: ArrayList<CommunityModule>?, canChooseCommunity: Boolean) {
        val selectCommunityMode = communityId == null
        this.selectCommunityMode = selectCommunityMode

        this.objId = objId
        this.circleId = circleId
        this.articleId = articleId
        // The handler balances startRequest when an exception escapes. Cancellation does not reach
        // a CoroutineExceptionHandler.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> finishRequest() }) {
            startRequest()

            var selectedModuleId: Long? = null
            var syncChecked: Boolean? = null
            var selectedCommunityId = communityId
            if (articleId == null) {
                val embedded = withContext(Dispatchers.IO) {
                    // 读取草稿：选择社区模式下按固定key，否则按社区id
                    val dao = CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao()
                    val records = if (selectCommunityMode) {
                        dao.getPostDraftAndEmbeddedByKey(-1)
                    } else {
                        communityId?.let { dao.getPostDraftAndEmbeddedByCommunityId(it) }
                    }
                    records?.firstOrNull()
                }
                selectedModuleId = embedded?.postDraft?.moduleId
                syncChecked = embedded?.postDraft?.syncIm
                // A found draft overrides the argument, even with a null community id. For
                // example, in select mode a draft stored with "c1" yields "c1"; a draft with a
                // null community id yields null even if one was passed.
                selectedCommunityId = if (embedded != null) embedded.postDraft?.communityId else communityId

                _draft.value = embedded
            } else {
                val param = ArrayMap<String, Any>()
                param["articleId"] = articleId
                val communityDetailReply = BTApp.getInstances().httpServerKt.getCommunityDetail(param)
                // On failure the request is finished and communityId is not updated.
                if (communityDetailReply.isFail) {
                    finishRequest()
                    return@launch
                }

                val detail = communityDetailReply.data
                selectedModuleId = detail.moduleId

                _communityDetail.value = detail
            }

            this@EditPostVM.communityId = selectedCommunityId

            // LAZY means the config request starts only when awaited. Both the modules and the
            // top-config deferreds await this one instance, so it runs at most once. If modules
            // are passed in and canChooseCommunity is false, it never runs.
            val communityConfigDeferred =
                async(start = CoroutineStart.LAZY) {
                    loadCommunityConfig(objId, circleId, selectedCommunityId)
                }
            val modulesDeferred =
                async {
                    modules ?: communityConfigDeferred.await().takeIf { !it.isFail }?.data?.communityModule
                }
            val communityDetailDeferred =
                async {
                    if (canChooseCommunity) {
                        communityConfigDeferred.await().takeIf { !it.isFail }?.data
                    } else {
                        // Without community choice the current top config is kept.
                        _topConfig.value
                    }
                }
            val syncEnableDeferred =
                async {
                    val reply = BTApp.getInstances().httpServerKt.getCommunityRoomInfo(BasePresenter.buildPostBody(mutableMapOf<String, Any?>("communityId" to selectedCommunityId)))
                    // Yields null on failure so the current syncEnabled value is used below.
                    if (reply.isFail) null else reply.data.isShowSyncStatus()
                }

            // Falls back to the current modules when none were passed and the config request
            // failed or returned no modules.
            val modulesValue = modulesDeferred.await() ?: _modules.value!!
            val displayedModules = modulesValue.filter { it.showStatus == 1 }
            displayedModules.forEach {
                // Only the module matching the draft's or article's moduleId is selected; every
                // other module is cleared.
                it.isSelected = (selectedModuleId != null && it.moduleId == selectedModuleId)
            }
            if (displayedModules.size == 1) {
                displayedModules.first().isSelected = true
            }
            _modules.value = displayedModules

            val syncEnableValue = syncEnableDeferred.await() ?: _syncEnabled.value!!
            _syncEnabled.value = syncEnableValue
            // The draft's syncIm wins when present; article edits and drafts without the flag keep
            // the current value.
            _syncChecked.value = syncChecked
                    ?: _syncChecked.value

            // This can become null when community choice is allowed and the config request failed.
            _topConfig.value = communityDetailDeferred.await()

            finishRequest()
        }
    }

    fun emitResetEvent() {
        _resetEvent.value = Unit
    }

    /**
     * Suspends until whoever observes waiter resumes the stored continuation. Only the latest
     * continuation is held, so a second call replaces the first.
     */
    suspend fun waitReply() {
        return suspendCancellableCoroutine {
            _waiter.value = it
        }
    }

    /**
     * 删除与发布类型一致的当前草稿
     */
    suspend fun removeDraft(postType: Int) {
        val embedded = _draft.value?.takeIf { it.postDraft?.postType == postType } ?: return
        withContext(Dispatchers.IO) {
            embedded.postDraft?.also {
                CommunityDataBase.INSTANCE.postDraftDao().delete(it)
            }
            embedded.voteResults?.forEach {
                CommunityDataBase.INSTANCE.voteResultDao().delete(it)
            }
        }
    }

    /**
     * Keeps one draft per key. Every record under the same key (-1 in select mode, otherwise the
     * community id) is deleted before the new one is inserted. The text is stored as HTML,
     * together with the currently selected module and sync flag.
     */
    suspend fun saveDraft(postType: Int, title: String? = null, spannable: Spannable? = null, voteResult: VoteResultEntity? = null, picPathList: List<String>? = null) {
        withContext(Dispatchers.IO) {
            val postDraftDao = CommunityDataBase.INSTANCE.postDraftDao()
            val voteResultDao = CommunityDataBase.INSTANCE.voteResultDao()
            val postDraftAndEmbeddedDao = CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao()
            val records = if (selectCommunityMode) {
                postDraftAndEmbeddedDao.getPostDraftAndEmbeddedByKey(-1)
            } else {
                communityId?.let { postDraftAndEmbeddedDao.getPostDraftAndEmbeddedByCommunityId(it) }
            }
            records?.forEach {
                it.postDraft?.apply {
                    postDraftDao.delete(this)
                }
                it.voteResults?.forEach {
                    voteResultDao.delete(it)
                }
            }
            val post = PostDraftEntity(
                    postType,
                    title,
                    spannable?.let { Html.toHtml(it) },
                    communityId,
                    modules.value?.firstOrNull { it.isSelected }?.moduleId,
                    _syncChecked.value,
                    picPathList)
            if (selectCommunityMode) {
                // The -1 key is what init and later saves use to find drafts made in
                // select-community mode.
                post.key = -1
            }
            // The returned row id links the vote result to this draft.
            val postId = postDraftDao.insert(post)
            voteResult?.apply {
                this.postDraftId = postId

                voteResultDao.insertAll(this)
            }
        }
    }

    /**
     * Returns null when no module is selected.
     */
    fun getSelectedModuleId(): Long? {
        return _modules.value?.firstOrNull { it.isSelected }?.moduleId
    }

    /**
     * 是否有图片超过大小限制
     */
    private fun isAnyFileTooLarge(pathList: List<String>): Boolean {
        return pathList.any { path ->
            val maxSize = if (PictureUtils.isGifFile(path)) MAX_SIZE_LARGE_IMAGE else MAX_SIZE_NORMAL_IMAGE
            File(path).length() > maxSize
        }
    }

    /**
     * 上传图片，收集URL
     */
    suspend fun uploadImages(paths: List<String>): BaseDataListModel<String> {
        val builder = BasePresenter.buildFileBody(paths, 4)
        return BTApp.getInstances().httpServerKt.uploadCommunityImage(builder)
    }



    /**
     * Publishes or updates the post. Pictures are uploaded one by one, the body is built from the
     * editor content and the shared state, the reply is reported and exposed on commentResult, and
     * the draft is removed on success.
     */
    fun commitComment(editPostType: EditPostType,
                      title: String,
                      spannable: Spannable,
                      communityVote: CommunityVoteBean?,
                      picList: List<String>? = null) {
        // A still-active previous submission is cancelled. Cancellation skips the exception
        // handler, so finishRequest is called here to balance that job's startRequest.
        commitJob?.takeIf { it.isActive }?.also {
            it.cancel()
            finishRequest()
        }

        commitJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> finishRequest() }) {
            startRequest()

            //图片超过大小限制，直接提示
            if (isAnyFileTooLarge(picList ?: emptyList())) {
                MessageUtil.showMessage("\u56fe\u7247\u8fc7\u5927\u65e0\u6cd5\u4e0a\u4f20")
                finishRequest()
                return@launch
            }

            val content = withContext(Dispatchers.IO) {
                Html.toHtml(spannable)
            }
            var picUrlResult: List<String>? = null
            // Existing files are uploaded in order and replaced by their first returned URL. A
            // path with no file behind it passes through unchanged. A failed upload shows its
            // message and is dropped, so for [a ok, b missing, c failing] the result is [urlA, b].
            picList?.also { pathList ->
                picUrlResult = pathList.map { path ->
                    if (File(path).exists()) {
                        val uploadResult = uploadImages(listOf(path))
                        if (uploadResult.isFail()) {
                            MessageUtil.showMessage(uploadResult.message)
                        }
                        uploadResult
                                .dataList
                                .firstOrNull()
                    } else {
                        path
                    }
                }.filterNotNull()
            }
            //提取OpenId
            val openIdList = spannable.getSpans(0,
                    spannable.length,
                    URLSpan::class.java)
                    .mapNotNull { urlSpan ->
                        LinkMsgHelper.parseLinkParams(urlSpan.url)["openid"]
                    }
            val moduleId = getSelectedModuleId()
            val syncIm = _syncChecked.value!!
            val params = HashMap<String, Any>().apply {
                this@EditPostVM.objId?.also {
                    this["objId"] = it
                }
                this@EditPostVM.circleId?.also {
                    this["circleId"] = it
                }
                this@EditPostVM.communityId?.also {
                    this["communityId"] = it
                }
                this@EditPostVM.articleId?.also {
                    this["articleId"] = it
                }
                put("content", content)
                put("title", title)
                put("isVote", if (communityVote == null) 0 else 1)
                // Sync is sent as 1 only when the box is checked and the option is currently
                // enabled.
                put("syncIm", if (syncIm && _syncEnabled.value == true) 1 else 0)
                put("publishType", editPostType.publishType)
                moduleId?.also {
                    put("moduleId", it)
                }
                communityVote?.also {
                    put("communityVote", it)
                }
                // URLs are comma-joined; with no pictures an empty string is sent.
                put("picList", picUrlResult?.joinToString(",") ?: "")
                put("openidList", openIdList)
            }
            val body = BasePresenter.buildPostBody(params)
            val reply = BTApp.getInstances().httpServerKt
                    .addOrUpdateCommunity(body)

            // Daily posts count uploaded picture URLs, while Strategy posts count the image spans
            // embedded in the content.
            val picNum = when (editPostType) {
                EditPostType.Daily -> picUrlResult?.size ?: 0
                EditPostType.Strategy -> spannable.getSpans(0, spannable.length, ImageSpan::class.java).size
            }

            //[点击事件]社区发布(攻略/日常)
            val reportCommunityPostReleaseClick = kotlin.run {
                //发布状态：1成功，3需验证手机，其他情况下没有模块时为2
                var issueStatus: Int? = null
                // For example, code 0 gives 1, code 103 gives 3, and any other code gives 2
                // without a module or stays null with one.
                when (reply.code) {
                    SHOULD_VERIFY_MOBILE -> {
                        issueStatus = 3
                    }
                    SUCCESS -> {
                        issueStatus = 1
                    }
                    else -> {
                        if (moduleId == null) { //没有模块
                            issueStatus = 2
                        }
                    }
                }
                GGSMD.reportCommunityPostReleaseClick(
                        communityId,
                        objId,
                        circleId,
                        editPostType.publishTopicType,
                        issueStatus,
                        if (!hasArticleId()) 1 else 2,//是否为编辑
                        if (syncIm) 1 else 0,
                        picNum,
                        moduleId,
                        if (communityVote != null) 1 else 0)
            }

            // Every reply is posted, failures included, paired with the submitted title.
            _commentResult.value = title to reply

            //删除草稿
            if (reply.code == SUCCESS) {
                // The draft is removed only on success, matched by the type's postDraftType.
                removeDraft(editPostType.postDraftType)
            }

            finishRequest()
        }
    }

    companion object {
        /**
         * SUCCESS and SHOULD_VERIFY_MOBILE are compared with reply.code from addOrUpdateCommunity.
         */
        private const val SUCCESS = 0
        private const val SHOULD_VERIFY_MOBILE = 103
        //1M、5M
        private const val MAX_SIZE_NORMAL_IMAGE = 1024 * 1024L
        private const val MAX_SIZE_LARGE_IMAGE = 5 * 1024 * 1024L
    }
}
