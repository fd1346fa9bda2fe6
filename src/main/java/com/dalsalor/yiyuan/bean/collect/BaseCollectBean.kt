/*
 * Builds a statistics payload with app, device, network, user and session fields. The constructor
 * defaults read Build, network and global managers when each instance is created. The init block
 * then fills in or replaces user name and id, channel, emulator flag, guest id, imei, ip and login
 * state. The companion serializes a fresh instance to JSON and merges the caller's JSON fields
 * over it.
 */
package com.dalsalor.yiyuan.bean.collect

import android.os.Build
import network.NetworkUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.GlobalDataManager
import com.dalsalor.yiyuan.manager.GuestIdManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.AppSessionHelper
import org.json.JSONObject

open class BaseCollectBean(
    var appVersionCode: Int = 210,                   //版本号
    var dataSourceFrom: Int = 1,         //数据来源
    var module: Int = 0,                                                 //模块
    var event: Int = 0,                                                  //统计的事件
    var tag: String = "click",                                             //标签 (click：点击)
    var phoneOS: String = "android",                                                    //手机系统
    var phoneSupplier: String = Build.BRAND,                         //生产厂商
    var phoneModel: String = Build.MODEL,                               //手机型号
    var phoneOSVer: String = Build.VERSION.RELEASE,                        //系统版本
    var imei: String = "",

    var sendTime: Long = System.currentTimeMillis() / 1000,       //当前时间戳（秒s）
    var username: String = "",                                          //用户名
    var userId: String = "",                                            //用户id
    var clientType: Int = 0,                                             //客户端类型
    var netEnv: String = NetworkUtils.getNetWorkStates(BTApp.getContext()),                                               //网络情况

    var ip: String = "",                                              //IP
    var channel: String = "",                                             //渠道号
    var delivery_plan: String = AppSessionHelper.getSpreadChannel(),                                           //投放计划
    var OAID: String = GlobalDataManager.getInstance().run { cacheAndroidId(); getAndroidId() },

    var guestId: String = "",                          //本地游客id
    var phoneType: String = "真机",                            //模拟器和真机
    var game_pack_type: Int = 0,                                         //游戏包类型
    var login_state: Int = 2,                                         //登录状态

) {
    companion object {
        fun getPostWithBaseParams(postJsonData: String = ""): String {
            // A new instance is built on each call, so the time, network and user fields reflect
            // the moment of posting.
            val baseCollectBean = BaseCollectBean()
            val bean = GsonUtils.toJson(baseCollectBean)
            val baseParseJsonObj = JSONObject(bean)
            val postData = GsonUtils.jsonToMap(postJsonData)
            // When the conversion yields null, only the base fields are returned.
            postData?.let {
                for ((k, v) in postData) {
                    // put replaces existing keys, so a caller field such as event overrides the
                    // default 0.
                    baseParseJsonObj.put(k, v)
                }
            }
            return baseParseJsonObj.toString()
        }
    }

    init {
        // init runs after the constructor arguments are assigned, so values set here replace any
        // passed-in username, userId, channel, phoneType, guestId or imei.
        val data = UserManager.instance.getUserData()

        data?.let {
            username = it.username
            userId = it.id
        }
        AppSessionHelper.getCachedConfig()?.let {
            channel = it.optString("channel", "")
        }
        phoneType = if (AppSessionHelper.isEmulator(BTApp.getContext())) "模拟器" else "真机"
        guestId = GuestIdManager.instance.guestId
        // imei carries the guest id rather than a hardware identifier.
        imei = guestId
        //获取IP地址
        NetworkUtils.getIpAddress(BTApp.getContext())?.let {
            // ip stays empty when the lookup returns null.
            ip = it
        }

        // login_state stays at its default of 2 unless a login session exists.
        if (AppSessionHelper.hasLoginSession()) login_state = 1
    }
}
