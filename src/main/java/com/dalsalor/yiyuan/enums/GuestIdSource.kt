/*
 * Ties each guest id source to its own storage key string.
 */
package com.dalsalor.yiyuan.enums

enum class GuestIdSource(val spKey : String) {
    SERVER("preference_guest_id"),
    STORAGE("cache_guest_id"),
    CREATE("guest_id")
}
