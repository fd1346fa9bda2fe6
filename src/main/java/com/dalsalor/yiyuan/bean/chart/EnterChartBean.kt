/*
 * Holds a response made of a result code, message and popup fields, an optional ErrorBean and an
 * optional list of DataList entries, and flattens that whole tree into an Android Parcel by hand.
 * Each class writes its fields in writeToParcel, and its CREATOR reads them back in the same
 * order, so each writer and its reader form one format that must change together. Nullable nested
 * objects and nullable numbers are preceded by an int flag: 1 when present, 0 when absent. Nested
 * writers are called directly instead of through writeParcelable, so no class names go into the
 * Parcel, and the readers call the nested CREATOR objects directly.
 */
package com.dalsalor.yiyuan.bean.chart

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * message and popupWindow are nullable and written with writeString; canSeeQuestion travels as an
 * int, 1 or 0.
 */
data class EnterChartBean(
        var code: Int = 0, var message: String?, var popupWindow: String?, var popupWindowType: Int = 0,
        var data: ErrorBean?, var canSeeQuestion: Boolean = true, var dataList: ArrayList<DataList>? = null
) : Parcelable{
    override fun describeContents() = 0

    /**
     * Fields typed as non-null String are read back with readString()!!, which holds only because
     * a non-null value is always written for them; turning one nullable would need a null-safe
     * read.
     */
    data class DataList(
            var accid: String = "", var giftCode: String? = "", var notice: Notice? = null,
            var roomName: String? = "", var realRoomName: String = "", var method: String = "",
            var tid: String = "", var roomId: String = "", var token: String = "", var giftId: String = "",
            var userLevel: Int = 0, var mute: Int = 0, var muteTime: Long = 0, var times: Int = 0,
            var firstEnterGameRoom: Boolean = false, var gameId: Int = 0, var gameName: String = "",
            var communityUrl: String? = "", var backgroundImg: String = "", var todayFirstEnterRoom: Int = 0,
            var sessionType: Int = SessionTypeEnum.Team.value,
            val communityNotice: CommunityNotice? = null,
            val communityId: String? = null,
            val hasCommunityRed: Boolean? = false,
            val circleId: String? = "",//圈子id
            val circleName: String = "",//圈子名称
            val roomType: Int = 0,
            val communityRule: CommunityRule? = null,
            val returnStatus: Int = 0
    ) : Parcelable{

        /**
         * createFromParcel reads the Int? fields as a flag followed by a value. For example,
         * jumpType 3, id null and createTime 5 are written as 1,3 then 0 then 1,5, around the
         * strings.
         */
        data class CommunityNotice(
                val title: String?,
                val content: String?,
                val jumpType: Int?, //跳转类型：1-话题、2-游戏详情、3-h5、4-分类-游戏、5-分类-开测列表、6-分类-开服列表、7-排行榜、8-点卡、9-回收、10-群聊、11-帖子详情
                val jumpLink: String?, //h5链接地址
                val id: Int?,
                val createTime: Int?
        ) : Parcelable{
            override fun describeContents() = 0
            /**
             * The write order is title, content, jumpType, jumpLink, id, createTime, and it must
             * match the argument order in createFromParcel.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.run {
                    writeString(title)
                    writeString(content)
                    // Android Parcel has no nullable int, so a presence flag comes before the
                    // value; the reader's `if (readInt()==0) null else readInt()` consumes the
                    // flag first, then the value.
                    if (jumpType != null) {
                        writeInt(1)
                        writeInt(jumpType)
                    } else  {
                        writeInt(0)
                    }
                    writeString(jumpLink)
                    if (id != null) {
                        writeInt(1)
                        writeInt(id)
                    }else  {
                        writeInt(0)
                    }
                    if (createTime != null) {
                        writeInt(1)
                        writeInt(createTime)
                    }else  {
                        writeInt(0)
                    }
                }
            }

            /**
             * The JUMP_TYPE constants mirror the numeric jumpType codes, 1 through 11, listed next
             * to the jumpType field.
             */
            companion object {
                const val JUMP_TYPE_TOPIC = 1

                @JvmField
                val CREATOR = object : Parcelable.Creator<CommunityNotice> {
                    override fun createFromParcel(parcel: Parcel): CommunityNotice {
                        with(parcel) {
                            return CommunityNotice(
                                    readString(),
                                    readString(),
                                    if (readInt()==0) null else readInt(),
                                    readString(),
                                    if (readInt()==0) null else readInt(),
                                    if (readInt()==0) null else readInt()
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<CommunityNotice?> {
                        return arrayOfNulls(size)
                    }
                }
                const val JUMP_TYPE_GAME_INFO = 2
                const val JUMP_TYPE_H5 = 3
                const val JUMP_TYPE_CLASSIFY_CLASSIFY = 4
                const val JUMP_TYPE_CLASSIFY_OPEN_TEST = 5
                const val JUMP_TYPE_CLASSIFY_OPEN_SERVER = 6
                const val JUMP_TYPE_RANK_LIST = 7
                const val JUMP_TYPE_MONEY_CARD = 8
                const val JUMP_TYPE_RECOVERY = 9
                const val JUMP_TYPE_GROUP_CHAT = 10
                const val JUMP_TYPE_POST = 11
            }
        }

        /**
         * The DataList reader takes 29 values, one per constructor parameter, in declaration
         * order, matching the sequence in writeToParcel below.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataList> {
                override fun createFromParcel(parcel: Parcel): DataList {
                    with(parcel) {
                        // Kotlin evaluates arguments left to right, so each readInt or readString
                        // here consumes the next value in write order. For example, the
                        // hasCommunityRed argument reads a flag, then a 1 or 0.
                        return DataList(
                            readString()!!,
                            readString(),
                            if (readInt() == 0) null else Notice.CREATOR.createFromParcel(parcel),
                            readString(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readInt(),
                            readInt(),
                            readLong(),
                            readInt(),
                            readInt() != 0,
                            readInt(),
                            readString()!!,
                            readString(),
                            readString()!!,
                            readInt(),
                            readInt(),
                            if (readInt() == 0) null else CommunityNotice.CREATOR.createFromParcel(parcel),
                            readString(),
                            if (readInt() == 0) null else readInt() != 0,
                            readString(),
                            readString()!!,
                            readInt(),
                            if (readInt()!=0) parcelableCreator<CommunityRule>().createFromParcel(parcel) else null,
                            readInt(),
                        )
                    }
                }
                // newArray only allocates a null-filled array of the requested size for the Parcel
                // framework to fill.
                override fun newArray(size: Int): Array<DataList?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0
        /**
         * Adding, removing or reordering a field means editing this method and the CREATOR
         * argument list together, or every later value is read from the wrong position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(accid)
                writeString(giftCode)
                // The flag is written first so the reader knows whether to call Notice.CREATOR;
                // Notice itself writes no flag.
                if (notice != null) {
                    writeInt(1)
                    notice?.writeToParcel(out, flags)
                } else {
                    writeInt(0)
                }
                writeString(roomName)
                writeString(realRoomName)
                writeString(method)
                writeString(tid)
                writeString(roomId)
                writeString(token)
                writeString(giftId)
                writeInt(userLevel)
                writeInt(mute)
                writeLong(muteTime)
                writeInt(times)
                // The Boolean is stored as 1 or 0 and read back with `readInt() != 0`.
                writeInt(if (firstEnterGameRoom) 1 else 0)
                writeInt(gameId)
                writeString(gameName)
                writeString(communityUrl)
                writeString(backgroundImg)
                writeInt(todayFirstEnterRoom)
                writeInt(sessionType)
                if (communityNotice != null) {
                    writeInt(1)
                    communityNotice.writeToParcel(out, flags)
                } else {
                    writeInt(0)
                }
                writeString(communityId)
                // Nullable Boolean uses two ints: flag 1 then 1 or 0 when set, a single 0 when
                // null.
                if (hasCommunityRed != null) {
                    writeInt(1)
                    writeInt(if (hasCommunityRed) 1 else 0)
                } else {
                    writeInt(0)
                }
                writeString(circleId)
                writeString(circleName)
                writeInt(roomType)
                // CommunityRule is read back through parcelableCreator from kotlinx.parcelize,
                // which looks up its CREATOR, so its own write format stays inside that class.
                if (communityRule != null) {
                    writeInt(1)
                    communityRule.writeToParcel(out, flags)
                } else {
                    writeInt(0)
                }
                // returnStatus is written last and read by the final readInt in the CREATOR.
                writeInt(returnStatus)

            }

        }

        /**
         * content, title, id and createTime are read back with readString()!!, so they must stay
         * non-null; roomId may be null.
         */
        data class Notice(
                var content: String, var title: String, var id: String, var createTime: String, var roomId: String?, var isShow: Boolean
        ) : Parcelable{
            override fun describeContents() = 0
            /**
             * The field order content, title, id, createTime, roomId, isShow matches the
             * Notice.CREATOR arguments.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.run {
                    writeString(content)
                    writeString(title)
                    writeString(id)
                    writeString(createTime)
                    writeString(roomId)
                    writeInt(if (isShow) 1 else 0)
                }

            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Notice> {
                    // There is no presence flag here; the caller in DataList has already read it
                    // before invoking this reader.
                    override fun createFromParcel(parcel: Parcel): Notice {
                        with(parcel) {
                            return Notice(
                                    readString()!!,
                                    readString()!!,
                                    readString()!!,
                                    readString()!!,
                                    readString(),
                                    readInt() != 0
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<Notice?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * All three strings are read back with readString()!!.
     */
    data class ErrorBean(var title: String, var content: String, var url: String):Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(content)
                writeString(url)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ErrorBean> {
                // This reader is used only after EnterChartBean has read a nonzero presence flag
                // for data.
                override fun createFromParcel(parcel: Parcel): ErrorBean {
                    return ErrorBean(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ErrorBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * The outer order is code, message, popupWindow, popupWindowType, data flag with optional
     * ErrorBean, canSeeQuestion, then the list flag with an optional list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(code)
            writeString(message)
            writeString(popupWindow)
            writeInt(popupWindowType)
            // If data is null, only a 0 is written, and the reader returns null without reading
            // ErrorBean fields.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data!!.writeToParcel(parcel, flags)
            }
            writeInt(if (canSeeQuestion) 1 else 0)
            // A null list is written as a single 0, while an empty list is written as 1,0 and is
            // read back as an empty ArrayList, so null and empty stay distinct.
            if (dataList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the entries, so the reader knows how many to read. For
                // example, two rooms are written as 1, 2, then two DataList payloads back to back.
                writeInt(dataList!!.size)
                for (data in dataList!!) {
                    data.writeToParcel(parcel, flags)
                }
            }
        }
    }

    // Copies everything except the room list
    fun copy(): EnterChartBean {
        // data keeps the same ErrorBean instance as this object instead of a duplicate, so changes
        // to its var fields show through both beans.
        return EnterChartBean(code, message, popupWindow, popupWindowType, data, canSeeQuestion, null)
    }

    /**
     * Naming the companion object CREATOR makes the JVM expose a static CREATOR field pointing at
     * it, which is how Android finds this reader.
     */
    companion object CREATOR : Parcelable.Creator<EnterChartBean> {
        override fun createFromParcel(parcel: Parcel): EnterChartBean {
            with(parcel) {
                return EnterChartBean(
                        readInt(),
                        readString(),
                        readString(),
                        readInt(),
                        if (readInt() == 0) null else ErrorBean.CREATOR.createFromParcel(
                                parcel
                        ),
                        readInt() != 0,
                        if (readInt() == 0) null else ArrayList<DataList>().apply {
                            // readInt() in the range is evaluated once, as the loop count, before
                            // any entry is read. Each iteration then consumes one whole DataList
                            // payload.
                            for (dataBeans in 0 until readInt()) {
                                add(DataList.CREATOR.createFromParcel(parcel))
                            }
                        }
                )
            }
        }

        /**
         * The Parcel framework fills the array returned here; the reader itself never uses it.
         */
        override fun newArray(size: Int): Array<EnterChartBean?> {
            return arrayOfNulls(size)
        }
    }
}
