/*
 * Opens a gallery picker for one image from a chat fragment, but only after three checks pass in
 * order: real-name verification, the per-module send block, and storage permission with a prompt.
 * If any check fails, the method returns without doing anything else. Once all pass, it records an
 * image-upload click for the current room and launches the picker, and the result returns to the
 * fragment under request code 188.
 */
package com.dalsalor.yiyuan.main.chat.helper

import androidx.fragment.app.Fragment
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.util3.GlideEngine

/**
 * 聊天图片选择工具
 */
object ChatImagePicker {

    fun openImagePicker(chatFragment: Fragment, modulePos: Int) {
        if (!NimManager.getInstance().checkRealNameVerified(chatFragment.requireActivity())) return
        if (NimManager.getInstance().shouldBlockSend(modulePos)) return
        if (!FlavorsUtil.ensureStorageOrPrompt(
                chatFragment.requireActivity(), mustHasStoragePermission = true
            )) return
        // Tracking runs only after every check has passed, so blocked or refused attempts are not
        // counted as upload clicks.
        GGSMD.trackImageUploadClick(
            NimManager.getInstance().getRoomId(),
            NimManager.getInstance().getRoomName()
        )
        PictureSelector.create(chatFragment)
            .openGallery(SelectMimeType.ofImage())
            .isGif(true)
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(1)
            .setCompressEngine(PictureUtils.createCompressEngine())
            .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
            // 选图请求码
            .forResult(188)
    }
}
