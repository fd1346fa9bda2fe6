/*
 * Shows an editable list of vote options followed by one extra "add option" row, copying each
 * option's typed text straight into its VoteOptionBean. Rows inside the list are view type 1 and
 * the trailing row is type 2. Delete is enabled only while there are more than minLength options,
 * and adding only while there are fewer than maxLength. Both actions call their callback first,
 * then edit the shared items list in place and rebind every row with notifyDataSetChanged.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBinding
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBinding

class VoteAdapter(
    private val items: MutableList<VoteOptionBean>,
    private val minLength: Int,
    private val maxLength: Int,
    private val onAdd: () -> Unit,
    private val onDelete: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        // The extra row is the add button, so an empty list still shows one row.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position in items.indices) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionHolder) {
            val itemData = items[position]
            if (items.size > minLength) {
                holder.binding.btnDelete.isEnabled = true
                holder.binding.btnDelete.setOnClickListener {
                    onDelete.invoke()
                    // The captured position stays correct because notifyDataSetChanged rebinds
                    // every row, giving each listener its new position; with 3 options, deleting
                    // row 1 leaves 2 rows, renumbered.
                    items.removeAt(position)
                    notifyDataSetChanged()
                }
            } else {
                // At the minimum (for example minLength 2 with 2 options) delete is disabled.
                holder.binding.btnDelete.isEnabled = false
            }
            holder.binding.etOption.hint = "选项${position + 1}"
            // A recycled holder still carries the previous row's watcher in its tag, and that
            // watcher must be removed so typing does not write into another option's bean.
            val watcher = holder.binding.etOption.tag
            holder.binding.etOption.removeTextChangedListener(watcher as? TextWatcher)
            val newWatcher = (OptionTextWatcher(itemData))
            holder.binding.etOption.addTextChangedListener(newWatcher)
            holder.binding.etOption.tag = newWatcher
            // The new watcher is attached before setText, so this call also writes itemData.data
            // back into the same bean.
            holder.binding.etOption.setText(itemData.data)
        } else if (holder is AddOptionHolder) {
            // Once the option count reaches maxLength, the add row is disabled.
            if (items.size >= maxLength) {
                holder.binding.root.isEnabled = false
            } else {
                holder.binding.root.isEnabled = true
                holder.binding.root.setOnClickListener {
                    onAdd.invoke()
                    items.add(VoteOptionBean())
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            OptionHolder(ItemVoteOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            AddOptionHolder(ItemVoteAddOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class OptionHolder(val binding: ItemVoteOptionBinding) : RecyclerView.ViewHolder(binding.root)
    class AddOptionHolder(val binding: ItemVoteAddOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Bound to one row's bean; only afterTextChanged acts, replacing bean.data with the whole
     * current text.
     */
    private class OptionTextWatcher(private val bean: VoteOptionBean) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            bean.data = s.toString()
        }

    }
}
