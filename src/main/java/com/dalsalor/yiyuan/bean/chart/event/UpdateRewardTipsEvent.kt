/*
 * Declares a class with no members, so it carries no data.
 */
package com.dalsalor.yiyuan.bean.chart.event

class UpdateRewardTipsEvent
