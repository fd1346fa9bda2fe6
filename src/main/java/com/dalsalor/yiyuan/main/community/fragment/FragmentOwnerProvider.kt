/*
 * Supplies the wrapped fragment unchanged each time it is invoked.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
