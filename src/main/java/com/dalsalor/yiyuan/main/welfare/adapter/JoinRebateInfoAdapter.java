/*
 * Lists the cumulative recharge tiers from one JoinRebateInfoResult. For each tier it shows the
 * threshold price, a reached or still-needed status based on the player's total charge, the award
 * text, and any pick-N choice awards. When the player has already chosen awards, it lists those
 * instead. Row count comes only from getContentDataListV2, and rows are bound by position against
 * that same list.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.norteria.kapaiougdt00.R;

/**
 * 可累计福利的adapter
 */
public class JoinRebateInfoAdapter extends RecyclerView.Adapter<JoinRebateInfoAdapter.JoinRebateInfoViewHolder> {

    public Context context;

    /**
     * Rows exist only when result and its V2 list are non-null, so onBindViewHolder runs only on a
     * usable result.
     */
    public JoinRebateInfoResult result;
    public int gameId;

    public JoinRebateInfoAdapter(Context context, JoinRebateInfoResult result, int gameId) {
        this.context = context;

        this.result = result;
        this.gameId = gameId;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    @NonNull
    public JoinRebateInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The item is inflated into the parent without being attached, as RecyclerView requires.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_join_rebate_info, parent, false);
        return new JoinRebateInfoViewHolder(inflate);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull final JoinRebateInfoViewHolder holder, int position) {
        // Shows the threshold for this tier, prefixed with the yuan sign.
        holder.priceView.setText("¥" + result.getContentDataListV2().get(position).getChargeLimit());
        // Only the first row shows the header block and hides the devices view; every later row
        // does the opposite.
        if (position == 0) {    //第一项显示字头
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.devicesView.setVisibility(View.GONE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
            holder.devicesView.setVisibility(View.VISIBLE);
        }
        // A tier counts as reached once the total charge is at least its limit, so equality counts
        // as reached.
        if (result.getBaseData().getChargeMoney() >= result.getContentDataListV2().get(position).getChargeLimit()) {
            // For this activity type and receive type pair, the tier's own threshold message
            // replaces the fixed reached text.
            if (result.getWelfareData().getActivityType() == 5 && result.getBaseData().getReceiveType() == 2) {
                holder.statusView.setText(result.getContentDataListV2().get(position).getThresholdMsg());
            } else {
                holder.statusView.setText("已达到");
            }
        } else {
            // For example, a limit of 100 with 30 already charged shows "需继续充¥70".
            holder.statusView.setText("需继续充¥" + (result.getContentDataListV2().get(position).getChargeLimit() - result.getBaseData().getChargeMoney()));
        }
        holder.awardTitleView.setText(result.getContentDataListV2().get(position).getAwardTitle() + "：");
        holder.contentView.setText(result.getContentDataListV2().get(position).getAward());
        // The choice block is shown only when the tier offers at least one choice award; otherwise
        // both views are hidden.
        if (result.getContentDataListV2().get(position).getChoiceAward() != null && result.getContentDataListV2().get(position).getChoiceAward().size() > 0) {
            holder.numView.setVisibility(View.VISIBLE);
            holder.prizeView.setVisibility(View.VISIBLE);
            // Once awards have been received, they are listed in place of the full choice list.
            if (result.getContentDataListV2().get(position).getReceiveAward() != null && result.getContentDataListV2().get(position).getReceiveAward().size() > 0) {
                holder.numView.setText("已选择：");
                // Joins the entries with newlines, with none after the last one.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < result.getContentDataListV2().get(position).getReceiveAward().size(); i++) {
                    stringBuffer.append(result.getContentDataListV2().get(position).getReceiveAward().get(i));
                    if (i < result.getContentDataListV2().get(position).getReceiveAward().size() - 1) {
                        stringBuffer.append("\n");
                    }
                }
                holder.prizeView.setText(stringBuffer);
            } else {
                // For example, three choice awards with choiceNum 1 give the label "3选1：",
                // followed by each option on its own line.
                holder.numView.setText(result.getContentDataListV2().get(position).getChoiceAward().size() + "选" + result.getContentDataListV2().get(position).getChoiceNum() + "：");
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < result.getContentDataListV2().get(position).getChoiceAward().size(); i++) {
                    stringBuffer.append(result.getContentDataListV2().get(position).getChoiceAward().get(i));
                    if (i < result.getContentDataListV2().get(position).getChoiceAward().size() - 1) {
                        stringBuffer.append("\n");
                    }
                }
                holder.prizeView.setText(stringBuffer);
            }
        } else {
            holder.numView.setVisibility(View.GONE);
            holder.prizeView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null result or null V2 list gives zero rows, not an exception.
        if (result != null) {
            if (result.getContentDataListV2() != null) {
                return result.getContentDataListV2().size();
            }
        }
        return 0;
    }

    public static class JoinRebateInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView priceView;
        public TextView statusView;
        public TextView contentView;
        public TextView awardTitleView;

        public TextView numView;
        public TextView prizeView;
        public LinearLayout titleLayout;
        public View devicesView;

        public JoinRebateInfoViewHolder(View itemView) {
            super(itemView);
            // Forces full width and wrap-content height on each row, whatever the inflated root
            // declared.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            priceView = itemView.findViewById(R.id.tv_price);
            statusView = itemView.findViewById(R.id.tv_status);
            contentView = itemView.findViewById(R.id.tv_content);
            numView = itemView.findViewById(R.id.tv_num);
            prizeView = itemView.findViewById(R.id.tv_prize);
            awardTitleView = itemView.findViewById(R.id.tv);

            titleLayout = itemView.findViewById(R.id.ll_title);
            devicesView = itemView.findViewById(R.id.rebate_info_devices);
        }
    }
}
