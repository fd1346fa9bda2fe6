package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppletState

/**
 * 抽象出一个专门状态机的 FinAppletState
 * @param activity FinAppHomeActivity
 */
internal abstract class BaseDownloadState(activity: FinAppHomeActivity) :
    AbstractFinAppletState(activity)
