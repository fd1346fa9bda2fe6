/*
 * Exposes the swipe-refresh container, list and empty view of the act_balance_voucher_detail
 * layout, and inflates that layout into a concrete binding. No bindable variables are declared, so
 * the binding only gives typed access to these views, which the caller fills and shows.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.EmptyView;
import com.norteria.kapaiougdt00.R;

public abstract class ActBalanceVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final EmptyView emptyView;

  public ActBalanceVoucherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
      EmptyView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActBalanceVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must set it as
    // content or add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBalanceVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes from XML are not resolved against any
    // container.
    return ViewDataBinding.<ActBalanceVoucherDetailBinding>inflateInternal(inflater, R.layout.act_balance_voucher_detail, null, false, component);
  }
}
