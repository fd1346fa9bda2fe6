/*
 * Draws a row of page-indicator dots for a banner carousel, with one item per banner or a fixed
 * count. Each item shows either its selected or its unselected view, depending on whether its
 * position equals selectedPosition. indicatorType picks which of two layouts new holders inflate.
 * Binding checks the holder class, so either layout is drawn correctly. Callers move the highlight
 * through setSelectedPosition, which redraws every dot.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.databinding.ItemBannerIndicatorBinding;
import com.dalsalor.yiyuan.databinding.ItemIndicatorBinding;

public class BannerIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * No dot is highlighted when this is outside 0 to getItemCount()-1.
     */
    public int selectedPosition = 0;
    public RecomTopResult data;
    public Context context;
    public boolean useBannerList = true; // 控制是否使用 bannerList.size()
    public int fallbackCount; // 用于 useBannerList 为 false 时的固定数量

    /**
     * 0 inflates the banner indicator layout and any other value the plain indicator layout; it is
     * read only when a holder is created, so set it before the list is first laid out.
     */
    public int indicatorType = 0;

    public BannerIndicatorAdapter(RecomTopResult data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Rebinds all items rather than just the old and new ones, because the previous position is
     * not kept.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (useBannerList) {
            // Null data or a null banner list gives zero dots instead of failing; three banners
            // give three dots.
            return (data != null && data.getBannerList() != null) ? data.getBannerList().size() : 0;
        } else {
            return fallbackCount;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder class has its own selected/unselected view pair, so the branch follows the
        // holder's actual type rather than indicatorType, which may have changed since the holder
        // was created.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            if (position == selectedPosition) {
                viewHolder.binding.selectedIndicator.setVisibility(View.VISIBLE);
                viewHolder.binding.unselectedIndicator.setVisibility(View.GONE);
            } else {
                viewHolder.binding.selectedIndicator.setVisibility(View.GONE);
                viewHolder.binding.unselectedIndicator.setVisibility(View.VISIBLE);
            }
        }else if (holder instanceof IndicatorViewHolder){
            IndicatorViewHolder viewHolder = (IndicatorViewHolder) holder;
            if (position == selectedPosition) {
                viewHolder.binding.vSelect.setVisibility(View.VISIBLE);
                viewHolder.binding.vUnselect.setVisibility(View.GONE);
            } else {
                viewHolder.binding.vSelect.setVisibility(View.GONE);
                viewHolder.binding.vUnselect.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder created at a given time uses the same layout.
        if (indicatorType == 0){
            ItemBannerIndicatorBinding binding = ItemBannerIndicatorBinding.inflate(
                    LayoutInflater.from(context), parent, false
            );
            return new BannerViewHolder(binding);
        }else {
            ItemIndicatorBinding binding = ItemIndicatorBinding.inflate(
              LayoutInflater.from(context), parent, false
            );
            return new IndicatorViewHolder(binding);
        }
    }

    /**
     * Keeps the binding so bind can toggle its two indicator views without looking them up.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ItemBannerIndicatorBinding binding;

        public BannerViewHolder(@NonNull ItemBannerIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public ItemIndicatorBinding binding;

        public IndicatorViewHolder(@NonNull ItemIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
