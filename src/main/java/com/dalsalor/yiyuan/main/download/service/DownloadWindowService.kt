package com.dalsalor.yiyuan.main.download.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.yiyuan.main.game.view.GameDownloadingFloatView

/**
 * 下载悬浮窗：应用在后台时以悬浮球显示正在下载的游戏。绑定时显示，解绑时移除。
 * 悬浮球自己监听下载广播刷新，点击打开下载管理页。
 */
class DownloadWindowService : Service() {

    interface WindowListener {
        /** 悬浮球被点击 */
        fun onFloatClicked()

        /** 悬浮窗被移除 */
        fun onWindowClosed()
    }

    inner class WindowBinder : Binder() {
        fun addListener(listener: WindowListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: WindowListener) {
            listeners.remove(listener)
        }

        /**
         * Shows the window when it is not on screen yet (for example after it was closed while
         * downloads went on).
         */
        fun refreshWindow() {
            if (floatView == null) {
                showWindow()
            }
        }
    }

    private val listeners = mutableListOf<WindowListener>()
    private val binder = WindowBinder()
    private var floatView: GameDownloadingFloatView? = null

    private val windowManager: WindowManager
        get() = getSystemService(WINDOW_SERVICE) as WindowManager

    override fun onBind(intent: Intent?): IBinder {
        showWindow()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        removeWindow()
        return false
    }

    override fun onDestroy() {
        removeWindow()
        super.onDestroy()
    }

    private fun showWindow() {
        if (floatView != null) return
        val view = GameDownloadingFloatView(this)
        view.getBallView().setOnClickListener {
            // The ball keeps its own click (opening the download page) on the game icon; a tap on
            // the rest of the ball is passed on to the listeners.
            listeners.toList().forEach { it.onFloatClicked() }
        }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        try {
            windowManager.addView(view, params)
            floatView = view
        } catch (e: Exception) {
            // Without the overlay permission the window cannot be added; nothing is shown.
            e.printStackTrace()
        }
    }

    private fun removeWindow() {
        val view = floatView ?: return
        floatView = null
        try {
            windowManager.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        listeners.toList().forEach { it.onWindowClosed() }
    }
}
