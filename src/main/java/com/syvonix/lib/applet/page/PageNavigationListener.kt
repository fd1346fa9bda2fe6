/*
 * Page navigation callbacks: only onNavigateBackPath must be implemented, and onCloseType
 * dispatches close type strings to the other two.
 */
package com.syvonix.lib.applet.page

interface PageNavigationListener {

    fun onNavigateBack() {
    }

    fun onNavigateTo() {
    }

    fun onNavigateBackPath(path: String)

    fun onCloseType(closeType: String) {
        if (closeType == "navigateBack") {
            onNavigateBack()
        }
        if (closeType == "navigateTo") {
            onNavigateTo()
        }
    }
}
