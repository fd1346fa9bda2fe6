package com.syvonix.lib.applet.main.state

/**
 * One state of an applet's launch (downloading, starting the service, showing the page, error…):
 * it hears the container's lifecycle while it is the current state.
 */
interface FinAppletLifecycle {
    val name: String

    fun onContainerCreate()
    fun onContainerStart()
    fun onContainerResume()
    fun onContainerPause()
    fun onContainerStop()
    fun onContainerDestroy()
}
