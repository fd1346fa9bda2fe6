/*
 * Declares the open-server game row: eight view references, the bindable OpenServiceGameData, and
 * inflate helpers for item_open_service_game. The subclass assigns the views once in the
 * constructor and implements setOpenServiceGameData to store the data and request a rebind. The
 * getter returns whatever was last stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import com.norteria.kapaiougdt00.R;

/**
 * ClassName:ItemOpenServiceGameBinding
 * Package:com.dalsalor.yiyuan.databinding
 * Description: 开服游戏
 */
public abstract class ItemOpenServiceGameBinding extends ViewDataBinding {

    /**
     * The implementation fills this from the view with id ll1 and never binds data to it.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RoundImageView gameIconView;

    @NonNull
    public final AlwaysMarqueeTextView gameNameView;

    /**
     * Receives the name suffix through bindGameSuffix, while the prefix goes to gameNameView.
     */
    @NonNull
    public final TextView gameTagView;

    @NonNull
    public final AlwaysMarqueeTextView openTimeView;

    /**
     * Filled from tagList by bindTypeLabels; its visibility flag is listIsEmpty(tagList).
     */
    @NonNull
    public final TextView serverTagsView;

    /**
     * mixServerView and dividerView get the same visibility flag, so they always switch together.
     */
    @NonNull
    public final TextView mixServerView;

    @NonNull
    public final View dividerView;

    /**
     * Holds the last value passed to setOpenServiceGameData, or null before any call.
     */
    @Bindable
    public OpenServiceGameData mOpenServiceGameData;

    public ItemOpenServiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout contentLayout, RoundImageView gameIconView, AlwaysMarqueeTextView gameNameView,
                                         TextView gameTagView, AlwaysMarqueeTextView openTimeView, TextView serverTagsView,
                                         TextView mixServerView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.gameIconView = gameIconView;
        this.gameNameView = gameNameView;
        this.gameTagView = gameTagView;
        this.openTimeView = openTimeView;
        this.serverTagsView = serverTagsView;
        this.mixServerView = mixServerView;
        this.dividerView = dividerView;
    }

    public abstract void setOpenServiceGameData(@Nullable OpenServiceGameData openServiceGameData);

    @Nullable
    public OpenServiceGameData getOpenServiceGameData() {
      return mOpenServiceGameData;
    }

    @NonNull
    public static ItemOpenServiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOpenServiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_open_service_game and returns the binding created for its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_open_service_game, root, attachToRoot, component);
    }
}
