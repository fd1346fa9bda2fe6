/*
 * Opens and closes mini games through the applet client's manager, with one shared helper
 * instance. The three launch methods start an applet either by appId or from a QR-code string.
 * Each launch passes its own anonymous callback. That callback logs progress under TAG and shows
 * any error text as a short Toast on the activity's UI thread. The close and finish methods simply
 * forward to the manager and report nothing back.
 */
package com.game.sdk.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

public class OpenMiniGameUtils {

    /**
     * 关闭全部小程序
     */
    public fun closeAllMiniGame() {
        FinAppClient.appletApiManager.closeApplets()
    }

    /**
     * 关闭传入的appId的小程序,如果存在的话
     */
    public fun closeMiniGame(appId: String) {
        FinAppClient.appletApiManager.closeApplet(appId)
    }

    /**
     * 关闭所有的小程序(包括后台运行还没有销毁的小程序)
     */
    public fun finishAllMiniGame() {
        FinAppClient.appletApiManager.finishAllRunningApplets()
    }


    /**
     * 关闭传入的appId的小程序,(包括后台运行还没有销毁的小程序)
     */
    public fun finishMiniGame(appId: String) {
        FinAppClient.appletApiManager.finishRunningApplet(appId)
    }


    /**
     * LongLogTag is suppressed because TAG is 25 characters (4 dashes, 17 letters, 4 dashes), more
     * than the 23-character tag limit lint checks for.
     */
    @SuppressLint("LongLogTag")
    public fun openMiniGameWithAppId(
        activity: Activity,
        appId: String,
        gameType: Int,
        gameName: String,
        icon: String,
    ) {
        //根据Appid直接启动一个小程序
        FinAppClient.appletApiManager.startApplet(
            activity,
            appId,
            object : FinCallback<String?> {
                // Unlike the other two launch methods, a successful start is not logged here.
                override fun onSuccess(result: String?) {
                }

                override fun onError(statusCode: Int, error: String?) {
                    // The Toast is posted through runOnUiThread so it shows on the activity's main
                    // thread whichever thread delivers onError.
                    activity.runOnUiThread(Runnable {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun onProgress(status: Int, info: String?) {
                    // Progress is logged at error level, so it appears even when lower log levels
                    // are filtered out.
                    Log.e(TAG, "打开小程序进度,status=$status,info=$info")
                }


            }
        )
    }


    @SuppressLint("LongLogTag")
    public fun openWithCodeString(activity: Activity, codeString: String) {
        Log.d("openMiniGame_", " codeString:${codeString}")
        // The applet is identified by the scanned QR content wrapped in a request, not by an
        // appId, so codeString must be the raw code text.
        FinAppClient.appletApiManager.startApplet(activity,
            IFinAppletRequest.fromQrCode(codeString),
            object : FinCallback<String?> {
                override fun onSuccess(result: String?) {
                    Log.e(TAG, "打开小程序成功,result=$result")
                }

                override fun onError(statusCode: Int, error: String?) {
                    activity.runOnUiThread(Runnable {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun onProgress(status: Int, info: String?) {
                    Log.e(TAG, "打开小程序进度,status=$status,info=$info")
                }


            })
    }

    /**
     * This overload is the same launch by appId but logs the success result.
     */
    @SuppressLint("LongLogTag")
    public fun openMiniGameWithAppId(
        activity: Activity,
        appId: String,
    ) {
        //根据Appid直接启动一个小程序
        FinAppClient.appletApiManager.startApplet(
            activity,
            appId,
            object : FinCallback<String?> {
                override fun onSuccess(result: String?) {
                    Log.e(TAG, "打开小程序成功,result=$result")

                }

                override fun onError(statusCode: Int, error: String?) {
                    activity.runOnUiThread(Runnable {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    })
                }

                override fun onProgress(status: Int, info: String?) {
                    Log.e(TAG, "打开小程序进度,status=$status,info=$info")
                }


            }
        )
    }

    companion object {
        const val TAG = "----OpenMiniGameUtils----"


        /**
         * The lazy delegate is synchronized by default, so concurrent first reads create only one
         * shared instance.
         */
        val INSTANCE: OpenMiniGameUtils by lazy {
            OpenMiniGameUtils()
        }
    }
}
