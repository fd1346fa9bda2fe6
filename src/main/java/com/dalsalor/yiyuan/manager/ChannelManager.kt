/*
 * Holds the app's channel data as a lazily created singleton that loads once, on first access. The
 * raw channel string comes from AppSessionHelper, the channel name comes from ChannelUtils, and
 * guestId and updateStatus are parsed from the channel string as JSON. setChannel replaces only
 * the channel, so guestId and updateStatus keep their load-time values.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.ChannelUtils
import com.dalsalor.yiyuan.utils.StringUtils
import org.json.JSONObject

class ChannelManager private constructor() {

    companion object {
        fun getInstance(): ChannelManager = getSharedInstance()

        private val instanceLazy: Lazy<ChannelManager> = lazy {
            ChannelManager()
        }

        fun getSharedInstance(): ChannelManager {
            return instanceLazy.value
        }
    }

    /**
     * 获取渠道id
     */
    var channel = ""
        private set

    /**
     * 推广渠道名称
     */
    var channelName = ""
        private set

    /**
     * 盒子给渠道打的id
     */
    var guestId = ""
        private set

    /**
     * 渠道包的更新状态（渠道 json 的 packageUpdateStatus，没有时为 0），随公共参数上报
     */
    var updateStatus = 0
        private set

    /**
     * Runs on the first getInstance call and reads BTApp.getContext(), so that context must be
     * available before this singleton is first used.
     */
    init {
        loadChannel()
    }

    fun setChannel(channel: String) {
        this.channel = channel
    }

    fun getSpreadChannel(): String {
        // The fallback JSON is returned only when channel is the empty string.
        return channel.ifEmpty { "{\"spreadChannel\":\"YY-doudibao_1122\"}" }
    }

    private fun loadChannel() {
        channel = AppSessionHelper.saveChannel2SP(BTApp.getContext())
        channelName = ChannelUtils.getChannel(BTApp.getContext())
        parseGuestId(channel)
    }

    private fun parseGuestId(json: String) {

        if (!StringUtils.isEmpty(json)) {
            try {
                val jsonObject = JSONObject(json)
                // If the key is absent, guestId keeps its previous value, which is "" on first
                // load.
                if (jsonObject.has("guestid")) {
                    guestId = jsonObject.optString("guestid")
                }
                // A missing or non-numeric key gives 0.
                updateStatus = jsonObject.optInt("packageUpdateStatus", 0)
            } catch (ex: Exception) {

            }
        }
    }
}
