/*
 * Declares the typed binding for the item_voucher_v2 layout. It holds nine view references fixed
 * at construction (a ConstraintLayout root, a Guideline, two images and five labels) and three
 * bindable variables: a background drawable, a LevelCallback presenter and a VoucherBase voucher.
 * Instances come from inflate, which hands the layout id and a component to
 * ViewDataBinding.inflateInternal. The abstract setters are left to the concrete subclass, which
 * decides how each variable reaches the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.norteria.kapaiougdt00.R;

import callback.LevelCallback;

public abstract class ItemVoucherV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  public Drawable mBackgroundDrawable;

  @Bindable
  public LevelCallback mPresenter;

  @Bindable
  public VoucherBase mVoucher;

  @NonNull
  public final ImageView ivBadge;

  /**
   * ivBadge comes last in the parameter list even though its field is declared after the
   * bindables, so callers must pass views in this order.
   */
  public ItemVoucherV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, Guideline guideline, ImageView ivIcon, TextView tvTitle,
      TextView tvSubtitle, TextView tvDescription, TextView tvLimit, TextView tvStatus, ImageView ivBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvStatus = tvStatus;
    this.ivBadge = ivBadge;
  }

  @NonNull
  public static ItemVoucherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherV2Binding>inflateInternal(inflater, R.layout.item_voucher_v2, root, attachToRoot, component);
  }

  public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);

  public abstract void setPresenter(@Nullable LevelCallback presenter);

  public abstract void setVoucher(@Nullable VoucherBase voucher);
}
