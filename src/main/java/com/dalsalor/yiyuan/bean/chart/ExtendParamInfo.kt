package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import kotlinx.parcelize.Parcelize

/***
 *  @jumpUrl 跳转地址
 *  @pageType 页面类型
 *  @jsonParams 转跳参数
 *  @track 统计
*/
@Parcelize
data class ExtendParamInfo(
  val spotType: Int? = null,
  val jumpUrl: String? = null,
  val pageType: String? = null,
  val jsonParams: String? = null,
  val track: TrackData? = null
) : Parcelable
