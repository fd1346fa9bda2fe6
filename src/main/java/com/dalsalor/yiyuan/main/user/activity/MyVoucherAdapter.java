/*
 * Binds voucher rows for one list, with voucherType (0, 1 or 2) choosing the card background and
 * the used or expired stamp. Each bind first resets the recycled row and then applies the item.
 * Face vouchers get a tips background, a limit label whose tap reports the position to the
 * LevelCallback through onStopped, and a badge in place of the stamp. Tapping a row opens
 * VoucherDetailActivity with the voucher's ids.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.databinding.ItemVoucherV2Binding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import callback.LevelCallback;

import java.util.List;

public class MyVoucherAdapter extends RecyclerView.Adapter<CommonVH<ItemVoucherV2Binding>> {

    public Activity context;

    public List<VoucherBase> vouchers;

    public LevelCallback listener;

    /**
     * Expected to be 0, 1 or 2; any other value keeps the disabled background and leaves ivIcon as
     * the recycled row had it.
     */
    public int voucherType;


    public MyVoucherAdapter(Activity context, List<VoucherBase> vouchers, int voucherType, LevelCallback listener) {
        this.context = context;
        this.vouchers = vouchers;
        this.voucherType = voucherType;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH<ItemVoucherV2Binding> holder, int position) {
        ItemVoucherV2Binding binding = holder.binding;
        VoucherBase voucher = vouchers.get(position);
        //隐藏状态相关控件隐藏,还原状态部分控件状态
        if (1 == voucher.getFaceVoucher()) {
            binding.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_tips));
            binding.tvLimit.setOnClickListener(v-> onVoucherIconClick(position,v));
        } else {
            binding.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvLimit.setOnClickListener(null);
        }
        binding.setVoucher(voucher);
        // Applies the voucher to the views now, before the manual view changes below that depend
        // on them being settled.
        binding.executePendingBindings();
        binding.setPresenter(listener);
        // Disabled background and hidden badge are the defaults; case 0 and the face-voucher check
        // below override them.
        binding.constraintRoot.setBackground(context.getDrawable(R.drawable.bg_voucher_disable));
        binding.ivBadge.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.ivBadge, View.GONE);
        // For example, a face voucher in list type 1 first gets the used stamp here, and the check
        // after the switch then hides it and shows the badge.
        switch (voucherType) {
            case 0:
                binding.constraintRoot.setBackground(context.getDrawable(R.drawable.bg_voucher));
                binding.ivIcon.setVisibility(View.GONE);
                break;
            case 1:
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.voucher_already_use));
                break;
            case 2:
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.voucher_already_expire));
                break;
        }
        // Runs after the switch, so a face voucher shows the badge and never the used or expired
        // stamp.
        if (1 == voucher.getFaceVoucher()) {
            binding.ivBadge.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.ivBadge, View.VISIBLE);
            binding.ivIcon.setVisibility(View.GONE);
        }
        // Classify 1 gets the single-game label and style; every other value gets the all-site
        // label.
        if (1 == voucher.getClassify()) {
            binding.tvStatus.setText("单游券");
            binding.tvStatus.setBackgroundResource(R.drawable.bg_r4_maincolo3);
        } else {
            binding.tvStatus.setText("全场券");
            binding.tvStatus.setBackgroundResource(R.drawable.bg_r3_ff6047);
        }
        // The lambda captures the voucher of this bind, so a tap opens the item bound at that
        // moment.
        holder.binding.getRoot().setOnClickListener(v -> {
            // 打开代金券详情
            onItemClick(voucher, v);
        });
    }

    /**
     * position is the index captured at bind time and is passed unchanged to listener.onStopped.
     */
    private void onVoucherIconClick(int position,View view) {
        VdsAgent.lambdaOnClick(view);
        listener.onStopped(position);
    }

    private void onItemClick(VoucherBase voucher, View v) {
        VdsAgent.lambdaOnClick(v);
        VoucherDetailActivity.jump(context,voucher.getId(),voucher.getVoucherId(),true);
    }

    @NonNull
    @Override
    public CommonVH<ItemVoucherV2Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonVH<>(
                ItemVoucherV2Binding.inflate(LayoutInflater.from(context), parent,
                        false));
    }
}
