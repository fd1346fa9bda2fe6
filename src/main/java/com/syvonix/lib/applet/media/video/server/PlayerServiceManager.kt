/*
 * Keeps one PlayerContext per app id, page id and player id, each built on a player obtained
 * through a binder to PlayerService, which is bound on first need and shared by every caller. The
 * first createPlayerContext for a key starts or joins the bind, and later calls for that key
 * either get the cached context or wait behind the connection. Callbacks waiting for the binder
 * sit in onConnectedTasks, which onServiceConnected runs and then clears. A non-empty queue is
 * what marks a bind as in progress.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.syvonix.lib.applet.util.copyForEach as forEachCopy
import com.syvonix.lib.applet.util.getAppId
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.IPlayerBinder
import com.syvonix.lib.applet.media.video.ImageLoaderConfig
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.StorageUtil
import java.util.LinkedList

object PlayerServiceManager {
    private const val TAG = "PlayerServiceManager"

    // Drops the binder once the player service process dies
    private val deathRecipient = IBinder.DeathRecipient {
        playerBinder = null
    }

    /**
     * Non-empty means a bind is pending, so isConnecting reads this; anything added here runs only
     * on the next onServiceConnected.
     */
    private var onConnectedTasks = LinkedList<Runnable>()

    private var playerBinder: IPlayerBinder? = null

    private val playerCache = HashMap<Key, Wrapper>()

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            //do nothing
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = IPlayerBinder.PlayerBinderBase.asInterface(binder)
            try {
                // A failed linkToDeath is only printed; the binder is still stored, and isReady
                // checks liveness on each call.
                service.asBinder().linkToDeath(deathRecipient, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            playerBinder = service
            onConnectedTasks.forEachCopy {
                it.run()
            }
            onConnectedTasks.clear()
        }
    }

    private fun bindService(context: Context, onReady: (IPlayerBinder) -> Unit) {
        // isReady needs a live binder, not just a non-null one, so after the service dies a new
        // bind is started here.
        if (isReady()) {
            onReady(playerBinder!!)
        } else if (isConnecting()) {
            onConnectedTasks.add(Runnable {
                onReady(playerBinder!!)
            })
        } else {
            val intent = Intent(context.applicationContext, PlayerService::class.java)
            context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // A started service keeps running after its clients unbind, unlike a bound-only one.
            context.applicationContext.startService(intent)
            onConnectedTasks.add(Runnable {
                onReady(playerBinder!!)
            })
        }
    }

    private fun isConnecting(): Boolean {
        return onConnectedTasks.isNotEmpty()
    }

    private fun obtainPlayer(context: Context, pageId: Int, playerId: String, onGet: (IPlayer) -> Unit) {
        bindService(context) { binder ->
            val player = binder.getPlayer(context.getAppId(), pageId, playerId)
            player.setup(ImageLoaderConfig(StorageUtil.getImageLoaderPath(context)))
            onGet(player)
        }
    }

    fun createPlayerContext(context: Context, pageId: Int, playerId: String, playerUniqueId: String? = null, oldPlayerContext: PlayerContext? = null, onGet: (PlayerContext) -> Unit) {
        val key = Key(context.getAppId(), pageId, playerId)
        val cachedWrapper = playerCache[key]
        if (cachedWrapper == null) {
            // The empty wrapper goes in first, so a second create for this key takes the else
            // branch and does not obtain a second player.
            playerCache[key] = Wrapper()
            // Picture-in-picture handoff: the same context moves to the new key. E.g. old at (app,
            // 3, "a") and a request for (app, 5, "b"): entry 5/"b" gets the old context, and entry
            // 3/"a" is removed without release so the context stays alive.
            if (oldPlayerContext?.isPipActive == true && playerUniqueId == oldPlayerContext.playerUniqueId) {
                playerCache[key]?.player = oldPlayerContext
                playerCache.remove(Key(context.getAppId(), oldPlayerContext.getPageId(), oldPlayerContext.getPlayerId()))
                oldPlayerContext.clearVideoPlayer()
                oldPlayerContext.pageIdCache = pageId
                oldPlayerContext.playerIdCache = playerId
                oldPlayerContext.fullscreen = true
                onGet(oldPlayerContext)
            } else {
                obtainPlayer(context, pageId, playerId) {
                    val newPlayerContext = PlayerContext(context, it)
                    playerCache[key]?.player = newPlayerContext
                    onGet(newPlayerContext)
                }
            }
        } else {
            // If the first create is still waiting for the service, player is null and this onGet
            // is queued behind the bind so it runs after the player has been set.
            val cachedPlayer = cachedWrapper.player
            if (cachedPlayer != null) {
                onGet(cachedPlayer)
            } else {
                bindService(context) {
                    // If the key was destroyed before the connection came, the wrapper is gone and
                    // onGet is never called.
                    playerCache[key]?.player?.let {
                        onGet(it)
                    }
                }
            }
        }
    }

    fun destroyPlayerContext(
        appId: String,
        pageId: Int,
        playerId: String
    ) {
        val key = Key(appId, pageId, playerId)
        // release clears the player, so a queued callback for this key finds nothing.
        playerCache[key]?.release()
        playerCache.remove(key)
    }

    fun getPlayerContext(appId: String, pageId: Int, playerId: String): PlayerContext? {
        return playerCache[Key(appId, pageId, playerId)]?.player
    }

    fun isReady(): Boolean {
        return playerBinder?.asBinder()?.isBinderAlive == true
    }

    fun obtainPlayerContext(
        appId: String,
        pageId: Int,
        playerId: String,
        onGet: (PlayerContext) -> Unit
    ) {
        val key = Key(appId, pageId, playerId)
        val wrapper = playerCache[key]
        if (wrapper == null) {
            // Only logged; onGet is never called in this case.
            FLog.d(TAG, "You need call createPlayerContext before obtainPlayerContext")
        } else if (wrapper.player == null) {
            // Runs on the next connection, after the pending create has set the player.
            onConnectedTasks.add(Runnable {
                this.getPlayerContext(appId, pageId, playerId)?.let {
                    onGet(it)
                }
            })
        } else {
            this.getPlayerContext(appId, pageId, playerId)?.let {
                onGet(it)
            }
        }
    }

    /**
     * Value equality over all three fields, so equal triples built in separate calls find the same
     * cache entry.
     */
    data class Key(
        val appId: String,
        val pageId: Int,
        val playerId: String
    )

    /**
     * Holds a null player while the first create is still waiting for the service.
     */
    data class Wrapper(
        var player: PlayerContext? = null
    ) {

        fun release() {
            player?.release()
            player = null
        }
    }
}
