/*
 * Styles the pull-to-refresh indicator: a white progress background and a spinner colored with
 * appColor from a second R class.
 */
package com.dalsalor.yiyuan.utils.extension

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norteria.kapaiougdt00.R

fun SwipeRefreshLayout.setupSwipeColors() {
    setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.white))
    setColorSchemeResources(com.norteria.webgame.R.color.appColor)
}
