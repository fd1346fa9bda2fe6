/*
 * Contract for an editor layout: it switches modes, looks up views, and positions itself from
 * margins, scroll distance providers, a confirm position and keyboard, animation and force flags.
 */
package editor

import android.view.View
import androidx.annotation.IdRes
import b6.ScrollDistanceProvider

interface EditorLayout {
    fun setMode(mode: Int)

    fun findView(@IdRes id: Int): View?

    fun updateLayout(
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int,
        scrollDistanceProviderList: MutableList<ScrollDistanceProvider>,
        confirmPosition: Int,
        needKeyboard: Boolean,
        needAnims: Boolean,
        force: Boolean
    )

    fun setSegments(
        scrollDistanceProviderList: MutableList<ScrollDistanceProvider>,
        confirmPosition: Int,
        verticalScrollPercent: Float
    )

    /**
     * Callers reach the TouchHandler and InputAction collaborators through these accessors.
     */
    fun getResetActionImpl(): TouchHandler

    fun getInputActionImpl(): InputAction
}
