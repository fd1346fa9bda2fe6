/*
 * Manages native cover views (images, scrollable boxes and text labels) layered over a page,
 * driven by JSON parameter strings. Each insert, update, remove or animate call parses its JSON
 * with Gson and finds the target or parent view by its tag. The search goes through the scrolling
 * layer, then the fixed layer, then any extra parent layouts, then a showing player window. The
 * call then answers the caller's cbId with an ok or fail string. Touch, scroll and image-size
 * events from covers come back through the dispatch methods, which build JSON and publish it as
 * custom page events.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.media.video.PlayerWindow
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.AnimateParams
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.components.coverview.model.RemoveParams
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.util.numberOrDefault
import com.syvonix.lib.applet.util.numberOrZero
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

/**
 * When touchEnabled is false, covers are built with null touch listeners, so no tap or scroll
 * events reach the dispatch methods. When onLoad is set, it replaces the image load event. When
 * page is null, all callbacks and events are dropped.
 */
internal class CoversManager(
    private val page: PageCore?,
    private val scrollCoversLayout: AutoHideFrameLayout,
    private val fixedCoversLayout: AutoHideFrameLayout,
    otherParents: List<FrameLayout>,
    private val touchEnabled: Boolean = true,
    private val onLoad: (() -> Unit)? = null
) {

    /**
     * Copied into a mutable list so addOtherParent can append to it. Its order sets the search
     * order in findCoverView.
     */
    private val otherParents = ArrayList(otherParents)

    /**
     * Also cast to Activity in findCoverView to locate the player window, so that lookup only
     * works when the scroll layer lives in an Activity context.
     */
    private val context by lazy { scrollCoversLayout.context }

    private val gSon by lazy { Gson() }

    fun insertImageView(params: String?, cbId: String?) {
        // The image cover also reports its measured size, which becomes the image load event or
        // the onLoad hook.
        insertCover(params, cbId, "insertImageView") { frameLayout, coverParams ->
            val touchCallback = if (touchEnabled) object : Cover.CoverTouchListener {
                override fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                    dispatchTapEvent(cover, event)
                }
            } else null
            CoverImageView(
                context,
                frameLayout,
                coverParams,
                page,
                touchCallback,
                object : CoverImageView.SizeChangedListener {
                    override fun onSizeChanged(coverImage: CoverImageView, w: Int, h: Int) {
                        dispatchImageLoadEvent(coverImage, w, h)
                    }
                })
        }
    }

    /**
     * Parents added here are searched after both cover layers, in the order they were added,
     * whenever a parentId or viewId is resolved.
     */
    fun addOtherParent(viewGroup: FrameLayout) {
        otherParents.add(viewGroup)
    }

    /**
     * Scroll covers get two callbacks: moves become scroll events carrying scrollY, and touches
     * become tap events like the other cover types.
     */
    fun insertScrollView(params: String?, cbId: String?) {
        insertCover(params, cbId, "insertScrollView") { frameLayout, coverParams ->
            val touchCallback = if (touchEnabled) object : ScrollCoverView.TouchCallback {
                override fun onCoverMove(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                    dispatchScrollEvent(cover, event)
                }

                override fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                    dispatchTapEvent(cover, event)
                }
            } else null
            ScrollCoverView(context, frameLayout, coverParams, touchCallback)
        }
    }

    fun insertTextView(params: String?, cbId: String?) {
        insertCover(params, cbId, "insertTextView") { frameLayout, coverParams ->
            val touchCallback = if (touchEnabled) object : Cover.CoverTouchListener {
                override fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent) {
                    dispatchTapEvent(cover, event)
                }
            } else null
            CoverLabelView(context, frameLayout, coverParams, page, touchCallback)
        }
    }

    /**
     * The constructor lambda must attach the new cover to the parent it is given. Success is
     * reported as soon as it returns. Null, empty or whitespace-only params fail before any
     * parsing.
     */
    private fun insertCover(
        params: String?, cbId: String?, methodName: String,
        constructor: (parent: FrameLayout, coverParams: CoverParams) -> Unit
    ) {
        FLog.d(TAG, "insert $methodName : $params, $cbId")
        if (params.isNullOrBlank()) {
            FLog.d(TAG, "$methodName : fail with NullOrBlank")
            notifyFailure(cbId, methodName)
            return
        }
        // Malformed JSON throws inside Gson and is turned into null here. A literal "null" also
        // parses to null, so both end in the same failure callback.
        val coverParams = try {
            gSon.fromJson<CoverParams>(params, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.d(TAG, "$methodName : fail with ${e.message}")
            null
        }
        if (coverParams == null) {
            notifyFailure(cbId, methodName)
            return
        }
        val parentId = coverParams.parentId
        // With no parentId, fixed == true selects the fixed layer, while null or false selects the
        // scrolling layer. For example, {"fixed":true} lands in fixedCoversLayout.
        if (parentId.isNullOrBlank()) {
            if (coverParams.fixed == true) {
                constructor(fixedCoversLayout, coverParams)
            } else {
                constructor(scrollCoversLayout, coverParams)
            }
        } else {
            // The first match wins, so a tag in the scroll layer hides the same tag elsewhere. A
            // match that is not a FrameLayout counts as a missing parent.
            val parent = scrollCoversLayout.findViewWithTag<FrameLayout>(parentId)
                ?: fixedCoversLayout.findViewWithTag<FrameLayout>(parentId)
                ?: findCoverView(parentId) as? FrameLayout
            if (parent == null) {
                FLog.d(TAG, "$methodName : fail with null parent cover view")
                notifyFailure(cbId, methodName)
                return
            }
            constructor(parent, coverParams)
        }
        notifySuccess(cbId, methodName)
    }

    fun updateImageView(params: String?, cbId: String?) {
        updateCover(params, cbId, "updateImageView")
    }

    fun updateScrollView(params: String?, cbId: String?) {
        updateCover(params, cbId, "updateScrollView")
    }

    fun updateTextView(params: String?, cbId: String?) {
        updateCover(params, cbId, "updateTextView")
    }

    /**
     * All three update entry points share this path. The method name only changes the log and
     * callback text. Any Cover found by viewId is updated with the full new params, whatever its
     * concrete type.
     */
    private fun updateCover(params: String?, cbId: String?, methodName: String) {
        FLog.d(TAG, "$methodName : $params, $cbId")
        if (params.isNullOrBlank()) {
            notifyFailure(cbId, methodName)
            return
        }
        val coverParams = try {
            gSon.fromJson<CoverParams>(params, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (coverParams == null) {
            notifyFailure(cbId, methodName)
            return
        }
        val viewId = coverParams.viewId
        val cover = scrollCoversLayout.findViewWithTag(viewId)
            ?: fixedCoversLayout.findViewWithTag(viewId)
            ?: findCoverView(viewId)
        if (cover == null) {
            notifyFailure(cbId, methodName)
            return
        }
        // A non-cover view that happens to carry the tag is treated as not found.
        if (cover !is Cover<*>) {
            notifyFailure(cbId, methodName)
            return
        }
        cover.showCover(coverParams)
        notifySuccess(cbId, methodName)
    }

    fun removeImageView(params: String?, cbId: String?) {
        removeCover(params, cbId, "removeImageView")
    }

    fun removeScrollView(params: String?, cbId: String?) {
        removeCover(params, cbId, "removeScrollView")
    }

    fun removeTextView(params: String?, cbId: String?) {
        removeCover(params, cbId, "removeTextView")
    }

    /**
     * The view is detached from whatever ViewGroup holds it, which may be a nested cover rather
     * than a layer. Success is reported once a Cover is found, even if its parent is not a
     * ViewGroup.
     */
    private fun removeCover(params: String?, cbId: String?, methodName: String) {
        FLog.d(TAG, "$methodName : $params, $cbId")
        if (params.isNullOrBlank()) {
            notifyFailure(cbId, methodName)
            return
        }
        val removeParams = try {
            gSon.fromJson<RemoveParams>(params, RemoveParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (removeParams == null) {
            notifyFailure(cbId, methodName)
            return
        }
        val viewId = removeParams.viewId

        val cover = scrollCoversLayout.findViewWithTag(viewId)
            ?: fixedCoversLayout.findViewWithTag(viewId)
            ?: findCoverView(viewId)
        if (cover == null) {
            notifyFailure(cbId, methodName)
            return
        }
        if (cover is Cover<*>) {
            (cover.parent as? ViewGroup)?.removeView(cover)
            notifySuccess(cbId, methodName)
        } else {
            notifyFailure(cbId, methodName)
        }
    }

    /**
     * Animates a cover toward finalStyle with ViewPropertyAnimator over the given duration. The
     * callback reports success when the animation is started, not when it ends.
     */
    fun animateCoverView(params: String?, cbId: String?) {
        FLog.d(TAG, "animateCoverView : $params, $cbId")
        if (params.isNullOrBlank()) {
            notifyFailure(cbId, "animateCoverView")
            return
        }
        val animateParams = try {
            gSon.fromJson<AnimateParams>(params, AnimateParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (animateParams == null) {
            notifyFailure(cbId, "animateCoverView")
            return
        }

        val finalStyle = animateParams.finalStyle
        if (finalStyle == null) {
            notifyFailure(cbId, "animateCoverView")
            return
        }
        val viewId = animateParams.viewId
        val cover = scrollCoversLayout.findViewWithTag(viewId)
            ?: fixedCoversLayout.findViewWithTag(viewId)
            ?: findCoverView(viewId)
        if (cover == null) {
            notifyFailure(cbId, "animateCoverView")
            return
        }

        if (cover !is Cover<*>) {
            notifyFailure(cbId, "animateCoverView")
            return
        }

        val view: View = cover as View

        val finalX: Float
        val finalY: Float
        // Only offsetTop selects the branch. If offsetTop is present but offsetLeft is missing, X
        // becomes 0 rather than falling back to left. The results are applied as translation, not
        // as layout position.
        if (finalStyle.offsetTop != null) {
            // 优先取 offsetTop & offsetLeft 的位置数据
            finalX = DimensionUtils.dpToPx(context, finalStyle.offsetLeft.numberOrZero().toFloat()).toFloat()
            finalY = DimensionUtils.dpToPx(context, finalStyle.offsetTop.numberOrZero().toFloat()).toFloat()
        } else {
            finalX = DimensionUtils.dpToPx(context, finalStyle.left.numberOrZero().toFloat()).toFloat()
            finalY = DimensionUtils.dpToPx(context, finalStyle.top.numberOrZero().toFloat()).toFloat()
        }

        // setDuration takes milliseconds.
        val animator = view.animate().setDuration(animateParams.duration)

        val finalRotate = finalStyle.rotate.numberOrZero().toFloat()
        // Each property is added only when it differs from the current value. Missing values
        // default to rotation 0, opacity 1 and scale 1, so omitting them animates back to those
        // values. For example, a view at alpha 0.5 with no opacity fades to 1.
        if (view.rotation != finalRotate) animator.rotation(finalRotate)

        val finalOpacity = finalStyle.opacity.numberOrDefault(1f).toFloat()
        if (view.alpha != finalOpacity) animator.alpha(finalOpacity)

        val finalScaleX = finalStyle.scaleX.numberOrDefault(1f).toFloat()
        if (view.scaleX != finalScaleX) animator.scaleX(finalScaleX)

        val finalScaleY = finalStyle.scaleY.numberOrDefault(1f).toFloat()
        if (view.scaleY != finalScaleY) animator.scaleY(finalScaleY)

        // These are compared against the current translation, so a view that has never been
        // animated starts from translation 0.
        if (view.translationX != finalX) animator.translationX(finalX)
        if (view.translationY != finalY) animator.translationY(finalY)

        animator
            .withStartAction {
                // A hidden view is shown at the start so the animation is visible. This is skipped
                // when it is collapsing to zero scale on either axis.
                if (view.visibility != View.VISIBLE && finalScaleX != 0f && finalScaleY != 0f) {
                    view.visibility = View.VISIBLE
                }
            }
            .withEndAction {
                // A zero scale on either axis ends as GONE, which also removes the view from
                // layout. For example, scaleX 0 with scaleY 1 hides it. Any other result leaves
                // the view VISIBLE.
                if (finalScaleX == 0f || finalScaleY == 0f) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
            .start()

        notifySuccess(cbId, "animateCoverView")
    }

    /**
     * Checks each extra parent itself and then its descendants, stopping at the first hit. Only if
     * nothing matches does it look in the player window, and only while that window is showing.
     */
    private fun findCoverView(viewId: String?): View? {
        var view: View? = null
        for (otherParent in otherParents) {
            // Matching the parent itself lets a registered FrameLayout act directly as the parent
            // for inserted covers.
            view = otherParent
                .takeIf { it.tag == viewId }
                ?: otherParent.findViewWithTag(viewId)
            if (view != null) {
                break
            }
        }
        if (view == null) {
            val playerWindow = (context as? Activity)
                ?.findViewById<ViewGroup>(R.id.fin_applet_player_window)
                    as? PlayerWindow
            if (playerWindow != null && playerWindow.isShowing) {
                view = playerWindow.findViewWithTag(viewId)
            }
        }
        return view
    }

    /**
     * Nothing is sent when page is null.
     */
    private fun notifySuccess(cbId: String?, methodName: String) {
        page?.invokeCallbackHandler(cbId, apiOkString(methodName))
    }

    /**
     * Nothing is sent when page is null.
     */
    private fun notifyFailure(cbId: String?, methodName: String) {
        page?.invokeCallbackHandler(cbId, apiFailString(methodName))
    }

    /**
     * When onLoad is set it runs instead of the event, even if page exists. Otherwise the payload
     * looks like {"viewId":"img1","width":200,"height":100}, with sizes taken from the size-change
     * callback.
     */
    fun dispatchImageLoadEvent(coverImage: CoverImageView, w: Int, h: Int) {
        onLoad?.let {
            it.invoke()
            return
        }

        page ?: return
        val viewId = coverImage.coverParams.viewId
        FLog.d(TAG, "onCoverImageViewLoad $viewId, $w, $h")
        val data = JSONObject()
            .put("viewId", viewId)
            .put("width", w)
            .put("height", h)
        page?.notifySubscribeHandler("custom_event_onCoverImageViewLoad", data.toString())
    }

    /**
     * Sends one touch entry built from the event's primary pointer, with identifier fixed at 0.
     * clientX and clientY are relative to the cover, while pageX and pageY are raw screen
     * coordinates.
     */
    fun dispatchTapEvent(cover: Cover<*>, event: MotionEvent) {
        page ?: return
        val coverParams = cover.coverParams
        val viewId = coverParams.viewId

        FLog.d(TAG, "onCoverViewTapEvent $viewId $coverParams ${event.actionIndex}")

        val touches = JSONArray()
            .put(
                JSONObject()
                    .put("clientX", event.x)
                    .put("clientY", event.y)
                    .put("pageX", event.rawX)
                    .put("pageY", event.rawY)
                    .put("force", event.pressure)
                    .put("identifier", 0)
            )

        val data = JSONObject()
            .put("viewId", viewId)
            .put("touches", touches)

        // Image covers use their own tap event name, and every other cover type shares the generic
        // one.
        val visibilityChangeEvent = if (cover is CoverImageView) {
            "custom_event_onCoverImageTapEvent"
        } else {
            "custom_event_onCoverViewTapEvent"
        }

        page?.notifySubscribeHandler(visibilityChangeEvent, data.toString())
    }

    /**
     * Only ScrollCoverView produces an event. scrollTop is the raw scrollY in pixels, sent without
     * dp conversion.
     */
    fun dispatchScrollEvent(cover: Cover<*>, event: MotionEvent) {
        page ?: return
        val viewId = cover.coverParams.viewId

        FLog.d(TAG, "onCoverViewScrollEvent $viewId ${event.actionIndex}")

        if (cover is ScrollCoverView) {
            val data = JSONObject()
                .put("viewId", viewId)
                .put("scrollTop", cover.scrollY)
            page.notifySubscribeHandler("custom_event_onCoverViewScrollEvent", data.toString())
        }
    }

    companion object {
        private const val TAG = "CoversManager"
    }
}
