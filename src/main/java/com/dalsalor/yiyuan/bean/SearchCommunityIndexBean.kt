/*
 * Holds one search index entry, its text plus a mutable highlight flag, and lets it pass through a
 * Parcel with hand-written Parcelable code.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchCommunityIndexBean(val content:String,var highLight : Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCommunityIndexBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeInt(if (highLight) 1 else 0)
    }

    class Creator : Parcelable.Creator<SearchCommunityIndexBean> {
        /**
         * Reads fields in the order writeToParcel wrote them, string then int; any nonzero int
         * gives highLight true, and a null string throws.
         */
        override fun createFromParcel(parcel: Parcel) = SearchCommunityIndexBean(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SearchCommunityIndexBean?> {
            return arrayOfNulls(size)
        }
    }
}
