package com.syvonix.lib.applet.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A launch/runtime error of an applet as the error page shows it: code, title, message.
 * Parcelable so a launch can carry it in the "error" extra.
 */
class Error(
    val errCode: Int,
    val title: String? = null,
    val message: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errCode)
        dest.writeString(title)
        dest.writeString(message)
    }

    override fun toString(): String = "Error(errCode=$errCode, title=$title, message=$message)"

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(source: Parcel): Error =
            Error(source.readInt(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
    }
}
