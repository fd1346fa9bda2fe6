package com.dalsalor.yiyuan.bean.details

/**
 * gameTimeStatus is a plain Int taking the values 0 to 8 listed below. Nothing here checks the
 * range, so any other number passes through unchanged.
 */
data class TryPlayStatus(var gameTimeStatus:Int)
//gameTimeStatus选值
// 0：游戏中不显示试玩状态，显示额度（游戏额度=0）
// 1: 游戏中不显示试玩状态,显示额度（游戏额度>0））
// 2.进入游戏详情（不能领取试玩资格）  (结束时间非空 并且结束时间减开始时间不等于11 需要弹出存在变化框)
// 3.进入游戏详情（第一次领资格） (结束时间为空 第一次领资格)
// 4.进入游戏详情非第一次领资格,（结束时间有值并且不等于10）  (结束时间非空 并且结束时间减开始时间等于11 需要提示不可以领取)
// 5.进入游戏详情非第一次领资格,（结束时间有值并且等于10）  (结束时间非空 并且结束时间减开始时间等于10 需要提示不可以领取)
// 6.游戏中切换页切换回来(结束时间更新)
// 7.特殊渠道购买游戏中显示试玩状态
// 8.特殊渠道购买游戏结束,返回到游戏首页时
