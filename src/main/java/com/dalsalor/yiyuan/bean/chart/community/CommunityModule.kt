/*
 * Carries a community module and its selection flag between Android components through a Parcel,
 * with fields written and read back in one fixed order.
 */
package com.dalsalor.yiyuan.bean.chart.community

import android.os.Parcel
import android.os.Parcelable

data class CommunityModule(
    val moduleId: Long,
    val moduleName: String,
    val showStatus: Int,
    val type: Int,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null name in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(moduleId)
        parcel.writeString(moduleName)
        parcel.writeInt(showStatus)
        parcel.writeInt(type)
        // The flag travels as an int, 1 when selected and 0 otherwise; any nonzero value reads
        // back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommunityModule> {
        override fun createFromParcel(parcel: Parcel): CommunityModule {
            return CommunityModule(parcel)
        }

        override fun newArray(size: Int): Array<CommunityModule?> = arrayOfNulls(size)
    }

}
