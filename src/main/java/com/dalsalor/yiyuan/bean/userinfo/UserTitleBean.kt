/*
 * Carries the data for showing a user's title badge: icon, description, link, type, colours and
 * remaining seconds. It can be written to and rebuilt from an Android Parcel, so it can pass
 * between components, and it is also Serializable.
 */
package com.dalsalor.yiyuan.bean.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.yiyuan.utils.AppUtils
import java.io.Serializable

data class UserTitleBean(
        //图标
        var identityImage: String = "",
        //简介
        var identityDesc: String = "",
        //跳转链接
        val jumpUrl: String = "",
        //类型，为 2 或 4 时不显示图标
        var type: Int = 0,
        //前景色
        var frontColor: String = "",
        //背景色
        var backColor: String = "",
        //称谓倒计时-剩余秒数
        var endTime: Int = 0
) : Serializable, Parcelable {

    class Creator : Parcelable.Creator<UserTitleBean> {
        override fun createFromParcel(parcel: Parcel): UserTitleBean {
            // Reads must follow the order writeToParcel writes: three strings, an int, two
            // strings, an int. The !! throws if a string read back is null.
            return UserTitleBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserTitleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTitleBean> = Creator()
    }

    fun imageViewHidden(): Boolean {
        // The icon stays hidden for type 2 or 4 whatever the image is. For example, type 3 hides
        // it only when identityImage is blank.
        return type == 2 || type == 4 || AppUtils.isBlank(identityImage)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identityImage)
        parcel.writeString(identityDesc)
        parcel.writeString(jumpUrl)
        parcel.writeInt(type)
        parcel.writeString(frontColor)
        parcel.writeString(backColor)
        parcel.writeInt(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
