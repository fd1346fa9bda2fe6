/*
 * Shows a SpreadGameDialog for values the flow emits while the owner's lifecycle is in the given
 * state, and keeps the dialog on the activity.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.game.SpreadGameDialogData
import com.dalsalor.yiyuan.main.game.dialog.SpreadGameDialog
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SpreadGameDialogCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<SpreadGameDialogData>,
    private val activity: GameInfoActivity
) {
    suspend fun run() {
        owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
            flow.collectLatest {
                // A new dialog is made only when none exists or the last one was closed, so a
                // value that arrives while one is still open is dropped.
                if (activity.spreadGameDialog?.isShowing != true) {
                    activity.spreadGameDialog = SpreadGameDialog(activity, it).apply {
                        show()
                        VdsAgent.showDialog(this)
                    }
                }
            }
        }
    }
}
