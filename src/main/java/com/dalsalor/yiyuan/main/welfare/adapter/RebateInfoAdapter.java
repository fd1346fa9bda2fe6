package com.dalsalor.yiyuan.main.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.databinding.ItemRebateInfoBinding;
import com.dalsalor.yiyuan.utils.StringUtils2;

/**
 * Adapter for the rebate tiers, one row per entry in the welfare content list. It is empty until
 * setResult is called.
 */
public class RebateInfoAdapter extends RecyclerView.Adapter<RebateInfoAdapter.RebateInfoViewHolder> {

    public Context context;
    public RebateInfoResult result;

    public RebateInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    @NonNull
    public RebateInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRebateInfoBinding inflate = ItemRebateInfoBinding.inflate(LayoutInflater.from(context), parent, false);
        RebateInfoViewHolder joinRebateInfoViewHolder = new RebateInfoViewHolder(inflate);
        return joinRebateInfoViewHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull final RebateInfoViewHolder holder, int position) {
        holder.binding.priceView.setText("¥" + result.getData().getWelfareContentList().get(position).getChargeLimit());
        if (position == 0) {    //第一项隐藏分隔线
            holder.binding.topDivider.setVisibility(View.GONE);
        } else {
            holder.binding.topDivider.setVisibility(View.VISIBLE);
        }
        // An empty award hides both the award title and the award text, so no bare "：" label is
        // shown.
        if (StringUtils2.isEmpty(result.getData().getWelfareContentList().get(position).getAward())) {
            holder.binding.awardView.setVisibility(View.GONE);
            holder.binding.awardTitleView.setVisibility(View.GONE);
        } else {
            holder.binding.awardView.setVisibility(View.VISIBLE);
            holder.binding.awardTitleView.setVisibility(View.VISIBLE);
            holder.binding.awardTitleView.setText(result.getData().getWelfareContentList().get(position).getAwardTitle() + "：");
            holder.binding.awardView.setText(result.getData().getWelfareContentList().get(position).getAward());
        }
        if (result.getData().getWelfareContentList().get(position).getChoiceAward() != null && result.getData().getWelfareContentList().get(position).getChoiceAward().size() > 0) {
            holder.binding.choiceTitleView.setVisibility(View.VISIBLE);
            holder.binding.choiceAwardView.setVisibility(View.VISIBLE);

            // For example, three options with choiceNum 1 give "3选1：".
            holder.binding.choiceTitleView.setText(result.getData().getWelfareContentList().get(position).getChoiceAward().size() + "选" + result.getData().getWelfareContentList().get(position).getChoiceNum() + "：");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < result.getData().getWelfareContentList().get(position).getChoiceAward().size(); i++) {
                stringBuffer.append(result.getData().getWelfareContentList().get(position).getChoiceAward().get(i));
                if (i < result.getData().getWelfareContentList().get(position).getChoiceAward().size() - 1) {
                    stringBuffer.append("\n");
                }
            }
            holder.binding.choiceAwardView.setText(stringBuffer);
        } else {
            holder.binding.choiceTitleView.setVisibility(View.GONE);
            holder.binding.choiceAwardView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Assumes getData() and its list are non-null whenever result is set.
        return result != null ? result.getData().getWelfareContentList().size() : 0;
    }

    public static class RebateInfoViewHolder extends RecyclerView.ViewHolder {

        public ItemRebateInfoBinding binding;

        public RebateInfoViewHolder(ItemRebateInfoBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Replaces all data and redraws every row; a null result empties the list.
     */
    public void setResult(RebateInfoResult result) {
        this.result = result;
        notifyDataSetChanged();
    }
}
