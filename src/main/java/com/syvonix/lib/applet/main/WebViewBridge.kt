package com.syvonix.lib.applet.main

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import com.syvonix.lib.applet.main.container.WebViewContainer
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope
import java.io.File

/**
 * The mini-game of one applet screen: the web view that runs the game (its WebViewContainer),
 * the game's configuration (game.json, gameConfigUpdate) and the events between the game script
 * and the host (service ready, sub-package loading, orientation, fonts).
 */
class WebViewBridge private constructor(val activity: FinAppHomeActivity) {

    private var host: WebViewContainer? = null
    private var started = false
    private var gameJsLoaded = false
    private val fonts = HashMap<String, Typeface>()

    var gameConfig: GameConfig? = null
        private set

    /** The view the game draws its main canvas into (the game's web view). */
    val canvasIdProvider: View?
        get() = host?.webView

    /** A new run of the game on this screen. */
    fun start() {
        started = true
        gameJsLoaded = false
    }

    /** The game's web view container, created once the applet's APIs exist. */
    fun attach(container: WebViewContainer) {
        host = container
    }

    /** Loads the game frame into the game's web view (once). */
    fun warmUp() {
        if (started) {
            host?.release()
        }
    }

    /** The service reported the game ready: the game's scripts are injected. */
    fun notifyLaunchCalled() {
        host?.reload()
    }

    fun onGameServiceReady() {
        notifyLaunchCalled()
    }

    fun onGameConfigUpdate(params: String) {
        updateGameConfig(gSon.fromJson(params, GameConfig::class.java))
    }

    fun updateGameConfig(config: GameConfig) {
        gameConfig = config
        config.deviceOrientation?.let { setDeviceOrientation(it) }
        config.showStatusBar?.let { show ->
            if (show) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /** The game script is in the page: the loading page gives way to the game. */
    fun onGameJsLoaded() {
        gameJsLoaded = true
        activity.finAppletContainer.hideLoadingPage()
    }

    fun setDeviceOrientation(value: String) {
        activity.requestedOrientation = when (value) {
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "landscapeReverse" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** An event for the game script (ServiceJSBridge.subscribeHandler in the game's web view). */
    fun publishEvent(event: String, params: String) {
        host?.sendEvent(event, params)
    }

    /** Loads a font file the game asked for and gives the family name it is known by. */
    fun getFontFamilyName(fontFile: File): String {
        val family = fontFile.nameWithoutExtension
        fonts[family] = Typeface.createFromFile(fontFile)
        return family
    }

    fun getTypeface(family: String): Typeface? = fonts[family]

    // --- sub-packages (loadSubpackage): the task id is the module name's hashCode -------------

    fun onSubpackageProgress(moduleName: String, progress: Int, written: Int, total: Int) {
        host?.onLoadSubPackageProgress(moduleName.hashCode(), moduleName, progress, written, total)
    }

    /** A loaded sub-package's script is run in the game's web view. */
    fun onSubpackageLoaded(file: File) {
        host?.displayFile(file)
    }

    fun onSubpackageStateChange(moduleName: String, state: String) {
        host?.dispatchMessage(moduleName.hashCode(), moduleName, state)
    }

    companion object {
        private val bridges = FinAppHomeActivityScope<WebViewBridge>()

        /** The bridge of this screen (one per FinAppHomeActivity). */
        @JvmStatic
        fun get(activity: FinAppHomeActivity): WebViewBridge =
            bridges.getOrCreate(activity) { WebViewBridge(it) }

        @JvmStatic
        fun getInstance(activity: FinAppHomeActivity): WebViewBridge = get(activity)

        @JvmStatic
        fun from(activity: FinAppHomeActivity): WebViewBridge = get(activity)

        @JvmStatic
        fun obtain(activity: FinAppHomeActivity): WebViewBridge = get(activity)
    }
}

/** The name the loader and the game modules use for the mini-game bridge. */
typealias GameManager = WebViewBridge
