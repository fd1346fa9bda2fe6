package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * One performance entry of an applet (as the applet's performance API reports them): its type
 * and name ("navigation"/"appLaunch", "script"/"evaluateScript"...), when it started and how long
 * it took. A trace start and its end are paired by type, name and tag.
 */
class Performance(
    @SerializedName("entryType")
    val entryType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("tag")
    var tag: String? = null,
    startTs: Long? = null,
    @SerializedName("duration")
    var duration: Long? = null,
    /** The (sub-)package a loadPackage entry is about. */
    @SerializedName("package")
    var pkg: String? = null,
    /** Size of that package in bytes. */
    @SerializedName("packageSize")
    var packageSize: Long? = null
) {
    @SerializedName("startTime")
    var startTime: Long? = startTs

    /** How long lazily loaded code took, when the entry has some. */
    @SerializedName("lazyLoadTime")
    var lazyLoadTime: Long? = null

    @SerializedName("referrerPageId")
    var referrerPageId: String? = null

    @SerializedName("referrerPath")
    var referrerPath: String? = null

    override fun toString(): String = "Performance($entryType, $name, startTime=$startTime, duration=$duration)"
}
