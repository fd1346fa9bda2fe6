/*
 * Shows NewMessageDetailBean entries as ItemGameServerBinding rows, and each row holds a nested
 * RecyclerView whose content depends on the bean's type. Type 6 beans are shown by
 * MessageQuestionsContentAdapter over a one-element list. For all other beans, Gson parses
 * templateMsg JSON into GameServerItemContent items for MessageGameServerContentAdapter. Taps on
 * nested rows, and on contentLayout for beans that are not type 6, all pass the outer bean to
 * itemClick, so the caller never learns which inner row was tapped.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.GameServerItemContent
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemGameServerBinding
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.reflect.TypeToken

class MessageGameServerAdapter(data: ArrayList<NewMessageDetailBean>, private var msgType: Int, var itemClick: (NewMessageDetailBean) -> Unit) :
        MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemGameServerBinding>>(data), LoadMoreModule {

    /**
     * A named TypeToken subclass keeps the generic List element type available to Gson at runtime;
     * a plain List class literal would lose it to erasure.
     */
    private class GameServerItemListToken : TypeToken<List<GameServerItemContent>>() {}
    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemGameServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGameServerBinding>, item: NewMessageDetailBean) {
        holder.binding.items = item

        if (item.type == 6) {
            bindQuestionItem(holder, item)
        } else {
            initGameServerItem(holder, item)
            holder.binding.contentLayout.setOnClickListener {
                itemClick.invoke(item)
            }
        }

        holder.binding.executePendingBindings()
    }

    private fun bindQuestionItem(holder: MVVMBaseViewHolder<ItemGameServerBinding>, bean: NewMessageDetailBean) {
        val list = arrayListOf<NewMessageDetailBean>()
        list.add(bean)
        holder.binding.recyclerView.adapter = MessageQuestionsContentAdapter(list).apply {
            setOnItemClickListener { adapter, view, position ->
                itemClick.invoke(bean)
            }
        }
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(holder.binding.recyclerView.context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGameServerItem(holder: MVVMBaseViewHolder<ItemGameServerBinding>, bean: NewMessageDetailBean) {
        val templateMsg = bean.templateMsg
        // When templateMsg is empty or parses to null, the nested RecyclerView is left as it was;
        // only a parsed list replaces its layout manager and adapter.
        if (StringUtils.isNotEmpty(templateMsg)) {
            val list: MutableList<GameServerItemContent>? = GsonUtils.fromJson(templateMsg, GameServerItemListToken())?.toMutableList()
            if (list != null) {
                holder.binding.recyclerView.layoutManager = LinearLayoutManager(holder.binding.recyclerView.context)
                val adapter = MessageGameServerContentAdapter(list as ArrayList<GameServerItemContent>)
                holder.binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener { _, _, _ ->
                    itemClick.invoke(bean)
                }
                // Holders are recycled and bindItem runs again on each reuse, so the decoration is
                // added only when none exists yet. Without this check, every rebind would stack
                // another offset.
                if (holder.binding.recyclerView.itemDecorationCount == 0) {
                    holder.binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val position = parent.getChildAdapterPosition(view)
                            // Every nested row except the first gets a 7dp top gap; for example,
                            // three rows get 0, 7dp and 7dp.
                            if (position != 0) {
                                outRect.set(0, DimensionExt.instance.dpToPx(7), 0, 0)
                            }
                        }
                    })
                }
            }
        }
    }

}
