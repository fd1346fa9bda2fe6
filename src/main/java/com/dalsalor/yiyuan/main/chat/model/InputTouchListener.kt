/*
 * Exits input only when the touched view is the send button and the user is authed; a null view
 * never matches.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.View

import com.dalsalor.yiyuan.utils.AppSessionHelper

internal class InputTouchListener(private val model: ChartInputModel) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view?.id == model.inputBarBinding.sendButton.id && AppSessionHelper.isUserAuthed()) {
            model.exitInput()
        }
    }
}
