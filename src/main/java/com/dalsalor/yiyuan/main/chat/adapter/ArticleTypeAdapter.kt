/*
 * Lists OrderList entries as text rows. A row gets the app colour when its bean is selected and
 * grey otherwise. Tapping a row passes its position to clickCallBack through ClickListener, which
 * drops repeat taps on the same view that come within 800 ms of the last accepted tap. The adapter
 * keeps the list it was given and never changes it.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.databinding.ItemArticleTypeBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class ArticleTypeAdapter(data: List<OrderList>, private val clickCallBack: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<OrderList> = data

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleTypeViewHolder(
            ItemArticleTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        bean.apply {
            (holder as ArticleTypeViewHolder).binding.titleView.apply {
                text = desc
                setTextColor(if (selected) ResExpFun.getColorById(R.color.appColor) else ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_8A8A8F))
            }
            // A new listener is set on every bind, so a recycled row reports the position it was
            // last bound to.
            holder.binding.root.setOnClickListener(ClickListener(holder.binding.root, interval = 800, adapter = this@ArticleTypeAdapter, position = position))
        }
    }

    private class ClickListener(
        private val target: View,
        private val interval: Long,
        private val adapter: ArticleTypeAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Dropped taps leave the stored time unchanged. With an accepted tap at 1000 ms, taps
            // at 1500 and 1800 are dropped, and a tap at 1900 is accepted because 900 > 800.
            if (currentTimeMillis - target.getLastClickTime() > interval || target is Checkable) { // 如果两次时间差大于给定的时间差，认定为有效点击，处理点击事件。Checkable的控件特殊处理
                target.setLastClickTime(currentTimeMillis)
                (target as TextView).apply {
                    adapter.clickCallBack(position)
                }
            }
        }
    }
}
