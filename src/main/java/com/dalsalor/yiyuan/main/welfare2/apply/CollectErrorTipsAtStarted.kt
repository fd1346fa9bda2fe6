/*
 * Writes each string from the flow into the apply-conditions tips text, collected inside
 * yyRepeatOnLifecycle for the given state; an empty string hides the view and any other text shows
 * it.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.databinding.ActivityWelfareApplyBinding
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun WelfareApplyActivity.collectErrorTipsAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<String>,
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { text ->
            val tvApplyTips = (binding as ActivityWelfareApplyBinding).layoutWelfareApplyConditions.applyTipsText
            tvApplyTips.isVisible = text.isNotEmpty()
            // Reports the visibility change to the GrowingIO agent before the new text is set.
            VdsAgent.onSetViewVisibility(tvApplyTips, tvApplyTips.visibility)
            (binding as ActivityWelfareApplyBinding).layoutWelfareApplyConditions.applyTipsText.text = text
        }
    }
}
