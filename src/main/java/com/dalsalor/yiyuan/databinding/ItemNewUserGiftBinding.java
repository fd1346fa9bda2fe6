/*
 * Declares typed view references for the item_new_user_gift layout and the static inflate methods
 * that build its binding. The constructor only stores views handed in by a subclass, and both
 * inflate methods end in ViewDataBinding.inflateInternal with that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemNewUserGiftBinding extends ViewDataBinding {

    @NonNull
    public final TextView choicenessIcon;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView gameNameView;

    @NonNull
    public final TextView gameSuffixView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivRule;

    @NonNull
    public final LinearLayout llyCountdown;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvDiscardPrice;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView btnGet;

    @NonNull
    public final TextView tvTaskState;

    @NonNull
    public final TextView tvTaskDesc;

    /**
     * A subclass must pass views in this parameter order, which differs from the order the fields
     * are declared in; swapping two TextView arguments still compiles but puts the wrong view in a
     * field.
     */
    public ItemNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, ImageView ivRule, LinearLayout llyCountdown, TextView tvCountdown,
            TextView tvCurrentPrice, TextView tvDiscardPrice, TextView titleView, TextView tvHour,
            TextView choicenessIcon, TextView tvSecond, TextView gameNameView, TextView gameSuffixView, TextView tvMinute, TextView btnGet, TextView tvTaskState, TextView tvTaskDesc) {
        // Passes the count of observed local fields straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRule = ivRule;
        this.llyCountdown = llyCountdown;
        this.tvCountdown = tvCountdown;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvDiscardPrice = tvDiscardPrice;
        this.titleView = titleView;
        this.tvHour = tvHour;
        this.choicenessIcon = choicenessIcon;
        this.tvSecond = tvSecond;
        this.gameNameView = gameNameView;
        this.gameSuffixView = gameSuffixView;
      this.tvMinute = tvMinute;
      this.btnGet = btnGet;
      this.tvTaskState = tvTaskState;
      this.tvTaskDesc = tvTaskDesc;
    }

    @NonNull
    public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and
        // returns the binding made for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_user_gift, root, attachToRoot, bindingComponent);
    }
}
