/*
 * Single callback that tells a listener whether to show or hide a pop-up.
 */
package com.dalsalor.yiyuan.main.web.callback

interface NewGiftPopListen {

    fun showPop(show : Boolean)
}
