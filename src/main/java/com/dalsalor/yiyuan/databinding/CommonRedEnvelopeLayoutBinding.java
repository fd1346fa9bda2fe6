/*
 * Declares the data-binding base for a layout of red-envelope views. It holds final references to
 * nine child views: three text views, a Space, three image views, a ConstraintLayout and a
 * RelativeLayout. It adds no binding variables and no lookup or inflate methods. A subclass
 * supplies views already found in the hierarchy and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommonRedEnvelopeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonRedEnvelopeConditions;

  @NonNull
  public final TextView commonRedEnvelopeCount;

  @NonNull
  public final TextView commonRedEnvelopeInstructions;

  @NonNull
  public final Space commonRedEnvelopeSpace;

  @NonNull
  public final ImageView ivIntegralRedEnvelope;

  @NonNull
  public final ImageView ivReceiveRedEnvelopeMin;

  @NonNull
  public final ImageView ivVoucherRedEnvelope;

  @NonNull
  public final ConstraintLayout middleVoucherRedEnvelopeRoot;

  @NonNull
  public final RelativeLayout rlCommonRedEnvelopeShrinkage;

  /**
   * Arguments arrive in field order, not layout order. Since the fields are final and set only
   * here, each view must be passed in its own slot.
   */
  public CommonRedEnvelopeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonRedEnvelopeConditions, TextView commonRedEnvelopeCount,
      TextView commonRedEnvelopeInstructions, Space commonRedEnvelopeSpace,
      ImageView ivIntegralRedEnvelope, ImageView ivReceiveRedEnvelopeMin,
      ImageView ivVoucherRedEnvelope, ConstraintLayout middleVoucherRedEnvelopeRoot,
      RelativeLayout rlCommonRedEnvelopeShrinkage) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass in
    // this document passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRedEnvelopeConditions = commonRedEnvelopeConditions;
    this.commonRedEnvelopeCount = commonRedEnvelopeCount;
    this.commonRedEnvelopeInstructions = commonRedEnvelopeInstructions;
    this.commonRedEnvelopeSpace = commonRedEnvelopeSpace;
    this.ivIntegralRedEnvelope = ivIntegralRedEnvelope;
    this.ivReceiveRedEnvelopeMin = ivReceiveRedEnvelopeMin;
    this.ivVoucherRedEnvelope = ivVoucherRedEnvelope;
    this.middleVoucherRedEnvelopeRoot = middleVoucherRedEnvelopeRoot;
    this.rlCommonRedEnvelopeShrinkage = rlCommonRedEnvelopeShrinkage;
  }
}
