/*
 * Shows a fixed list of three top-community slots. Slots filled from data get a row with a delete
 * icon, and the rest show a placeholder layout. A delete tap is reported through delCallBack with
 * the slot's position, and the adapter itself never changes data.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemEditTopCommunityBinding
import com.dalsalor.yiyuan.databinding.ItemEditTopPlaceholderBinding
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ViewExt

class EditTopCommunityAdapter(
    val data: MutableList<TopCommunityBean>,
    private val delCallBack: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val EMPTY = 0

        private const val NO_EMPTY = 1
    }

    /**
     * There are always three slots, so items past the third in data are never shown.
     */
    override fun getItemCount(): Int = 3

    override fun getItemViewType(position: Int): Int {
        // With two items, positions 0 and 1 are NO_EMPTY and position 2 is EMPTY.
        return when (position < data.size) {
            true -> NO_EMPTY
            false -> EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EditTopCommunityViewHolder) {
            ViewExt.setClickListener(holder.binding.ivDel, View.OnClickListener {
                delCallBack(position)
            }, DimensionExt.dpToPx(8))
            // Only positions below data.size get this holder type, so indexing data here stays
            // within range at bind time.
            holder.bind(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY -> {
                val placeHolderBinding = ItemEditTopPlaceholderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                EditTopPlaceHolderViewHolder(placeHolderBinding)
            }

            else -> {
                val binding = ItemEditTopCommunityBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return EditTopCommunityViewHolder(binding)
            }
        }
    }
}
