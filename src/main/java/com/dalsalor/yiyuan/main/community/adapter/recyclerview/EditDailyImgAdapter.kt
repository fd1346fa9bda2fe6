/*
 * Shows the picked image paths followed, while fewer than maxCount are picked, by one add cell,
 * and reports preview, delete and add clicks to the listener instead of changing paths itself.
 * View types come from position alone: indices below paths.size are images and the one after them
 * is the add cell. The list is shared with its owner, which changes it and then notifies this
 * adapter.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBinding
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBinding

/**
 * 日常帖图片：先列出已选图片，未满 maxCount 时末尾加一个添加格。paths 由页面持有，增删后由页面通知刷新。
 */
class EditDailyImgAdapter(
    private val paths: MutableList<String>,
    private val maxCount: Int,
    private val listener: OnImageActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnImageActionListener {
        fun onDelete(position: Int)

        fun onAdd()

        fun onPreview(position: Int, item: String)
    }

    class ImgHolder(val binding: ItemEditDailyImgImgBinding) : RecyclerView.ViewHolder(binding.root)

    class AddHolder(val binding: ItemEditDailyImgAddBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * With maxCount 9, three paths give four rows, the last being the add cell, and nine paths
     * give nine rows with no add cell.
     */
    override fun getItemCount(): Int = if (paths.size < maxCount) paths.size + 1 else paths.size

    override fun getItemViewType(position: Int): Int = if (position < paths.size) TYPE_IMG else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_IMG) {
            ImgHolder(ItemEditDailyImgImgBinding.inflate(inflater, parent, false))
        } else {
            AddHolder(ItemEditDailyImgAddBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImgHolder -> {
                val item = paths[position]
                holder.binding.ivImage.load(item)
                // Positions are read at click time, so they stay right after earlier rows are removed.
                holder.binding.ivImage.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or
                    // is unbound, and the range check drops such clicks.
                    if (pos in paths.indices) listener.onPreview(pos, paths[pos])
                }
                holder.binding.ivDelete.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos in paths.indices) listener.onDelete(pos)
                }
            }
            is AddHolder -> holder.binding.root.setOnClickListener { listener.onAdd() }
        }
    }

    /**
     * The values only need to differ; onCreateViewHolder treats anything but TYPE_IMG as the add
     * cell.
     */
    private companion object {
        const val TYPE_IMG = 0
        const val TYPE_ADD = 1
    }
}
