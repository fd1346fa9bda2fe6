/*
 * Shows a list of modules, each with a title above a nested four-column grid of its content
 * entries. Each time a module row is bound, the outer adapter sets the title and builds a new
 * ContentAdapter for that module's contentList. The inner adapter loads each entry's icon, works
 * out the badge text and passes clicks, with both the module and the entry, to the callback given
 * to the constructor. updateModules swaps in a new list and redraws every row.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.databinding.ItemModuleBinding
import com.dalsalor.yiyuan.databinding.ItemModuleContentBinding

class ModuleAdapter(
    private val onContentItemClick: (ModuleBean, ModuleBean.ContentListBean) -> Unit) :
    RecyclerView.Adapter<ModuleAdapter.Holder>() {

    /**
     * This is a public var and getItemCount reads it, but assigning it directly tells the
     * RecyclerView nothing, so updateModules is the path that also triggers a redraw.
     */
    var modules: List<ModuleBean> = emptyList()

    override fun getItemCount() = modules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    fun updateModules(value: List<ModuleBean>) {
        modules = value
        // Rebinds every visible row, and each rebind creates a fresh ContentAdapter for that row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val module = modules[position]
        holder.binding.title.text = module.moduleName
        // A new inner adapter is made on every bind, so a recycled row shows the new module's
        // entries and clicks report the new module.
        holder.binding.recyclerView.adapter = ContentAdapter(module, module.contentList)
    }

    class Holder(val binding: ItemModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder in init because holders are reused across positions; the grid
            // always has 4 columns.
            binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        }
    }

    inner class ContentAdapter(
        private val moduleItem: ModuleBean,
        private val items: List<ModuleBean.ContentListBean>
    ) : RecyclerView.Adapter<ContentAdapter.Holder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemModuleContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val imageView = holder.binding.ivIcon
            imageView.load(item.icon)

            val point = holder.binding.dot
            val showTextBoolean = item.isShowTextBoolean()
            val isShowRedPointNum = item.isShowRedPointNum
            // The badge shows if either flag is set, and the when below gives showText priority:
            // with both set, showText is shown, not redPointNum.
            point.visibility = if (showTextBoolean || isShowRedPointNum) View.VISIBLE else View.GONE
            point.text = when {
                showTextBoolean -> {
                    item.showText
                }
                isShowRedPointNum -> {
                    "${item.redPointNum}"
                }
                else -> {
                    // Clears any text left from a recycled view when the badge is hidden.
                    null
                }
            }
            holder.binding.title.text = item.name
            // The listener is replaced on every bind, so it captures this position's module and
            // entry.
            holder.binding.root.setOnClickListener {
                onContentItemClick(moduleItem, item)
            }
        }

        inner class Holder(val binding: ItemModuleContentBinding)
            : RecyclerView.ViewHolder(binding.root)
    }
}
