package com.syvonix.lib.applet.modules.applet_scope.bean

import android.content.Context

/**
 * One authorisation scope of an applet ("scope.camera", ...) and the user's choice for it.
 * status null means the user was not asked yet.
 */
class AppletScopeBean @JvmOverloads constructor(
    val scope: String,
    var status: Status? = null,
    /** For scopes an app defines itself: the detail text shown in the dialog. */
    var customDetail: String? = null,
    /** For scopes an app defines itself: the title text shown in the dialog. */
    var customDesc: String? = null
) {

    enum class Status {
        ALLOW, ALLOW_WHEN_USING, DISALLOW;

        val isAtLeastAllowWhenUsing: Boolean
            get() = this == ALLOW || this == ALLOW_WHEN_USING
    }

    /** Allowed, fully or while the applet is in use. */
    val isAllow: Boolean
        get() = status?.isAtLeastAllowWhenUsing == true

    val isLocationScope: Boolean
        get() = scope == SCOPE_USER_LOCATION

    val isLocationBackgroundScope: Boolean
        get() = scope == SCOPE_USER_LOCATION_BACKGROUND

    /** The line the dialog shows for this scope ("wants to ..."). */
    fun getDesc(context: Context): String = customDesc ?: DESCRIPTIONS[scope] ?: scope

    fun copy(): AppletScopeBean = AppletScopeBean(scope, status, customDetail, customDesc)

    companion object {
        const val SCOPE_USER_LOCATION = "scope.userLocation"
        const val SCOPE_USER_LOCATION_BACKGROUND = "scope.userLocationBackground"

        private val DESCRIPTIONS = linkedMapOf(
            "scope.userInfo" to "获取你的昵称、头像",
            SCOPE_USER_LOCATION to "获取你的位置信息",
            SCOPE_USER_LOCATION_BACKGROUND to "在后台获取你的位置信息",
            "scope.record" to "使用你的麦克风",
            "scope.camera" to "使用你的摄像头",
            "scope.writePhotosAlbum" to "保存图片或视频到你的相册",
            "scope.bluetooth" to "使用你的蓝牙",
            "scope.addPhoneContact" to "添加到你的通讯录",
            "scope.addPhoneCalendar" to "添加到你的日历",
            "scope.getPhoneNumber" to "获取你的手机号码"
        )

        /** The scopes the library itself defines; an app's own APIs may not bind to them. */
        @JvmField
        val INTERNAL_SCOPE_LIST: List<String> = DESCRIPTIONS.keys.toList()

        /** A fresh bean for a built-in scope, or null for an unknown name. */
        @JvmStatic
        fun getBean(scope: String?): AppletScopeBean? =
            if (scope != null && scope in DESCRIPTIONS) AppletScopeBean(scope) else null

        /**
         * The effective location permission from the foreground and background location scopes:
         * ALLOW when background is allowed, ALLOW_WHEN_USING when only foreground is, else
         * DISALLOW.
         */
        @JvmStatic
        fun getCombineLocationScopeStatus(list: List<AppletScopeBean>): Status {
            val background = list.firstOrNull { it.isLocationBackgroundScope }
            val foreground = list.firstOrNull { it.isLocationScope }
            return when {
                background?.status == Status.ALLOW -> Status.ALLOW
                background?.isAllow == true || foreground?.isAllow == true -> Status.ALLOW_WHEN_USING
                else -> Status.DISALLOW
            }
        }
    }
}
