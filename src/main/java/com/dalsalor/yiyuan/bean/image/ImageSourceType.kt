/*
 * Sealed Parcelable root for image sources such as CommunitySourceType.
 */
package com.dalsalor.yiyuan.bean.image

import android.os.Parcelable

sealed class ImageSourceType : Parcelable
