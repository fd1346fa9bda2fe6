/*
 * Carries the data needed before entering a room: an interest status, an entry type, an optional
 * list of user IM entries and optional room data, and moves them through Android Parcels.
 * writeToParcel and CREATOR must keep the same order: two ints, then for each nullable part a 0/1
 * presence flag, with the list also followed by its size and then its elements.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable

data class PreEnterRoomInfo(
    val interestStatus: Int = 0,
    val enterType: Int = 0, // 0 - 并重   1 - 论坛
    val userImInfoList: MutableList<PreUserImInfoList>? = null,
    val roomInfo: EnterChartBean.DataList? = null
) : Parcelable {

    companion object {
        /**
         * Any value other than 0 or 1, for example 2, falls through to the else label.
         */
        fun getPostEnterTypeName(enterType: Int): String {
            return when (enterType) {
                0 -> "并重"
                1 -> "论坛"
                else -> "群聊"
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PreEnterRoomInfo> = object : Parcelable.Creator<PreEnterRoomInfo> {
            override fun createFromParcel(source: Parcel) = with(source) {
                PreEnterRoomInfo(
                    readInt(), readInt(),
                    if (readInt() == 0) null else MutableList(readInt()) {
                        PreUserImInfoList.CREATOR.createFromParcel(this)
                    },
                    if (readInt() == 0) null else EnterChartBean.DataList.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PreEnterRoomInfo>(size)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(interestStatus)
            writeInt(enterType)
            if (userImInfoList == null) writeInt(0) else with(userImInfoList) {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (roomInfo == null) writeInt(0) else with(roomInfo) {
                writeInt(1)
                writeToParcel(dest, flags)
            }
        }
    }
}
