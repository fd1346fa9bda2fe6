/*
 * Keeps the discount-game config in memory, backed by a JSON copy in MMKV, and posts every saved
 * config through a single-event LiveData. saveConfig always replaces the cached copy, but writes
 * the stored copy only when fresh is true. Every reader goes through getConfig, which reloads from
 * storage whenever the cached copy is unset.
 */
package com.dalsalor.yiyuan.manager

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils

object DiscountGameManager {

    private var cachedConfig: DiscountGameConfig? = null

    val configLiveData: MutableLiveData<DiscountGameConfig?> = SingleLiveEvent()

    var dismissed: Boolean = false

    /**
     * When fresh is false, memory and observers are updated but the stored copy keeps its older
     * value.
     */
    fun saveConfig(fresh: Boolean, discountGameConfig: DiscountGameConfig) {
        cachedConfig = discountGameConfig
        if (fresh) {
            val json = GsonUtils.toJson(discountGameConfig)
            if (StringUtils.isNotEmpty(json)) {
                MmkvPrefs.putString("key_discount_game_config", json)
            }
        }

        // postValue hands the value to the main thread, so observers may receive it after this
        // method returns.
        configLiveData.postValue(discountGameConfig)
    }

    fun hasConfig(): Boolean {
        return getConfig() != null
    }

    fun getActivityIcon(): String {
        return getConfig()?.activityIcon ?: ""
    }

    private fun getConfig(): DiscountGameConfig? {
        // A missing or empty stored string leaves the cache null, so each later call reads storage
        // again.
        if (cachedConfig == null) {
            val json = MmkvPrefs.getStringWithDefault("key_discount_game_config", null)
            if (StringUtils.isNotEmpty(json)) {
                cachedConfig = GsonUtils.fromJson(json, DiscountGameConfig::class.java)
            }
        }

        return cachedConfig
    }

    fun shouldDismissEntrance(): Boolean {
        return getConfig()?.dismissEntrance() ?: false
    }

    fun currentGameId(): Int {
        return getConfig()?.gameId ?: 0
    }
}
