/*
 * Hosts a live player that the container supplies. onCreateView builds the class registered under
 * "live-player", converts the raw params into LivePlayerParams, and stores both the player and its
 * event handler. Later update, destroy and task calls go to that stored player and handler, and do
 * nothing while they are null.
 */
package ga

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePlayerNativeView : INativeView {

    /**
     * Set by onCreateView; it stays null when no class is registered under "live-player".
     */
    @JvmField
    var livePlayer: ILivePlayer? = null
    @JvmField
    var eventHandler: ILivePlayer.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The cast needs the context to be the applet home activity; any other context throws
        // ClassCastException.
        val liveProviderClazz = (context as FinAppHomeActivity).finAppletContainer.getRegisteredNativeViews()
            ?.get("live-player")
        if (liveProviderClazz != null) {
            // Builds the player through its no-arg constructor. An unknown class name, or a class
            // that is not an ILivePlayer, throws here.
            livePlayer = Class.forName(liveProviderClazz).newInstance() as ILivePlayer
        }
        if (livePlayer != null) {
            // Converts the untyped params into LivePlayerParams field by field, by writing them to
            // JSON with Gson and reading them back.
            val playerParams = gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java)
            val view = livePlayer?.onCreateLivePlayer(context, playerParams, params, LivePlayerCallback(eventChannel))
            if (view != null) {
                eventHandler = livePlayer?.onCreateEventHandler(context, params.nativeViewId, view)
                return view
            }
        }

        // This fallback runs when there is no player or the player returns no view. An empty View
        // is returned, and if a player exists it is still asked for a handler bound to that View.
        val nullView = View(context)
        eventHandler = livePlayer?.onCreateEventHandler(context, params.nativeViewId, nullView)
        return nullView
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePlayer?.onDestroyLivePlayer(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        // Null or empty params pass null in place of LivePlayerParams, but the player still gets
        // the full ShowNativeViewParams and the view.
        livePlayer?.onUpdateLivePlayer(context, if (params.params.isNullOrEmpty()) null else gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java), params, view)
    }

    override fun onInvokeNativeViewTask(context: Context, invokeNativeViewTaskParams: InvokeNativeViewTaskParams, nativeView: View, callback: INativeView.ICallback) {
        // Task names must match exactly, including the lowercase "liveplayer" spellings. For an
        // unknown name, nothing here invokes the callback.
        when (invokeNativeViewTaskParams.eventName) {
            "livePlayerExitFullScreen" -> eventHandler?.livePlayerExitFullScreen(invokeNativeViewTaskParams.data, callback)
            "livePlayerExitPictureInPicture" -> eventHandler?.livePlayerExitPictureInPicture(invokeNativeViewTaskParams.data, callback)
            "livePlayerMute" -> eventHandler?.livePlayerMute(invokeNativeViewTaskParams.data, callback)
            "liveplayerPause" -> eventHandler?.liveplayerPause(invokeNativeViewTaskParams.data, callback)
            "livePlayerPlay" -> eventHandler?.livePlayerPlay(invokeNativeViewTaskParams.data, callback)
            "liveplayerRequestFullScreen" -> eventHandler?.liveplayerRequestFullScreen(invokeNativeViewTaskParams.data, callback)
            "liveplayerResume" -> eventHandler?.liveplayerResume(invokeNativeViewTaskParams.data, callback)
            "liveplayerSnapshot" -> eventHandler?.liveplayerSnapshot(invokeNativeViewTaskParams.data, callback)
            "liveplayerStop" -> eventHandler?.liveplayerStop(invokeNativeViewTaskParams.data, callback)
        }
    }
}
