/*
 * Declares the views of a sign-in payment popup (the ConstraintLayout root, three RecyclerViews,
 * and title and action texts) and inflates that layout through data binding without a parent. The
 * one-argument inflate uses the default binding component. The deprecated overload takes an
 * explicit component and casts the result of inflateInternal to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class PopSignInPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView topList;

    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final RecyclerView rvPaymentPrice;

    public PopSignInPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, RecyclerView topList, RecyclerView bottomList, TextView titleText,
            TextView actionText, RecyclerView rvPaymentPrice) {
        // The local field count goes to the base class for observable tracking before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleText = titleText;
        this.actionText = actionText;
      this.rvPaymentPrice = rvPaymentPrice;
    }

    @NonNull
    public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false attach, so the caller must add the returned root itself.
        return (PopSignInPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_sign_in_payment, null, false, component);
    }
}
