package com.syvonix.lib.applet.modules.applet_scope

import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

/** The scopes one API call needs, asked for together (see AppletScopeManager.requestScope). */
class ScopeRequest {

    val requestScopeList: MutableList<AppletScopeBean> = mutableListOf()

    /** Ask even when the user already chose (e.g. the phone number: asked every time). */
    var alwaysRequest: Boolean = false
        @JvmName("updateAlwaysRequest") set

    fun setAlwaysRequest(always: Boolean) {
        alwaysRequest = always
    }

    fun isAlwaysRequest(): Boolean = alwaysRequest

    /** A built-in scope by name; unknown names are kept as app-defined scopes. */
    fun addScope(scope: String) {
        addScope(AppletScopeBean.getBean(scope) ?: AppletScopeBean(scope))
    }

    fun addScope(bean: AppletScopeBean) {
        if (requestScopeList.none { it.scope == bean.scope }) {
            requestScopeList.add(bean)
        }
    }
}
