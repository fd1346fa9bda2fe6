/*
 * Binds a click on the "more" text that opens a web page for the signed-in user's title-level
 * entry.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.StringUtils

class TitleLevelEntranceHolder(override val binding: ItemTitleLevelEntranceBinding) :
    BaseViewHolder(binding) {

    fun bindClick() {
        binding.moreTextView.setOnClickListener {
            // Nothing happens when there is no user data, no memberIdentityList entry with type 1,
            // or when that entry's jumpUrl is empty. Only the first type-1 entry is used.
            UserManager.instance.getUserData()?.also { infoData ->
                infoData.memberIdentityList?.find {
                    it.type == 1
                }?.also { titleLevelInfo ->
                    if (StringUtils.isNotEmpty(titleLevelInfo.jumpUrl)) {

                        WebActivity.jump(
                            binding.root.context,
                            titleLevelInfo.jumpUrl
                        )
                        // Reporting comes after the jump, so a tap that opens no page is never
                        // reported.
                        GGSMD.reportMessageTitlePromptClick()
                    }
                }
            }
        }
    }
}
