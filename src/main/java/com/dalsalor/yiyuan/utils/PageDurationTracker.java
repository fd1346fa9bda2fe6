/*
 * Keeps a stack of accumulated stay times, one entry per opened page, for community share URLs
 * only. startPage can clear the stack, push a zero entry and stamp the start time;
 * accumulateDuration adds the time since that stamp to the top entry; popDuration removes and
 * returns the top entry. Calls with an empty or non-matching URL do nothing and popDuration then
 * returns 0.
 */
package com.dalsalor.yiyuan.utils;

import common.PrefKeys;

import java.util.ArrayList;

public class PageDurationTracker {

    // 存储页面返回的时长列表
    public ArrayList<Long> returnTimeList = new ArrayList<>();
    // 当前页面开始时间毫秒
    public long startTime = 0L;

    /**
     * 页面启动
     */
    public void startPage(boolean isClearHistories, boolean isAddHistory, String url) {
        // Empty URLs and URLs that are not community share links are ignored before any state
        // changes.
        if (!StringUtils.isNotEmpty(url) || !PrefKeys.isCommunityShareUrl(url)) {
            return;
        }
        if (isClearHistories) {
            returnTimeList.clear();
        }
        if (isAddHistory) {
            // Pushes a new zero entry for this page; the start time below is reset even when no
            // entry is pushed.
            returnTimeList.add(0L);
        }

        startTime = System.currentTimeMillis();
    }

    /**
     * 累加页面的停留时长
     */
    public void accumulateDuration(String url) {
        if (!StringUtils.isNotEmpty(url) || !PrefKeys.isCommunityShareUrl(url)) {
            return;
        }

        if (returnTimeList.isEmpty()) {
            return;
        }
        int currentIndex = this.returnTimeList.size() - 1;
        if (currentIndex < 0 || currentIndex >= this.returnTimeList.size()) {
            return;
        }
        // abs keeps the duration positive if the clock moved backwards; e.g. a top entry of 3000
        // with 2000 ms elapsed becomes 5000.
        long durationMs = Math.abs(System.currentTimeMillis() - startTime);
        Long currentTimeDurationMs = this.returnTimeList.get(currentIndex);

        // Removing the last element then appending replaces the top entry in place.
        this.returnTimeList.remove(currentIndex);
        this.returnTimeList.add(currentTimeDurationMs + durationMs);
    }

    /**
     * 弹出上次的时长，如果当前没有数据，则返回0
     */
    public long popDuration(String url) {
        if (!StringUtils.isNotEmpty(url) || !PrefKeys.isCommunityShareUrl(url)) {
            return 0L;
        }

        if (returnTimeList.isEmpty()) {
            return 0L;
        }
        int currentIndex = this.returnTimeList.size() - 1;
        if (currentIndex < 0 || currentIndex >= this.returnTimeList.size()) {
            return 0L;
        }
        // The top entry is removed and returned; an empty stack gives 0.
        Long currentTimeDurationMs = this.returnTimeList.get(currentIndex);
        this.returnTimeList.remove(currentIndex);
        return currentTimeDurationMs;
    }

}
