/*
 * Implements GiftWelfareListener for a GameInfoFragment, declaring no members of its own.
 */
package com.dalsalor.yiyuan.main.game.fragment

import listener.GiftWelfareListener

class GameInfoWelfareListener(private val fragment: GameInfoFragment) : GiftWelfareListener {
}
