/*
 * Callback that ends the wrapped AnimatorSet whenever invoked, ignoring the passed throwable.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet

private class AnimatorCancelHandler(private val anims: AnimatorSet) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        anims.end()
    }
}
