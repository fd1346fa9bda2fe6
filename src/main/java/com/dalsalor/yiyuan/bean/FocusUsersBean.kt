/*
 * Carries a followed user's id, avatar, frame image, nickname and openid, and writes them to a
 * Parcel in a fixed order that the Parcel constructor reads back.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class FocusUsersBean(
    val userId: Int?,
    val headImg: String?,
    val frameImg: String?,
    val nickName: String?,
    val openid: String?,
): Parcelable {
    /**
     * Field order here must match writeToParcel; the userId marker decides whether a second int is
     * read, so any mismatch would shift every later string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker tells the reader to skip the value and use null.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(headImg)
        parcel.writeString(frameImg)
        parcel.writeString(nickName)
        parcel.writeString(openid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FocusUsersBean> {
        override fun createFromParcel(parcel: Parcel): FocusUsersBean {
            return FocusUsersBean(parcel)
        }

        override fun newArray(size: Int): Array<FocusUsersBean?> {
            return arrayOfNulls(size)
        }
    }


}
