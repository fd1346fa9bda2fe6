package com.syvonix.lib.applet.page.editor

import android.annotation.SuppressLint
import com.syvonix.lib.applet.page.PageCore

/** The layer over a page that holds its native <input> editors. */
@SuppressLint("ViewConstructor")
class TextAreaPanel(pageCore: PageCore) : PageCoreFrameLayout(pageCore)
