/*
 * Nested data classes shape one response: a code, a message and a payload with four counts and one
 * page of result entries, all non-null vars.
 */
package com.dalsalor.yiyuan.bean.message

/**
 * 我的消息
 */

data class MessageBean(
    var code:Int,
    var data:Data,
    var message:String
    ){
     data class Data(
         var actMsgNum:Int,
         var page:Page,
         var praiseMsgNum:Int,
         var systemMsgNum:Int,
         var fansMsgNum:Int
     ){
         /**
          * Nothing checks the paging numbers against each other or against the size of result.
          */
         data class Page(
             var firstResult:Int,
             var pageNo:Int,
             var pageSize:Int,
             var totalCount:Int,
             var totalPages:Int,
             var result:List<Result>
            ){
                /**
                 * createTime is held as an Int, and every String field here is non-nullable.
                 */
                data class Result(
                    var createTime:Int,
                    var icon:String,
                    var id:Int,
                    var msgType:Int,
                    var profile:String,
                    var readStatus:Int,
                    var title:String,
                    var nickname:String,
                    var openid:String,
                    var focusStatus:Int
                )
            }
        }
    }
