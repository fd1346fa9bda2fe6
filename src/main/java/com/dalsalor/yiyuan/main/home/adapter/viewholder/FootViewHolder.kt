/*
 * Renders the paging footer for an integer state. State 0 shows the pull-up hint with the progress
 * bar. State 1 shows the loading text with the progress bar. State 2 hides the bar and marks the
 * end of the list. Any other value leaves the views untouched.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norteria.kapaiougdt00.R

class FootViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var rootView: View = view
    var progressBar: ProgressBar = view.findViewById(R.id.load_next_page_progress)
    var textView: TextView = rootView.findViewById(R.id.load_next_page_text)

    /** 绑定状态  */
    fun bindState(state: Int, isRefresh: Boolean) {
        when (state) {
            1 -> {
                progressBar.visibility = View.VISIBLE
                textView.text = "正在加载更多数据..."
            }

            2 -> {
                progressBar.visibility = View.GONE
                // Without a refresh, the end state shows plain "no more" text; with one, it shows
                // a two-color prompt.
                if (!isRefresh) {
                    textView.text = "没有更多了"
                } else {
                    val multipleTextViewsBySpan =
                        "全部加载完毕，点击查看更多好玩游戏"
                    val spannableString =
                        SpannableString(multipleTextViewsBySpan)
                    // Start index 7 skips "全部加载完毕" (six characters) and the comma, so only the
                    // trailing prompt to see more games is colored.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1A8EF1")),
                        7,
                        spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannableString
                    // The size is set only in this branch; the other states leave it as it is.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
            }

            0 -> {
                progressBar.visibility = View.VISIBLE
                textView.text = "上拉加载更多..."
            }
        }
    }
}
