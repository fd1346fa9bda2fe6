/*
 * Declares the purchase fragment layout's view holder. It exposes ten views as final fields, which
 * are set once in the constructor from whatever the subclass passes in. Both inflate methods lead
 * to inflateInternal with the money_card_purchase_fragment layout. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class MoneyCardPurchaseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final ImageView ivMsgCardBg;

    @NonNull
    public final TextView monthCardNum;

    @NonNull
    public final RecyclerView rvAdList;

    @NonNull
    public final RecyclerView rvPurchasePrice;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnusable;

    public MoneyCardPurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clPay, ImageView ivIcon, ImageView ivIcon2, ImageView ivMsgCardBg,
        TextView monthCardNum, RecyclerView rvAdList, RecyclerView rvPurchasePrice,
        TextView tvConfirm, TextView tvTitle, TextView tvUnusable) {
        // _localFieldCount is the number of observable fields the binding will watch. The subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPay = clPay;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.ivMsgCardBg = ivMsgCardBg;
        this.monthCardNum = monthCardNum;
        this.rvAdList = rvAdList;
        this.rvPurchasePrice = rvPurchasePrice;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.tvUnusable = tvUnusable;
    }

    @NonNull
    public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default binding component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component, passed as an Object.
     */
    @NonNull
    @Deprecated
    public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns a binding for it. attachToRoot decides
        // whether the new view tree is added to root.
        return ViewDataBinding.<MoneyCardPurchaseFragmentBinding>inflateInternal(inflater, R.layout.money_card_purchase_fragment, root, attachToRoot, component);
    }
}
