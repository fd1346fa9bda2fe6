/*
 * A factory handed to the activity-scoped holder that builds a V8LifecycleBridge from the
 * constructor's activity and V8. The Activity passed to invoke is not read.
 */
package com.syvonix.lib.applet.page

import android.app.Activity
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class CreateBridgeLambda(
        private val activity: FinAppHomeActivity,
        private val v8: V8
) : (Activity) -> V8LifecycleBridge {
    override fun invoke(it: Activity): V8LifecycleBridge {
        return V8LifecycleBridge(activity, v8)
    }
}
