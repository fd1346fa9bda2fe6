/*
 * Data-binding adapter that passes the avatarUrl and frameUrl attributes, either of which may be
 * missing, to CustomAvatarView.updateAvatar, and skips null views.
 */
package com.dalsalor.yiyuan.binding

import androidx.databinding.BindingAdapter
import com.dalsalor.common.view.CustomAvatarView

/**
 * desc   :头像框适配器
 */
object AvatarBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["avatarUrl", "frameUrl"], requireAll = false)
    fun bindAvatar(view: CustomAvatarView?, avatarUrl: String?, frameUrl: String?) {
        if (view == null) return
        view.updateAvatar(avatarUrl, frameUrl)
    }
}
