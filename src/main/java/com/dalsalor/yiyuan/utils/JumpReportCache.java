/*
 * Collects, per tab type, the entries of a game's community and service lists, then reports each
 * one through GGSMD when reportAll is called for that type. Each entry is stored as a
 * JumpReportData built from the game name, the game id and the entry's name. Stored lists stay in
 * place after reporting, so calling reportAll again reports them again.
 */
package com.dalsalor.yiyuan.utils;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.bean.game.CommunityListData;
import com.dalsalor.yiyuan.bean.game.JumpReportData;
import com.dalsalor.yiyuan.bean.game.ServiceListData;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class JumpReportCache {

    public static volatile JumpReportCache instance;

    /**
     * Keyed by type; a new put for the same type replaces the old list.
     */
    public ConcurrentHashMap<Integer, ArrayList<JumpReportData>> communityReports = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Integer, ArrayList<JumpReportData>> serviceReports = new ConcurrentHashMap<>();

    public static JumpReportCache getInstance() {
        if (instance == null) {
            instance = new JumpReportCache();
        }
        return instance;
    }

    /**
     * A null list stores an empty list, which clears whatever that type held before.
     */
    public void putCommunityReports(int type,
        ArrayList<CommunityListData> communityListData, int gameId, String gameName) {
        ArrayList<JumpReportData> jumpReportData = new ArrayList<>();
        if (communityListData != null) {
            for (int i = 0; i < communityListData.size(); i++) {
                CommunityListData data = communityListData.get(i);
                jumpReportData.add(new JumpReportData(gameName, gameId, data.getName()));
            }
        }
        communityReports.put(type, jumpReportData);
    }

    /**
     * Works the same way as putCommunityReports, but fills serviceReports.
     */
    public void putServiceReports(int type,
        ArrayList<ServiceListData> list, int gameId, String gameName) {
        ArrayList<JumpReportData> jumpReportData = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ServiceListData data = list.get(i);
                jumpReportData.add(new JumpReportData(gameName, gameId, data.getName()));
            }
        }
        serviceReports.put(type, jumpReportData);
    }

    /**
     * Types 0 to 3 pass the same value to trackMyGamePageview; any other type is ignored.
     */
    public void trackTabByType(int type) {
        switch (type) {
            case 0:
                GGSMD.trackMyGamePageview(0);
                break;
            case 1:
                GGSMD.trackMyGamePageview(1);
                break;
            case 2:
                GGSMD.trackMyGamePageview(2);
                break;
            case 3:
                GGSMD.trackMyGamePageview(3);
                break;
        }
    }


    /**
     * Community entries are reported before service entries. A type with three community and two
     * service entries makes five calls, and a type never stored makes none.
     */
    public void reportAll(int type) {
        ArrayList<JumpReportData> jumpReportData = communityReports.get(type);
        if (jumpReportData != null) {
            for (int i = 0; i < jumpReportData.size(); i++) {
                JumpReportData data = jumpReportData.get(i);
                GGSMD
                        .reportPlayingFunctionView(data.getGameName(), data.getGameId(), data.getFunctionName());
            }
        }
        ArrayList<JumpReportData> serviceData = serviceReports.get(type);
        if (serviceData != null) {
            for (int i = 0; i < serviceData.size(); i++) {
                JumpReportData data = serviceData.get(i);
                GGSMD
                        .reportPlayingFunctionView(data.getGameName(), data.getGameId(), data.getFunctionName());
            }
        }
    }
}
