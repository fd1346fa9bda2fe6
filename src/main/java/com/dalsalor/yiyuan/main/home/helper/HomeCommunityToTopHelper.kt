/*
 * Records a scroll height for each position and uses it to drive back-to-top button visibility
 * through topVisibleLive. jumpToPosition and hideTop set resetting for about one second. During
 * that time, ordinary recordPosition calls still store heights but leave visibility alone.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.extension.ScopeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HomeCommunityToTopHelper {

  private val positionMap = hashMapOf<Int, Long>()
  var lastPosition: Int = 0
    private set
  val topVisibleLive = MutableLiveData<Boolean>()
  val positionLive = MutableLiveData<Int>()
  private var resetting = false

  fun recordPosition(position: Int, scrollHeight: Long, reset: Boolean = false) {
    lastPosition = position
    positionMap[position] = scrollHeight
    if (!resetting || reset) {
      // Shows the button only above 800, so a height of 801 shows it and 800 hides it; it posts
      // only when the value changes.
      val visible = scrollHeight > 800
      if (topVisibleLive.value != visible) {
        topVisibleLive.postValue(visible)
      }
    }
  }

  private fun resetPointToPosition(context: Context) {
    val scope = ScopeHelper.instance.scopeOf(context)
    scope?.launch {
      delay(1000)
      resetting = false
    }
  }

  fun postLastPosition() {
    positionLive.postValue(lastPosition)
  }

  fun jumpToPosition(position: Int, context: Context) {
    resetting = true
    // A position with no recorded height counts as 0, which hides the button.
    val height = positionMap.getOrElse(position, { 0L })
    recordPosition(position, height, true)
    resetPointToPosition(context)
  }

  fun clearPositions(context: Context) {
    positionMap.clear()
    hideTop(context)
  }

  fun hideTop(context: Context) {
    resetting = true
    topVisibleLive.postValue(false)
    resetPointToPosition(context)

  }

  fun scrollToTop(rv: RecyclerView) {
    val lm = rv.layoutManager as? LinearLayoutManager ?: return
    // From first visible item 40, it jumps to 5 and then animates from there, so the smooth scroll
    // covers at most a few items.
    if (lm.findFirstVisibleItemPosition() < 6) {
      rv.smoothScrollToPosition(0)
    } else {
      rv.scrollToPosition(5)
      rv.smoothScrollToPosition(0)
    }
  }
}
