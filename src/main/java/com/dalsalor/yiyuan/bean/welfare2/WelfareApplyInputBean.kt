/*
 * Holds the welfare application form as an immutable data class, deriving how many image slots
 * remain and which uploaded image URLs to submit.
 */
package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyViewModel

/**
 * 申请福利Input
 * @property account WelfareSubAccountBean
 * @property role WelfareAccountRoleBean
 * @property rechargeTime String
 * @property customInput String
 * @property remark String
 * @property displayImages List<WelfareApplyImageBean>
 */
data class WelfareApplyInputBean(
    val account: WelfareSubAccountBean? = null,
    val role: WelfareAccountRoleBean? = null,
    val rechargeTime: String = "",
    val customInput: String = "",
    val remark: String = "",
    val displayImages: List<WelfareApplyImageBean> = listOf(WelfareApplyViewModel.createAddPlaceholderImage()),
) {
    /**
     * Placeholder entries take no slot: with the limit of 6, two real images plus the add
     * placeholder leave 6 - 2 = 4.
     */
    val canUploadImageCount: Int
        get() = UPLOAD_IMAGE_MAX_COUNT - displayImages.count { it.status != WelfareApplyImageStatus.ADD_PLACEHOLDER }

    /**
     * Keeps display order; every other status, including the placeholder, is dropped.
     */
    val successImages: List<String>
        get() = displayImages.filter { it.status == WelfareApplyImageStatus.UPLOAD_SUCCESS }.map { it.url }

    companion object {
        private const val UPLOAD_IMAGE_MAX_COUNT = 6
    }
}
