package com.dalsalor.yiyuan.bean.chart.share

import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils

import java.io.Serializable

/**
 * 投票选项
 * @param voteOptionId 投票子表id
 * @param optionDesc 选项描述
 * @param percent 选项得票率
 * @param status 状态
 * @param selected 是否投票
 */
data class VoteOptions(
    var voteOptionId: String = "",
    var optionDesc: String = "",
    var percent: String = "",
    var status: Int = 0,
    var selected: Boolean = false
)  : Serializable{

    // integer part of the percent string
    fun getProcess():Int{
        // Only the text before the first dot is parsed, so "66.7" gives 66; an empty percent gives
        // 0.
        return if (StringUtils.isNotEmpty(percent)){
            NumberUtils.parseInt(percent.split(".")[0])
        }else{
            0
        }
    }

}
