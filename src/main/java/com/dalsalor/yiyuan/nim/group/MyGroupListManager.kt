/*
 * Keeps an in-memory cache of the user's teams and super teams as ImTeam objects, keyed by team id
 * in one concurrent map. registerTeamObservers subscribes to update and removal events for both
 * kinds so the cache follows SDK pushes, then starts a background load of both lists. Readers use
 * getGroupList, which loads when the cache is empty, or getTeam, which queries the service on a
 * miss without storing the result.
 */
package com.dalsalor.yiyuan.nim.group

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.superteam.SuperTeamServiceObserver
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import u3.MessageService
import u3.MessageServiceFactory

class MyGroupListManager {
    companion object {
        /**
         * lazy is synchronized by default, so all callers share one instance.
         */
        val INSTANCE by lazy { MyGroupListManager() }
    }

    /**
     * Written from SDK observer callbacks and from coroutines at the same time, hence the
     * concurrent map.
     */
    var teamMap: ConcurrentHashMap<String, ImTeam> = ConcurrentHashMap()

    private val teamListUpdateObserver =
        Observer<List<Team>> { teams ->
            onTeamListUpdated(teams)
        }


    private val superTeamListUpdateObserver =
        Observer<List<SuperTeam>> { teams ->
            onSuperTeamListUpdated(teams)
        }

    /**
     * Receives a single removed team, not a list.
     */
    private val teamRemoveObserver =
        Observer<Team> { teams ->
            onTeamRemoved(teams)
        }


    private val superTeamRemoveObserver =
        Observer<SuperTeam> { teams ->
            onSuperTeamRemoved(teams)
        }

    /**
     * A removed team is deleted from the map by its id.
     */
    private fun onTeamRemoved(team: Team?) {
        if (team == null) return
        teamMap.remove(team.id)
    }

    private fun onTeamListUpdated(teams: List<Team>?) {
        if (teams == null) return
        putTeams(teams.map { ImTeam.fromTeam(it) })
    }

    private fun onSuperTeamRemoved(team: SuperTeam?) {
        if (team == null) return
        teamMap.remove(team.id)
    }

    private fun onSuperTeamListUpdated(teams: List<SuperTeam>?) {
        if (teams == null) return
        putTeams(teams.map { ImTeam.fromSuperTeam(it) })
    }

    /**
     * 拉取IM群组信息
     */
    private suspend fun nimGetGroupList(): Map<String, ImTeam> {
        // The normal list is loaded before the super-team list; the returned map is the live
        // cache, so later observer changes show through it.
        getNormalGroupList()
        getSuperGroupList()
        return teamMap
    }

    /**
     * 拉取IM群组信息
     */
    suspend fun getGroupList(): Map<String, ImTeam> {
        // An empty map is taken as not yet loaded, so a user with no teams triggers a fresh query
        // on every call.
        if (teamMap.isEmpty()) {
            return nimGetGroupList()
        }
        return teamMap
    }

    fun putTeam(team: ImTeam) {
        teamMap[team.id] = team
    }

    suspend fun fetchTeam(imMsg: MessageService, tid: String): ImTeam? {
        // The queried team is not put into teamMap.
        return imMsg.queryTeam(tid)
    }

    /**
     * The listeners are registered before initGroupList starts, so pushes arriving during the
     * initial load are applied too.
     */
    fun registerTeamObservers() {
        NIMClient.getService(TeamServiceObserver::class.java)
            .observeTeamUpdate(teamListUpdateObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeTeamUpdate(superTeamListUpdateObserver, true)
        NIMClient.getService(TeamServiceObserver::class.java)
            .observeTeamRemove(teamRemoveObserver, true)
        NIMClient.getService(SuperTeamServiceObserver::class.java)
            .observeTeamRemove(superTeamRemoveObserver, true)
        initGroupList()
    }

    suspend fun getSuperGroupList() {
        val imMsg =
            MessageServiceFactory.forSessionType(SessionTypeEnum.SUPER_TEAM.value) ?: return
        val teams = imMsg.queryTeamList2()
        teams?.run { putTeams(this) }
    }

    suspend fun getTeam(sessionType: Int, tid: String): ImTeam? {
        val imMsg = MessageServiceFactory.forSessionType(sessionType) ?: return null
        // On a missing key the service is queried; the else fallback only helps if the entry is
        // removed concurrently between containsKey and get.
        return if (teamMap.containsKey(tid).not()) {
            fetchTeam(imMsg, tid)
        } else {
            teamMap[tid] ?: fetchTeam(imMsg, tid)
        }
    }

    fun clearTeams() {
        teamMap.clear()
    }

    fun initGroupList() {
        // Launched in GlobalScope, not bound to any lifecycle; the two loads run one after the
        // other.
        GlobalScope.launch {
            getNormalGroupList()
            getSuperGroupList()
        }
    }

    fun putTeams(teams: List<ImTeam>) {
        // Entries are only added or replaced here, never removed, so a team missing from a new
        // list stays until a remove event or clearTeams.
        if (teams.isEmpty()) return
        for (team in teams) {
            teamMap[team.id] = team
        }
    }

    suspend fun getNormalGroupList() {
        val imMsg =
            MessageServiceFactory.forSessionType(SessionTypeEnum.Team.value) ?: return
        val teams = imMsg.queryTeamList2()
        teams?.run {
            putTeams(this)
        }
    }


}
