/*
 * Shows a web dialog over the activity for extend info whose spotType is 3 or 4, and suspends
 * until that dialog is dismissed. showLoading records whether loading is shown, and process checks
 * that flag together with companion flags shared by every instance before choosing a dialog path.
 * Each path launches in lifecycleScope once resumed and joins, so process returns only after
 * dismissal or when the activity is finishing or destroyed.
 */
package com.dalsalor.yiyuan.main.chat.task

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.flow.LoadTask
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class ShowWebDialogTask(
    private val activity: Activity,
    private val extend: ExtendParamInfo?,
    ) : LoadTask<Unit> {
    /**
     * Set by showLoading; while true, process declines to show a dialog.
     */
    private var showStatus = false
    override suspend fun showLoading(status: Boolean) {
        showStatus = status
    }

    override suspend fun load(lifecycleScope: LifecycleCoroutineScope) {

    }

    /**
     * For example, spotType 4 goes to wikiDialog and returns true, 3 goes to showCommunity, and 5
     * or a null extend returns false with nothing shown.
     */
    override suspend fun process(lifecycleScope: LifecycleCoroutineScope, bean: Unit?): Boolean {
        val extendParam = extend ?: return false
        if (showStatus || dialogBlocked || dialogShowing) {
            return false
        }
        // Both ends are inclusive, so the range holds exactly 3 and 4.
        val spotTypes = IntRange(3, 4)
        if (extendParam.spotType !in spotTypes) {
            return false
        }
        if (extendParam.spotType != 3) {
            wikiDialog(lifecycleScope, extendParam)
        } else {
            showCommunity(lifecycleScope, extendParam)
        }
        return true
    }

    suspend fun wikiDialog(
        lifecycleScope: LifecycleCoroutineScope,
        extendParam: ExtendParamInfo
    ) {
        // Runs only once the lifecycle is resumed, and join() makes the caller wait until the
        // dialog is dismissed, so process returns only after the dialog closes.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
            }
            // Suspend until the dialog is dismissed
            suspendCancellableCoroutine<Unit> { cont ->
                if (!activity.isFinishing && !activity.isDestroyed){
                    WebDialog.showWithListener(
                        activity,
                        extendParam.jumpUrl,
                        extendParam.pageType,
                        extendParam.jsonParams,
                        extendParam.track,
                        DialogInterface.OnDismissListener {
                            cont.resume(Unit)
                        }
                    )
                    cont.invokeOnCancellation {
                    }
                }else{
                    cont.resume(Unit)
                }
            }
        }.join()
    }

    suspend fun showCommunity(
        lifecycleScope: LifecycleCoroutineScope,
        extendParam: ExtendParamInfo
    ) {
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
            }
            // Suspend until the dialog is dismissed
            suspendCancellableCoroutine<Unit> { cont ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialog = WebDialog(activity, extendParam.jumpUrl)
                    dialog.setOnDismissListener {
                        cont.resume(Unit)
                    }
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                    // If the waiting coroutine is cancelled, the dialog is closed instead of being
                    // left open.
                    cont.invokeOnCancellation {
                        dialog.dismiss()
                    }
                } else {
                    cont.resume(Unit)
                }
            }
        }.join()
    }

    /**
     * These flags live in the companion, so they are shared by all task instances; setShowing lets
     * other code mark a dialog as open so process skips showing another.
     */
    companion object {
        private var dialogShowing = false
        private var dialogBlocked = false
        fun setShowing(showing: Boolean) {
            dialogShowing = showing
        }
    }
}
