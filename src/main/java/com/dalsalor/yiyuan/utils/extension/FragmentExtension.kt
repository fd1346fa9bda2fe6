/*
 * Runs a task once after the fragment publishes a view owner, by chaining two self-removing
 * observers: the first value of viewLifecycleOwnerLiveData registers a lifecycle observer on
 * owner, and that observer runs the task on ON_CREATE.
 */
package com.dalsalor.yiyuan.utils.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object FragmentExtension {

    /**
     * 在fragment 的 View 创建后执行目标逻辑，也就是 runnable 异步执行的时候不用担心出现View还没初始化导致出现异常的情况了。
     */
    fun Fragment.doUntilFragmentViewCreate(
        owner: LifecycleOwner, runnable: Runnable
    ) {
        viewLifecycleOwnerLiveData.observe(owner, object : Observer<LifecycleOwner> {
            override fun onChanged(lifecycleOwner: LifecycleOwner) {
                //移除监听
                this@doUntilFragmentViewCreate.viewLifecycleOwnerLiveData.removeObserver(this)
                // A newly added observer is replayed the events up to the owner's current state,
                // so an already created owner delivers ON_CREATE at once.
                owner.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            source.lifecycle.removeObserver(this) //移除监听
                            runnable.run()
                        }
                    }
                })
            }
        })
    }
}
