/*
 * Answers the synchronous "getAccountInfoSync" call with a JSON result whose data.miniProgram
 * object holds the app id, an environment name and a version. The string form of invoke routes to
 * handleGetAccountInfo. That method fills the defaults from the app type through putAppInfo, then,
 * only for local applets, lets a factory class named in the config override envVersion and
 * version. Other events return null.
 */
package app.accountinfo

import android.content.Context
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.account_info.AbsOfflineAccountInfoFactory
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONException
import org.json.JSONObject

class AccountInfoApi(context: Context, private val appContext: FinAppContext) :
    SyncApi(context) {

    companion object {}

    override fun apis(): Array<String> = arrayOf("getAccountInfoSync")

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
    }

    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "getAccountInfoSync" -> handleGetAccountInfo(event, param)
            else -> null
        }
    }

    @Throws(JSONException::class)
    fun putAppInfo(obj: JSONObject) {
        obj.put("appId", appContext.appId ?: "")
        // The types "temporary", "development" and "remoteDebug" all map to "develop", and any
        // unlisted type gives an empty string.
        val envVersion = when (appContext.finAppInfo.getAppType()) {
            "release" -> "release"
            "temporary" -> "develop"
            "development" -> "develop"
            "review" -> "review"
            "trial" -> "trial"
            "remoteDebug" -> "develop"
            else -> ""
        }
        obj.put(
            "envVersion",
            envVersion ?: ""
        )
        // The version is reported only for the "release" type, so a "trial" app gets version "".
        obj.put(
            "version",
            if (appContext.finAppInfo.getAppType() == "release") appContext.finAppInfo.getAppVersion() else ""
        )
    }

    fun handleGetAccountInfo(event: String, param: JSONObject): String {
        val resultJson = apiOk(event)
        val data = JSONObject()
        resultJson.put("data", data)
        val miniProgram = JSONObject()
        data.put("miniProgram", miniProgram)
        putAppInfo(miniProgram)
        // The offline values are put after putAppInfo so that they overwrite its defaults on the
        // same object.
        if (appContext.isLocalApplet()) {
            putOfflineAccountInfo(miniProgram)
        }
        return resultJson.toString()
    }

    @Throws(JSONException::class)
    fun putOfflineAccountInfo(obj: JSONObject) {
        var offlineAccountInfoFactory: AbsOfflineAccountInfoFactory? = null
        // The factory is built by reflection through a no-argument constructor. A load failure or
        // a class that is not an AbsOfflineAccountInfoFactory leaves it null, and the defaults
        // stay.
        val klassName = appContext.finAppConfig.getOfflineAccountInfoClass()
        if (klassName != null) {
            try {
                offlineAccountInfoFactory =
                    Class.forName(klassName).newInstance() as? AbsOfflineAccountInfoFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (offlineAccountInfoFactory != null) {
            val jsonObject = offlineAccountInfoFactory.getAccountInfo(appContext.finAppInfo)
            if (jsonObject != null) {
                val versionString = jsonObject.optString("envVersion")
                // optString gives "" for a missing key, so an absent or empty value keeps the
                // default.
                if (versionString.isNotEmpty()) {
                    obj.put("envVersion", versionString)
                }
                val newVersion = jsonObject.optString("version")
                if (newVersion.isNotEmpty()) {
                    obj.put("version", newVersion)
                }
            }
        }
    }
}
