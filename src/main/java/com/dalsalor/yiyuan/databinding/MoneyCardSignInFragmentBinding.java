/*
 * Declares the money-card sign-in fragment layout's view holder with sixteen views, set once from
 * constructor arguments. The inflate methods go through inflateInternal with the
 * money_card_sign_in_fragment layout. The three-argument form supplies DataBindingUtil's default
 * component. The field types fix the view types that the subclass must pass in.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class MoneyCardSignInFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCardIcon;

    @NonNull
    public final ImageView ivCardTipIcon;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final RecyclerView rvAdList;

    @NonNull
    public final RecyclerView rvSignIn;

    @NonNull
    public final TextView tvCardCount;

    @NonNull
    public final TextView tvCardCountTitle;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvConsumeMsg;

    @NonNull
    public final TextView tvExchangeBtn;

    @NonNull
    public final TextView tvExchangeTitle;

    @NonNull
    public final TextView tvSignInBtn;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnusable;

    @NonNull
    public final View vCardBg;

    @NonNull
    public final TextView mbRenewBtn;

    public MoneyCardSignInFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivCardIcon, ImageView ivCardTipIcon, ImageView ivCoin,
        RecyclerView rvAdList, RecyclerView rvSignIn, TextView tvCardCount,
        TextView tvCardCountTitle, TextView tvCardTitle, TextView tvConsumeMsg,
        TextView tvExchangeBtn, TextView tvExchangeTitle, TextView tvSignInBtn, TextView tvTitle,
        TextView tvUnusable, View vCardBg, TextView mbRenewBtn) {
        // The superclass receives the binding component, the root and the observed-field count.
        // The subclass passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCardIcon = ivCardIcon;
        this.ivCardTipIcon = ivCardTipIcon;
        this.ivCoin = ivCoin;
        this.rvAdList = rvAdList;
        this.rvSignIn = rvSignIn;
        this.tvCardCount = tvCardCount;
        this.tvCardCountTitle = tvCardCountTitle;
        this.tvCardTitle = tvCardTitle;
        this.tvConsumeMsg = tvConsumeMsg;
        this.tvExchangeBtn = tvExchangeBtn;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvSignInBtn = tvSignInBtn;
        this.tvTitle = tvTitle;
        this.tvUnusable = tvUnusable;
        this.vCardBg = vCardBg;
      // mbRenewBtn is typed as TextView, so the layout view behind mb_renew_btn must be a TextView
      // or a subclass of it.
      this.mbRenewBtn = mbRenewBtn;
    }

    @NonNull
    public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component, passed as an Object.
     */
    @NonNull
    @Deprecated
    public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates money_card_sign_in_fragment and returns its binding. attachToRoot decides
        // whether the new tree is added to root.
        return ViewDataBinding.<MoneyCardSignInFragmentBinding>inflateInternal(inflater, R.layout.money_card_sign_in_fragment, root, attachToRoot, component);
    }
}
