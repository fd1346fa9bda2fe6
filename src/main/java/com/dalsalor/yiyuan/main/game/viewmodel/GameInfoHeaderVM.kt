/*
 * Publishes a header view's height as LiveData by listening to the header's layout changes.
 * attachHeader must be called to start the updates; onCleared removes the listener and drops the
 * view reference.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class GameInfoHeaderVM(application: Application) : AndroidViewModel(application),
    View.OnLayoutChangeListener {

    private val headerHeight = MutableLiveData<Int>()

    private var header: View? = null

    override fun onCleared() {
        super.onCleared()
        header?.removeOnLayoutChangeListener(this)
        header = null
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The height is taken from the new bounds: top 0 and bottom 240 posts 240. setValue is
        // used, so this runs on the main thread with layout.
        headerHeight.value = bottom - top
    }

    fun getHeaderHeight(): LiveData<Int> = headerHeight

    fun attachHeader(header: View) {
        header.addOnLayoutChangeListener(this)
        this.header = header
    }
}
