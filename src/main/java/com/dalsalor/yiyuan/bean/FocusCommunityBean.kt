/*
 * Holds one followed community's id, name, logo and playing flag, and makes it Parcelable so it
 * can be passed through a Parcel. writeToParcel and the Parcel constructor must handle fields in
 * the same order, with each nullable Int preceded by a presence marker int.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class FocusCommunityBean(
    val communityId: Int?,
    val communityName: String?,
    val communityLogo: String?,
    val inPlaying: Int?,
): Parcelable {
    /**
     * Reads the marker first: 0 yields null with no further int read, otherwise the next int is
     * the value; for example markers 1, 7 give communityId 7.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (communityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(communityId)
        }
        parcel.writeString(communityName)
        parcel.writeString(communityLogo)
        if (inPlaying == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inPlaying)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FocusCommunityBean> {
        override fun createFromParcel(parcel: Parcel): FocusCommunityBean {
            return FocusCommunityBean(parcel)
        }

        override fun newArray(size: Int): Array<FocusCommunityBean?> {
            return arrayOfNulls(size)
        }
    }


}
