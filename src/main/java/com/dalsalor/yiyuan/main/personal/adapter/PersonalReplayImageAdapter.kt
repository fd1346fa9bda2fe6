/*
 * Binds each string in imageList to a PersonalReplayImageViewHolder. The same currentPosition and
 * totalCount are passed to every row, and the caller must assign imageList before the adapter is
 * laid out.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayImageLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalReplayImageViewHolder

class PersonalReplayImageAdapter: RecyclerView.Adapter<PersonalReplayImageViewHolder>() {

    companion object {
        val initialValue = 1
    }

    var totalCount: Int = 0
    /**
     * Read at bind time, so a change reaches only rows bound afterwards unless the caller notifies
     * the adapter.
     */
    var currentPosition: Int = 0

    /**
     * If this is still unassigned when getItemCount runs, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageList: List<String>

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalReplayImageViewHolder {
        val binding = ItemPersonalReplayImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalReplayImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonalReplayImageViewHolder, position: Int) {
        holder.loadImage(imageList[position], currentPosition, totalCount)
    }
}
