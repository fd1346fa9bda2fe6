/*
 * Shows a list of ClassifyNameBean names in a RecyclerView, one NameTipsHolder per entry. The
 * selected state lives in each bean's select flag, which selectItem rewrites before it redraws the
 * list. The click listener is kept here and handed to each holder as it is bound.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.databinding.TipsNameChartGameDialogBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NameTipsHolder

class TipsNameAdapter(private val context: Context, private var itemName: ArrayList<ClassifyNameBean>) : RecyclerView.Adapter<NameTipsHolder>() {

    private var itemListener: ClassifyNameClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameTipsHolder {
        val binding = TipsNameChartGameDialogBinding.inflate(LayoutInflater.from(context), parent, false)
        return NameTipsHolder(binding)
    }

    override fun onBindViewHolder(holder: NameTipsHolder, position: Int) {
        // Passes the listener held at bind time, so rows bound before setListener keep none until
        // they are bound again.
        holder.bind(position, itemName[position], itemListener)
    }

    override fun getItemCount(): Int {
        return itemName.size
    }

    /**
     * Leaves exactly one bean selected. For example, position 2 of 5 sets index 2 to true and the
     * other four to false. A position outside the list clears every flag and scrolls nowhere.
     */
    fun selectItem(recyclerView: RecyclerView, position: Int) {
        if (itemName.size < 0) return
        for (i in 0 until itemName.size) {
            if (i == position) {
                this.itemName[i].select = true
                recyclerView.scrollToPosition(i)
            } else {
                this.itemName[i].select = false
            }
        }
        notifyDataSetChanged()
    }

    fun setListener(itemListener: ClassifyNameClickListener) {
        this.itemListener = itemListener
    }
}
