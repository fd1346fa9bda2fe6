/*
 * Pairs a list of game entries with a list of voucher entries in one mutable holder.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.details.RecommendResultBean

import java.util.ArrayList

/**
 * Both lists default to empty ArrayLists, so constructing without arguments gives non-null empty
 * lists.
 */
data class Voucher648GameBean(
    var gameList: ArrayList<SubVoucher648GameBean> = ArrayList(),
    var voucherList: ArrayList<RecommendResultBean.CardGameListBean.VoucherBean> = ArrayList(),
)
