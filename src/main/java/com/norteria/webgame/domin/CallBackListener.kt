/*
 * Implements the AppCallBackInterface stub and turns incoming calls into actions on the held
 * activity and jsApi.
 */
package com.norteria.webgame.domin

import android.app.Activity
import android.util.Log
import androidx.core.app.ActivityCompat
import com.norteria.webgame.AppCallBackInterface
import com.norteria.webgame.util.JsApi

class CallBackListener(var activity: Activity, var jsApi: JsApi?) : AppCallBackInterface.Stub() {
    /**
     * Only "auth" and "moveTaskToBack" trigger an action; any other value, including null, is
     * ignored.
     */
    override fun excuteFun(type: String?) {
        if (type == "auth") {
            jsApi?.callAuthCallBack()
        }else if(type == "moveTaskToBack"){
            activity.moveTaskToBack(true)
        }
    }

    /**
     * Finishes the activity's affinity tasks first, then kills the current process.
     */
    override fun finishWebProcess() {
        ActivityCompat.finishAffinity(activity)
         Log.d("myPid_ 2", " myPid—— " + android.os.Process.myPid())
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
