/*
 * Receives page-load completion and a status value for the white-screen loading animation.
 */
package com.norteria.webgame.domin

interface WebLoadingFinishListener {

    fun webLoadFinish()

    //白屏loading 动画显示
    fun whiteLoading(buttonStaus: Int)
}
