/*
 * Shows each CategoryGameBean in the shared games list as one OpenTestViewHolder row of a single
 * layout, binding each row through bindGame. The list is held by reference, so the owning screen
 * fills or clears it and then notifies. openServer and timeType are stored, and setTimeType can
 * update the latter, but nothing in this adapter reads either when binding.
 */
package com.dalsalor.yiyuan.main.category.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.databinding.ItemOpentestLayoutBinding;
import com.dalsalor.yiyuan.main.category.TimeType;

import java.util.List;

public class OpenServerListAdapter extends RecyclerView.Adapter<OpenTestViewHolder> {

    public List<CategoryGameBean> games;
    public Activity activity;

    public boolean openServer;

    public TimeType timeType = TimeType.today;

    public OpenServerListAdapter(Activity activity, List<CategoryGameBean> data, boolean openServer) {
        this.activity = activity;
        this.games = data;
        this.openServer = openServer;
    }

    public List<CategoryGameBean> getGames() {
        return games;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so with stable ids enabled a row keeps the same id even
        // when the list behind it is replaced.
        return position;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public OpenTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OpenTestViewHolder(ItemOpentestLayoutBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    @Override
    public void onBindViewHolder(@NonNull OpenTestViewHolder holder, int position) {
        holder.bindGame(games.get(position));
    }
}
