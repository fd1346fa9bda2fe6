/*
 * Describes one community search result and lets Android pass it through a Parcel. writeToParcel
 * and createFromParcel must keep the same field order. Each nullable Int is written as a 0/1
 * presence flag, followed by the value only when it is present. The mutable index lives outside
 * the constructor, so it is not parcelled and takes no part in equals or hashCode.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchCommunityBean(
    val communityId: Int?,
    val communityName: String?,
    val communityLogo: String?,
    val hotNum: String?,
    val sortHotValue: Int?,
    val inPlaying: Int?,
    val gameId: Int?,
    val circleId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCommunityBean> = object : Parcelable.Creator<SearchCommunityBean> {

            override fun createFromParcel(source: Parcel): SearchCommunityBean {

                return SearchCommunityBean(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchCommunityBean?> {
                return arrayOfNulls(size)
            }
        }
        const val DEFAULT_INDEX = "#"
    }

    /** 首字母 */
    var index: String? = null

    //是否在开玩
    fun getInPlayingBoolean(): Boolean {
        // Only 1 means playing; null or any other value gives false.
        return inPlaying == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings take one entry each, nullable Ints take one or two ints, and index is never written,
     * so an unparcelled copy has index null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null communityId writes just 0. A value of 7 writes 1 then 7.
        if (communityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(communityId)
        }
        dest.writeString(communityName)
        dest.writeString(communityLogo)
        dest.writeString(hotNum)
        if (sortHotValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortHotValue)
        }
        if (inPlaying == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inPlaying)
        }
        if (gameId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameId)
        }
        dest.writeString(circleId)
    }
}
