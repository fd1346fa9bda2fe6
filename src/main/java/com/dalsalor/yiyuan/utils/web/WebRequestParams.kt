/*
 * Builds two JSON objects of parameters for web pages: user fields from the login session, and
 * device, app and channel fields from Build, BTApp and the manager singletons. buildUserParams
 * returns an empty object when there is no login session. buildDeviceParams blanks several id and
 * channel fields when the app counts as first opened. In both methods a JSONException is caught,
 * and the object filled so far is returned.
 */
package com.dalsalor.yiyuan.utils.web

import android.os.Build
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.GlobalDataManager
import com.dalsalor.yiyuan.manager.GuestIdManager
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.NetworkUtils
import com.norteria.kapaiougdt00.R
import org.json.JSONException
import org.json.JSONObject
import prefs.PrefKeys

/**
 * 构建 Web 页面所需的设备与用户参数
 */

object WebRequestParams {

    @JvmStatic
    fun buildUserParams():JSONObject{
        // 获取用户数据
        val isLogin = AppSessionHelper.hasLoginSession()
        // Returns an empty object rather than null, so callers always get a JSONObject.
        if(!isLogin) return JSONObject()
        val userData = AppSessionHelper.getUserData()
        val loginData = AppSessionHelper.loadLoginData()
        val token = AppSessionHelper.getToken()
        val userObject = JSONObject()
        try {
            // token and yyToken are added even when userData is null; only the profile fields
            // depend on it.
            userObject.put("token", token)
            userData?.let { user ->
                val imei: String = GuestIdManager.getInstance().guestId
                userObject.put("mobile", user.mobile)
                userObject.put("nickname", user.nickname)
                userObject.put("id", user.id)
                userObject.put("headImg", user.headImg)
                userObject.put("imei", imei)
                userObject.put("versionCode", BTApp.versionCode)
                userObject.put("versionName", BTApp.version)
                userObject.put("guestId", imei)
                userObject.put("authentication", user.authentication)
                userObject.put("level", user.level)
                userObject.put("levelRate", user.levelRate)
                userObject.put("score", user.score)
                userObject.put("userType", user.userType)
                userObject.put("username", user.username)
            }
            // The "" fallback keeps the key present, because org.json drops a key whose value is
            // null.
            userObject.put("yyToken", loginData?.yyToken ?: "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return userObject
    }

    @JvmStatic
    fun buildDeviceParams(): JSONObject {
        // The initial 0 is overwritten at once. firstOpen is 1 only when "first_open_private_1" is
        // missing and the default -1 comes back; a stored 0 gives 0. This method reads the flag
        // but never writes it.
        var firstOpen = 0
        val jSonObject = JSONObject()

        //是否是首次打开app
        firstOpen = if (MmkvPrefs.getIntWithContext(BTApp.getContext(), "first_open_private_1", -1) == -1) {
            1
        } else {
            0
        }
        // A throw partway through leaves only the keys that were put before it.
        try {
            // 推广参数(首次打开不传)
            jSonObject.put("expandJson", if (firstOpen == 1) "" else AppSessionHelper.getChannelInfo())
            // 操作系统：安卓
            jSonObject.put("os", 1)
            // 客户端类型
            jSonObject.put("clientType", 1)
            // 版本名称
            jSonObject.put("versionName", BTApp.version)
            // "version" and "versionCode" carry the same value.
            jSonObject.put("version", BTApp.versionCode)
            jSonObject.put("versionCode", BTApp.versionCode)
            // "mac", and later "imei", are always sent as empty strings.
            jSonObject.put("mac", "")
            // 手机厂商
            jSonObject.put("manufacturer", Build.MANUFACTURER)
            //默认ua
            jSonObject.put("ua", BTApp.getUa())
            // 手机型号
            jSonObject.put("model", Build.MODEL)
            // os版本
            jSonObject.put("systemVersion", Build.VERSION.RELEASE)
            // app包名
            jSonObject.put("packageName", AppUtils.getPackageName())
            // 网络类型
            jSonObject.put("networkType", NetworkUtils.getNetworkType(BTApp.getContext()))
            //oaid
            jSonObject.put("oaid", GlobalDataManager.getInstance().getOaid())
            // 用户游客id
            val guestId = if (firstOpen == 1) "" else GuestIdManager.getInstance().guestId
            // The same value goes under both key spellings, and it is "" on first open.
            jSonObject.put("guestId", guestId)
            jSonObject.put("guestid", guestId)
            // app名称
            jSonObject.put("appName", BTApp.getContext().getString(R.string.new_app_name))
            // 手机安卓id
            jSonObject.put("androidId", if (firstOpen == 1) "" else AppSessionHelper.getGlobalConfig(AppSessionHelper.getAppContext()))
            // 手机imei
            jSonObject.put("imei", "")
            // 渠道游客id
            jSonObject.put("pcguestid", if (firstOpen == 1) "" else ChannelManager.getInstance().guestId )
            // 用户id
            if (firstOpen != 1 && !TextUtils.isEmpty(AppSessionHelper.getUserId())) {
                // On first open, or when the user id is empty, "userid" is left out instead of
                // being sent empty. "isEmulator" is likewise forced to 0 on first open.
                jSonObject.put("userid", AppSessionHelper.getUserId())
            }
            //模拟器
            jSonObject.put("isEmulator", if (firstOpen != 1 && AppSessionHelper.isEmulator(BTApp.getContext())) 1 else 0)
            // 包更新状态
            jSonObject.put("packageUpdateStatus", ChannelManager.getInstance().updateStatus)
            // 包类型
            jSonObject.put("packageType", InitDataManager.getPackageType())
        } catch (e: JSONException) {
            // The exception is only printed; the partial object is still returned.
            e.printStackTrace()
        }
        // This key is put after the try block, so it is present even when an earlier put failed.
        // Its value is "" when nothing is stored under PrefKeys.wxAppIdKey.
        jSonObject.put("wexinChannel",MmkvPrefs.getStringWithContextDefault(BTApp.getContext(),PrefKeys.wxAppIdKey,""))
        return jSonObject
    }

}
