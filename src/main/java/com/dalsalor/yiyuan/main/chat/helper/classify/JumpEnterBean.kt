/*
 * Carries how a screen is entered, as a Parcelable, for either a game (idType 1) or a circle tid
 * (idType 2). createForGame and createForTid set idType and leave the other target's fields at
 * their empty values. writeToParcel and CREATOR must keep the same field order, because CREATOR
 * reads values back by position. Each nullable nested bean is preceded by a 0/1 presence flag.
 */
package com.dalsalor.yiyuan.main.chat.helper.classify

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * @descript 页面跳转来的信息
 */
data class JumpEnterBean(
    val tempGameId: Int = 0, // 游戏的id
    val tempTid: String = "", // 临时传入的圈子tid
    var tid: String = "", // 圈子的tid
    val idType: Int = 0, // id的类型---1为游戏、2为圈子
    val selectItem: Int = -1, // 默认选中的页面位置
    val enterType: Int = 1, // 进入的类型
    val sourceType: NimEnterSourceType = NimEnterSourceType.OTHER, // 进入的来源
    val aitBean: AitPriorityBean? = null, // @人的数据
    val extendParam: ExtendParamInfo? = null // 进入界面时的扩展参数
) : Parcelable {

    /**
     * 判断临时传入的tid是否有效
     */
    fun isTempTid() = StringUtils.isNotEmpty(tempTid) && idType == 2

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tempGameId)
        parcel.writeString(tempTid)
        parcel.writeString(tid)
        parcel.writeInt(idType)
        parcel.writeInt(selectItem)
        parcel.writeInt(enterType)
        // The enum is written by name so that CREATOR can restore it with enumValueOf, which
        // throws if no constant has that name; renaming a constant means a stored name no longer
        // resolves.
        parcel.writeString(sourceType.name)
        // The 0/1 flag tells the reader whether a nested bean follows and its creator must be
        // called, so each flag must be written and read directly before its bean.
        if (aitBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aitBean.writeToParcel(parcel, flags)
        }

        if (extendParam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extendParam.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JumpEnterBean> = object : Parcelable.Creator<JumpEnterBean> {
            override fun createFromParcel(parcel: Parcel): JumpEnterBean {
                // Arguments are read by position in exactly the order writeToParcel wrote them;
                // the !! on readString holds only while every string written here comes from a
                // non-null property.
                return JumpEnterBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    enumValueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcelableCreator<AitPriorityBean>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ExtendParamInfo>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<JumpEnterBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 为游戏创建一个跳转的bean
         */
        @JvmStatic
        fun createForGame(
            gameId: Int, // 游戏的id
            selectItem: Int, // 默认选中的页面位置
            enterType: Int, // 进入的类型
            sourceType: NimEnterSourceType, // 进入的来源
            extendParam: ExtendParamInfo? = null // 进入界面时的扩展参数
        ) = JumpEnterBean(gameId, tempTid = "", tid = "", idType = 1, selectItem, enterType, sourceType, extendParam = extendParam)

        /**
         * 为圈子创建一个跳转的bean
         */
        @JvmStatic
        fun createForTid(
            tid: String,
            selectItem: Int,
            enterType: Int,
            sourceType: NimEnterSourceType,
            aitBean: AitPriorityBean? = null,
            extendParam: ExtendParamInfo? = null
        ) = JumpEnterBean(
            tempGameId = 0,
            tempTid = tid,
            tid, idType = 2, selectItem, enterType, sourceType, aitBean, extendParam
        )

    }
}
