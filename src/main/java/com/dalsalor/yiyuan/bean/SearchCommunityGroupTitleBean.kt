/*
 * Holds a header for one group of search results: an index string and a count that stays mutable.
 * It is parcelled as that string followed by the int.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchCommunityGroupTitleBean(
    val index: String,
    var count: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCommunityGroupTitleBean> = object :
            Parcelable.Creator<SearchCommunityGroupTitleBean> {

            override fun createFromParcel(source: Parcel): SearchCommunityGroupTitleBean {
                // Reads in the order writeToParcel writes. The !! throws if the parcel gives back
                // a null string where index is expected.
                return SearchCommunityGroupTitleBean(source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<SearchCommunityGroupTitleBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        // The count is written with its value at the moment of the call.
        dest.writeInt(count)
    }

}
