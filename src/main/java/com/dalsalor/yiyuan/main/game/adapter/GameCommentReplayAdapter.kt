/*
 * Binds each reply row of a game comment thread: the layout is sized by showTop, and the row shows
 * a highlight background, user titles, parsed comment text with emoji, like and collect state,
 * pictures and click routing. A full bind goes through bindItem, while convert with payloads
 * reapplies only the highlight. Text parsing runs in a coroutine on the activity's lifecycleScope.
 * Its Job is kept as a view tag, so a rebind of a recycled row cancels the previous parse first.
 * Clicks are sent to the two listeners set through the setters, and while a listener is null its
 * callbacks are skipped.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import callback.ClickListener
import app.callback2.ReplyActionListener
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemGameinfoReplayBinding
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.help.HtmlImageTrimmer
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * sActivity supplies the lifecycleScope for text parsing and is also handed to the user-title list
 * when its listener is set up.
 */
class GameCommentReplayAdapter(var sActivity: ComponentActivity,dataArray: ArrayList<MessageReplayBean.Data>)
    : MVVMBaseQuickAdapter<MessageReplayBean.Data, MVVMBaseViewHolder<ItemGameinfoReplayBinding>>(dataArray), LoadMoreModule,
    BaseCommunityPicLogic {

    /**
     * Receives remove, like, collect and profile-message clicks, each tied to the holder's adapter
     * position at click time.
     */
    private var actionListener: ReplyActionListener? = null

    /**
     * Receives reply taps for ids 4 and 5, only after the login check passes.
     */
    private var replyListener: ReplyClickListener? = null

    interface ReplyClickListener {
        fun onReplyClick(data: MessageReplayBean.Data) // 回复点击
    }

    fun setOnActionListener(listener: ReplyActionListener) {
        actionListener = listener
    }

    fun setOnReplyClickListener(listener: ReplyClickListener) {
        replyListener = listener
    }

    //加载图片
    private fun loadPictures(picUrls: String, pictureBinding: LayoutNinePalaceGridPictureBinding, baseWidth: Int, showTop: Boolean){
        // Each comma-separated entry becomes one URL, in order. No trimming or filtering of
        // entries happens here.
        val imgUrls = picUrls.split(",")
        //图片
        val pictureUrls = ArrayList<String>()
        pictureUrls.addAll(imgUrls)
        // A fixed 28dp padding and a single column are passed to bindPictures.
        val paddingPx = DimensionUtils.dpToPx(context, 28)
        val columnCount = 1

        bindPictures(
            context, pictureUrls,
            paddingPx,
            columnCount,
            null,
            pictureBinding, false, false
        )
    }

    /**
     * This is the partial-refresh path taken when payloads are present. After the base handling,
     * only the row background is reapplied from highlightBg.
     */
    override fun convert(
        holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>,
        item: MessageReplayBean.Data,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        // 只执行高亮逻辑，避免重复绑定
        bindHighlight(holder, item)
    }

    /**
     * The picture grid and the title get the same 12dp top margin. Their left margin is 14dp when
     * showTop is true and 52dp otherwise, so at 3x density that is 42px or 156px.
     */
    private fun updateMargins(binding: ItemGameinfoReplayBinding, showTop: Boolean) {
        // 1. 顶部边距（垂直方向，12dp）
        val marginTopPx2 = DimensionUtils.dpToPx(binding.root.context, 12)

        // 2. 左边距（水平方向，置顶时14dp，否则52dp）
        val marginStartPx = DimensionUtils.dpToPx(binding.root.context, 14)
        val marginStartPx2 = DimensionUtils.dpToPx(binding.root.context, 52)
        val marginStartPxVal = if (showTop) marginStartPx else marginStartPx2
        // 获取原布局参数（复用LinearLayout/ConstraintLayout的MarginLayoutParams）
        val pictureLayoutParams = binding.includeImgList.root.layoutParams
        val titleLayoutParams = binding.titleLayout.layoutParams
        // 统一修改顶部边距和左边距
        //ViewGroup的MarginLayoutParams是父类，ConstraintLayout/LinearLayout等都继承自它
        if (pictureLayoutParams is ViewGroup.MarginLayoutParams) {
            pictureLayoutParams.topMargin = marginTopPx2
            pictureLayoutParams.leftMargin = marginStartPxVal
        }
        if (titleLayoutParams is ViewGroup.MarginLayoutParams) {
            titleLayoutParams.topMargin = marginTopPx2
            titleLayoutParams.leftMargin = marginStartPxVal
        }
    }

    /**
     * A colour is always set, transparent when highlightBg is false, so a recycled row never keeps
     * a previous row's highlight.
     */
    private fun bindHighlight(holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>, data: MessageReplayBean.Data) {
        val highlightColor = if (data.highlightBg) {
            ResExpFun.getColorById(R.color.color_point_to_comment)
        } else {
            ResExpFun.getColorById(R.color.transparent)
        }
        holder.mBinding.root.setBackgroundColor(highlightColor)
    }
    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>,
        item: MessageReplayBean.Data
    ) {
        // Margins and highlight are applied before the rest of the bind, so they follow the
        // current item's showTop and highlightBg.
        updateMargins(holder.mBinding, item.showTop)
        bindHighlight(holder, item)
        val baseWidth1 = DimensionUtils.dpToPx(holder.itemView.context, 48)
        val baseWidth2 = DimensionUtils.dpToPx(holder.itemView.context, 32)
        // The content layout is a square of 48dp when showTop is true and 32dp otherwise.
        val baseWidth3 = if (item.showTop) baseWidth1 else baseWidth2
        holder.mBinding.contentLayout.layoutParams.width = baseWidth3
        holder.mBinding.contentLayout.layoutParams.height = baseWidth3
        // The item at data index 0 gets showCollect and keeps its own showReplay. Every other item
        // gets showReplay true and showCollect false. These flags are set before messageData is
        // assigned, so the binding reads the updated values.
        if (getItemPosition(item) != 0) {
            item.showReplay = true
            item.showCollect = false
        }else{
            item.showCollect = true
        }
        holder.mBinding.messageData = item
        val userTitleList = item.memberIdentityList
        if(!userTitleList.isNullOrEmpty() && userTitleList.size>0){
            //设置用户称号
            holder.mBinding.userTitleList.visibility = View.VISIBLE
            holder.mBinding.userTitleList.setData(userTitleList)
            // Titles are bound only for a non-empty list. Both TrackData fields use the adapter's
            // simple class name, and the user id is passed as a string.
            holder.mBinding.userTitleList.setupListener(sActivity,1,7, TrackData.create(GameCommentReplayAdapter::class.java.simpleName,GameCommentReplayAdapter::class.java.simpleName),
                UserTitleRecycleView.MemberTitleDetailParams(item.userid.toString()))
        }else{
            //设置用户称号
            holder.mBinding.userTitleList.visibility = View.GONE
        }

        //回复多的html处理
        val content = if (item.replyType == 2){
            "回复"+"<font color='"+ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)+"'>"+"@"+item.replyNickname+"</font>"+":"+item.comment
        }else{
            // Items whose replyType is not 2 keep their comment and pass through
            // removeRedundantImages with their os. Type 2 instead becomes 回复@nickname:comment,
            // with the nickname wrapped in a font tag of appColor.
            HtmlImageTrimmer.removeRedundantImages(item.comment,item.os)
        }
        // 从 binding.root 获取上一个任务并取消
        val lastJob = holder.mBinding.root.getTag(R.id.last_job) as? Job
        lastJob?.cancel()
        // 运行协程
        val job = sActivity.lifecycleScope.launch {
            // 启动异步任务
            val result = HtmlImageTrimmer.trimNewlines(CommentParseHelper.parseComment(content, item.os))
            //替换表情
            // 替换表情为自定义的内容
            val spannable = SpannableString(result)
            // The emoji step writes into tvContent. Visibility is then taken from the view's
            // trimmed text, so a blank or whitespace-only result hides the view.
            EmojiReplaceUtil.replaceEmojiInView(holder.mBinding.tvContent, spannable)
            holder.mBinding.tvContent.visibility =
                if (StringUtils.isEmptyString(holder.mBinding.tvContent.text.trim().toString())){
                    View.GONE
                }else{
                    View.VISIBLE
                }
        }
        // 更新 root 的标签为当前任务
        holder.mBinding.root.setTag(R.id.last_job, job)

        //点赞背景
        if(item.praiseSelf){
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        }else{
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }

        holder.mBinding.tvAgreeNum.setTextColor(
            if (item.praiseSelf == true) {
                ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor)
            }else{
                ContextCompat.getColor(context, R.color.color_FF17171A)
            }
        )

        // Only the exact string "1" counts as collected. Any other value, null included, shows the
        // normal icon and colour.
        if(item.collectStatus == "1"){
            holder.mBinding.itemIvCollect.setImageResource(R.drawable.comment_collect_icon_sel)
        }else{
            holder.mBinding.itemIvCollect.setImageResource(R.drawable.comment_collect_icon_nor)
        }

        holder.mBinding.tvCollectNum.setTextColor(
            if (item.collectStatus == "1") {
                ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor)
            }else{
                ContextCompat.getColor(context, R.color.color_FF17171A)
            }
        )

        // The picture width is the screen width minus 28dp for showTop and minus 66dp otherwise.
        // For example, a 1080px screen at 3x density gives 996px or 882px.
        var baseWidth: Int =
            DimensionUtils.getScreenWidth(context) - DimensionUtils.dpToPx(context,28)
        if(!item.showTop) baseWidth = DimensionUtils.getScreenWidth(context) - DimensionUtils.dpToPx(context,66)
        //加载图片
        loadPictures(item.picList, holder.mBinding.includeImgList,baseWidth,item.showTop)

        //布局长按效果
        if(holder.adapterPosition >= 1)
        // The long-press listener is registered only when the holder's position is 1 or more. It
        // turns showDivider on and consumes the press.
        holder.mBinding.rootLayout.setOnLongClickListener{ v: View? ->
            holder.mBinding.setShowDivider(true)
            true
        }

        //设置点击事件
        holder.mBinding.setItemClickListener(object : ClickListener {
            // Ids 4 and 5 behave the same, and so do ids 6 and 7. Positions come from
            // holder.adapterPosition at click time, not at bind time.
            override fun onClick(id: Int) {
                when (id){
                    0 -> {
                        actionListener?.onRemove(holder.adapterPosition)
                    }
                    3 -> {
                        actionListener?.onAction(holder.adapterPosition, holder.mBinding.tvAgreeNum, holder.mBinding.ivAgree)
                    }
                    4 -> {
                        // The reply callback fires only when checkLoginOrJump returns true.
                        if(AppSessionHelper.checkLoginOrJump(context))
                        replyListener?.onReplyClick(item)
                    }
                    5 -> {
                        if(AppSessionHelper.checkLoginOrJump(context))
                        replyListener?.onReplyClick(item)
                    }
                    6 -> {
                        // The profile is opened by openid before the listener is told about the
                        // message tap.
                        PersonalCenterActivity.start(context, item.openid)
                        actionListener?.onMessage(item)
                    }
                    7 ->{
                        PersonalCenterActivity.start(context, item.openid)
                        actionListener?.onMessage(item)
                    }
                    8 -> {
                        //收藏
                        val collectStatus:String = if(item.collectStatus == "1"){
                            "0"
                        } else
                            "1"
                        // The target state is the opposite of the current one, "0" when the item
                        // is "1" and "1" for anything else. item.collectStatus itself is not
                        // changed here, and the listener gets the count view and icon to update.
                        actionListener?.onActionWithText(holder.adapterPosition, holder.mBinding.tvCollectNum, holder.mBinding.itemIvCollect,collectStatus)
                    }
                }
                // Any handled click hides the own-reply actions the long press showed.
                holder.mBinding.setShowDivider(false)
            }
        })
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // attachToParent is false because RecyclerView attaches item views itself.
        return ItemGameinfoReplayBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
