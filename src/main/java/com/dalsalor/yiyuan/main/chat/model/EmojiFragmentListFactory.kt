/*
 * Supplies the emoji panel's fragment list; every call returns a new, empty list.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BTBaseFragment

internal object EmojiFragmentListFactory : () -> ArrayList<BTBaseFragment> {
    override fun invoke(): ArrayList<BTBaseFragment> {
        return arrayListOf()
    }
}
