/*
 * Emoji with a title and index, written into and rebuilt from an Android Parcel by hand-coded
 * Parcelable methods.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable

/**
 * 表情实体类
 */
data class EmojiBean(
  var title: String,
  var index: Int,
) : Parcelable {

  /**
   * Reads title then index, matching writeToParcel's order; a null title in the parcel throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeInt(index)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<EmojiBean> {
    override fun createFromParcel(parcel: Parcel): EmojiBean {
      return EmojiBean(parcel)
    }

    override fun newArray(size: Int): Array<EmojiBean?> {
      return arrayOfNulls(size)
    }
  }
}
