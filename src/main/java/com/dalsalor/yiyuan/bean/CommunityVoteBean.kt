/*
 * Vote data with a title, a deadline, a multiple-choice value and options, each option holding
 * only a description; all fields are private.
 */
package com.dalsalor.yiyuan.bean

data class CommunityVoteBean(
    private val multipleChoice: Int?,
    private val voteOptions: List<VoteOptions>,
    private val deadline:Int?,
    private val voteTitle:String?,
) {
    data class VoteOptions(
          private  val optionDesc:String?,
    ){

    }
}
