/*
 * Binds a list of vouchers into RecyclerView rows, each a data-bound item layout. The voucher
 * comes from the list entry and the presenter is the LevelCallback. Entries are stored as Object
 * and cast to VoucherBase on bind, so every element must be one.
 */
package com.dalsalor.yiyuan.main.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.databinding.ItemVoucherV2Binding;
import com.norteria.kapaiougdt00.R;

import callback.LevelCallback;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<CommonVH<ViewBinding>> {

    public Activity context;

    public List<Object> vouchers;

    public LevelCallback listener;

    public VoucherListAdapter(Activity context, List<Object> vouchers,LevelCallback listener) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row in a non-empty list gets type 1; onCreateViewHolder ignores the type and
        // inflates the same layout.
        return vouchers != null && vouchers.size() > 0 ? 1 : 0;
    }

    @NonNull
    @Override
    public CommonVH<ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVoucherV2Binding binding = ItemVoucherV2Binding.inflate(LayoutInflater.from(context), parent, false);
        return new CommonVH<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH<ViewBinding> holder, int position) {
        ItemVoucherV2Binding binding = (ItemVoucherV2Binding) holder.binding;
        VoucherBase voucherBase = (VoucherBase) vouchers.get(position);
        binding.setVoucher(voucherBase);
        binding.executePendingBindings();
        binding.setPresenter(listener);
        // Reset on each bind because holders are recycled; only the face-voucher branch turns it
        // back on.
        binding.ivBadge.setVisibility(View.GONE);
        // Face vouchers (faceVoucher 1) get the tips background and a badge when the status is 1
        // or 4. Their tvLimit click reports the row position to onStopped.
        if (1 == voucherBase.getFaceVoucher()){
            if (1 == voucherBase.getCurrentStatus() || 4 == voucherBase.getCurrentStatus()){
                binding.ivBadge.setVisibility(View.VISIBLE);
            }
            binding.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_tips));
            binding.tvLimit.setOnClickListener(view -> listener.onStopped(position));
        }else {
            binding.ivIcon.setVisibility(1 == voucherBase.getCurrentStatus() ? View.VISIBLE: View.GONE);
            binding.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the listener stops a recycled row from keeping a face voucher's click.
            binding.tvLimit.setOnClickListener(null);
        }
        // Classify 1 gets the first label and style; any other value gets the second.
        if (1 == voucherBase.getClassify()){
            binding.tvStatus.setText("单游券");
            binding.tvStatus.setBackgroundResource(R.drawable.bg_r4_maincolo3);
        }else {
            binding.tvStatus.setText("全场券");
            binding.tvStatus.setBackgroundResource(R.drawable.bg_r3_ff6047);
        }
    }
}
