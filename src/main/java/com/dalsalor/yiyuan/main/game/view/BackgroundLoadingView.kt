/*
 * A LinearLayout that, when constructed, inflates R.layout.view_loading as its children;
 * @JvmOverloads provides the constructors used for XML inflation.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norteria.kapaiougdt00.R

class BackgroundLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 1
) : LinearLayout(context, attrs, defStyleAttr){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }
}
