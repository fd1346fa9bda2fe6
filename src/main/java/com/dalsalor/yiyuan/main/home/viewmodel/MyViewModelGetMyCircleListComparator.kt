/*
 * Comparator that orders circles by the time of each circle's recent contact, newest first,
 * looking each one up by circleTid in a shared ConcurrentHashMap.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function2

internal class MyViewModelGetMyCircleListComparator(private val id2RecentContact: ConcurrentHashMap<String, RecentContact>) :
    Function2<MyInterestCircleBean, MyInterestCircleBean, Int> {
    override fun invoke(a: MyInterestCircleBean, b: MyInterestCircleBean): Int {

        // If either circle has no recent contact in the map, the pair counts as equal; e.g. A
        // missing and B at time 500 returns 0 without reading B's time.
        val recentContactA: RecentContact = id2RecentContact[a.circleTid] ?: return 0

        val recentContactB: RecentContact = id2RecentContact[b.circleTid] ?: return 0

        // newest contact first; compareTo avoids int overflow of the time difference
        return recentContactB.time.compareTo(recentContactA.time)

    }
}
