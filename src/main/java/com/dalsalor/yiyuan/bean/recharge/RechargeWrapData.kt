/*
 * Pairs a RechargeData response with an integer payType; neither can be reassigned.
 */
package com.dalsalor.yiyuan.bean.recharge

class RechargeWrapData(val data: RechargeData
                       , val payType: Int)
