/*
 * Carries one vote and its options between Android components as a Parcelable, and also as a
 * Serializable. writeToParcel writes the fields in a fixed order, then the option count, then each
 * option. Creator.createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package com.dalsalor.yiyuan.bean.chart.share

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * 投票信息
 * @param voteId 投票表id
 * @param status 投票状态
 * @param voteTitle 投票标题
 * @param multipleChoice 是否多选
 * @param deadline 过期时间
 * @param voteTotal 总得投票数
 * @param voteOptions 投票选项
 */
data class VoteInfoBean(
    var voteId: String = "",
    var status: Int = 0,
    var voteTitle: String = "",
    var multipleChoice: Int = 0,
    var deadline: Long = 0L,
    var voteTotal: String = "",
    var voteOptions: ArrayList<VoteOptions> = arrayListOf()
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Status 1 and 2 each get their own label. Any other value, including the default 0, falls to
     * the plain vote label.
     */
    val statusStr: String
        get() = when (status) {
            1 -> {
                "已投票"
            }
            2 -> {
                "投票已结束"
            }
            else -> {
                "投票"
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voteId)
        parcel.writeInt(status)
        parcel.writeString(voteTitle)
        parcel.writeInt(multipleChoice)
        parcel.writeLong(deadline)
        parcel.writeString(voteTotal)
        // The count goes first so the reader knows how many options follow. An empty list writes 0
        // and no items.
        parcel.writeInt(voteOptions.size)
        for (item in voteOptions) {
            parcel.writeSerializable(item)
        }
    }

    class Creator : Parcelable.Creator<VoteInfoBean> {
        override fun createFromParcel(parcel: Parcel): VoteInfoBean {
            // All three strings are non-null properties, so writeString never writes null and
            // these !! reads hold.
            val voteId = parcel.readString()!!
            val status = parcel.readInt()
            val voteTitle = parcel.readString()!!
            val multipleChoice = parcel.readInt()
            val deadline = parcel.readLong()
            val voteTotal = parcel.readString()!!
            val voteOptions = arrayListOf<VoteOptions>()
            var size = parcel.readInt()
            // A count of 3 reads three options. A count of 0 or less reads none.
            while(size > 0){
                voteOptions.add(parcel.readSerializable() as VoteOptions)
                size--
            }
            return VoteInfoBean(
                voteId,
                status,
                voteTitle,
                multipleChoice,
                deadline,
                voteTotal,
                voteOptions
            )
        }

        override fun newArray(size: Int): Array<VoteInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteInfoBean> = Creator()
    }
}
