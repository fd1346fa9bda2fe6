/*
 * Adds an Int tab name; parent game fields keep their defaults, and equality compares only the tab
 * name.
 */
package com.dalsalor.yiyuan.bean.collect

data class WikiGameInfoTapBean(var game_tab_name : Int=0):WikiGameInfoBean()
{

}
