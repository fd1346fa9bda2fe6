/*
 * Null-safe emptiness checks for lists. isNotEmpty is the exact negation, so null counts as empty.
 */
package com.dalsalor.yiyuan.utils

class ListUtils {

    companion object {

        fun isNullOrEmpty(list : List<*>?):Boolean{
            return list == null || list.isEmpty()
        }

        fun isNotEmpty(list : List<*>?): Boolean{
            return !isNullOrEmpty(list)
        }
    }
}
