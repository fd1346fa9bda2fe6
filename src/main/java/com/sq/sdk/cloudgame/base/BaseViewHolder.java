/*
 * Holder for BaseRecyclerViewAdapter; getView searches for a view once and serves later calls from
 * a per-holder cache.
 */
package com.sq.sdk.cloudgame.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds and caches the row's views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id that finds no view is searched again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a wrong T fails at the caller.
        return (T) view;
    }
}
