package clickreport

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent

/** Reports a click on view to the analytics agent, as the instrumented click listeners do. */
fun reportViewClick(view: View) {
    VdsAgent.lambdaOnClick(view)
}
