/*
 * Routes many entry points into one game-exposure registration: every view-based method in these
 * objects, and bindGameTrackData, ends in TrackHelper.trackExposure whatever its name, so the
 * click-named ones register an impression as well. TrackHelper.track reports once without a view.
 * TrackViewHelper attaches track nodes that findTrackValue and getTrackValue read back up the view
 * tree. ScreenInfoHelper stamps new track data with stack and screen info.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * @description: 游戏曝光埋点与埋点节点的入口
 *
 * Every exposure call takes the view, its track data, the element id (globalId, may be null) and
 * the game's id, name and system, and registers the view with markGameLoadImpression. The game id
 * and system come as Int or String from the lists, so they are taken as Any? and passed on as
 * text. A null track data registers nothing.
 */
object TrackHelper {

    @JvmStatic
    fun trackExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) {
        track ?: return
        // Safe calls keep null as null rather than the text "null", while an Int id of 1024
        // arrives as "1024".
        view.markGameLoadImpression(track, globalId, gameId?.toString(), gameName, gameOs?.toString())
    }

    /**
     * Same registration as trackExposure, under another name.
     */
    @JvmStatic
    fun trackGameExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        trackExposure(view, track, globalId, gameId, gameName, gameOs)

    /**
     * actionName takes the element id slot and state the system slot, so a state of 2 is
     * registered as game system "2".
     */
    @JvmStatic
    fun trackCardExposure(view: View, baseData: TrackData?, actionName: String?, gameId: Any?, gameName: String?, state: Any?) =
        trackExposure(view, baseData, actionName, gameId, gameName, state)

    /**
     * Identical to trackExposure, as are bindGameTrack through trackView below.
     */
    @JvmStatic
    fun attachTrackInfo(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun bindGameTrack(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun bindTrackData(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun reportGameView(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackView(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        trackExposure(view, track, globalId, gameId, gameName, gameOs)

    /**
     * 无 View 时直接上报一次曝光（如开屏广告）
     */
    @JvmStatic
    fun track(track: TrackData?, gameId: String?, gameName: String?, gameOs: String?) {
        // Null track data skips the report; the texts go to reportGameExpose unchanged, and no
        // view is registered.
        track ?: return
        reportGameExpose(track, gameId, gameName, gameOs)
    }

    /**
     * 从 view 向上查找埋点值，见 View.findTrackValue
     */
    @JvmStatic
    fun findTrackValue(view: View, key: String): Any? = view.findTrackValue(key)
}

/**
 * 给 view 挂上埋点节点（TrackSourceHelper 生成的来源），供子 view 向上查找
 */
object TrackViewHelper {

    /**
     * The source map, null included, goes to setTrackNode unchanged; the two methods below do the
     * same.
     */
    @JvmStatic
    fun bindTrackSource(view: View, source: Map<*, *>?) = view.setTrackNode(source)

    @JvmStatic
    fun attachTrackSource(view: View, source: Map<*, *>?) = view.setTrackNode(source)

    @JvmStatic
    fun setTrackValue(view: View, source: Map<*, *>?) = view.setTrackNode(source)

    /**
     * Same lookup as TrackHelper.findTrackValue.
     */
    @JvmStatic
    fun findTrackValue(view: View, key: String): Any? = view.findTrackValue(key)

    /**
     * Both methods here only forward to TrackHelper.trackExposure.
     */
    @JvmStatic
    fun attachTrackInfo(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun bindGameTrack(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)
}

/**
 * 埋点数据附加屏幕信息与曝光
 */
object ScreenInfoHelper {

    /**
     * 新建的埋点数据带上当前调用栈与屏幕模板
     */
    @JvmStatic
    fun attachScreenInfo(data: TrackData) {
        // The given data is changed in place: the current call stack path is set first, then
        // withScreenInfo runs on it.
        data.stack = TrackStackHelper.buildStackPath()
        data.withScreenInfo()
    }

    /**
     * reportExposure, trackExposure and the click-named methods below all forward to
     * TrackHelper.trackExposure; no separate click is sent from here.
     */
    @JvmStatic
    fun reportExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackClick(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackCardClick(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackGameClick(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    /**
     * gameType fills the system slot, so it is registered as the game system text.
     */
    @JvmStatic
    fun bindTrackInfo(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameType: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameType)
}

/**
 * All three methods forward unchanged to TrackHelper.trackExposure.
 */
object ExposureTrackHelper {

    @JvmStatic
    fun reportExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun reportViewExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)
}

/**
 * Both methods forward unchanged to TrackHelper.trackExposure.
 */
object ExposureHelper {

    @JvmStatic
    fun reportExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    @JvmStatic
    fun trackExposure(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)
}

/**
 * Both methods forward to TrackHelper.trackExposure; they differ only in the parameter name for
 * the id slot.
 */
object DownloadTrackHelper {

    @JvmStatic
    fun attachTrackData(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

    /**
     * 以曝光区域名作为曝光 id 注册
     */
    @JvmStatic
    fun setViewTrackExposureArea(view: View, track: TrackData?, area: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, area, gameId, gameName, gameOs)
}

/**
 * trackClick registers an impression through TrackHelper.trackExposure, just like the exposure
 * methods.
 */
object TrackerHelper {

    @JvmStatic
    fun trackClick(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
        TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)
}

/**
 * Top-level form of trackExposure; from Java it is a static method of the file class
 * TrackHelperKt.
 */
fun bindGameTrackData(view: View, track: TrackData?, globalId: String?, gameId: Any?, gameName: String?, gameOs: Any?) =
    TrackHelper.trackExposure(view, track, globalId, gameId, gameName, gameOs)

/**
 * 向上查找埋点值并按类型取出，类型不符时为 null
 */
inline fun <reified T> View.getTrackValue(key: String): T? = findTrackValue(key) as? T
