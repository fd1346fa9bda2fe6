/*
 * Supplies the wrapped fragment itself, as the owner for fragment-scoped ViewModel lookups.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
