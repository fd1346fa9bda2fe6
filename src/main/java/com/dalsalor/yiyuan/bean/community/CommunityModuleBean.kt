/*
 * Mutable holder for a module's id, name, showStatus and type, each with a default.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityModuleBean(
    //模块id
    var moduleId : Int = 0,
    //模块名称
    var moduleName : String = "",
    var showStatus : Int = 0,
    var type : Int = 0,
)
