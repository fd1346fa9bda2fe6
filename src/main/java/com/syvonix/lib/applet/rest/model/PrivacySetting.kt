package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * The privacy settings a developer filled in for an applet: why each kind of user data is used,
 * and the applet's own privacy document if it has one.
 */
data class PrivacySetting(
    @SerializedName("appId")
    var appId: String = "",
    @SerializedName("customDocName")
    val customDocName: String? = null,
    @SerializedName("customDocUrl")
    val customDocUrl: String? = null,
    @SerializedName("userMessageType")
    val userMessageType: UserMessageType? = null
) {
    /** Why the applet uses each kind of data, as shown in the authorization dialog. */
    data class UserMessageType(
        @SerializedName("userMes") val userMes: String? = null,
        @SerializedName("locationMes") val locationMes: String? = null,
        @SerializedName("microphone") val microphone: String? = null,
        @SerializedName("camera") val camera: String? = null,
        @SerializedName("photoAlbum") val photoAlbum: String? = null,
        @SerializedName("addressBook") val addressBook: String? = null,
        @SerializedName("calendar") val calendar: String? = null,
        @SerializedName("bluetooth") val bluetooth: String? = null
    )
}
