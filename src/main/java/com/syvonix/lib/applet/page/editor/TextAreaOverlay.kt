package com.syvonix.lib.applet.page.editor

import android.annotation.SuppressLint
import com.syvonix.lib.applet.page.PageCore

/** The layer over a page that holds its native <textarea> editors. */
@SuppressLint("ViewConstructor")
class TextAreaOverlay(pageCore: PageCore) : PageCoreFrameLayout(pageCore)
