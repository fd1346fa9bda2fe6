/*
 * Wraps an already-known community notice as a LoadTask. load hands back the notice given at
 * construction, and process shows it in a non-cancelable CommunityNoticeDialog once the lifecycle
 * is resumed. process then waits for the dialog to be dismissed, so a caller awaiting it stays
 * blocked until the notice closes. A null notice skips the dialog and returns false.
 */
package com.dalsalor.yiyuan.main.chat.task

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.util3.DeepLinkRouter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.dialog.CommunityNoticeDialog
import com.dalsalor.yiyuan.flow.LoadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class CommunityNoticeTask(private val fm: FragmentManager,
                          private val imId: String?,
                          private val imName: String?,
                          private val communityNotice: EnterChartBean.DataList.CommunityNotice?
) : LoadTask<EnterChartBean.DataList.CommunityNotice?> {
    override suspend fun load(lifecycleScope: LifecycleCoroutineScope): EnterChartBean.DataList.CommunityNotice? {
        // Resumes at once with the constructor value, so nothing is fetched here and a null notice
        // passes through to process.
        return suspendCancellableCoroutine { it.resume(communityNotice) }
    }

    override suspend fun process(lifecycleScope: LifecycleCoroutineScope, data: EnterChartBean.DataList.CommunityNotice?): Boolean {
        data?.let {notice->
            lifecycleScope.launchWhenResumed {
                // Hop through the main dispatcher before showing the dialog
                withContext(Dispatchers.Main){
                }
                // Suspends until the dialog reports dismissal, so the join below keeps process
                // waiting until the user closes the notice.
                suspendCancellableCoroutine<Unit> {continuation ->
                    GGSMD.reportImBulletinView(imId,imName,data.id)
                    val dialog = CommunityNoticeDialog(notice).apply {
                        // Back press and outside taps cannot close it, so dismissal must come
                        // through the dialog itself or through the cancellation handler below.
                        isCancelable = false
                        setDismissCallback {
                            continuation.resume(Unit)
                        }
                        setConfirmCallback {
                            GGSMD.reportImBulletinCloseClick(imId,imName,data.id)
                        }
                        setActivityCallback {
                            GGSMD.reportImBulletinCheckClick(imId,imName,data.id)
                            // A missing link or type ends the callback after the click is
                            // reported, with no navigation.
                            val jumpLink = notice.jumpLink ?: return@setActivityCallback
                            val jumpType = notice.jumpType ?: return@setActivityCallback
                            DeepLinkRouter.jumpByLinkType(this, jumpType, jumpLink, 0, null)
                        }

                    }
                    dialog.show(fm,null)

                    // If the launched job is cancelled while waiting, the dialog is dismissed with
                    // state loss allowed, because the fragment state may already be saved.
                    continuation.invokeOnCancellation {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }.join()
            // Reached once the launched job finishes, after the dialog has been dismissed.
            return true
        }
        return false
    }

    override suspend fun showLoading(showStatus: Boolean) {
    }

}
