package com.dalsalor.yiyuan.utils

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.dialog.nim.NimShareStatusDialog
import com.dalsalor.yiyuan.dialog.nim.ShareToGroupDialog
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.utils.extension.ToastUtil
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.CommunityDataCallback

/**
 * 分享：到平台（微信/QQ：复制分享文案后拉起对应 App；其余复制链接）、到群聊（ShareToGroupDialog）、
 * 以及带社区管理项的通用分享面板（CommonShareDialog）。分享信息来自 appShare/get，文案来自
 * appShare/getShareText，参数都是 id + type（来源 fromType：1 游戏、2 帖子、3 专题、4 百科）。
 *
 * ShareBean.clickType：0 微信好友、1 朋友圈、4 QQ 好友、5 QQ 空间、3 分享到群，其余为复制链接。
 */
class ShareUtil private constructor() {

    /** Result of a share panel: the platform code the user picked. */
    fun interface ShareClickCallback {
        fun onShareClick(clickType: Int)
    }

    /** The share panel currently shown, closed by [dismissAppShareDialog]. */
    private var shareDialog: Dialog? = null
    private val subscriptions = HashMap<String, Disposable?>()

    /** Sources whose share info (and group list) comes from appShare/get. */
    fun isSupportedFromType(fromType: Int): Boolean = fromType in 1..4

    /**
     * Loads the share info of [id] for source [type] into [liveData]: the data on success, null
     * on any failure.
     */
    fun getShareGroupInfo(id: String, type: Int, liveData: MutableLiveData<in ShareInfoResult>) {
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<ShareInfoResult?>
        val key = "appShare/get$id/$type"
        subscriptions[key]?.dispose()
        val map = hashMapOf<String, Any>("id" to id, "type" to type)
        subscriptions[key] = BTApp.getInstances().httpServer.getShareInfo(BasePresenter.buildGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptions.remove(key)
                target.value = if (it.isSuccess) it.data else null
            }, {
                subscriptions.remove(key)
                target.value = null
            })
    }

    /** Opens the common share panel for [bean] (its shareGroupListInfo must be set). */
    @JvmOverloads
    fun showCommonShareDialog(
        activity: AppCompatActivity,
        bean: ShareBean,
        listener: CommonShareDialog.OnShareClickListener? = null,
        managerBean: CommunityManagerBean = CommunityManagerBean(),
    ) {
        if (activity.isFinishing) return
        dismissAppShareDialog()
        val dialog = CommonShareDialog(activity, bean, managerBean, listener)
        shareDialog = dialog
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Share panel of a community post (or other content): for a post with a community id the
     * user's management rights are loaded first so the panel can offer them.
     */
    fun shareToCommunity(activity: AppCompatActivity, bean: ShareBean, listener: ShareClickCallback?) {
        val panelListener = listener as? CommonShareDialog.OnShareClickListener
            ?: listener?.let { callback ->
                object : CommonShareDialog.OnShareClickListener {
                    override fun onShareClick(clickType: Int) = callback.onShareClick(clickType)
                }
            }
        if (bean.fromType != 2 || bean.communityId.isEmpty()) {
            showCommonShareDialog(activity, bean, panelListener)
            return
        }
        val tid = bean.groupInfo?.tid ?: NimManager.getInstance().teamId ?: ""
        ManagerViewModel().getManagerCodes(bean.communityId, tid, object : CommunityDataCallback {
            override fun success(dataBean: CommunityManagerBean) {
                showCommonShareDialog(activity, bean, panelListener, dataBean)
            }

            override fun fail(massage: String) {
                showCommonShareDialog(activity, bean, panelListener)
            }
        })
    }

    /** Shares [bean] to the group marked selected in its room list (after login). */
    fun shareToGroup(context: Context, bean: ShareBean) {
        if (!AppSessionHelper.checkLoginOrJump(context)) return
        if (bean.shareGroupListInfo?.roomList.isNullOrEmpty()) return
        val dialog = ShareToGroupDialog(context, bean)
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /** Acts on the platform the user tapped (bean.clickType). */
    fun handleShareClick(context: Context, bean: ShareBean) {
        when (bean.clickType) {
            CLICK_WECHAT, CLICK_WECHAT_MOMENTS, CLICK_QQ, CLICK_QQ_ZONE -> shareToPlatform(context, bean)
            CLICK_GROUP -> shareToGroup(context, bean)
            else -> copyShareLink(context, bean)
        }
    }

    /** Copies [content] to the clipboard; with [showToast] tells the user so. */
    fun shareApp(context: Context, content: String?, showToast: Boolean) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("share", content ?: ""))
        if (showToast) ToastUtil.show("复制成功")
    }

    /** Opens WeChat (types 0, 1) or QQ (types 4, 5), or says it is not installed. */
    fun launchShareApp(context: Context, shareType: Int) {
        val (packageName, appName) = when (shareType) {
            CLICK_QQ, CLICK_QQ_ZONE -> PACKAGE_QQ to "QQ"
            else -> PACKAGE_WECHAT to "微信"
        }
        if (!AppPackageUtils.isAppInstalled(context, packageName)) {
            ToastUtil.show("未安装$appName")
            return
        }
        AppPackageUtils.launchPackage(packageName)
    }

    /** Closes the share panel opened by this class, if any. */
    fun dismissAppShareDialog() {
        shareDialog?.let { if (it.isShowing) it.dismiss() }
        shareDialog = null
    }

    /**
     * Sends [message] to group [tid] unless it cannot be sent now; returns the reason it was not
     * sent, or "" when it went out ([callback] then reports the result).
     */
    fun getGroupSendBlockReason(
        context: Context,
        tid: String,
        message: IMMessage,
        callback: RequestCallback<Void?>,
    ): String {
        if (tid.isEmpty()) return "请选择分享的群聊"
        if (!NimManager.getInstance().isLoggedIn()) {
            return context.getString(R.string.string_nim_system_error)
        }
        NimManager.getInstance().sendMessage(context, message, callback)
        return ""
    }

    /** After sharing into a group, makes sure that group is in the local group list. */
    fun subscribeTid(tid: String) {
        if (tid.isEmpty()) return
        GlobalScope.launch {
            MyGroupListManager.INSTANCE.getTeam(SessionTypeEnum.Team.value, tid)?.let {
                MyGroupListManager.INSTANCE.putTeam(it)
            }
        }
    }

    private fun shareToPlatform(context: Context, bean: ShareBean) {
        val map = hashMapOf<String, Any>("id" to bean.id, "type" to bean.fromType)
        val key = "appShare/getShareText"
        subscriptions[key]?.dispose()
        subscriptions[key] = BTApp.getInstances().httpServer.getShareText(BasePresenter.buildGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptions.remove(key)
                val text = if (it.isSuccess && !it.data.isNullOrEmpty()) it.data else bean.url
                copyAndLaunch(context, text, bean.clickType)
            }, {
                subscriptions.remove(key)
                copyAndLaunch(context, bean.url, bean.clickType)
            })
    }

    private fun copyAndLaunch(context: Context, text: String?, clickType: Int) {
        if (context is Activity && context.isFinishing) return
        shareApp(context, text, false)
        ToastUtil.show("分享内容已复制，请粘贴给好友")
        launchShareApp(context, clickType)
    }

    private fun copyShareLink(context: Context, bean: ShareBean) {
        val link = bean.url.ifEmpty { bean.shareGroupListInfo?.commentUrl.orEmpty() }
        shareApp(context, link, false)
        ToastUtil.show(context.getString(R.string.sq_cloudplay_share_link_copied))
    }

    companion object {
        const val CLICK_WECHAT = 0
        const val CLICK_WECHAT_MOMENTS = 1
        const val CLICK_COPY_LINK = 2
        const val CLICK_GROUP = 3
        const val CLICK_QQ = 4
        const val CLICK_QQ_ZONE = 5

        private const val PACKAGE_WECHAT = "com.tencent.mm"
        private const val PACKAGE_QQ = "com.tencent.mobileqq"

        private val holder by lazy { ShareUtil() }

        @JvmStatic
        fun getInstance(): ShareUtil = holder

        /** The share-content type sent with tracking events (same mapping as the status dialog). */
        @JvmStatic
        fun toShareType(fromType: Int): Int = NimShareStatusDialog.mapClickFrom(fromType)
    }
}
