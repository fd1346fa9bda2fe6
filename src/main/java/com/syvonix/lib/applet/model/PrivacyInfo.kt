/*
 * Mutable holder for default and custom privacy texts, defaulting empty.
 */
package com.syvonix.lib.applet.model

class PrivacyInfo {
    var defaultPrivacyName = ""
    var defaultPrivacyContent = ""
    var customPrivacyName = ""
    var customPrivacyUrl = ""
}
