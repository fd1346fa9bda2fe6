/*
 * Wraps a fragment as a producer that returns that same fragment on each call.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
