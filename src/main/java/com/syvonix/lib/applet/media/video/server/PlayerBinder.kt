/*
 * Serves players by app id through one lazily created AppPlayerManager per app. tick passes an age
 * increase to every manager, and managers remove themselves through releaseAppPlayerManager.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.IBinder

import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.IPlayerService

class PlayerBinder(val service: PlayerService) : IPlayerService.PlayerBinderBase() {

    companion object {
        private const val TAG = "PlayerBinder"
        const val AGE_CHANGE_PERIOD: Long = 15000L
    }

    private val appPlayerManagerMap: MutableMap<String, AppPlayerManager> = HashMap()

    private val deathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {

        }
    }

    init {
        linkToDeath(deathRecipient, 0)
    }

    /** One age tick (PlayerService calls it every AGE_CHANGE_PERIOD). */
    fun tick() = ageIncrease()

    @Synchronized
    private fun ageIncrease() {
        // A copy is iterated because a manager at its age limit removes itself from the map during
        // the loop.
        HashMap(appPlayerManagerMap).forEach { (_, apm) ->
            apm.ageIncrease()
        }
    }

    @Synchronized
    private fun obtainAppPlayerManager(appId: String): AppPlayerManager {
        // When absent, the new manager is stored but also yields null, so the elvis recursion
        // reads it back from the map.
        return appPlayerManagerMap[appId].also {
            if (it == null) {
                AppPlayerManager(this, appId).also { apm ->
                    appPlayerManagerMap[appId] = apm
                }
            }
        } ?: obtainAppPlayerManager(appId)
    }

    override fun getPlayer(appId: String, pageId: Int, playerId: String): IPlayer {
        return obtainAppPlayerManager(appId).getIPlayer(pageId, playerId)
    }

    fun releaseAppPlayerManager(appId: String) {
        appPlayerManagerMap.remove(appId)
    }
}
