/*
 * Maps a mini-program scope string or an Android permission name to one of a fixed set of
 * authorization categories. Several inputs fold onto the same constant, and any string not listed
 * yields AUTH_UNKNOWN.
 */
package com.syvonix.lib.applet.modules.auth.constant

import android.Manifest

enum class AuthEnum {

    AUTH_USERINFO,

    AUTH_USER_LOCATION,

    AUTH_RECORD,

    AUTH_READ_EXTERNAL_STORAGE,

    /**
     * 存储相关的权限
     * */
    AUTH_WRITE_EXTERNAL_STORAGE,

    AUTH_CAMERA,

    AUTH_BLUETOOTH,

    AUTH_CONTACT,

    AUTH_PHONE_NUMBER,

    AUTH_ADD_CALENDAR,

    AUTH_UNKNOWN;

    companion object {
        @JvmStatic
        fun getAuthEnumFromValue(value: String) :AuthEnum {
            return when (value) {
                "scope.userInfo" -> {
                    AUTH_USERINFO
                }
                "scope.userLocation" -> {
                    AUTH_USER_LOCATION
                }
                "scope.userLocationBackground" -> {
                    AUTH_USER_LOCATION
                }
                // Raw permission names are accepted alongside scope strings, and coarse and fine
                // location give the same result.
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    AUTH_USER_LOCATION
                }
                "scope.record" -> {
                    AUTH_RECORD
                }

                "scope.writePhotosAlbum",
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    AUTH_WRITE_EXTERNAL_STORAGE
                }

                // All four read permissions, including the per-media-type ones, collapse into the
                // read-storage category.
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO -> {
                    AUTH_READ_EXTERNAL_STORAGE
                }
                "scope.camera",
                Manifest.permission.CAMERA -> {
                    AUTH_CAMERA
                }
                "scope.bluetooth" -> {
                    AUTH_BLUETOOTH
                }
                "scope.addPhoneContact" -> {
                    AUTH_CONTACT
                }
                "scope.getPhoneNumber" -> {
                    AUTH_PHONE_NUMBER
                }
                "scope.addPhoneCalendar" -> {
                    AUTH_ADD_CALENDAR
                }
                else -> AUTH_UNKNOWN
            }
        }
    }
}
