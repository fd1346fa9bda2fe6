/*
 * Callbacks a game list uses for subscribe, details and discussion clicks.
 */
package com.dalsalor.yiyuan.bean.classifyGame

interface ClassifyGameClickListener {
  fun subscribe(gameId: Int, position: Int)
  fun jumpGameDetails(gameId: Int, position: Int)
  fun discuss(bean: GameInfoBean)
}
