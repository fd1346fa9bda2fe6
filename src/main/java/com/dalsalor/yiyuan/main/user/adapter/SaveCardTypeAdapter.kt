/*
 * Shows a list of card images from drawable ids. Each row is bound with its id and a flag that is
 * true only for the final item, so the holder can treat the last card differently. The context
 * given to the constructor is used to inflate every row.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MoneyCardTypeHolder

class SaveCardTypeAdapter(private val context: Context, private val drawableIdList: ArrayList<Int>)
    : RecyclerView.Adapter<MoneyCardTypeHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyCardTypeHolder {
        val binding = MoneyCardLotteryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MoneyCardTypeHolder(binding)
    }

    override fun onBindViewHolder(holder: MoneyCardTypeHolder, position: Int) {
        // The flag is position == size - 1. With five ids, only position 4 passes true.
        holder.bind(drawableIdList[position], position == drawableIdList.size - 1)
    }

    override fun getItemCount(): Int {
        return drawableIdList.size
    }
}
