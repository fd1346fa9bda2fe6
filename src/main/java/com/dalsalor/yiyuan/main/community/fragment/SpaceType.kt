/*
 * Enumerates two spacing kinds, named for one item and for two items.
 */
package com.dalsalor.yiyuan.main.community.fragment

enum class SpaceType {

    ONEITEM,

    TWOITEM
}
