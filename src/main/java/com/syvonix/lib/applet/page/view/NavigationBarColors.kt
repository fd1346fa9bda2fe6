package com.syvonix.lib.applet.page.view

import androidx.annotation.ColorInt

/** The colours a page's navigation bar was last given (setNavigationBarColor), kept per page path. */
class NavigationBarColors(
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int
)
