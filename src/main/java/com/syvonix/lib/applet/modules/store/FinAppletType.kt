/*
 * Names the kinds of applet, each constant carrying its string form in value; parse maps such a
 * string back to its constant by exact, case-sensitive matching.
 */
package com.syvonix.lib.applet.modules.store

public enum class FinAppletType(public val value: String) {
    TRIAL("trial"),
    TEMPORARY("temporary"),
    REMOTE_DEBUG("remoteDebug"),
    REVIEW("review"),
    RELEASE("release"),
    DEVELOPMENT("development");

    companion object {
        @JvmStatic
        fun parse(value: String): FinAppletType {
            return when(value) {
                FinAppletType.TRIAL.value -> {
                    FinAppletType.TRIAL
                }
                FinAppletType.TEMPORARY.value -> {
                    FinAppletType.TEMPORARY
                }
                FinAppletType.REMOTE_DEBUG.value -> {
                    FinAppletType.REMOTE_DEBUG
                }
                FinAppletType.REVIEW.value -> {
                    FinAppletType.REVIEW
                }
                FinAppletType.RELEASE.value -> {
                    FinAppletType.RELEASE
                }
                FinAppletType.DEVELOPMENT.value -> {
                    FinAppletType.DEVELOPMENT
                }
                else -> {
                    throw IllegalArgumentException("No enum constant ${FinAppletType::class.java}(value = $value)")
                }
            }
        }
    }
}
