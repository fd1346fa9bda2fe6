package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.subpackage.AppletPackageManager
import d9.DomainChecker

/**
 * The library-side view of an applet's context: besides FinAppContext it gives the applet's
 * domain checker (request/download/upload/socket/business domains; null until the applet's
 * runtime domains are known) and its sub-package manager.
 */
internal interface FinAppContextInner : FinAppContext {

    fun getDomainChecker(): DomainChecker?

    fun domainChecker(): DomainChecker? = getDomainChecker()

    /** The same checker: it also remembers the last url checked per type (getCheckedUrl). */
    fun getUrlCheckerManager(): DomainChecker? = getDomainChecker()

    fun getPackageManager(): AppletPackageManager
}
