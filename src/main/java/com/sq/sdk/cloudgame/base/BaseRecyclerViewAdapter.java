/*
 * Generic list adapter: subclasses give a layout id per view type and bind one item into a
 * BaseViewHolder. Rows are inflated against the parent so their layout params resolve, but they
 * are not attached. A null list counts as empty.
 */
package com.sq.sdk.cloudgame.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are inflated from getItemLayoutId and filled by bindItem.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context context;
    public final List<T> data;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItem(BaseViewHolder viewHolder, T data, int position, int itemViewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // getItemViewType returns 0 unless overridden, and both getItemLayoutId and bindItem get
        // the same type for a row.
        bindItem(holder, data.get(position), position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
