/*
 * One tab of a voucher list. The tab index from the arguments picks the empty-state text and the
 * status to request. A view model loads the vouchers, and each list it emits rebuilds the adapter
 * and toggles the empty view. Item callbacks open a detail screen or an explanation dialog.
 */
package com.dalsalor.yiyuan.main.user.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.databinding.FSubvoucheBinding;
import com.dalsalor.yiyuan.dialog.ExplainDialog;
import com.dalsalor.yiyuan.main.user.activity.BalanceVoucherDetailActivity;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherAdapter;
import com.dalsalor.yiyuan.main.user.viewmodel.UserCouponListViewModel;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import callback.LevelCallback;

import java.util.List;

public class MyVoucherSubFragment extends BaseFragment {

    /**
     * Tab index 0, 1 or 2, read back from the arguments in initData and also handed to the
     * adapter.
     */
    public int position;

    public FSubvoucheBinding binding;
    public UserCouponListViewModel viewModel;

    /**
     * Stores the tab index under key "p", which initData reads back; fragment arguments survive
     * recreation by the framework.
     */
    public static MyVoucherSubFragment newInstance(int position) {
        MyVoucherSubFragment fragment = new MyVoucherSubFragment();
        Bundle args = new Bundle();
        args.putInt("p", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // getArguments is null unless the fragment came from newInstance, so this line then
        // throws.
        position = getArguments().getInt("p");
        // An index outside 0..2 leaves the empty text as inflated.
        switch (position) {
            case 0:
                binding.tvEmpty.setText("暂无可用代金券");
                break;
            case 1:
                binding.tvEmpty.setText("暂未使用代金券");
                break;
            case 2:
                binding.tvEmpty.setText("暂无过期代金券");
                break;
        }

        viewModel = new ViewModelProvider(this).get(UserCouponListViewModel.class);
        // The observer is tied to the view lifecycle, so it stops once the view is destroyed; each
        // emitted list goes through setVouchers.
        viewModel.getData().observe(getViewLifecycleOwner(), this::setVouchers);
        // tab index 0..2 is sent as voucher status 1..3
        viewModel.loadVouchers(position + 1, this);
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // initData dereferences binding, so it must run after this inflation.
        binding = FSubvoucheBinding.inflate(layoutInflater, viewGroup, false);
        return super.bindView(binding.getRoot());
    }

    /**
     * Runs for every emitted list and rebuilds the adapter each time; a null list throws at
     * size().
     */
    public final void setVouchers(List<VoucherBase> vouchers) {
        if (vouchers.size() > 0) {
            View emptyView = binding.emptyView;
            emptyView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyView, View.GONE);
        } else {
            View emptyView = binding.emptyView;
            emptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
        }
        // The tab index goes to the adapter here, while each callback's own position parameter
        // shadows the field and is used as an index into vouchers.
        MyVoucherAdapter adapter = new MyVoucherAdapter(requireActivity(), vouchers, position, new LevelCallback() {
            @Override
            public void get(int position) {
            }

            @Override
            public void onPaused(int position) {
                // Opens the detail screen with the index the adapter reported.
                BalanceVoucherDetailActivity.Companion.start(getContext(), position);

            }

            @Override
            public void onResumed(int position) {
            }

            @Override
            public void onStopped(int position) {
                // Looks up the voucher at the reported index and shows its label description,
                // anchored at the window's decor view.
                ExplainDialog.INSTANCE.show(getContext())
                        .setDescription(vouchers.get(position).getLabelDescribe())
                        .showAt(getActivity().getWindow().getDecorView());
            }
        });
        // setVouchers runs on every emission, so the decoration is added only once; without this
        // check each reload would stack another 10dp gap per side.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            final int spacing = DimensionUtils.dpToPx(requireActivity(), 10);
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    // Adds 10dp above and below each item, so two adjacent items end up 20dp
                    // apart.
                    if (adapter.getItemCount() != 0) {
                        outRect.set(0, spacing, 0, spacing);
                    }
                }
            });
        }
        binding.recyclerView.setAdapter(adapter);
    }

}
