package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * The tag flow layout of OrderDirectionLayout (styleable OrderLayout), under the name the layouts use.
 */
class OrderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    OrderDirectionLayout(context, attrs, defStyle)
