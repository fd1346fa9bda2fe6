/*
 * Opens the full-screen advertising page with a shared-element transition from a given view, and
 * delays pop-up data by 200 ms through popBeanLiveData. The jumping flag links the two: while a
 * jump is in progress, further jumps are refused and no new pop-up is scheduled. getInstance
 * returns one lazily created instance.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.main.home.activity.HomeFullAdvertisingActivity
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.launch

/**
 * 共享元素跳转工具类
 */
class ShareElementJumpHelper {

    /**
     * Observers receive pop data here; postValue lets the delayed runnable deliver it from any
     * thread.
     */
    val popBeanLiveData = MutableLiveData<PopBean>()

    private var jumping = false

    /**
     * 延迟200ms发送弹窗数据（跳转中则忽略）
     */
    fun scheduleShowPop(popBean: PopBean) {
        // The flag is checked only when scheduling, so a jump that starts during the 200 ms delay
        // does not stop the post.
        if(jumping) return

        TaskUtils.postDelayed2(
            Runnable {
                popBeanLiveData.postValue(popBean)
            }, 200
        )
    }

    fun jumpToFullAdvertising(target: View, popBean: PopBean) {
        if(jumping) return

        // Set before the transition-name check; jumpByTargetView clears it once the jump has
        // started, or at once when it starts none.
        jumping = true

        val homeFullAdvertisingActivityStartIntent = Intent(target.context, HomeFullAdvertisingActivity::class.java)
        // The PopBean travels to the advertising page under the "pop_bean" extra.
        homeFullAdvertisingActivityStartIntent.putExtra("pop_bean", popBean)

        jumpByTargetView(target, homeFullAdvertisingActivityStartIntent)
    }

    /**
     * 通过目标控件的 transitionName 进行共享元素跳转
     * @param target 目标控件（需设置 transitionName）
     * @param homeFullAdvertisingActivityStartIntent 跳转用的Intent
     */
    private fun jumpByTargetView(
        target: View,
        homeFullAdvertisingActivityStartIntent: Intent
    ) {
        // 校验控件是否设置了 transitionName
        val transitionName = target.transitionName
        // Without a transitionName no shared-element jump is possible, so the flag is cleared and
        // nothing starts.
        if (StringUtils.isEmpty(transitionName)) {
            jumping = false
            return
        }

        // 获取控件所在的Activity
        val targetActivity = target.context
        // Only an AppCompatActivity context provides lifecycleScope; any other context clears the
        // flag without jumping.
        if (targetActivity is AppCompatActivity) {
            targetActivity.lifecycleScope.launch {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    targetActivity,
                    target,
                    transitionName
                )
                // invokeOnCompletion clears the flag whether the coroutine finishes or is
                // cancelled with the activity's lifecycle.
                targetActivity.startActivity(homeFullAdvertisingActivityStartIntent, options.toBundle())
            }.invokeOnCompletion { jumping = false }
        } else {
            jumping = false
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() : ShareElementJumpHelper {
            return instanceLazy.value
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
         * instance.
         */
        private val instanceLazy = lazy {
            ShareElementJumpHelper()
        }
    }
}
