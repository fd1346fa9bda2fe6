package com.syvonix.lib.applet.ext.swipeback;

import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.swipeback.PageSwipeListener;

/**
 * Connects a page to its swipe-back layout: while attached, a completed swipe goes to the page's
 * PageSwipeListener (back one page, or close the applet on the root page).
 */
public class SwipeBackHelper {

    private final PageView page;
    private PageSwipeListener listener;

    public SwipeBackHelper(PageView page) {
        this.page = page;
    }

    void attach() {
        if (listener == null) {
            listener = new PageSwipeListener(page);
            page.addListener(listener);
        }
    }

    void release() {
        if (listener != null) {
            page.removeListener(listener);
            listener = null;
        }
    }
}
