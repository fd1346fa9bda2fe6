/*
 * Holds two plain constants, ME and ADMIN, with no values or lookup.
 */
package com.dalsalor.yiyuan.enums

enum class CommunityMoreType {
    ME,
    ADMIN,
}
