/*
 * Base for beans that can be expanded or collapsed; subclasses supply the copy, and the shared
 * overload adjusts the two flags.
 */
package com.dalsalor.yiyuan.bean.chart.activity

/**
 * 用于展开与收起的 Bean
 */
abstract class ExpandableActivityBean {
    var expanded = true
    var extraData = false

    abstract fun clone(): ExpandableActivityBean

    /**
     * A null argument keeps this object's value, so clone(false) copies extraData unchanged.
     */
    fun clone(expanded: Boolean? = null, extraData: Boolean? = null): ExpandableActivityBean {
        return clone().also {
            it.expanded = expanded ?: this.expanded
            it.extraData = extraData ?: this.extraData
        }
    }
}
