/*
 * Maps each feedback dialog panel to the layout view id the dialog toggles.
 */
package com.dalsalor.yiyuan.main.feedback

import com.norteria.kapaiougdt00.R

enum class DialogType(val id: Int) {
    FEEDBACK(R.id.dialog_feedback),
    FEEDBACK_RESULT(R.id.dialog_feedback_result),
    FEEDBACK_VOUCHER(R.id.dialog_feedback_voucher)
}
