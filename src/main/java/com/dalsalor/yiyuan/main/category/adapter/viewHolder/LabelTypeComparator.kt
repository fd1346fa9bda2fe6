/*
 * Orders tag entries by labelType through ComparableHelper.compareValues. Both arguments are cast
 * to GameTagBean, so any other type, or null, makes the cast throw.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import bd.ComparableHelper

import com.dalsalor.yiyuan.bean.category.GameTagBean

import java.util.Comparator

class LabelTypeComparator: Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        o1 as GameTagBean
        o2 as GameTagBean
        return ComparableHelper.compareValues(o1.labelType, o2.labelType)
    }
}
