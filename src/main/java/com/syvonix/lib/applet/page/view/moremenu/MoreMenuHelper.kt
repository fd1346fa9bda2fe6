package com.syvonix.lib.applet.page.view.moremenu

import android.os.Bundle
import android.widget.Toast
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.ipc.AidlServer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import org.json.JSONObject

/**
 * What the "more" menu (and the buttons and dialogs that offer the same) does: the applet's
 * feedback / complaint, its privacy notice, and forwarding (sharing) the current page.
 */
object MoreMenuHelper {

    /**
     * One-shot click handlers of the menu items an applet registers (menuButtonList), by the
     * callback id the item carries (miniProgramTypeMenuDataCallbackId); taken out when used.
     */
    @JvmStatic
    val registeredMenuClickHandlers: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Feedback on the applet: the applet's facts (appId, title, icon, current page) go to
     * [onFeedback] when given, else to the host app's handler; when the host takes none, the user
     * is told that feedback is not available.
     */
    @JvmStatic
    @JvmOverloads
    fun goToFeedbackPage(activity: FinAppHomeActivity, onFeedback: ((Bundle) -> Unit)? = null) {
        val info = activity.mFinAppInfo
        val bundle = Bundle().apply {
            putString("appId", info?.appId)
            putString("appTitle", info?.appTitle)
            putString("appAvatar", info?.appAvatar)
            putString("path", activity.currentPage?.pagePath)
        }
        if (onFeedback != null) {
            onFeedback(bundle)
            return
        }
        if (!AidlServer.instance.feedback(bundle)) {
            Toast.makeText(activity, "Feedback is not available for this applet", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The applet's privacy notice: [url] (the applet's own privacy document) when given, else the
     * privacy page the store keeps for the applet.
     */
    @JvmStatic
    fun goToPrivacyPage(activity: FinAppHomeActivity, finAppInfo: FinAppInfo?, title: String?, url: String?) {
        val target = url?.takeIf { it.isNotBlank() } ?: run {
            val server = finAppInfo?.finStoreConfig?.apiServer?.trimEnd('/') ?: return
            val appId = finAppInfo.appId ?: return
            "$server/mop-applet-privacy/?appId=$appId"
        }
        WebViewActivity.start(activity, target, title)
    }

    /**
     * Forwards the current page (the menu's or a share button's "forward"): the applet's service
     * is asked for the share message (onShareAppMessage), [source] being "menu" or "button".
     */
    @JvmStatic
    @JvmOverloads
    fun invokeForwardMenuAction(activity: FinAppHomeActivity, source: String = "menu") {
        val page = activity.currentPage ?: return
        val pageCore = page.currentPageCore ?: return
        val data = JSONObject().apply {
            put("from", source)
            put("path", page.pagePath)
            put("webViewId", pageCore.pageCoreId)
        }
        activity.finAppletContainer?.getAppletLoader()
            ?.notifyServiceSubscribeHandler("onShareAppMessage", data.toString(), pageCore.pageCoreId)
    }
}
