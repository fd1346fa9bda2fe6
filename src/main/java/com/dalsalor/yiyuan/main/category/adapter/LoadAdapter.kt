/*
 * Base adapter that adds a loading footer after a subclass's data rows and starts paging when that
 * footer appears on screen. Subclasses supply the data count, item view types, holders and binding
 * through the abstract and open methods; any position at or beyond getDataCount becomes the
 * footer. When the footer is attached while loadState is idle, the listener's onLoadMore is called
 * and the state moves to loading. setLoadError and toggleLoadState then change the state and
 * refresh the footer row.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callback.OnLoadMoreListener

import com.dalsalor.yiyuan.databinding.ItemLoadingBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.LoadingViewHolder

/**
 * 分页加载辅助基类
 */
abstract class LoadAdapter<T: RecyclerView.ViewHolder>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The footer's view type; subclass types from getItemType (default 0) must not use 100, or
         * their rows would be treated as the footer.
         */
        private const val ITEM_TYPE_LOAD = 100
    }

    // 加载更多状态相关 (0: 空闲, 1: 加载中, 2: 异常)
    private var loadState = 0
    private var loadMoreEnabled = false
    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * 设置加载监听器
     */
    fun setLoadMoreListener(callback: OnLoadMoreListener) {
        loadMoreListener = callback
        loadMoreEnabled = callback != null
    }

    /**
     * 设置加载异常状态
     */
    fun setLoadError(isError: Boolean) {
        loadState = if (isError) 2 else 0
        // The footer sits at index getDataCount(): with 20 data rows it is position 20.
        notifyItemChanged(getDataCount())
    }

    protected abstract fun getDataCount(): Int
    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): T
    open fun getItemType(position: Int): Int {
        return 0
    }
    protected abstract fun bindItem(holder: T, position: Int)

    // 非异常状态时恢复为空闲
    fun toggleLoadState(){
        loadState = if (loadState != 2){
            0
        }else{
            2
        }
        notifyItemChanged(getDataCount())
    }

    override fun getItemCount(): Int {
        // The footer is added only when a listener is set and at least one data row exists, so an
        // empty list never shows it or triggers a load.
        return if (loadMoreEnabled && loadMoreListener != null && getDataCount() != 0) {
            getDataCount() + 1
        } else {
            getDataCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= getDataCount()) {
            ITEM_TYPE_LOAD
        } else {
            getItemType(position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is LoadingViewHolder){
            holder.setStateLoading(loadState)
        }else{
            bindItem(holder as T, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_LOAD) {
            LoadingViewHolder(
                ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            createItemViewHolder(parent, viewType)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The idle check keeps onLoadMore from firing again while a load is running (1) or after
        // an error (2) until the state is reset.
        if (holder is LoadingViewHolder && loadMoreListener != null && loadState == 0) {
            loadMoreListener?.onLoadMore()
            loadState = 1
            holder.setStateLoading(loadState)
        }
    }
}
