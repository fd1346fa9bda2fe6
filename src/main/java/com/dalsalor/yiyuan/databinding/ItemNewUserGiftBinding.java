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

/**
 * Base binding for the item_new_user_gift layout. It holds the twelve child views as final fields,
 * each set once by the constructor.
 */
public abstract class ItemNewUserGiftBinding extends ViewDataBinding {

    @NonNull
    public final TextView choicenessIcon;

    @NonNull
    public final TextView clickArea;

    @NonNull
    public final TextView gameNameView;

    @NonNull
    public final TextView gameSuffixView;

    @NonNull
    public final ImageView hintView;

    @NonNull
    public final ImageView iconBadge;

    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final TextView playersDivider;

    @NonNull
    public final TextView rankBadge;

    @NonNull
    public final TextView tagContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleView;

    /**
     * The implementation passes its bindings array entries by position, so it depends on this
     * parameter order.
     */
    public ItemNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView hintView, ImageView iconBadge, LinearLayout iconContainer, TextView tagContainer,
            TextView clickArea, TextView rankBadge, TextView titleView, TextView titleText,
            TextView choicenessIcon, TextView playersDivider, TextView gameNameView, TextView gameSuffixView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.iconBadge = iconBadge;
        this.iconContainer = iconContainer;
        this.tagContainer = tagContainer;
        this.clickArea = clickArea;
        this.rankBadge = rankBadge;
        this.titleView = titleView;
        this.titleText = titleText;
        this.choicenessIcon = choicenessIcon;
        this.playersDivider = playersDivider;
        this.gameNameView = gameNameView;
        this.gameSuffixView = gameSuffixView;
    }

    @NonNull
    public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // This passes the process-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_user_gift, root, attachToRoot, bindingComponent);
    }
}
