/*
 * Declares the icon, name and category views and the bound CloudGameResult for the
 * item_cloud_search_game layout, plus its inflate entry points. The constructor stores the views a
 * subclass pulls from the inflated layout. setGameResult is left to that subclass, which must
 * store mGameResult and start the rebind that fills the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCloudSearchGameBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView gameIcon;
    @NonNull
    public final TextView gameNameView;
    @NonNull
    public final TextView categoryView;
    /**
     * Read by the binding pass; set it through setGameResult so the views refresh.
     */
    @Bindable
    public CloudGameResult mGameResult;

    public ItemCloudSearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView gameIcon
        , TextView gameNameView
        , TextView categoryView
    ) {
        // Only stores references; _localFieldCount is the number of observable objects the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameNameView = gameNameView;
        this.categoryView = categoryView;
    }

    public abstract void setGameResult(@Nullable CloudGameResult gameResult);

    @NonNull
    public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the other overload casts whatever
        // inflateInternal returns for item_cloud_search_game.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemCloudSearchGameBinding)inflateInternal(inflater, R.layout.item_cloud_search_game, root, attachToRoot, component));
    }

}
