/*
 * Clears the parent view model's events on any value, ignoring the value itself.
 */
package com.dalsalor.yiyuan.main.community.fragment

internal class ResetEventsOnChange(private val fragment: CommunityDetailContentFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        fragment.parentViewModel?.resetEvents()
    }
}
