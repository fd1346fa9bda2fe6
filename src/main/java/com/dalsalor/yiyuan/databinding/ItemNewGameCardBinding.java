/*
 * Declares the icon, root and title views and three bindable inputs for a game card item, and
 * inflates the binding from item_new_game_card. The subclass implements the three setters and uses
 * selected to decide whether icon or titleText is shown.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemNewGameCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * setTitle, setIconUrl and setSelected write these fields and also mark the binding dirty;
     * assigning the public fields directly updates no views.
     */
    @Bindable
    public String title;
    @Bindable
    public String iconUrl;
    @Bindable
    public boolean selected;

    public ItemNewGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setIconUrl(@Nullable String IconUrl);

    public abstract void setSelected(boolean Selected);

    @NonNull
    public static ItemNewGameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewGameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewGameCardBinding>inflateInternal(inflater, R.layout.item_new_game_card, root, attachToRoot, component);
    }

}
