/*
 * Holds one shared set of observable channels, reached through the lazily created companion
 * instance, that producers push values into and UI code observes. Most setters use postValue, so
 * they can be called from any thread and the value reaches observers on the main thread.
 * setDiscussData and setOpenGameData use setValue instead, so they must be called on the main
 * thread. Two channels are private and can be observed only through the getter methods.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean
import com.dalsalor.yiyuan.bean.other.PointViewBean

/**
 * 首页事件
 *
 *
 */
class ClassifyEvent {
    /**
     * 显示/更新 开启悬浮窗
     */
    val mainFloatEvent = MutableLiveData<Boolean>()

    /**
     * 显示/更新 是否显示首页底部悬浮按钮
     */
    private val showHomePagerFloatEvent = SingleLiveEvent<Boolean>()

    val gioEvent = MutableLiveData<Int>()

    /**
     * 刷新常用表情
     */
    val refreshCommonEmoji = SingleLiveEvent<Boolean>()
    val discussLiveData =
        SingleLiveEvent<GameInfoBean>()
    val openGameData = SingleLiveEvent<Boolean>()
    val gameStateEvent = SingleLiveEvent<Int>()

    //更新系统消息
    val chartRoomSystemMsgEvent = SingleLiveEvent<SysMsgBean>()
    val chartRoomRedEnvelopeTopEvent = SingleLiveEvent<Int>()
    val redPacketReversNumberEvent = MutableLiveData<SysMsgBean>()

    /**
     * Declared with the MutableLiveData type, so callers use it only through that type even though
     * it holds a SingleLiveEvent.
     */
    val h5SubscribeLiveData: MutableLiveData<H5SubscribeBean> = SingleLiveEvent<H5SubscribeBean>()

    //关闭导流气泡
    val dismissDrainageEvent = MutableLiveData<PointViewBean?>()

    /**
     * Private, so outside code can write it only through setRequestRedEnvelopeData and observe it
     * only through redEnvelopeEvent.
     */
    private val canGetEnvelopeInterfaceEvent = SingleLiveEvent<Boolean>()

    val cloudErrorEvent = MutableLiveData<CloudErrorBean>()

    fun setGioData(data: Int) {
        gioEvent.postValue(data)
    }

    fun setGameStateData(data: Int) {
        gameStateEvent.postValue(data)
    }

    fun setDiscussData(gameInfo: GameInfoBean) {
        // setValue throws if it is called off the main thread.
        discussLiveData.setValue(gameInfo)
    }

    fun setOpenGameData(data: Boolean) {
        openGameData.setValue(data)
    }

    /**
     * The same message goes to both channels. Several posts to redPacketReversNumberEvent before
     * the main thread runs reach its observers only as the latest one.
     */
    fun setChartRoomSystemMsgData(msg: SysMsgBean) {
        chartRoomSystemMsgEvent.postValue(msg)
        redPacketReversNumberEvent.postValue(msg)
    }

    fun setChartRoomRedEnvelopeTopData(state: Int) {
        chartRoomRedEnvelopeTopEvent.postValue(state)
    }

    //是否显示首页底部悬浮按钮
    fun setShowHomePagerFloatData(data: Boolean) {
        showHomePagerFloatEvent.postValue(data)
    }

    //是否显示首页底部悬浮按钮
    fun howHomePagerEvent(): SingleLiveEvent<Boolean> {
        return showHomePagerFloatEvent
    }

    fun setFloatEventValue(isShow: Boolean) {
        mainFloatEvent.postValue(isShow)
    }

    //刷新常用表情
    fun setRefreshCommonEmojiData(data: Boolean) {
        refreshCommonEmoji.postValue(data)
    }

    fun setH5SubScribeState(subscribeBean: H5SubscribeBean) {
        h5SubscribeLiveData.postValue(subscribeBean)
    }

    // 获取是否可以领取红包
    fun setRequestRedEnvelopeData(data: Boolean) {
        canGetEnvelopeInterfaceEvent.postValue(data)
    }

    fun redEnvelopeEvent(): SingleLiveEvent<Boolean> {
        return canGetEnvelopeInterfaceEvent
    }

    companion object {
        /**
         * lazy is synchronized by default, so every thread gets the same instance.
         */
        val instance: ClassifyEvent by lazy {
            ClassifyEvent()
        }
    }
}
