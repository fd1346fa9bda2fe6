/*
 * Lists image slot states as plain constants, with no codes or lookup.
 */
package com.dalsalor.yiyuan.enums

enum class WelfareApplyImageStatus {
    ADD_PLACEHOLDER,
    WAIT_UPLOAD,
    UPLOADING,
    UPLOAD_SUCCESS,
}
