/*
 * Hosts native map views for a page inside a FrameLayout and carries out map commands sent by the
 * service layer. Every command enters through dispatchMapEvent. If the host supplied a custom
 * handler, invokeMapHandler parses the JSON, lets that handler do the map work, then passes a
 * typed payload to the inner eventHandler. Otherwise EventHelper dispatches the command to that
 * same eventHandler. eventHandler adds, resizes or removes a child FrameLayout tagged with the
 * mapId, commits the map Fragment into it, and reports the outcome through pageCore callbacks.
 * fragmentTags records each inserted mapId so that onDetachedFromWindow can remove those Fragments
 * and maps later.
 */
package com.syvonix.lib.applet.page.map

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.internal.event.EventMeta
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.sdk.map.CustomMapEventHandler
import com.syvonix.lib.applet.sdk.map.CustomMapEventHelper
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.widget.BaseFrameLayout
import org.json.JSONException
import org.json.JSONObject

/**
 * 用于管理小程序 &lt;map&gt; 组件的容器
 */
@SuppressLint("ViewConstructor")
internal class MapContainer(
    private val activity: FragmentActivity,
    private val pageCore: PageCore
) : BaseFrameLayout(activity) {

    // Fragment 实例的 TAG 列表
    private var fragmentTags: MutableList<String>? = null

    // 宿主提供的自定义地图事件处理器，可能为空
    private val customMapEventHandler: CustomMapEventHandler? by lazy { CustomMapEventHelper.getEventHandler() }

    /**
     * The listener keeps the container's visibility tied to whether it has any children, so the
     * map areas added by insertMapFragment are the only thing it shows.
     */
    init {
        // 添加子视图的时候，容器要显示，
        // 当所有的子视图都被移除的时候，隐藏容器，防止挡住其他视图
        this.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewRemoved(parent: View?, child: View?) {
                if (childCount < 1) {
                    // 隐藏地图容器，避免遮挡后面的内容
                    this@MapContainer.visibility = View.GONE
                }
            }
            override fun onChildViewAdded(parent: View?, child: View?) {
                // 显示地图容器
                this@MapContainer.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 当容器脱离本身activity容器的时候，移除自身所管理的地图组件
     */
    override fun onDetachedFromWindow() {
        // 移除地图
        val tmpList = fragmentTags
        // tmpList is a local copy of the nullable field. Fragments are first removed by their
        // mapId tag, then removeMaps tells the handler or event listeners to drop the same ids.
        // Clearing the list afterwards means a second detach removes nothing.
        if (tmpList != null && tmpList.isNotEmpty()
        ) {
            for (tag in tmpList) {
                // 查找 TAG，删除子视图
                val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                // A tag whose Fragment is already gone is skipped. commitNowAllowingStateLoss runs
                // the removal synchronously and does not throw if the activity state has already
                // been saved.
                fragment?.let {
                    // 移除对应的地图 Fragment
                    activity.supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commitNowAllowingStateLoss()
                }
            }
            // 移除地图
            removeMaps(tmpList)
            // 清空 TAG 列表，不再引用 Fragment 实例
            tmpList.clear()
        }
        super.onDetachedFromWindow()
    }

    /**
     * 提供给小程序服务层使用，用于处理地图相关事务
     */
    @Throws(JSONException::class)
    fun dispatchMapEvent(event: String, params: String?, callbackId: String?) {
        // 任何地图操作，参数都不能为空
        if (params.isNullOrEmpty()) {
            // Empty or null params fail at once, before either the custom handler or EventHelper
            // is consulted.
            pageCore.invokeCallbackHandler(
                callbackId,
                apiFailString(event, "params is null or empty!")
            )
            return
        }
        // 是否使用用户自己提供的 eventHandler
        customMapEventHandler?.let {
            // A host-supplied handler takes over completely, and the default EventHelper path
            // below is skipped.
            invokeMapHandler(event, params, callbackId, it)
            return
        }
        // 默认处理方式
        EventHelper.dispatchEvent(
            event,
            params,
            callbackId,
            eventHandler,
            EventMeta.ofParams(event, params, callbackId)
        )
    }

    /**
     * Works in two phases: the custom handler first does the map-side work and may return an
     * error, then eventHandler.invoke applies the matching view and Fragment changes.
     */
    private fun invokeMapHandler(
        event: String,
        params: String,
        callbackId: String?,
        customMapEventHandler: CustomMapEventHandler
    ) {
        // 解析小程序传递的参数
        val jsonObject =
            try {
                // Unparseable params are reported to the caller as a failure carrying the
                // exception text.
                JSONObject(params)
            } catch (e: Exception) {
                e.printStackTrace()
                pageCore.invokeCallbackHandler(callbackId, apiFailString(event, e.toString()))
                return
            }
        // 地图的唯一标记
        val mapId: String = jsonObject.optString("mapId")
        // optString returns an empty string when the key is missing, so any event without a mapId
        // fails here, including events this method does not recognise.
        if (mapId.isEmpty()) {
            pageCore.invokeCallbackHandler(
                callbackId,
                apiFailString(event, "mapId is null or empty!")
            )
            return
        }
        // 根据不同的事件类型，调用不同的处理方法
        val result: CustomMapEventHandler.HandleResult? =
            when (event) {
                // An unrecognised event yields a null result. It passes the error check below,
                // matches no branch of the second when, and so gets no callback.
                EVENT_INSERT_NATIVE_MAP -> {
                    customMapEventHandler.handleInsertMap(params)
                }
                EVENT_REMOVE_NATIVE_MAP -> {
                    // Removal passes only the single mapId from the params, wrapped in a
                    // one-element list.
                    customMapEventHandler.handleRemoveMap(listOf(mapId))
                }
                EVENT_UPDATE_NATIVE_MAP -> {
                    customMapEventHandler.handleUpdateMap(params)
                }
                EVENT_UPDATE_NATIVE_MAP_MARKERS -> {
                    customMapEventHandler.handleUpdateMapMarkers(params)
                }
                else -> null
            }
        // 处理器返回错误时，直接回调失败
        val errMsg = result?.errMsg
        // A non-null errMsg from the handler stops processing before any view or Fragment is
        // touched.
        if (errMsg != null) {
            pageCore.invokeCallbackHandler(
                callbackId,
                apiFailString(event, errMsg)
            )
            return
        }
        // 通过 Handler 完成数据的处理 + 视图的插入，事件的分发
        when (event) {
            EVENT_INSERT_NATIVE_MAP -> {
                // 插入地图需要将 Fragment 与 FrameLayout 共同添加才会有效果
                val insertHandlerResult = result as CustomMapEventHandler.InsertResult
                // The payload shape is (mapId, fragment, (layout, hidden)). hidden is null here,
                // so insertMapFragment leaves the new container visible.
                val triple = Triple(
                    mapId,
                    insertHandlerResult.mapFragment,
                    Pair(parseLayoutParams(jsonObject), null)
                )
                eventHandler.invoke(event, callbackId, triple)
                return
            }
            EVENT_REMOVE_NATIVE_MAP -> {
                // 根据 mapId 唯一确定一个 Fragment，将 mapId 作为 Fragment 的 tag
                val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(mapId)
                if (fragment != null) {
                    val pair = mapId to fragment
                    eventHandler.invoke(event, callbackId, pair)
                } else {
                    pageCore.invokeCallbackHandler(
                        callbackId,
                        apiFailString(event, "map fragment not found, mapId:$mapId")
                    )
                }
                return
            }
            EVENT_UPDATE_NATIVE_MAP -> {
                // 从入参中解析获取更新的向布局信息
                val pair = mapId to parseLayoutParamsOrNull(jsonObject)
                eventHandler.invoke(event, callbackId, pair)
                return
            }
            EVENT_UPDATE_NATIVE_MAP_MARKERS -> {
                // Marker updates were already applied by the custom handler, so the null payload
                // only produces the success callback.
                eventHandler.invoke(event, callbackId, null)
                return
            }
        }
    }

    /**
     * 处理地图组件事件对象
     */
    private val eventHandler = object : FinEventHandler {

        // "customGetSurface" takes a mapId String and returns the embedded surface for it.
        // "customSetHide" takes a Pair of mapId and Boolean and shows or hides the tagged child.
        // Every other case, including malformed data, returns null.
        override fun customInvoke(event: String, data: Any?): Any? {
            when (event) {
                // 获取地图实例
                "customGetSurface" -> {
                    val mapId = data as? String
                    if (mapId != null) {
                        return pageCore.getEmbeddedManager()
                            .getSurface(mapId)
                    }
                }
                // 设置显示状态
                "customSetHide" -> {
                    val pair = data as? Pair<*, *>
                    val mapId = pair?.first as? String
                    if (mapId != null) {
                        val hidden = pair?.second as? Boolean
                        if (hidden != null) {
                            // findViewWithTag compares tags with equals, searching this container
                            // and then its descendants. The match is the child FrameLayout that
                            // insertMapFragment tagged with this mapId.
                            this@MapContainer
                                .findViewWithTag<View?>(mapId)
                                ?.apply {
                                    if (hidden) {
                                        this.visibility = View.GONE
                                    } else {
                                        this.visibility = View.VISIBLE
                                    }
                                }
                        }
                    }
                }
            }
            return null
        }

        /**
         * 地图容器是否不在当前 Activity 的视图树中
         *
         * @return
         */
        private fun isMapNotInWindow(): Boolean {
            // viewGroup 是否为 view 本身，或在其子孙中包含 view
            fun containsView(viewGroup: ViewGroup, view: View): Boolean {
                // A depth-first search over the whole tree, starting from the decorView, so its
                // cost grows with the number of views in the window.
                if (viewGroup == view) {
                    return true
                }
                for (i in 0 until viewGroup.childCount) {
                    val childView = viewGroup.getChildAt(i)
                    if (childView is ViewGroup && containsView(childView, view)) {
                        return true
                    }
                }
                return false
            }
            // This is true once this container is no longer anywhere under the activity's
            // decorView, for example after its page has been taken out of the hierarchy.
            return !containsView(
                activity.window.decorView as ViewGroup,
                this@MapContainer
            )
        }

        /**
         * 插入地图组件
         */
        private fun insertMapFragment(
            event: String,
            callbackId: String?,
            data: Triple<String, Fragment, Pair<FrameLayout.LayoutParams, Boolean?>>
        ) {
            val mapId = data.first
            val fragment = data.second
            val lp = data.third.first
            val isHidden = data.third.second

            // 记录 Fragment 的 TAG
            if (fragmentTags == null) {
                // The list is created lazily on the first insert. It is never replaced afterwards,
                // only cleared on detach.
                fragmentTags = mutableListOf()
            }
            // There is no duplicate check, so inserting the same mapId twice records it twice.
            fragmentTags?.add(mapId)

            // 创建地图的容器视图
            val container = FrameLayout(context)
            if (isHidden == true) {
                container.visibility = View.GONE
            }

            // 生成大于 100 的视图 id
            var generateViewId = View.generateViewId()
            while (generateViewId <= 100) {
                generateViewId = View.generateViewId()
            }
            // The container needs an id and must be added to this view before the Fragment
            // transaction, because replace resolves its target by view id in the activity's
            // hierarchy.
            container.id = generateViewId
            // The mapId tag is what removeMapFragment, updateChildLayoutParams and customSetHide
            // use to find this child again.
            container.setTag(mapId)
            // 到这里之后，将视图插入到容器
            addView(
                container,
                lp
            )
            // 到这里之后，插入 Fragment
            activity.supportFragmentManager
                .beginTransaction()
                .replace(container.id, fragment, mapId)
                .commitNowAllowingStateLoss()

            // 处理业务完成的回调函数
            pageCore.invokeCallbackHandler(
                callbackId,
                apiOkString(event)
            )
        }

        /**
         * 删除对应 Fragment 组件
         */
        private fun removeMapFragment(
            event: String,
            callbackId: String?,
            data: Pair<String, Fragment>
        ) {
            val mapId = data.first
            val fragment = data.second
            fragmentTags?.remove(mapId)
            // 移除组件
            val childCount = this@MapContainer.childCount
            for (i in 0 until childCount) {
                val container = this@MapContainer.getChildAt(i)
                // Only the first child with a matching tag is handled. It is hidden at once, and
                // its removal is posted so that it happens after the current call returns.
                if (container.tag == mapId) {
                    // 先隐藏，再异步移除视图
                    container.visibility = View.GONE
                    container.post(object : Runnable {
                        override fun run() {
                            // 删除视图
                            this@MapContainer.removeView(container)
                        }
                    })
                    break
                }
            }
            // The Fragment is removed synchronously even when no tagged child was found, and
            // success is reported either way.
            activity.supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
            // 回调
            pageCore.invokeCallbackHandler(
                callbackId,
                apiOkString(event)
            )
        }

        /**
         * 更新 Fragment 组件
         */
        private fun updateMapLayout(
            event: String,
            callbackId: String?,
            data: Pair<String, FrameLayout.LayoutParams?>
        ) {
            val mapId = data.first
            val lp = data.second
            // A null layout leaves the child untouched.
            if (lp != null) {
                updateChildLayoutParams(mapId, lp)
            }
            // 回调
            pageCore.invokeCallbackHandler(
                callbackId,
                apiOkString(event)
            )
        }

        /**
         * 第三参数类型由调用处决定，event 确定唯一类型
         */
        override fun invoke(event: String, callbackId: String?, data: Any?) {
            // 数据为 String 时表示错误描述
            if (data is String) {
                // A String payload carries an error description, and it is reported as a failure
                // for this event.
                pageCore.invokeCallbackHandler(callbackId, apiFailString(event, data))
                return
            }
            // When the container has left the window, an insert is not applied. Instead,
            // removeMaps asks the handler to discard the map it just created. Other events return
            // here without any callback.
            if (isMapNotInWindow()) {
                // 当前页面不在视图树中时，没必要插入地图，移除对应的地图即可；其他事件不做处理
                if (event == EVENT_INSERT_NATIVE_MAP) {
                    val mapId = (data as Triple<String, Fragment, Pair<FrameLayout.LayoutParams, Boolean?>>).first
                    removeMaps(listOf(mapId))
                }
                return
            }

            // 根据不同的事件类型，分发事件
            when (event) {
                EVENT_INSERT_NATIVE_MAP -> {
                    // Each payload cast below relies on the shape built for that event in
                    // invokeMapHandler; a mismatched shape throws ClassCastException.
                    val data = data as Triple<String, Fragment, Pair<FrameLayout.LayoutParams, Boolean?>>
                    // 插入地图组件
                    insertMapFragment(event, callbackId, data)
                }
                EVENT_REMOVE_NATIVE_MAP -> {
                    // 删除地图组件
                    val data = data as Pair<String, Fragment>
                    removeMapFragment(event, callbackId, data)
                }
                EVENT_UPDATE_NATIVE_MAP -> {
                    // 更新地图组件
                    val data = data as Pair<String, FrameLayout.LayoutParams?>
                    updateMapLayout(event, callbackId, data)
                }
                // Markers need no view change here, so only the success callback is sent.
                EVENT_UPDATE_NATIVE_MAP_MARKERS -> {
                    // 通知服务层业务处理完毕
                    pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
                }
            }
        }
    }


    // 删除指定的地图组件
    private fun removeMaps(mapIdArray: List<String>) {
        // A custom handler takes precedence. Without one, the ids are broadcast as a
        // "customRemoveMap" event with no callback id.
        customMapEventHandler?.let {
            it.handleRemoveMap(mapIdArray)
            return
        }
        EventHelper.sendEvent(
            "customRemoveMap",
            mapIdArray,
            null,
            EventMeta.ofData("customRemoveMap", mapIdArray)
        )
    }

    // 解析 <map> 的布局参数，解析失败时返回 null
    private fun parseLayoutParamsOrNull(params: JSONObject): FrameLayout.LayoutParams? {
        // Returns null when there is no style object or parsing throws. For example, style
        // {width:100, height:50, left:10, top:20} becomes a dpToPx(100) × dpToPx(50) area at
        // margins dpToPx(10), dpToPx(20). Any missing key counts as 0.
        try {
            val styleJson = params.optJSONObject("style")
            if (styleJson != null) {
                val width = styleJson.optDouble("width", 0.0).toFloat()
                val height = styleJson.optDouble("height", 0.0).toFloat()
                val left = styleJson.optDouble("left", 0.0).toFloat()
                val top = styleJson.optDouble("top", 0.0).toFloat()
                val lp = FrameLayout.LayoutParams(
                    DimensionUtils.dpToPx(context, width),
                    DimensionUtils.dpToPx(context, height)
                )
                lp.leftMargin = DimensionUtils.dpToPx(context, left)
                lp.topMargin = DimensionUtils.dpToPx(context, top)
                return lp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike parseLayoutParamsOrNull, this always returns params. A missing or unreadable style
     * falls back to 0 for every value, giving a zero-sized area at the top-left corner.
     */
    private fun parseLayoutParams(params: JSONObject): FrameLayout.LayoutParams {
        var width = 0f
        var height = 0f
        var left = 0f
        var top = 0f
        try {
            val styleJson: JSONObject? = params.optJSONObject("style")
            if (styleJson != null) {
                width = styleJson.optDouble("width", 0.0).toFloat()
                height = styleJson.optDouble("height", 0.0).toFloat()
                left = styleJson.optDouble("left", 0.0).toFloat()
                top = styleJson.optDouble("top", 0.0).toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val lp = FrameLayout.LayoutParams(
            DimensionUtils.dpToPx(context, width),
            DimensionUtils.dpToPx(context, height)
        )
        lp.leftMargin = DimensionUtils.dpToPx(context, left)
        lp.topMargin = DimensionUtils.dpToPx(context, top)
        return lp
    }

    /**
     * 更新布局参数
     */
    private fun updateChildLayoutParams(
        mapId: String,
        lp: FrameLayout.LayoutParams
    ) {
        // Only width, height, leftMargin and topMargin are compared and copied into the child's
        // existing params. update flips only when one of them differs, so requestLayout runs only
        // when something actually changed.
        var update = false
        for (i in 0 until this@MapContainer.childCount) {
            val child: View = this@MapContainer.getChildAt(i)
            // 未找到对应的 child
            if (child.tag != mapId) continue
            // The child's params are FrameLayout.LayoutParams because insertMapFragment adds each
            // tagged child with such params.
            val childLp = child.layoutParams as FrameLayout.LayoutParams
            if (childLp.width != lp.width) {
                childLp.width = lp.width
                update = true
            }
            if (childLp.height != lp.height) {
                childLp.height = lp.height
                update = true
            }
            if (childLp.leftMargin != lp.leftMargin) {
                childLp.leftMargin = lp.leftMargin
                update = true
            }
            if (childLp.topMargin != lp.topMargin) {
                childLp.topMargin = lp.topMargin
                update = true
            }
            // 如果布局参数发生需要重新更新布局
            if (update) {
                child.requestLayout()
            }
            break
        }
    }

    /**
     * Both when blocks in invokeMapHandler and eventHandler.invoke match on these event names.
     */
    companion object {
        private const val EVENT_INSERT_NATIVE_MAP = "insertNativeMap"
        private const val EVENT_REMOVE_NATIVE_MAP = "removeNativeMap"
        private const val EVENT_UPDATE_NATIVE_MAP = "updateNativeMap"
        private const val EVENT_UPDATE_NATIVE_MAP_MARKERS = "updateNativeMapMarkers"
    }
}
