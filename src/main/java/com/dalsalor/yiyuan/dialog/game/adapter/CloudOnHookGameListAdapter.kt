/*
 * Feeds a list of CloudGameResult items into a RecyclerView. Each row inflates an
 * ItemCloudSearchGameBinding, and CloudOnHookGameViewHolder binds the result into it. Row clicks
 * are throttled and then forwarded to the caller's callback.
 */
package com.dalsalor.yiyuan.dialog.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBinding
import com.dalsalor.yiyuan.dialog.game.viewholder.CloudOnHookGameViewHolder

class CloudOnHookGameListAdapter(
    val data: List<CloudGameResult>,
    private val clickCallBack: (CloudGameResult) -> Unit
) : RecyclerView.Adapter<CloudOnHookGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudOnHookGameViewHolder {
        return CloudOnHookGameViewHolder(
            ItemCloudSearchGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CloudOnHookGameViewHolder, position: Int) {
        holder.bind(data, position)
        val root = holder.binding.root
        root.setOnClickListener {
            // Ignore repeated clicks within 800 ms, except on checkable views
            val currentTimeMillis = System.currentTimeMillis()
            // With the 800 ms gap, a click at 1000 after one at 500 is dropped because 500 is not
            // above 800, while a click at 1400 passes with 900. The check is strict, so a gap of
            // exactly 800 is also dropped.
            if (currentTimeMillis - getLastClickTime(root) > 800L || root is Checkable) {
                // The time is recorded only for accepted clicks, so dropped clicks do not extend
                // the window.
                setLastClickTime(root, currentTimeMillis)
                clickCallBack(data[position])
            }
        }
    }
}
