/*
 * Base fragment that registers with the event bus, forwards lifecycle and visibility events to the
 * analytics agent, and routes error messages to toasts. It runs lazyLoad once per view: the first
 * onResume after the view is created triggers it, and destroying the view re-arms it.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util3.ToastUtil
import com.dalsalor.yiyuan.utils.report.PageParamsUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.simple.eventbus.EventBus

@Instrumented
open class BTBaseFragment : Fragment(), ErrorMsgView<String?> {
    /**
     * True until lazyLoad has run for the current view; reset in onDestroyView.
     */
    private var isCanLoadData = true
    open fun lazyLoad() {}
    /**
     * A fragment counts as really resumed only when it is visible and resumed and every ancestor
     * fragment is visible too; one hidden parent makes this false.
     */
    fun isRealResume(): Boolean {
        var allParentVisible = true
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (!parent.isVisible) {
                allParentVisible = false
                break
            }
            parent = parent.parentFragment
        }
        return isVisible && isResumed && allParentVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the fragment receives events for its
        // whole created lifetime, even without a view.
        EventBus.getDefault().register(this)
        // 设置默认pageName
        PageParamsUtils.instance.setFragmentPageAlias(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Re-arms lazyLoad so a recreated view, such as one coming back from the back stack, loads
        // its data again.
        isCanLoadData = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onResume() {
        VdsAgent.onFragmentResume(this)
        // Only the first resume after view creation loads; later resumes of the same view skip it.
        if (isCanLoadData) {
            isCanLoadData = false
            lazyLoad()
        }
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    open fun showToast_(message: String?) {
        if (!isDetached) {
            activity?.let { ToastUtil.show(it, message) }
        }
    }

    /**
     * Errors are shown as toasts, which are skipped if the fragment is detached or has no
     * activity.
     */
    override fun showErrorMsg(msg: String?) {
        showToast_(msg)
    }


}
