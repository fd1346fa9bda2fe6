/*
 * Embeds native views over a page and keeps them in step with page requests keyed by nativeViewId.
 * A show call builds a NativeViewContainer placed by dp style values, creates an INativeView by
 * reflection from a type name, and stores the container and the implementation in two maps.
 * Update, task and hide calls parse their JSON, look the id up in those maps and pass the
 * container's first child to the implementation. An id must be shown before the other calls act on
 * it; a bad payload or unknown id makes them return without any reply.
 */
package app.nativeview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.HideNativeViewParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.widget.NativeViewContainer
import com.google.gson.JsonObject
import ga.CameraView
import ga.LivePlayerNativeView
import ga.LivePusherView
import org.json.JSONObject

class NativeViewManager(private val activity: FinAppHomeActivity, private val pageCore: PageCore, private val nativeLayout: FrameLayout) {

    /**
     * Holds a container for each shown id even when no implementation class was found, so
     * nativeViewImpls can lack a key that this map has.
     */
    private val nativeViews = mutableMapOf<String, NativeViewContainer>()
    private val nativeViewImpls = mutableMapOf<String, INativeView>()

    /**
     * Maps built-in type names to class names; showNativeView checks these before the registered
     * types, so a registered type with the same name is never used.
     */
    private val componentClasses = mapOf(
        "live-player" to LivePlayerNativeView::class.java.name,
        "live-pusher" to LivePusherView::class.java.name,
        "camera" to CameraView::class.java.name
    )

    /**
     * Reports through the given ICallback, wrapping the implementation's result map in a
     * JSONObject; if parsing fails, the id is unknown or the container has no child, the callback
     * is never called.
     */
    fun invokeNativeViewTask(params: String, callback: ICallback) {
        FLog.d("NativeView", "invokeNativeViewTask $params")
        val model = try {
            gSon.fromJson<InvokeNativeViewTaskParams>(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            return
        }
        val nativeViewId = model.nativeViewId
        val nativeViewContainer = nativeViews[nativeViewId] ?: return
        val nativeViewImpl = nativeViewImpls[nativeViewId] ?: return
        // Index 0 is the view the implementation created in showNativeView, the only child ever
        // added to a container.
        val child = nativeViewContainer.getChildAt(0)
        child?.run {
            nativeViewImpl.onInvokeNativeViewTask(activity, model, this, object : INativeView.ICallback {
                override fun onFail(data: Map<String, Any>) {
                    callback.onFail(JSONObject(data))
                }

                override fun onSuccess(data: Map<String, Any>) {
                    callback.onSuccess(JSONObject(data))
                }

            })
        }
    }

    /**
     * Changes only the style fields that are present: a style with just top moves the view down
     * but keeps its size and left margin.
     */
    fun updateNativeView(jsonParams: String?, callbackId: String?) {
        FLog.d("NativeView", "updateNativeView $jsonParams, $callbackId")
        val model = try {
            gSon.fromJson<ShowNativeViewParams>(jsonParams, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        val nativeViewId = model.nativeViewId
        val nativeViewContainer = nativeViews[nativeViewId] ?: return

        model.style?.run {
            // The cast holds because showNativeView always gives the container
            // FrameLayout.LayoutParams.
            val layoutParams = nativeViewContainer.layoutParams as FrameLayout.LayoutParams
            width?.also {
                layoutParams.width = DimensionUtils.dpToPx(activity, it.toFloat())
            }
            height?.also {
                layoutParams.height = DimensionUtils.dpToPx(activity, it.toFloat())
            }
            top?.also {
                layoutParams.topMargin = DimensionUtils.dpToPx(activity, it.toFloat())
            }
            left?.also {
                layoutParams.leftMargin = DimensionUtils.dpToPx(activity, it.toFloat())
            }
            // The params object is edited in place, so without this call the new size and margins
            // would not be laid out.
            nativeViewContainer.requestLayout()
        }

        // A container with no implementation still gets its layout changed and an ok reply.
        nativeViewImpls[nativeViewId]?.also {
            val child = nativeViewContainer.getChildAt(0)
            child?.run {
                it.onUpdateView(activity, model, this)
            }
        }

        val result = JsonObject()
        result.addProperty("nativeViewId", nativeViewId)
        result.addProperty("errMsg", "updateNativeView:ok")
        pageCore.invokeCallbackHandler(callbackId, result.toString())
    }

    /**
     * Same task flow as invokeNativeViewTask, but the reply goes to the page through callbackId as
     * JSON.
     */
    fun invokeNativeViewTaskCallback(jsonParams: String?, callbackId: String?) {
        FLog.d("NativeView", "invokeNativeViewTask $jsonParams, $callbackId")
        val model = try {
            gSon.fromJson<InvokeNativeViewTaskParams>(jsonParams, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            return
        }
        val nativeViewId = model.nativeViewId
        val nativeViewContainer = nativeViews[nativeViewId] ?: return
        val nativeViewImpl = nativeViewImpls[nativeViewId] ?: return
        val child = nativeViewContainer.getChildAt(0) ?: return
        nativeViewImpl.onInvokeNativeViewTask(activity, model, child, object : INativeView.ICallback {
            override fun onFail(data: Map<String, Any>) {
                // The map is copied before errMsg is added, so the implementation's own map is
                // left unchanged; an errMsg key in it is overwritten.
                pageCore.invokeCallbackHandler(callbackId, gSon.toJson(data.toMutableMap().apply {
                    put("errMsg", "invokeNativeViewTask:fail")
                }))
            }

            override fun onSuccess(data: Map<String, Any>) {
                pageCore.invokeCallbackHandler(callbackId, gSon.toJson(data.toMutableMap().apply {
                    put("errMsg", "invokeNativeViewTask:ok")
                }))
            }

        })
    }

    /**
     * Style, width and height are required: a missing one throws from the !! and is not caught,
     * while top and left default to 0.
     */
    fun showNativeView(jsonParams: String?, callbackId: String?) {
        FLog.d("NativeView", "showNativeView $jsonParams, $callbackId")
        val model = try {
            gSon.fromJson<ShowNativeViewParams>(jsonParams, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        val nativeViewContainer = NativeViewContainer(activity)
        model.style!!.also {
            val width = DimensionUtils.dpToPx(activity, it.width!!)
            val height = DimensionUtils.dpToPx(activity, it.height!!)
            val layoutParams = FrameLayout.LayoutParams(width, height).apply {
                topMargin = DimensionUtils.dpToPx(activity, it.top ?: 0f)
                leftMargin = DimensionUtils.dpToPx(activity, it.left ?: 0f)
            }
            nativeViewContainer.layoutParams = layoutParams
        }
        nativeViewContainer.tag = model.nativeViewId
        // The host layout is made visible here; hideNativeView does not hide it again.
        nativeLayout.setVisibility(View.VISIBLE)
        val nativeViewId = model.nativeViewId
        // Built-in components first, then the types registered on the applet container
        val nativeViewClassName = if (componentClasses.containsKey(model.type)) {
            componentClasses[model.type]
        } else {
            activity.finAppletContainer.getRegisteredNativeViews()?.get(model.type)
        }
        // With no class name the empty container is still added and stored, so later calls find no
        // implementation and skip it.
        if (!nativeViewClassName.isNullOrEmpty()) {
            // Needs a no-argument constructor; a class that cannot be found or created throws out
            // of this method before anything is stored or answered.
            val nativeView = Class.forName(nativeViewClassName).newInstance() as INativeView
            nativeViewImpls[nativeViewId] = nativeView
            // Each event the view sends is wrapped with this view's id, so the page can tell which
            // view raised it.
            val view = nativeView.onCreateView(activity, model, object : INativeView.EventChannel {
                override fun send(eventName: String, detail: Map<String, Any>) {
                    val event = NativeViewEvent(eventName, model.nativeViewId, detail)
                    pageCore.notifySubscribeHandler("custom_event_onNativeViewTask", gSon.toJson(event))
                }

            })
            // The created view fills the container, so the container's params alone decide its
            // size and place.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            nativeViewContainer.addView(view, layoutParams)
        }

        nativeLayout.addView(nativeViewContainer)
        // A second show with the same id replaces both map entries with the new ones.
        nativeViews[nativeViewId] = nativeViewContainer

        val result = JsonObject()
        result.addProperty("nativeViewId", model.nativeViewId)
        result.addProperty("errMsg", "showNativeView:ok")
        pageCore.invokeCallbackHandler(callbackId, result.toString())
    }

    /**
     * Destroys and removes the view; an unknown id returns with no reply.
     */
    fun hideNativeView(jsonParams: String?, callbackId: String?) {
        FLog.d("NativeView", "hideNativeView $jsonParams, $callbackId")
        val model = try {
            gSon.fromJson<HideNativeViewParams>(jsonParams, HideNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        val nativeViewId = model.nativeViewId
        val nativeViewContainer = nativeViews[nativeViewId] ?: return
        nativeViewImpls[nativeViewId]?.also {
            val child = nativeViewContainer.getChildAt(0)
            // onDestroyView runs while the view is still attached, before the container is removed
            // from the layout.
            if (child != null) {
                it.onDestroyView(activity, nativeViewId, child)
            }
            // The implementation entry is dropped even when there was no child to destroy.
            nativeViewImpls.remove(nativeViewId)
        }
        nativeViews.remove(nativeViewId)
        nativeLayout.removeView(nativeViewContainer)

        val result = JsonObject()
        result.addProperty("nativeViewId", nativeViewId)
        result.addProperty("errMsg", "hideNativeView:ok")
        pageCore.invokeCallbackHandler(callbackId, result.toString())
    }
}
