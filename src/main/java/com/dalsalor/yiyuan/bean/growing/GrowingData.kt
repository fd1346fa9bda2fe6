/*
 * Builds parcelable records that tag where a download came from, for tracking. Each companion
 * factory puts a fixed source label into downloadEventType and maps the caller's id, name and
 * sub-type into the other string fields. The card and subject factories first translate numeric
 * sub-types through lookup tables and store the result as a string. The other factories store the
 * given value, "0" or an empty string. Creator reads the fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package com.dalsalor.yiyuan.bean.growing

import android.os.Parcel
import android.os.Parcelable

/**
 * isVideoCardSource is the only mutable property, so the four-argument createCardData can set it
 * after the instance is built.
 */
data class GrowingData(
    val downloadEventId: String? = "",
    val downloadEventType: String? = "",
    val downloadEventName: String? = "",
    val downloadSubType: String? = "",
    val downloadLinkResult: String? = "",
    var isVideoCardSource : Boolean = false
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GrowingData> = Creator()

        /**
         * Delegates to the three-argument overload, which sets the flag to false, then overwrites
         * it through apply.
         */
        fun createCardData(id: String?, name: String?, subType: Int, isVideoCardSource: Boolean): GrowingData {
            return createCardData(id, name, subType).apply {
                this.isVideoCardSource = isVideoCardSource
            }
        }

        fun createCardData(id: String?, name: String?, subType: Int): GrowingData {
            // Maps card sub-types to tracking codes: 3 and 4 both become 2, 13 becomes 28, and any
            // unlisted value, such as 5, becomes 0.
            val subTypeValue = when (subType) {
                2 -> 1
                3, 4 -> 2
                7 -> 3
                8 -> 4
                9 -> 5
                10 -> 6
                13 -> 28
                14 -> 29
                18 -> 30
                19 -> 31
                else -> 0
            }
            // The id goes to downloadEventId, the name to downloadEventName and the mapped code,
            // as a string, to downloadSubType, while the link result stays empty.
            return GrowingData(
                id,
                "卡片",
                name,
                subTypeValue.toString(),
                "",
                false
            )
        }

        fun createClassifyData(id: String?, name: String?, tagName : String?): GrowingData {
            return GrowingData(
                id,
                "分类页",
                name,
                tagName,
                "",
                false
            )
        }

        fun createSubjectData(id: String?, name: String?, subType: Int): GrowingData {
            // Goes through getSubjectType, so an unknown subject sub-type is recorded as "9"
            // rather than rejected.
            val subTypeValue = getSubjectType(subType)
            return GrowingData(
                id,
                "专题",
                name,
                subTypeValue.toString(),
                "",
                false
            )
        }

        fun createRankData(id: String?, name: String?, tagName : String?): GrowingData {
            return GrowingData(
                id,
                "排行榜",
                name,
                tagName,
                "",
                false
            )
        }

        fun createSearchData(id: String?, name: String?, subType: String): GrowingData {
            return GrowingData(
                id,
                "搜索",
                name,
                subType,
                "",
                false
            )
        }

        fun createImportGameData(id: String?, name: String?): GrowingData {
            return GrowingData(
                id,
                "重点游戏区",
                name,
                "",
                "",
                false
            )
        }

        fun createSingleGameData(id: String?, name: String?, subType: Int): GrowingData {
            return GrowingData(
                id,
                "单游戏浮窗",
                name,
                subType.toString(),
                "",
                false
            )
        }

        fun createNimGameData(id: String?, name: String?, subType: Int): GrowingData {
            return GrowingData(
                id,
                "群聊",
                name,
                subType.toString(),
                "",
                false
            )
        }

        /**
         * The banner factory is the only one that hardcodes the sub-type, as "0".
         */
        fun generateBannerData(id: String?, name: String?): GrowingData {
            return GrowingData(
                id,
                "banner",
                name,
                "0",
                "",
                false
            )
        }

        fun createOpenServerData(id: String?, name: String?): GrowingData {
            return GrowingData(
                id,
                "开服",
                name,
                "",
                "",
                false
            )
        }

        fun createOpenTestData(id: String?, name: String?): GrowingData {
            return GrowingData(
                id,
                "开测",
                name,
                "",
                "",
                false
            )
        }

        fun createHomeReserveData(id: String?, name: String?): GrowingData {
            return GrowingData(
                id,
                "首页-Tab-预约",
                name,
                "",
                "",
                false
            )
        }

        /**
         * The link fills both downloadEventName and downloadLinkResult, with null turned into an
         * empty string so neither field is null.
         */
        fun createWebData(id: String?, link: String?) : GrowingData{
            return GrowingData(
                id,
                "H5",
                link?:"",
                "",
                link?:"",
                false
            )
        }

        /**
         * Any unlisted sub-type falls back to 9, the same as 1. The order is not monotonic: 3
         * gives 12 and 4 gives 11.
         */
        fun getSubjectType(subType: Int) : Int{
            return when (subType) {
                1 -> 9
                2 -> 10
                3 -> 12
                4 -> 11
                5 -> 13
                else -> 9
            }

        }
    }

    class Creator : Parcelable.Creator<GrowingData> {
        /**
         * Reads the five strings in declaration order and decodes the flag from an int, so any
         * nonzero value means true.
         */
        override fun createFromParcel(parcel: Parcel): GrowingData = GrowingData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<GrowingData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes the five strings in declaration order, then the flag as 1 or 0, matching what
     * createFromParcel expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(downloadEventId)
        writeString(downloadEventType)
        writeString(downloadEventName)
        writeString(downloadSubType)
        writeString(downloadLinkResult)
        writeInt((if (isVideoCardSource) 1 else 0))
    }
}
