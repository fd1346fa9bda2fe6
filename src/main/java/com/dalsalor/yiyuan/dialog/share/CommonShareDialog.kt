/*
 * Builds a bottom sheet from a ShareBean with up to three horizontal rows: chat groups to share
 * into, share platforms, and, when fromType is 2, post management actions picked from the user's
 * authCodes and authorship. onCreate copies config.shareGroupListInfo into shareInfo and then
 * fills each row. Every row's adapter reports taps to onItemClick, which dispatches on the item's
 * runtime type. The share paths check shareInfo.canShare first. The management paths call
 * ManagerViewModel, open follow-up dialogs built on the activity (so they outlive this sheet), or
 * post a status change over HTTP, and each management tap is reported through GGSMD.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.DialogCommonShareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.dialog.share.adapter.CommonShareAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.decoration.CommonShareDecoration
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.http.helper.NetworkError
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.growingio.android.sdk.autoburry.VdsAgent
import listener.CommunityConfigCallback
import listener.LockReasonListener
import listener.ReasonCallback
import app.util3.MessageUtil
import org.json.JSONObject
import org.simple.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import subscriber.ApiSubscriber

/**
 * manageBean supplies authCodes, manager and managerType for the management row; clickListener is
 * optional and only hears about platform shares.
 */
class CommonShareDialog(
    private val activity: AppCompatActivity,
    val config: ShareBean,
    private val manageBean: CommunityManagerBean,
    private val clickListener: OnShareClickListener?
) : BaseFullScreenDialog<DialogCommonShareBinding>(activity) {

    private val logTag = "---CommonShareDialog---"
    /**
     * Assigned once in onCreate. The lazy flags below read it, so none of them may be touched
     * before that assignment, or lateinit throws.
     */
    private lateinit var shareInfo: ShareInfoResult

    /**
     * Platform codes for the share-type row, shown in this order; the tapped value is written to
     * config.clickType unchanged.
     */
    private val shareTypes = listOf(0, 1, 4, 5, 2)
    /**
     * Lazy, so each flag is computed from shareInfo on first read and is not refreshed if roomList
     * or threeStatus change later.
     */
    private val roomGroupVisible by lazy { shareInfo.roomList.isNotEmpty() }
    private val shareTypeVisible by lazy { shareInfo.threeStatus == 1 }
    private val communityManageVisible by lazy { shareInfo.manageCommunityList.isNotEmpty() }
    /**
     * The same decoration instance is added to each of the three lists.
     */
    private val decoration = CommonShareDecoration()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createBinding(): DialogCommonShareBinding {
        return DialogCommonShareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = config.shareGroupListInfo
        if (info == null) {
            // Posting defers the dismiss until after onCreate returns. The early return skips all
            // list setup, so shareInfo stays unassigned on this path.
            activity.window.decorView.post { dismiss() }
            return
        }
        shareInfo = info

        bindClickListeners()

        initGroupList()

        initShareTypeList()

        initManageList()
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: android.view.View) {
        // Hands the click to VdsAgent before closing.
        VdsAgent.lambdaOnClick(view)
        dismiss()
    }

    private fun initGroupList() {
        if (!isRoomGroupVisible()) {
            binding.rvShareGroup.visibility = View.GONE
            return
        }

        binding.rvShareGroup.visibility = View.VISIBLE
        binding.rvShareGroup.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            // Items here are ShareGroupInfo, so taps reach shareToGroup through onItemClick.
            adapter = CommonShareAdapter(shareInfo.roomList) { item -> onItemClick(item) }
        }
    }

    private fun isRoomGroupVisible(): Boolean = roomGroupVisible

    private fun isShareTypeVisible(): Boolean = shareTypeVisible

    private fun initShareTypeList() {
        if (!isShareTypeVisible()) {
            binding.rvShareType.visibility = View.GONE
            return
        }

        // The divider above the platform row shows only when the group row above it is shown as
        // well.
        binding.dividerShareType.visibility = if (isRoomGroupVisible()) View.VISIBLE else View.GONE
        binding.rvShareType.visibility = View.VISIBLE
        binding.rvShareType.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            adapter = CommonShareAdapter(shareTypes) { item -> onItemClick(item) }
        }
    }

    private fun initManageList() {
        // Management actions exist only when fromType is 2; any other source hides the row.
        if (config.fromType != 2) {
            binding.rvCommunityManage.visibility = View.GONE
            return
        }

        val manageList = buildManageList()
        if (manageList.isEmpty()) {
            binding.rvCommunityManage.visibility = View.GONE
            return
        }

        // The divider shows if the user holds any auth code or the platform row is visible,
        // whether or not the group row is shown.
        val showDivider = manageBean.authCodes.isNotEmpty() || isShareTypeVisible()
        binding.dividerCommunityManage.visibility = if (showDivider) View.VISIBLE else View.GONE
        binding.rvCommunityManage.visibility = View.VISIBLE
        binding.rvCommunityManage.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(decoration)
            adapter = CommonShareAdapter(manageList) { item -> onItemClick(item) }
        }
    }

    /**
     * Rows supply ShareGroupInfo, Int or CommunityManageBean items; an item of any other type is
     * ignored without notice.
     */
    private fun onItemClick(item: Any) {
        when (item) {
            is ShareGroupInfo -> shareToGroup(item)
            is Int -> shareToPlatform(item)
            is CommunityManageBean -> handleManageAction(item)
        }
    }

    private fun shareToPlatform(shareType: Int) {
        // When sharing is not allowed, only the tip is shown and the sheet stays open.
        if (!shareInfo.canShare()) {
            StringExt.instance.showToast(shareInfo.getToastShareErrorTip())
            return
        }

        // ShareUtil receives config whole, so the chosen platform is written into it first; the
        // listener is told only after the share has started.
        config.clickType = shareType
        ShareUtil.getInstance().handleShareClick(activity, config)
        clickListener?.onShareClick(shareType)
        dismiss()
    }

    private fun shareToGroup(group: ShareGroupInfo) {
        if (!shareInfo.canShare()) {
            StringExt.instance.showToast(shareInfo.getToastShareErrorTip())
            return
        }

        // The share statistic is sent before the group share itself starts.
        ManagerViewModel().communityStatShare(
            config.id,
            config.gameId,
            6,
            config.communityId
        )
        // shareInfo is the same object as config.shareGroupListInfo, so these flags reach
        // ShareUtil through config. Rooms whose tId equals the tapped group's are selected and
        // every other room is cleared.
        for (roomInfo in shareInfo.roomList) {
            roomInfo.select = roomInfo.tId == group.tId
        }
        ShareUtil.getInstance().shareToGroup(activity, config)
        dismiss()
    }

    /**
     * Entries are added in display order. Example: an author with no auth codes gets delete, then
     * edit. A non-author manager with authCodes [1, 4, 7] and officialCommunity 0 gets hide, edit,
     * then mute or unmute.
     */
    private fun buildManageList() =
        ArrayList<CommunityManageBean>().apply {
            // Only a logged-in author (non-blank user id equal to communityUserid) gets delete,
            // whatever the auth codes.
            if (!AppUtils.isBlank(AppSessionHelper.getUserId()) && AppSessionHelper.getUserId() == config.communityUserid) {
                this.add(CommunityManageBean("删除", "", CommonShareAdapter.viewTypes.viewTypeThree, false))
            }
            // Edit is added here only when authCodes is empty. The branch below handles non-empty
            // codes, so edit never appears twice.
            if (!(manageBean.authCodes.isNotEmpty()) && !AppUtils.isBlank(AppSessionHelper.getUserId()) && AppSessionHelper.getUserId() == config.communityUserid) {
                this.add(CommunityManageBean("编辑", "", CommonShareAdapter.viewTypes.viewTypeTwo, false))
            }

            if (manageBean.authCodes.isNotEmpty()) {
                if (manageBean.authCodes.contains(4)) {
                    this.add(CommunityManageBean("隐藏", "", CommonShareAdapter.viewTypes.viewTypeOne, false))
                }

                // With auth codes present, edit goes to the author, or to a manager who holds code
                // 7 on a post whose officialCommunity is 0.
                if ((!AppUtils.isBlank(AppSessionHelper.getUserId()) && AppSessionHelper.getUserId() == config.communityUserid) || (manageBean.manager && manageBean.authCodes.contains(
                        7
                    ) && config.officialCommunity == 0)

                ) {
                    this.add(
                        CommunityManageBean(
                            "编辑",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeTwo,
                            false
                        )
                    )
                }

                // The label and the last flag both follow communityBannedStatus, so a muted post
                // offers unmute.
                if (manageBean.authCodes.contains(1)) {
                    this.add(
                        CommunityManageBean(
                            if (config.communityBannedStatus) "解除禁言" else "禁言",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeFour,
                            config.communityBannedStatus
                        )
                    )
                }

                if (manageBean.authCodes.contains(8)) {
                    this.add(
                        CommunityManageBean(
                            "同圈移动",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeFive,
                            false
                        )
                    )
                }
                if (manageBean.authCodes.contains(9)) {
                    this.add(
                        CommunityManageBean(
                            "跨圈移动",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeSix,
                            false
                        )
                    )
                }

                // communityStatus 1 gives the open-reply entry with the flag set; any other status
                // gives lock-reply.
                if (manageBean.authCodes.contains(10)) {
                    this.add(
                        CommunityManageBean(
                            if (config.communityStatus == 1) "开启回复" else "锁定回复",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeSeven,
                            config.communityStatus == 1
                        )
                    )
                }

                if (manageBean.authCodes.contains(5)) {
                    this.add(
                        CommunityManageBean(
                            "排序提升",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeEight,
                            false
                        )
                    )
                }

                if (manageBean.authCodes.contains(6)) {
                    this.add(
                        CommunityManageBean(
                            "排序下降",
                            "",
                            CommonShareAdapter.viewTypes.viewTypeNine,
                            false
                        )
                    )
                }
            }
        }

    private fun handleManageAction(bean: CommunityManageBean) {
        // The tap is tracked with type + 1 before anything runs, so it is reported even when the
        // action later shows an alert or fails.
        GGSMD.trackCommunityAdminManageClick(
            config.communityId,
            config.gameId,
            config.circleId,
            config.id,
            bean.type + 1
        )
        // Hide and reorder go through setArticleStatus, which dismisses only after a successful
        // reply. Most other branches dismiss at once after starting their follow-up dialog or
        // call.
        when (bean.type) {
            CommonShareAdapter.viewTypes.viewTypeOne -> {
                setArticleStatus(bean, 0)
            }

            // If oneself or goodFlag is null, nothing happens and the sheet stays open.
            CommonShareAdapter.viewTypes.viewTypeTwo -> {
                // 加精帖子的作者（非管理员）不可编辑，弹窗提示
                config.oneself?.let { isAuthor ->
                    config.goodFlag?.let { goodFlag ->
                        val good = goodFlag.toInt() > 0

                        // Editing is blocked when the author is not a manager and the post is
                        // featured. Only the alert is shown then.
                        val editBlocked = isAuthor && !manageBean.manager && good
                        if (editBlocked) {
                            // Both alert buttons only report which one was pressed (0 for
                            // positive, 1 for negative); this sheet is not dismissed.
                            CommonAlertDialog(
                                content = "该帖子已加精，暂不持支修改，如需调整请联系圈子管理员",
                                positiveText = "确认",
                                negativeText = "取消",
                                onNegative = {
                                    GGSMD.reportPostEssenceEditClick(
                                        config.gameId,
                                        config.communityId,
                                        config.circleId,
                                        1
                                    )
                                },
                                onPositive = {
                                    GGSMD.reportPostEssenceEditClick(
                                        config.gameId,
                                        config.communityId,
                                        config.circleId,
                                        0
                                    )
                                }
                            ).show(
                                activity.supportFragmentManager,
                                null
                            )
                        } else {
                            // Opens the editor for this post with community choice disabled, then
                            // closes this sheet.
                            EditPostActivity.start(
                                activity,
                                canChooseCommunity = false,
                                config.gameId,
                                config.circleId,
                                config.communityId,
                                config.id,
                                100014
                            )
                            dismiss()
                        }
                    }
                }
            }


            CommonShareAdapter.viewTypes.viewTypeThree -> {
                val dto = MangerTwiceBean(
                    "",
                    "删除后不可恢复，是否确认删除？",
                    "",
                    ArrayList(),
                    "取消",
                    "确定"
                )
                // The confirm dialog is built on the activity, so it stays up after the dismiss
                // below. The reason bean passed on confirm is not used.
                ManagerTwiceDialog(
                    activity,
                    dto,
                    false,
                    object : ReasonCallback {
                        override fun cancel() {
                            GGSMD.reportPostDeleteClick(
                                config.gameId,
                                config.circleId,
                                config.communityId,
                                0
                            )
                        }

                        // Confirm deletes the post by config.id and reports 1; cancel reports 0.
                        override fun onReasonSelected(bean: CommunityReasonBean) {
                            val viewModel = ManagerViewModel()
                            viewModel.communityDel(config.id)
                            GGSMD.reportPostDeleteClick(
                                config.gameId,
                                config.circleId,
                                config.communityId,
                                1
                            )
                        }
                    }
                ).show()
                dismiss()
            }

            CommonShareAdapter.viewTypes.viewTypeFour -> {
                // Passes the opposite of the current ban state, so a muted post is unmuted and an
                // unmuted one is muted.
                if (config.communityBannedStatus) {
                    CommunityMuteHelper.updateMuteState(activity, config.id, false)
                } else {
                    CommunityMuteHelper.updateMuteState(activity, config.id, true)
                }
                dismiss()
            }

            CommonShareAdapter.viewTypes.viewTypeFive -> {
                // The module list loads asynchronously while this sheet is dismissed right away;
                // the move picker opens later, from the callback, on the activity.
                val viewModel = ManagerViewModel()
                viewModel.communityModelConfigList(
                    config.gameId, config.communityId,
                    object : CommunityConfigCallback {
                        // On failure only the message is shown and no picker opens.
                        override fun onError(massage: String) {
                            MessageUtil.showMessage(massage)
                        }

                        override fun onSuccess(dataBean: CommunityConfigListBean) {
                            // Picker entries come from every module except types 1 and 2, in the
                            // order received.
                            val beans = ArrayList<LockCommunityReasonBean>()
                            dataBean.communityModule.forEach { module ->
                                // 过滤掉 type 为 1、2 的模块
                                if (module.type != 1 && module.type != 2) {
                                    beans.add(
                                        LockCommunityReasonBean(
                                            module.type,
                                            module.moduleName,
                                            module.moduleId,
                                            module.showStatus,
                                            module.type
                                        )
                                    )
                                }
                            }
                            // The callback keeps this dialog only to read config, which stays
                            // usable after the dismiss.
                            ManagerTwiceDialog(
                                activity,
                                MangerTwiceBean(
                                    "同圈移动",
                                    "请选择要将该论坛移动到哪个分类?",
                                    "",
                                    beans,
                                    "取消",
                                    "确定"
                                ),
                                true,
                                CommunityMoveCallback(this@CommonShareDialog)
                            ).show()
                        }
                    })
                dismiss()
            }

            CommonShareAdapter.viewTypes.viewTypeSix -> {
                // Cross-circle moves are handled entirely by ManagerDifferenceCircleDialog, which
                // gets both ids and config.
                ManagerDifferenceCircleDialog(
                    activity,
                    config.communityId,
                    config.id,
                    config
                ).show()
                dismiss()
            }

            CommonShareAdapter.viewTypes.viewTypeSeven -> {
                // Status 0 means replies are open, so reasons are fetched before the lock dialog
                // appears. Any other status offers reopening with no reasons.
                if (config.communityStatus == 0) {
                    ManagerViewModel().getLockReason(object : LockReasonListener {
                        override fun onReasonsLoaded(reasonBean: List<LockCommunityReasonBean>) {
                            val reasonBeans = ArrayList<LockCommunityReasonBean>().apply {
                                addAll(reasonBean)
                            }
                            // 弹窗提示锁定原因
                            ManagerTwiceDialog(
                                activity,
                                MangerTwiceBean(
                                    "锁定回复",
                                    "锁定回复后，所有人将不可再回复该论坛，是否确认锁定?",
                                    "请选择锁定原因：",
                                    reasonBeans,
                                    "取消",
                                    "确认锁定"
                                ),
                                true,
                                CommunityLockCallback(this@CommonShareDialog)
                            ).show()
                        }

                        // A failed reason load is only logged; the user sees no dialog.
                        override fun onError(message: String) {
                            AppLogUtil.logError(logTag, message)
                        }
                    })
                } else {
                    // 直接弹窗提示开启回复
                    ManagerTwiceDialog(
                        activity,
                        MangerTwiceBean(
                            "开启回复",
                            "开启回复后，所有人可回复该论坛，是否确认开启?",
                            "",
                            ArrayList(),
                            "取消",
                            "确定开启"
                        ),
                        false,
                        object : ReasonCallback {
                            override fun cancel() {
                                GGSMD.trackCommunityOpenReplyClick(
                                    config.gameId,
                                    config.circleId,
                                    config.communityId,
                                    0,
                                    ""
                                )
                            }

                            // Confirm reopens replies by passing status 0 with the selected bean's
                            // type, then reports 1 with its reason.
                            override fun onReasonSelected(bean: CommunityReasonBean) {
                                val viewModel = ManagerViewModel()
                                viewModel.lockCommunity(
                                    config.id,
                                    0,
                                    bean.type.toString(),
                                    config
                                )
                                GGSMD.trackCommunityOpenReplyClick(
                                    config.gameId,
                                    config.circleId,
                                    config.communityId,
                                    1,
                                    bean.reason
                                )
                            }
                        }
                    ).show()
                }
                // Dismisses right after the flow starts, before any reason load finishes.
                dismiss()
            }

            CommonShareAdapter.viewTypes.viewTypeEight -> {
                // Hide sends status 0, raise sends 1 and lower sends 2, all to the same endpoint.
                setArticleStatus(bean, 1)
            }

            CommonShareAdapter.viewTypes.viewTypeNine -> {
                setArticleStatus(bean, 2)
            }

            else -> {
                AppLogUtil.logError(logTag, "${bean.type},${bean.name}")
            }
        }

        // Sent after every branch, including the blocked edit and unknown types. The first
        // argument is true only when a logged-in user is the post's author.
        GGSMD.trackCommunityPostOperateClick(
            config.gameId,
            config.circleId,
            config.communityId,
            AppUtils.resolveStatus(
                !(AppUtils.isBlank(AppSessionHelper.getUserId()) || AppSessionHelper.getUserId() != config.communityUserid),
                manageBean.managerType
            ),
            getActionCode(bean.type)
        )
    }

    /**
     * Maps an entry type to the report's action code. Edit reports 1 for the author and 6
     * otherwise, delete and raise share 2, and an unlisted type yields a text fallback instead of
     * a number.
     */
    private fun getActionCode(type: Int) = when (type) {
        CommonShareAdapter.viewTypes.viewTypeOne -> "1"
        CommonShareAdapter.viewTypes.viewTypeThree,
        CommonShareAdapter.viewTypes.viewTypeEight -> "2"
        CommonShareAdapter.viewTypes.viewTypeNine -> "3"
        CommonShareAdapter.viewTypes.viewTypeFour -> {
            // 4 when config says the post is banned (an unmute), 5 otherwise.
            if (config.communityBannedStatus) "4" else "5"
        }
        CommonShareAdapter.viewTypes.viewTypeTwo -> {
            if (!AppUtils.isBlank(AppSessionHelper.getUserId()) && AppSessionHelper.getUserId() == config.communityUserid) {
                "1"
            } else {
                "6"
            }
        }
        CommonShareAdapter.viewTypes.viewTypeSeven -> {
            // 7 when locking an open post (status 0), 8 when reopening.
            if (config.communityStatus == 0)
                "7" else "8"
        }
        CommonShareAdapter.viewTypes.viewTypeFive -> "9"
        CommonShareAdapter.viewTypes.viewTypeSix -> "10"
        CommonShareAdapter.viewTypes.viewTypeOne -> "1"
        else -> "暂无管理权限"
    }

    private fun notifyArticleChanged(bean: CommunityManageBean) {
        // JSONObject.put can throw JSONException. The failure is only printed, and the dismiss
        // below still runs.
        try {
            val obj = JSONObject()
            obj.put("articleId", config.id)
            obj.put("type", bean.type)
            EventBus.getDefault().post(obj, "notify_article_changed")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs from a network callback, so it checks that the activity is alive and the sheet is
        // still showing before dismissing. bean.type 1 also finishes the host activity.
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            dismiss()
            if (bean.type == 1) {
                activity.finish()
            }
        }
    }

    private fun setArticleStatus(bean: CommunityManageBean, status: Int) {
        // The request body carries the post id and the status code chosen by the caller.
        val hiddenMap = mapOf(
            "articleId" to config.id,
            "type" to status
        )
        // Results are observed on the main thread because the callbacks show toasts and dismiss
        // the sheet; the subscriber is given the activity's lifecycle.
        BTApp.getInstances().getHttpServer().operateManageCommunityComment(BasePresenter.buildPostBody(hiddenMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber<BaseDataModel<Any>>(activity.lifecycle).apply {
                setOnSuccessCallback { model ->
                    if (model.isSuccess) {
                        // Type 1 gets its own toast; every other successful type gets the generic
                        // one.
                        if (bean.type == 1) {
                            MessageUtil.showMessage("已隐藏")
                        } else {
                            MessageUtil.showMessage("设置成功")
                        }
                        notifyArticleChanged(bean)
                    } else {
                        // A rejected request shows the server's message and leaves the sheet open.
                        MessageUtil.showMessage(model.message)
                    }
                }
                // Transport errors show the error text, and the sheet stays open.
                setOnErrorCallback { error: NetworkError ->
                    MessageUtil.showMessage("发生错误: ${error.message}")
                }
            })
    }

    /** Told which platform was picked; does nothing unless overridden. */
    interface OnShareClickListener : ShareUtil.ShareClickCallback {
        override fun onShareClick(clickType: Int) {}
    }
}
