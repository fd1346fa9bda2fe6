/*
 * Carries a welfare id, game name, game id and apply-result id between Android components through
 * a Parcel. writeToParcel and the nested Creator must use the same field order, and CREATOR
 * exposes that Creator to the framework.
 */
package com.dalsalor.yiyuan.bean.welfare2

import android.os.Parcel
import android.os.Parcelable

/**
 * 福利详情页参数
 */

data class WelfareDetailParams(
    val welfareId: Int = 0,             //福利id
    val gameName: String = "",             //游戏名称
    val gameId: Int = 0,             //游戏id
    val applyResultId:Int = 0               //申请结果id
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the order welfareId, gameName, gameId, applyResultId, which is the order
     * createFromParcel reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(welfareId)
        out.writeString(gameName)
        out.writeInt(gameId)
        out.writeInt(applyResultId)
    }

    class Creator : Parcelable.Creator<WelfareDetailParams> {
        override fun createFromParcel(parcel: Parcel): WelfareDetailParams {
            return WelfareDetailParams(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<WelfareDetailParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Parcelable lookup expects to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareDetailParams> = Creator()
    }
}
