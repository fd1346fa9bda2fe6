/*
 * Lazily created single instance holding LiveData for the recommended-top result and a refresh
 * signal, plus a persisted "community_guide_tip" flag.
 */
package com.dalsalor.yiyuan.main.home.helper

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.utils.MmkvPrefs

class NavigatorHelper {

  val recomTopResult = MutableLiveData<RecomTopResult>()
  val notifyLive = MutableLiveData<Unit>()

  fun getIsCommunityGuideShown() = MmkvPrefs.getBoolean("community_guide_tip", false)

  /**
   * Stores true, so getIsCommunityGuideShown returns true from then on.
   */
  fun shouldShowCommunityGuide() = MmkvPrefs.putBoolean("community_guide_tip", true)

  fun postRecomTopResult(result: RecomTopResult) {
    recomTopResult.postValue(result)
  }

  fun notifyRefresh() {
    notifyLive.postValue(Unit)
  }

  companion object {
    /**
     * Kotlin's default lazy is synchronized, so concurrent getInstance calls share one instance.
     */
    private val instanceLazy: Lazy<NavigatorHelper> = lazy { NavigatorHelper() }

    @JvmStatic
    fun getInstance() = instanceLazy.value
  }
}
