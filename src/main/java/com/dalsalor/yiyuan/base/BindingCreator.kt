/*
 * Lets an implementer build a ViewBinding of type B on demand.
 */
package com.dalsalor.yiyuan.base

import androidx.viewbinding.ViewBinding

/**
 * Param B : ViewBinding
 */
interface BindingCreator<out B : ViewBinding> {
    fun createBinding() : B
}
