/*
 * Holds one user's IM accid and token plus a user id and type, parceled as two strings followed by
 * two ints.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable

data class PreUserImInfoList(
    val accid: String = "",
    val token: String = "",
    val userId: Int = 0,
    val userEtType: Int = 0
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreUserImInfoList> = object : Parcelable.Creator<PreUserImInfoList> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Reads in the exact order that writeToParcel writes; the non-null String fields
                // mean both string slots are written as non-null, so the !! assertions hold.
                PreUserImInfoList(readString()!!, readString()!!, readInt(), readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<PreUserImInfoList>(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accid)
            writeString(token)
            writeInt(userId)
            writeInt(userEtType)
        }
    }

}
