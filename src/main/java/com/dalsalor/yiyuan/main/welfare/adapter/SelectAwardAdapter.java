/*
 * Shows the choosable awards of the first entry in joinResult's getContentDataListV2 list. It
 * toggles the user's picks in selectedAwards, keyed by position with the award text as the value.
 * The class has no constructor, so joinResult, context and selectedAwards must all be assigned
 * before the RecyclerView asks for items. The map is the only record of which awards are chosen.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

import java.util.Map;

/**
 * 功能模块：申请福利
 */
public class SelectAwardAdapter extends RecyclerView.Adapter<SelectAwardAdapter.AwardViewHolder> {

    public JoinRebateInfoResult joinResult;
    public Context context;
    public Map<Integer, String> selectedAwards;

    @Override
    public int getItemCount() {
        // A null award list yields zero rows.
        return joinResult.getContentDataListV2().get(0).getChoiceAward() != null ? joinResult.getContentDataListV2().get(0).getChoiceAward().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AwardViewHolder holder, int position) {
        holder.titleView.setText(joinResult.getContentDataListV2().get(0).getChoiceAward().get(position));
        // The icon follows map membership alone, so redrawing after each click keeps it in step
        // with the selection.
        if (selectedAwards.get(position) != null) {
            holder.iconView.setImageResource(R.drawable.ic_award_selected);
        }else {
            holder.iconView.setImageResource(R.drawable.icon_award_noselect);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (selectedAwards.get(position) == null) {
                    // With a choice number of 1, tapping a new award replaces the old pick.
                    // Otherwise picks are added only while fewer than choiceNum are held: with 3
                    // allowed and 3 chosen, a fourth tap is ignored, and a choiceNum of 0 never
                    // accepts a pick.
                    if (joinResult.getContentDataListV2().get(0).getChoiceNum() != 1) {
                        if (selectedAwards.size() < joinResult.getContentDataListV2().get(0).getChoiceNum()) {
                            selectedAwards.put(position, joinResult.getContentDataListV2().get(0).getChoiceAward().get(position));
                        }
                    } else {
                        selectedAwards.clear();
                        selectedAwards.put(position, joinResult.getContentDataListV2().get(0).getChoiceAward().get(position));
                    }
                } else {
                    // Tapping an award that is already chosen deselects it, whatever the choice
                    // number.
                    selectedAwards.remove(position);
                }
                // The whole list is refreshed because a single-choice replacement also changes the
                // icon on another row.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public AwardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rebate_select_award, parent, false);
        return new AwardViewHolder(view);
    }

    public static class AwardViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public AwardViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_award);
            iconView = itemView.findViewById(R.id.iv_select);
        }
    }


}
