/*
 * Holds one entrance entry, identified only by its integer type code.
 */
package com.game.sdk.bean

data class EntranceBean(val type: Int) {
}
