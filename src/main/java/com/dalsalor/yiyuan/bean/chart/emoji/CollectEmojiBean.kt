/*
 * Holds one collected emoji's ids, name, url and selection state, and packs it into a Parcel so it
 * can pass between Android components. writeToParcel and Creator must keep the same field order,
 * or fields would be read into the wrong slots.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

import android.os.Parcel
import android.os.Parcelable

data class CollectEmojiBean(
    var collectId: Int = 0,
    var emojiId: Int = 0,
    var name: String = "",
    var url: String = "",
    var selected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, storing selected as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(collectId)
            writeInt(emojiId)
            writeString(name)
            writeString(url)
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectEmojiBean> = Creator()
    }

    class Creator : Parcelable.Creator<CollectEmojiBean> {
        override fun createFromParcel(parcel: Parcel): CollectEmojiBean {
            // Reads back in the order writeToParcel wrote; a null string in the parcel makes !!
            // throw.
            return CollectEmojiBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CollectEmojiBean?> {
            return arrayOfNulls(size)
        }
    }
}
