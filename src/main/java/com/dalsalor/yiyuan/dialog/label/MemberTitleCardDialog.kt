/*
 * Shows a member's title card as a bottom-anchored full-screen dialog. The companion fetches the
 * member's title details from the HTTP server through a suspend wrapper, then either builds the
 * dialog from the returned data or shows a toast with the error message. onCreate binds the data,
 * links the header to the personal center and lays out the identity cards with custom spacing. It
 * then calls setupMedals, which also wires the follow toggle. The toggle sends the new status
 * through the view model and writes the result back into the bound title bean, so the layout
 * refreshes.
 */
package com.dalsalor.yiyuan.dialog.label

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.label.adapter.MemberTitleCardAdapter
import com.dalsalor.yiyuan.dialog.viewModel.MemberTitleViewModel
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.StartVipFragment
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ContextExt
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.setupLinearLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dalsalor.yiyuan.dialog.label.FocusStatusListener

class MemberTitleCardDialog(val activity: Activity, val fromSource: Int, val info: MemberTitleBean) : BaseFullScreenDialog<DialogMemberTitleCardBinding>(activity) {

    private var viewModel : MemberTitleViewModel = MemberTitleViewModel()

    companion object {

        @SuppressLint("CheckResult")
        private suspend fun getMemberInfo(userId: String?, accId: String?, tid: String?, openId: String?) : BaseDataModel<MemberTitleBean> {
            // Turns the Rx subscription into a suspend call. Errors resume with
            // BaseDataModel.onFail carrying the throwable's message, so callers check isSuccess
            // instead of catching exceptions.
            return suspendCancellableCoroutine { continuation ->
                val params = HashMap<String, Any>()
                // Only non-null ids become query parameters, so the request carries whichever of
                // the four identifiers the caller supplied.
                userId?.let { params["memberId"] = userId }
                accId?.let { params["accId"] = accId }
                tid?.let { params["tid"] = tid }
                openId?.let { params["openid"] = openId }
                BTApp.getInstances().httpServer.getMemberTitleDetail(BasePresenter.buildGetParams(params))
                    .subscribe({
                        continuation.resume(it)
                    }, {
                        continuation.resume(BaseDataModel.onFail(it.message))
                    })
            }
        }

        /**
         * Fetches the member's title card by user id (or open id) and shows it; source is the
         * report source passed on as fromSource.
         */
        fun callGetMemberInfo(activity: Activity, uid: String?, source: Int = 0, openid: String? = null) {
            // Looks the member up by user id and/or open id only; accid and tid are left null.
            show(activity, userId = uid, fromSource = source, openId = openid)
        }

        fun show(activity : Activity, userId : String? = null, accid : String? = null, tid : String? = null, fromSource : Int = 0, openId : String? = null) {
            // If no lifecycle scope can be found for the activity, the safe call skips the launch,
            // so neither the request nor any toast happens.
            ContextExt.findLifecycleScope(activity)?.launch {
                val result = getMemberInfo(userId, accid, tid, openId)
                if (result.isSuccess) {
                    // The fetched bean becomes the dialog's info and is the only data the card
                    // renders.
                    MemberTitleCardDialog(activity, fromSource, result.data).show()
                } else {
                    StringExt.showToast(result.message)
                }
            }
        }
    }
    private fun setupMedals() {
        // The medal row starts hidden and becomes visible only when the member has at least one
        // medal.
        binding.rvUserMedal.visibility = View.GONE
        if (info.userMedalList.isNotEmpty()) {
            val medalAdapter = MedalAdapter(info.userMedalList, DimensionUtils.intDpToPxWithContext(22, activity), object : MedalAdapter.OnMedalClickListener{
                override fun onItemClick(pos: Int, medal: UserMedal) {
                    val url = AppUtils.appendOpenId(medal.jumpUrl, info.openId)
                    WebActivity.jump(activity, url)
                    // The reported source is formSource.first unless it is null or 0, in which
                    // case fromSource is used. For example, with a first value of 0 and fromSource
                    // 3, the report carries 3. Medal clicks always report type 5.
                    AnalyticsEvents.reportPersonalInfoCardClick(Triple(info.formSource?.first.takeIf { f -> f != 0 } ?: fromSource, 5, medal.name))
                }
            })
            binding.rvUserMedal.apply {
                setupLinearLayout(reverse = true)
                adapter = medalAdapter
                visibility = View.VISIBLE
            }
        }
        // This listener is registered whether or not any medals exist, so the follow button works
        // for every member.
        binding.followContainer.setOnClickListener {
            if (!AppSessionHelper.checkLoginOrJump(activity)){
                return@setOnClickListener
            }
            binding.memberTitle?.let {
                // A focusStatus of 0 means not followed, so the request asks for 1. Any other
                // value asks for 0 (unfollow).
                val focusStatus = if (it.focusStatus == 0) {
                    AnalyticsEvents.reportPersonalInfoFollowClick()
                    1
                } else {
                    AnalyticsEvents.reportPersonalInfoUnfollowClick()
                    0
                }
                viewModel.updateFocusStatus(it.openId, focusStatus, object : FocusStatusListener {
                    override fun onFocusStatusChanged(status: Int) {
                        // Assigning the changed bean back to memberTitle makes the data binding
                        // redraw the follow state.
                        binding.memberTitle?.let { info ->
                            info.focusStatus = status
                            binding.memberTitle = info
                        }
                    }
                })
            }
        }
    }
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun createBinding(): DialogMemberTitleCardBinding = DialogMemberTitleCardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before setupMedals runs, because the follow handler reads
        // binding.memberTitle and does nothing while it is null.
        binding.memberTitle = info

        binding.headerLayout.setOnClickListener {
            // Requires a login (which may redirect elsewhere) and a non-blank open id. The dialog
            // is dismissed only when the personal center is actually opened.
            if (AppSessionHelper.checkLoginOrJump(activity) && StringUtils.isNotBlank(info.openId)) {
                PersonalCenterActivity.start(activity, info.openId)
                dismiss()
            }
        }

        val adapter = MemberTitleCardAdapter(info.memberIdentityList) {
            if (AppSessionHelper.checkLoginOrJump(activity)) {
                // Only identity types 0, 1, 2 and 4 respond to clicks. For these the click is
                // reported even when jumpUrl is blank and no page opens.
                if (it.type == 0 || it.type == 1 || it.type == 2 || it.type == 4) {
                    if (StringUtils.isNotBlank(it.jumpUrl)) {
                        val url = AppUtils.appendOpenId(it.jumpUrl, info.openId)
                        WebActivity.jump(activity, url, createTrackData())
                    }
                    AnalyticsEvents.reportPersonalInfoCardClick(Triple(info.formSource?.first.takeIf { f -> f != 0 } ?: fromSource, it.type, it.identityDesc))
                }
            }
        }

        val identitySize = info.memberIdentityList.size
        // Each identity card is treated as 98dp wide. With one or three cards, the free width is
        // split into identitySize + 1 equal gaps. For example, on a 1080px screen at 3px per dp,
        // 98dp is 294px, so three cards give (1080 − 882) / 4 = 49px after integer division, and
        // one card gives 393px. Any other count keeps 17dp.
        var space = DimensionExt.dpToPx(17)
        val screenWidth = DimensionUtils.getScreenWidth(activity)
        // With one or three items, spread them evenly across the screen width
        if (identitySize == 1 || identitySize == 3) {
            space = (screenWidth - DimensionExt.dpToPx(98) * identitySize) / (identitySize + 1)
        }

        with(binding.recyclerView) {
            setupLinearLayout(reverse = true)
            this.adapter = adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 获取适配器并检查是否为null
                    val adapter = parent.adapter ?: return

                    val count = adapter.itemCount
                    // 如果没有item则直接返回
                    if (count <= 0) return

                    // 获取当前item位置
                    val itemPosition = parent.getChildAdapterPosition(view)

                    // With one or three items, each item gets space as its left offset. With two
                    // items, the first gets half of whatever width remains after both cards and
                    // the gap, which centres the pair. Counts above three get no offset.
                    when (count) {
                        1 -> {
                            outRect.set(space, 0, 0, 0)
                        }
                        2 -> {
                            // An unbound view (NO_POSITION) falls to the else branch here and
                            // receives the plain gap.
                            if (itemPosition == 0) {
                                val left = (screenWidth - (
                                        DimensionExt.dpToPx(98) * 2) - space) / 2
                                outRect.set(left, 0, 0, 0)
                            } else {
                                outRect.set(space, 0, 0, 0)
                            }
                        }
                        3 -> {
                            outRect.set(space, 0, 0, 0)
                        }
                    }
                }
            })
        }
        // A tap outside the card area reaches the root layout and closes the dialog.
        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        setupMedals()
        // The exposure is reported once per dialog creation, after all views are wired.
        AnalyticsEvents.reportPersonalCardExpose(fromSource, info)
    }

    private fun createTrackData(): TrackData {
        // Only identity-card jumps pass this track data; medal jumps open the web page without it.
        return TrackData.create(MemberTitleCardDialog::class.java.simpleName, StartVipFragment::class.java.simpleName)
    }
}
