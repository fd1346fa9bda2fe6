/*
 * Shows the tiers from a RebateInfoResult's welfare content list: the threshold price, the award
 * line when it is non-empty, and any pick-N choice awards joined one per line. The adapter starts
 * with no result and shows zero rows until setResult supplies one and refreshes the whole list.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.databinding.ItemRebateInfoBinding;
import com.dalsalor.yiyuan.utils.StringUtils;

public class RebateInfoAdapter extends RecyclerView.Adapter<RebateInfoAdapter.RebateInfoViewHolder> {

    public Context context;
    /**
     * Null until setResult is called; getItemCount then reports zero, so no binding happens.
     */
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
        return new RebateInfoViewHolder(inflate);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull final RebateInfoViewHolder holder, int position) {
        // Each row's threshold is shown with the yuan sign, read by position from the welfare
        // content list.
        holder.binding.priceText.setText("¥" + result.getData().getWelfareContentList().get(position).getChargeLimit());
        // The top divider is hidden only on the first row, so it appears only between tiers.
        if (position == 0) {    //第一项隐藏分隔线
            holder.binding.topView.setVisibility(View.GONE);
        } else {
            holder.binding.topView.setVisibility(View.VISIBLE);
        }
        // The title and content views are shown or hidden together, depending on whether the award
        // text is empty.
        if (StringUtils.isEmpty(result.getData().getWelfareContentList().get(position).getAward())) {
            holder.binding.contentText.setVisibility(View.GONE);
            holder.binding.textView.setVisibility(View.GONE);
        } else {
            holder.binding.contentText.setVisibility(View.VISIBLE);
            holder.binding.textView.setVisibility(View.VISIBLE);
            holder.binding.textView.setText(result.getData().getWelfareContentList().get(position).getAwardTitle() + "：");
            holder.binding.contentText.setText(result.getData().getWelfareContentList().get(position).getAward());
        }
        // When choice awards exist, their count and choiceNum form the label; for example, 4
        // options with choiceNum 2 read "4选2：".
        if (result.getData().getWelfareContentList().get(position).getChoiceAward() != null && result.getData().getWelfareContentList().get(position).getChoiceAward().size() > 0) {
            holder.binding.numText.setVisibility(View.VISIBLE);
            holder.binding.prizeText.setVisibility(View.VISIBLE);

            holder.binding.numText.setText(result.getData().getWelfareContentList().get(position).getChoiceAward().size() + "选" + result.getData().getWelfareContentList().get(position).getChoiceNum() + "：");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < result.getData().getWelfareContentList().get(position).getChoiceAward().size(); i++) {
                stringBuffer.append(result.getData().getWelfareContentList().get(position).getChoiceAward().get(i));
                // Adds a newline after every option except the last one.
                if (i < result.getData().getWelfareContentList().get(position).getChoiceAward().size() - 1) {
                    stringBuffer.append("\n");
                }
            }
            holder.binding.prizeText.setText(stringBuffer);
        } else {
            holder.binding.numText.setVisibility(View.GONE);
            holder.binding.prizeText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Only result is null-checked; the data and content list are read directly once a result
        // is set.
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
     * Replaces the whole result and redraws every row.
     */
    public void setResult(RebateInfoResult result) {
        this.result = result;
        notifyDataSetChanged();
    }
}
