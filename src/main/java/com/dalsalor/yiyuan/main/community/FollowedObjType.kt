/*
 * Enumerates the scopes a follow list can cover and makes them Parcelable by writing each
 * constant's name to the parcel and reading it back with valueOf.
 */
package com.dalsalor.yiyuan.main.community

import android.os.Parcel
import android.os.Parcelable

enum class FollowedObjType : Parcelable {
    /**
     * 关注全部
     */
    ALL,

    /**
     * 关注用户
     */
    MEMBERS,

    /**
     * 关注社区
     */
    COMMUNITY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FollowedObjType> {
        override fun createFromParcel(parcel: Parcel): FollowedObjType {
            // Throws if the parcel holds null or a name no constant has, so renaming a constant
            // breaks old parcels.
            return parcel.readString()!!.let { valueOf(it) }
        }

        override fun newArray(size: Int): Array<FollowedObjType?> {
            return arrayOfNulls(size)
        }
    }
}
