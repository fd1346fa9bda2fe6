/*
 * Base fragment that keeps the lifecycle state in step with show and hide. After its first resume,
 * hiding caps it at STARTED, so it pauses, and showing raises the cap to RESUMED, so onResume runs
 * again.
 */
package com.dalsalor.yiyuan.base

import androidx.lifecycle.Lifecycle
import app.report.CrashReporter

open class BTBaseTransactionFragment: BTBaseFragment() {

    var isFirstResume = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide changes before the first resume are ignored.
        if (!isFirstResume) {
            val targetState = if (!hidden) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
            try {
                // Failures are printed and reported instead of thrown, and state loss is allowed,
                // so a commit after state saving does not throw.
                parentFragmentManager.beginTransaction().setMaxLifecycle(this, targetState)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.reportCaught(e)
            }

        }
    }



    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        }
    }
}
