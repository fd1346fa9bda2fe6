/*
 * Binds topic search results into a RecyclerView, choosing between a result row and a footer row
 * from each entry's isOver flag. Each result row shows the title and content with the first match
 * of the current keyword colored. It sets the like and collect icons from the bean's status
 * strings, and after a short delay decides whether to show an expand arrow based on the content's
 * line count. Taps arrive through the binding's ItemClickCallback as action codes 0 to 3 and are
 * forwarded to one TopicSearchListener, which the host sets with setListener. The keyword should
 * be set before rows bind, since setKeyword alone does not redraw rows already shown.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ItemSearchFooterViewBinding
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBinding
import com.norteria.kapaiougdt00.R
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.callback2.ItemClickCallback

/**
 * 话题搜索结果适配器
 */
class TopicSearchAdapter(private val context: Context, val dataList: List<TopicSearchBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setListener is called, and every forward uses a safe call, so taps before
     * then are dropped.
     */
    private var listener: TopicSearchListener? = null

    /**
     * Starts empty, which makes highlightKeyword return null, so rows show plain text.
     */
    private var keyword: String = ""

    override fun getItemCount(): Int {
        // Footer entries live inside dataList, so the count includes them.
        return dataList.size
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_FOOTER = 1
    }

    override fun getItemViewType(position: Int): Int {
        // An entry with isOver set renders as the footer and every other entry as a result row.
        return if (dataList[position].isOver) {
            VIEW_TYPE_FOOTER
        } else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders get no data binding or click handling.
        if (holder is NormalViewHolder) {
            holder.setData(dataList[position], keyword)
            holder.binding.clickListener = object : ItemClickCallback {
                override fun onClick(action: Int) {
                    // Action codes come from the item layout: 0 opens the item, 1 toggles collect,
                    // 2 toggles like, 3 opens comments.
                    when (action) {
                        0 -> {
                            listener?.onItemClick(dataList[position])
                        }
                        1 -> {
                            val nameText: TextView = holder.binding.itemTopicCollectCount //收藏数
                            val arrow: ImageView = holder.binding.itemIvCollect //图标
                            //收藏按钮
                            val isCollect = dataList[position].collectStatus == "1"
                            // Passes the requested new status, which is the opposite of the
                            // current one: collectStatus "1" sends "0", and anything else sends
                            // "1". The listener receives the count text and the icon so it can
                            // update them itself.
                            if (isCollect) {
                                listener?.onCollectClick(holder.getAdapterPosition(), nameText, arrow, "0")
                            } else {
                                listener?.onCollectClick(holder.getAdapterPosition(), nameText, arrow, "1")
                            }
                        }
                        2 -> {
                            //点赞按钮
                            val isChecked =
                                dataList[position].praiseSelf == "1"
                            val praiseText = holder.binding.itemTopicLikeCount
                            val imageView = holder.binding.itemIvAgree
                            if (isChecked) {
                                // Hands the live adapter position plus the count text and icon to
                                // the listener, which decides the new like state.
                                listener?.onLikeClick(holder.getAdapterPosition(), praiseText, imageView)
                            } else {
                                listener?.onLikeClick(holder.getAdapterPosition(), praiseText, imageView)
                            }
                        }
                        3 -> {
                            //进入评论页面
                            listener?.onCommentClick(dataList[position].commentId)
                        }
                    }
                }
            }
        }
    }

    fun setListener(listener: TopicSearchListener) {
        this.listener = listener
    }

    fun setKeyword(str: String) {
        this.keyword = str
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding =
                ItemTopicSearchViewBinding.inflate(LayoutInflater.from(context), parent, false)
            NormalViewHolder(context, binding)
        } else {
            val binding =
                ItemSearchFooterViewBinding.inflate(LayoutInflater.from(context), parent, false)
            FooterViewHolder(binding)
        }
    }

    class NormalViewHolder(private val context: Context, var binding: ItemTopicSearchViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns null for empty text, an empty keyword or no match, so callers keep the plain
         * text already set. Only the first occurrence is colored: text "hello world" with key
         * "wor" gives start 6 and end 9.
         */
        fun highlightKeyword(text: String?, keyStr: String?): SpannableStringBuilder? {
            if (TextUtils.isEmpty(text)) return null
            if (TextUtils.isEmpty(keyStr)) return null
            val spannableStr = SpannableStringBuilder(text)
            // 关键词按原文匹配，不作为正则解析
            val pattern = Pattern.compile(Pattern.quote(keyStr))
            val matcher = pattern.matcher(text)
            if (matcher.find()) {
                val start = matcher.start()
                if (start >= 0) {
                    val keywordColor = ForegroundColorSpan(Color.parseColor("#50B9C0"))
                    val end = start + keyStr!!.length
                    spannableStr.setSpan(keywordColor, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    return spannableStr
                }
            }
            return null
        }

        fun setData(bean: TopicSearchBean, keyWord: String) {
            // Hides the arrow first, since a recycled holder may still carry the previous row's
            // arrow state.
            binding.arrowVisible = false
            //是否显示标题
            binding.checked = !TextUtils.isEmpty(bean.title)
            binding.iconVisible = !TextUtils.isEmpty(bean.content)
            // Plain text is set first, and the highlighted versions below replace it only when a
            // match exists.
            binding.statusText.text = bean.title
            binding.contentText.text = bean.content

            //高亮显示关键词
            var spannableStr = highlightKeyword(bean.title, keyWord)
            if (spannableStr != null) {
                binding.statusText.text = spannableStr
            }

            spannableStr = highlightKeyword(bean.content, keyWord)
            if (spannableStr != null) {
                binding.contentText.text = spannableStr
            }
            binding.searchItem = bean
            // Shows the arrow state stored on the bean until the delayed check below runs.
            binding.arrowVisible = bean.showMore
            // The line count is read after 300 ms on the main thread because a TextView reports 0
            // lines until it has been laid out. The arrow then shows only when the content spans
            // more than two lines, and binding.oneself is copied into bean.showMore.
            GlobalScope.launch(Dispatchers.Main) {
                delay(300)
                val b = binding.contentText.lineCount > 2
                binding.arrowVisible = b
                bean.showMore = binding.oneself
            }
            // Statuses are compared to "1" exactly, so any other value, including null, shows the
            // unchecked icon.
            if (bean.praiseSelf == "1") {
                binding.itemIvAgree.setImageResource(R.drawable.ic_topic_like_checked)
            } else {
                binding.itemIvAgree.setImageResource(R.drawable.ic_topic_like)
            }
            if (bean.collectStatus == "1") {
                binding.itemIvCollect.setImageResource(R.drawable.ic_topic_collect_checked)
            } else {
                binding.itemIvCollect.setImageResource(R.drawable.ic_topic_collect)
            }
        }
    }

    class FooterViewHolder(var binding: ItemSearchFooterViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Implemented by the host, and the adapter passes views so the host can update counts and
     * icons in place.
     */
    interface TopicSearchListener {
        fun onItemClick(searchModel: TopicSearchBean)

        fun onLikeClick(position: Int, praiseText: TextView, imageView: ImageView)

        fun onCollectClick(
            position: Int,
            nameText: TextView,
            arrow: ImageView,
            collectStatus: String
        )

        fun onCommentClick(commentId: Int)
    }
}
