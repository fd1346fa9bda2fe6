/*
 * Turns integer codes from report and conversion settings into fixed Chinese display labels
 * through one lazily created shared instance. Each method is a plain when lookup with no shared
 * state, so calls may come in any order. A code without a label comes back as its own decimal
 * text, and the time limit just appends an hours suffix.
 */
package com.dalsalor.yiyuan.bean.ggsm

class TransInformation private constructor(){

    companion object {
        /**
         * Built on first access; the private constructor leaves this as the only way to get an
         * instance.
         */
        val instance by lazy { TransInformation() }
    }

    //回传排期--回传周期
    //0=>"不回传",
    //                1=>"回传",
    //                2=>"按档位回传",
    //                3=>"回传整数（≥1）"
    fun getConsumerReportCurrency(type: Int): String {
        // For example, 3 gives the whole-number label, while 9 falls through to "9".
        return when (type) {
            0 -> "不回传"
            1 -> "回传"
            2 -> "按档位回传"
            3 -> "回传整数（≥1）"
            else -> type.toString()
        }
    }
    //回传时间限制
    fun getConsumeReportTimeLimit(time: Long): String {
        // No range check, so 0 or negative hours are shown as given, e.g. 48 gives "48小时".
        return "${time}小时"
    }
    //转化类型
    fun getConvertType(type: Int): String {
        return when (type) {
            1 -> "激活"
            2 -> "注册"
            3 -> "付费"
            else -> type.toString()
        }
    }
    //信息流回传类型
    fun getConsumerReportType(type: Int): String {
        return when (type) {
            0 -> "按消费回传"
            1 -> "按实付回传"
            2 -> "按实收回传"
            3 -> "按利润回传"
            4 -> "不回传"
            5 -> "按消费回传（卡实付金额）"
            else -> type.toString()
        }
    }
    //投放目标
    fun getTransTarget(type: Int): String {
        return when (type) {
            1 -> "激活"
            2 -> "注册"
            3 -> "付费"
            4 -> "购买成功"
            5 -> "表单提交"
            else -> type.toString()
        }
    }
    //仅回传上报点击日期
    fun getOnlyReportClickDate(type: Int): String {
        return when (type) {
            0 -> "否"
            1 -> "是"
            2 -> "持续回传"
            3 -> "回传30天转化"
            4 -> "回传7日转化"
            else -> type.toString()
        }
    }
    //是否分价回传
    fun getOldReport(type: Int): String {
        return when (type) {
            1 -> "是"
            2 -> "否"
            else -> type.toString()
        }
    }
    //推广目的
    fun getSpreadAim(type: Int): String {
        return when (type) {
            1 -> "线索收集"
            2 -> "应用推广"
            3 -> "抖音号推广"
            4 -> "小程序推广"
            else -> type.toString()
        }
    }
}
