/*
 * Extends VoucherBase with a game name, optional name prefix and suffix, and lists of excluded
 * games. It formats the validity period and the excluded game names as display text.
 */
package com.dalsalor.yiyuan.bean.voucher

import com.dalsalor.yiyuan.utils.DateUtils

class Voucher (
        var gameName: String = "",
        var gameNamePrefix: String? = null,    //游戏名称前缀
        var gameNameSuffix: String? = null,    //游戏名称后缀
        var excludeGameNames: List<String> = ArrayList(),
        val voucherExcludeGameList: List<VoucherGameBean> = ArrayList()
        ): VoucherBase(){

        fun timeSca():String{
                // Formats the start and end times separately and joins them with a hyphen.
                var s = DateUtils.formatDuration(startTime.toLong()) + "-" + DateUtils.formatDuration(endTime.toLong())

                return s;
        }

        fun getExcludeGameNamesText(): String {
                // With no excluded names it returns an empty string rather than a lone separator.
                if(excludeGameNames.isEmpty()){
                        return ""
                }else{
                        val sb = StringBuilder()
                        // Adds the "、" separator after every name but the last, so ["A","B","C"]
                        // becomes "A、B、C".
                        excludeGameNames.forEachIndexed { index, s ->
                                if(index == excludeGameNames.size -1){
                                        sb.append(s)
                                }else{
                                        sb.append(s).append("、")
                                }
                        }
                        return sb.toString()
                }
        }
}
