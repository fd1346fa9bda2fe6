/*
 * A fragment without a layout, attached under a fixed tag, that passes the host's configuration
 * changes on to registered ConfigChangeListeners. getOrCreate reuses the tagged instance or adds a
 * new one. Listeners are kept in insertion order without duplicates and are dropped when the
 * fragment is destroyed.
 */
package com.syvonix.lib.applet.adaptive

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.util.copyForEach as forEachCopy
import java.util.LinkedList

// 挂在宿主 Activity 上的无界面 Fragment，用于分发配置变化
class HookFragment : Fragment() {

    private val listeners = LinkedList<ConfigChangeListener>()
    private var cache: HashMap<Any, Any>? = null

    companion object {
        fun getOrCreate(activity: FragmentActivity): HookFragment {
            val supportFragmentManager = activity.supportFragmentManager
            // If the tag belongs to a fragment of another type, as? yields null and a new
            // HookFragment is added under the same tag.
            return supportFragmentManager.findFragmentByTag("com.syvonix.lib.applet.TAG_HOOKER") as? HookFragment
                ?: HookFragment().also {
                    // commitNow adds the fragment at once, so a later lookup finds it instead of
                    // creating a second one.
                    supportFragmentManager.beginTransaction().add(it, "com.syvonix.lib.applet.TAG_HOOKER").commitNow()
                }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        listeners.forEachCopy { it.onConfigurationChanged(newConfig) }
    }

    fun addListener(listener: ConfigChangeListener) {
        // The duplicate check uses equals, so adding the same listener twice still delivers each
        // change to it once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: ConfigChangeListener) {
        listeners.remove(listener)
    }

    interface ConfigChangeListener {
        fun onConfigurationChanged(newConfig: Configuration)
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.clear()
    }

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
