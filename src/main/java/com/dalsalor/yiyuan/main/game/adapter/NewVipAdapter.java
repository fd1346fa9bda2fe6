/*
 * Lists VIP levels, showing each entry's condition after a yuan sign and its level name, with a
 * divider line between rows. The list given to the constructor is stored as is, so getItemCount
 * and binding read that same list object. Each visibility change of the divider is also reported
 * to the GrowingIO agent.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.databinding.ItemNewVipBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class NewVipAdapter extends RecyclerView.Adapter<NewVipAdapter.VipViewHolder> {

    public Context context;
    public List<GameInfoResult.DataBean.VipListBean> vipList;

    public NewVipAdapter(Context context, List<GameInfoResult.DataBean.VipListBean> vipList) {
        this.context = context;
        this.vipList = vipList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VipViewHolder vipViewHolder, int i) {
        GameInfoResult.DataBean.VipListBean vipListBean = vipList.get(i);
        vipViewHolder.binding.tvVipMoney.setText("¥" + vipListBean.getCondition());
        vipViewHolder.binding.tvName.setText(vipListBean.getLevel());
        // The last row hides its divider and every other row shows it; both branches set
        // visibility because holders are reused across positions.
        if (i == vipList.size() - 1) {
            vipViewHolder.binding.vLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vipViewHolder.binding.vLine, View.GONE);
        } else {
            vipViewHolder.binding.vLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vipViewHolder.binding.vLine, View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return vipList.size();
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNewVipBinding binding = ItemNewVipBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VipViewHolder(binding);
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder {
        public ItemNewVipBinding binding;

        public VipViewHolder(ItemNewVipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
