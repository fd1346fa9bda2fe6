/*
 * Shows a floating game window after an optional delay. showFloat fetches the game detail off the
 * main thread, then on the main thread inflates the view, loads its icon and adds it through the
 * shared float manager. The showing flag is set there and cleared by the close button, or by a
 * touch inside the content area, which also finishes the activities AppUtils returns. A failed
 * fetch shows nothing.
 */
package com.dalsalor.yiyuan.main.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogSdkBackBinding
import com.dalsalor.yiyuan.manager.FloatDialogManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SdkFloatHelper {

    /**
     * Set to true once the float is added, and back to false when the close button or
     * FloatTouchListener removes it.
     */
    var showing: Boolean = false

    suspend fun showFloat(
        context: Context,
        gameId: String,
        delayTime: Long
    ) {
        // If getGameDetail returns null, the let block is skipped, so nothing is shown and showing
        // keeps its value.
        withContext(Dispatchers.IO) {
            if (delayTime > 0) {
                delay(delayTime)
            }
            getGameDetail(gameId)
        }?.let { gameDetailBean ->
            withContext(Dispatchers.Main) {
                val data = gameDetailBean
                // Uses the activity held by AppUtils.currentActivity, and falls back to the passed
                // context when that reference is empty.
                val floatContext: Context = AppUtils.currentActivity.get() ?: context
                val (view, onTouch) = buildFloatView(floatContext, data, gameId)
                FloatDialogManager.getSharedManager().addToWindow(floatContext, view, onTouch)
                showing = true
            }
        }
    }

    private suspend fun getGameDetail(id: String): GameInfoResult.DataBean? {
        val httpServerKt = BTApp.getInstances().httpServerKt
        // Any exception becomes null, as does a response whose code is not 0, so callers see only
        // null or the response data.
        return runCatching {
            val params = hashMapOf<String, Any>()
            params["gameId"] = id
            BasePresenter.buildGetParams(params).let {
                httpServerKt.getGameDetail(it)
            }
        }.getOrNull().takeIf { it != null && it.code == 0 }?.data
    }

    private fun buildFloatView(
        context: Context,
        data: GameInfoResult.DataBean,
        gameId: String
    ): Pair<View, (MotionEvent) -> Any> {
        val binding = DialogSdkBackBinding.inflate(LayoutInflater.from(context), null, false)
        binding.closeButton.setOnClickListener {
            showing = false
            FloatDialogManager.getSharedManager().removeFromWindow()
        }
        Glide.with(BTApp.getContext())
            .load(data.gameIcon)
            .into(binding.gameIcon)
        return binding.root to FloatTouchListener(binding, data, gameId, this)
    }

    class FloatTouchListener(
        private val binding: DialogSdkBackBinding,
        private val bean: GameInfoResult.DataBean,
        private val gameId: String,
        private val helper: SdkFloatHelper
    ) : (MotionEvent) -> Any {

        override fun invoke(event: MotionEvent): Any {
            val location = IntArray(2)
            // Gets the content view's top-left screen corner to compare with the raw touch. The
            // comparisons are strict, so touches exactly on an edge are ignored.
            binding.contentView.getLocationOnScreen(location)
            // Only touches inside the content view close the float and finish the activities
            if (event.rawX > location[0]
                && event.rawX < location[0] + binding.contentView.width
                && event.rawY > location[1]
                && event.rawY < location[1] + binding.contentView.height) {
                // An exception in any step skips the remaining steps and is swallowed.
                try {
                    Glide.get(BTApp.getContext()).clearMemory()
                    GGSMD.reportContinueGameClick(bean.gameName, gameId)
                    helper.showing = false
                    FloatDialogManager.getSharedManager().removeFromWindow()
                    val activities = ArrayList<Activity>()
                    activities.addAll(AppUtils.getActivities())
                    activities.forEach {
                        if (!it.isFinishing) {
                            it.finish()
                        }
                    }
                } catch (_: Exception) {
                }
            }
            // Returns the event itself for every touch, whether inside the area or not.
            return event
        }
    }
}
