/*
 * Tracks whether the app is in the foreground and reacts to a few specific activities, using one
 * Application.ActivityLifecycleCallbacks registered by a lazily created singleton. Call init with
 * the Application before foregroundLiveData will change; later calls do nothing. Activity start
 * and stop counts drive foregroundLiveData. Pausing MainActivity or GamersCircleActivity posts a
 * single event, and stopping a GameInfoActivity runs the callback stored by setCallBack once.
 * Every stopped activity is also passed to LoadingFullDialogHelper.dismissIfActivity.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity

class ActivityLifecycleManager private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(): ActivityLifecycleManager = getSharedInstance()

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instanceLazy: Lazy<ActivityLifecycleManager> = lazy {
            ActivityLifecycleManager()
        }

        @JvmStatic
        fun getSharedInstance(): ActivityLifecycleManager {
            return instanceLazy.value
        }
    }

    /**
     * Holds at most one callback, so a later setCallBack replaces one that has not run yet.
     */
    private var callBack: (() -> Unit)? = null

    //监听app前后台状态
    val foregroundLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private var registered = false

    //MainActivity或GamersCircleActivity执行onPause时发送事件
    private var mainActivityEvent = SingleLiveEvent<Unit>()
    private var gamersCircleEvent = SingleLiveEvent<Unit>()

    fun init(application: Application) {
        // Registering twice would count every start and stop twice, so the guard keeps the
        // callbacks to a single set.
        if (registered) {
            return
        }
        registered = true
        registerCallbacks(application)
    }

    private fun registerCallbacks(application: Application){
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{

            //监听一次start和stop的次数，当stop的时候减1，当0时为处于后台，其余为前台
            private var startedCount = 0

            override fun onActivityPaused(activity: Activity) {
                if (activity is MainActivity) {
                    mainActivityEvent.postValue(Unit)
                }else if (activity is GamersCircleActivity) {
                    gamersCircleEvent.postValue(Unit)
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityStarted(activity: Activity){
                // Switching from activity A to activity B starts B (count 2) before A stops (count
                // 1), so the count stays above 0 and the app stays in the foreground. The check on
                // the current value also posts true if the stored value is still false.
                startedCount++
                if (startedCount == 1 || foregroundLiveData.value != true) foregroundLiveData.postValue(true)
            }

            override fun onActivityStopped(activity: Activity) {
                // The count returns to 0 only when no started activity is left, for example on
                // Home: 1 to 0 posts false.
                startedCount--
                if(startedCount == 0){
                    if (foregroundLiveData.value != false) foregroundLiveData.postValue(false)
                }
                if(activity is GameInfoActivity){
                    callBack?.let { it() }
                    // Cleared right after it runs, so each stored callback runs on only one
                    // GameInfoActivity stop.
                    callBack = null
                }

                LoadingFullDialogHelper.instance.dismissIfActivity(activity)
            }

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        })
    }

    fun setCallBack(callBack: () -> Unit) {
        this.callBack = callBack
    }


}
