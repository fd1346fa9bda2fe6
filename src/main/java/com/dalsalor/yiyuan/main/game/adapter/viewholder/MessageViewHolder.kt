/*
 * Binds one topic comment into a list row: emoji-parsed text, a three-column picture grid, praise
 * state, and previews of up to two replies, each with its own image grid. setData drives the whole
 * bind and hands text work to setCommentText, setReplyText and setReplyNameText, and image grids
 * to loadCommentImages. Every click arrives through one OnActionClickListener keyed by an integer
 * type. Each click is then forwarded to an OnReplyActionListener or opens another screen. The
 * binding flag oneself is shared state: a long press sets it, and the next non-content click only
 * clears it.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentImgAdapter
import com.dalsalor.yiyuan.main.game.adapter.GridImgSubAdapter
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import app.callback2.OnActionClickListener

class MessageViewHolder(mBinding: ItemTopicMessageBinding) : RecyclerView.ViewHolder(mBinding.root) {

    var binding: ItemTopicMessageBinding = mBinding

    @SuppressLint("SetTextI18n")
    fun setData(item: TopicCommentBean.DataPage.Result, context: Context, listener: OnReplyActionListener?, comment_position : Int, subjectId:String) {
        binding.oneself = false
        binding.commentItem = item
        binding.picRecyclerView.layoutManager = GridLayoutManager(context, 3)
        if (item.picList.isNotEmpty()) {
            binding.picRecyclerView.visibility = View.VISIBLE
            val dataList  = arrayListOf<String>()
            // picList is comma-separated, so "a.jpg,b.jpg" gives two grid entries.
            dataList.addAll(item.picList.split(","))
            val adapter = GridImgSubAdapter(dataList)
            binding.picRecyclerView.adapter = adapter
        }else{
            binding.picRecyclerView.visibility = View.GONE
        }

        setCommentText(item.comment, binding.tvContent)

        //当评论内容大于5行时，自动展示全部按钮
        GlobalScope.launch(Dispatchers.Main) {
            // The wait gives the TextView time to lay out the new text. Before layout, lineCount
            // reads 0, so the more-than-5 check could not pass.
            delay(300)
            binding.isSelected = binding.tvContent.lineCount > 5
        }

        //长按后标记，随后的非评论点击只取消该标记
        binding.contentLayout.setOnLongClickListener {
            binding.oneself = true
            true
        }

        // The count colour and the thumb icon both follow praiseSelf.
        binding.tvAgreeNum.setTextColor(ContextCompat.getColor(context,
            if (item.praiseSelf) R.color.appColor else com.norteria.kapaiougdt00.R.color._8A8A8F))
        if (item.praiseSelf) {
            binding.ivAgree.setImageResource(com.norteria.kapaiougdt00.R.drawable.iv_agree_choice)
        } else {
            binding.ivAgree.setImageResource(com.norteria.kapaiougdt00.R.drawable.iv_agree)
        }

        //大于2条可展开
        binding.isAgreed = item.replyNum.toInt() > 2
        binding.contentText.text = "共"+item.replyNum +"条回复>"
        for (index in item.replyList.indices) {
            when (index) {
                0 -> {
                    // replyType 1 shows "nickname:comment" and type 2 shows who replied to whom.
                    // Any other type leaves the text untouched but still loads the images.
                    if (item.replyList[index].replyType == 1) {
                        //第一条回复
                        setReplyNameText(item.replyList[index].comment, item.replyList[index].nickname, binding.tvReplay1, context)
                    } else if (item.replyList[index].replyType == 2) {
                        setReplyText(item.replyList[index].replyNickname, item.replyList[index].comment, item.replyList[index].nickname,
                            binding.tvReplay1)
                    }
                    val imageList = item.replyList[index].picList
                    loadCommentImages(imageList, binding.rvCommentImg1)
                }
                1 -> {
                    if (item.replyList[index].replyType == 1) {
                        //第二条回复
                        setReplyNameText(item.replyList[index].comment, item.replyList[index].nickname, binding.tvReplay2, context)
                    } else if (item.replyList[index].replyType == 2) {
                        setReplyText(item.replyList[index].replyNickname, item.replyList[index].comment, item.replyList[index].nickname,
                            binding.tvReplay2)
                    }
                    val imageList2 = item.replyList[index].picList

                    loadCommentImages(imageList2, binding.rvCommentImg2)

                }
            }
        }

        binding.onActionClickListener = object : OnActionClickListener {
            override fun onClick(type: Int) {
                // Type 0, the content click, always acts and leaves the mark set. Any other type
                // acts only when no long-press mark is set; otherwise the click just clears the
                // mark.
                if (binding.oneself != true || type == 0) {
                    when (type) {
                        //评论点击
                        0 -> {
                            listener?.onContentClick(comment_position)
                        }
                        //全部
                        1 -> {
                            // Lifts the line cap and hides the show-all button by clearing
                            // isSelected.
                            binding.tvContent.maxLines = Integer.MAX_VALUE
                            binding.isSelected = false
                        }
                        //回复
                        2 -> {
                            MessageReplayActivity.startFromMessage(context, item.commentId, subjectId, item.openid)
                        }
                        //点赞
                        3 -> {
                            listener?.onPraiseClick(comment_position, binding.tvAgreeNum, binding.ivAgree)
                        }
                        //个人详情页
                        4, 5 -> {
                            // Types 4 and 5 both open the personal page and also notify the
                            // listener with the comment's author.
                            PersonalCenterActivity.start(context, item.openid)
                            listener?.onAvatarClick(item.commentId, item.openid, item.nickname)
                        }
                        else -> {}
                    }
                } else {
                    binding.oneself = false
                }
            }
        }

    }

    fun loadCommentImages(s: String, view: RecyclerView) {
        // StringUtils.isEmpty treats both null and "" as empty and hides the grid.
        if (StringUtils.isEmpty(s)) {
            view.visibility = View.GONE
            return
        }
        val images = s.split(",")

        val list = arrayListOf<String>()
        list.addAll(images)

        if (list.isNotEmpty()) {
            view.visibility = View.VISIBLE
            // Reply images use GameCommentImgAdapter, while the comment's own pictures use
            // GridImgSubAdapter.
            val adapter = GameCommentImgAdapter(list)
            view.layoutManager = GridLayoutManager(view.context, 3)
            view.adapter = adapter
        } else {
            view.visibility = View.GONE
        }
    }

    fun setCommentText(content: String, view: TextView) {

        //通过EmojiReplaceUtil来解析表情
        val spanText = SpannableString(content)
        // The view's text is not assigned here; that is left to
        // EmojiReplaceUtil.replaceEmojiInView.
        EmojiReplaceUtil.replaceEmojiInView(view, spanText)
    }

    /**
     * 回复内容显示方法
     */
    fun setReplyText(name: String, comment: String, nickname: String, view: TextView) {
        val color = ResExpFun.getColorById(R.color.appColor)
        // Nickname "A", name "B" and comment "hi" give "A回复@B:hi", with "A" and "@B:" coloured.
        view.text = Html.fromHtml("<font color='$color'>" + nickname + "</font>回复<font color='$color'>@" + name + ":</font>" + comment)
    }

    fun setReplyNameText(comment: String, nickname: String, view: TextView, context: Context) {
        val colorId = R.color.appColor
        val color = ContextCompat.getColor(context, colorId)

        //通过EmojiReplaceUtil来解析表情
        val spanText = SpannableString("$nickname:$comment")
        // The span covers the nickname plus the colon: for "Tom" the range is 0 to 4, which
        // colours "Tom:" and leaves the comment in the default colour.
        spanText.setSpan(ForegroundColorSpan(color), 0, nickname.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        EmojiReplaceUtil.replaceEmojiTags(view, spanText, 0, 0.32f)
    }

    /**
     * Receives click callbacks from setData; the position values are the comment_position passed
     * to it.
     */
    interface OnReplyActionListener {
        //评论内容点击
        fun onContentClick(position: Int)

        //点赞
        fun onPraiseClick(position: Int, textView: TextView, imageView: ImageView)

        //头像
        fun onAvatarClick(commentId: Int, openid: String, nickname: String)

    }
}
