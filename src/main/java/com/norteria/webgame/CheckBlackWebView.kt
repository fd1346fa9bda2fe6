/*
 * Checks whether a DWebView is still showing a blank white page. It draws the view into a bitmap,
 * shrinks it to 5% and counts the pixels that are exactly white. postBlankMonitorRunnable
 * schedules one check on the main-thread Handler. The check either reports progress through
 * whiteLoading, when the page is still mostly white, or ends loading through webLoadFinish. The
 * check never reschedules itself, so the caller must post again after whiteLoading. setWebView and
 * setWebLoadingListener must be called before posting, or the check just ends loading.
 */
package com.norteria.webgame

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.norteria.webgame.domin.WebLoadingFinishListener
import wendu.dsbridge.DWebView

//用于检测当前webview是否是空白的
class CheckBlackWebView {
    private var mWebView: DWebView? = null
    private val mBlackMonitorRunnable by lazy { BlankMonitorRunnable() }
    private val mHandler = Handler(Looper.getMainLooper())
    private var webLoadingListener: WebLoadingFinishListener? = null
    /**
     * Counts every post made over this object's lifetime and is never reset here. Posts happen
     * while it is 0 through 10 (eleven in all), and the twelfth call ends loading instead.
     */
    private var looperCount: Int = 0 //判断循环的次数
    private val maxLooperCount = 10

    fun setWebView(webView: DWebView) {
        mWebView = webView
    }

    fun setWebLoadingListener(listener: WebLoadingFinishListener) {
        webLoadingListener = listener
    }

    fun removeBlackMonitorRunnable() {
        mHandler.removeCallbacks(mBlackMonitorRunnable)
    }

    //fast=true 主要是为了处理进页面的时候如果webview没有加载出内容不应该等待3s,
    fun postBlankMonitorRunnable(fast: Boolean) {
        val time =
            if (fast) 1000L
            else 3000L
        // Drops any pending check first, so at most one check is ever queued.
        mHandler.removeCallbacks(mBlackMonitorRunnable)
        if (looperCount <= maxLooperCount) {
            mHandler.postDelayed(mBlackMonitorRunnable, time)
            looperCount++
        } else {
            //不继续执行检测动作，执行页面回调结束，隐藏loading
            loadFinishCallback()
        }
    }


    private fun loadFinishCallback() {
        webLoadingListener?.webLoadFinish()
    }

    inner class BlankMonitorRunnable : Runnable {
        override fun run() {
            try {
                if (mWebView == null) {
                    loadFinishCallback()
                    return
                }
                // The snapshot and pixel scan run on the main thread, and the listener callbacks
                // are made from it too.
                val webView = mWebView!!
                val fullW = webView.measuredWidth
                val fullH = webView.measuredHeight
                // A zero measured width or height makes createBitmap throw, which the catch below
                // turns into loadFinishCallback.
                val bitmap = Bitmap.createBitmap(fullW, fullH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                webView.draw(canvas)

                //按比例rate缩放后的图片
                val rate = 0.05
                // For example, 1080x1920 shrinks to 54x96, which is 5184 pixels. A side under 20
                // px scales to 0, and that throws into the catch.
                val scaledBmap = Bitmap.createScaledBitmap(
                    bitmap, (fullW * rate).toInt(), (fullH * rate).toInt(), false
                )
                val rateSum: Float = (scaledBmap.width * scaledBmap.height).toFloat()
                val whiteColor = Color.WHITE
                var whiteCount = 0
                //计算白色占整个界面的比例
                for (i in 0 until scaledBmap.width) {
                    for (j in 0 until scaledBmap.height) {
                        val pixielColor = scaledBmap.getPixel(i, j)
                        // Only opaque Color.WHITE counts, so near-white or translucent pixels are
                        // treated as content.
                        if (pixielColor == whiteColor) {
                            whiteCount++
                        }
                    }
                }
                bitmap.recycle()
                scaledBmap.recycle()
                when {
                    // No white pixels at all counts as loaded and falls through to
                    // loadFinishCallback.
                    whiteCount == 0 -> {
                    }
                    //95.0f 超过此白色比例，判断为加载白屏。
                    (whiteCount / rateSum) * 100 > 95.0f -> {
                        // looperCount was already incremented when the check was posted. The first
                        // check therefore gives 10/10*1+90 = 91, and the eleventh gives 101, which
                        // is clamped to 100.
                        val per =
                            (10 / maxLooperCount.toDouble() * looperCount).toInt() + 90 //不断 90 -> 100
                        webLoadingListener?.whiteLoading(if (per > 100) 100 else per)
                        return
                    }
                }
                loadFinishCallback()
            } catch (e: Exception) {
                e.printStackTrace()
                // Catches any failure in the snapshot or scan, and ends loading.
                loadFinishCallback()
            }
        }
    }
}
