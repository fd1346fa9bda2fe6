/*
 * Shows the post-review gift notice, whose title and description depend on preComment, and wires
 * its commit button and close icon to throttled listeners that each hold this dialog. The commit
 * listener reads commitCallBack from the dialog and invokes it before dismissing, while the close
 * listener only dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.dalsalor.yiyuan.databinding.DialogCommentHasGfitBinding
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * 游戏评论后 提示有礼弹窗
 *
 * @param validTime 有效时间段
 */
@SuppressLint("SetTextI18n")
class CommentHasGiftDialog(val mContext: Context, val preComment: Boolean, val validTime:String? = null, val commitCallBack:(()->Unit)? = null) :
    BaseFullScreenDialog<DialogCommentHasGfitBinding>(mContext) {

    override fun createBinding(): DialogCommentHasGfitBinding {
        return DialogCommentHasGfitBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touching outside does not close it, leaving the close icon and commit button as its
        // on-screen exits.
        setCanceledOnTouchOutside(false)

        matchParentHeight()

        binding.run {
            titleText.text = if(preComment) "好评有礼" else "评价成功"
            if(!preComment)
                descText.gravity = Gravity.CENTER

            //描述文本
            val descStr = if(preComment) "活动时间："+
                (if(StringUtils.isNotEmpty(validTime)) validTime else "礼包有效期内")+
                "\n\n活动说明：评论五星好评通过后可以在礼包列表领取好评礼包，一款游戏只能领取一次哦"
            else
                "评论审核通过后请在礼包列表中领取礼包哦"

            descText.text = descStr

            commitText.setOnClickListener(CommitClickListener(commitText,800L,this@CommentHasGiftDialog))

            closeIcon.setOnClickListener(CloseClickListener(closeIcon,800L,this@CommentHasGiftDialog))
        }

    }

}
