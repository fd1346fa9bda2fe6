/*
 * Declares the binding handle for the search layout: one bindable SearchBean plus final references
 * to fifteen views that a concrete subclass locates and passes up. Callers inflate it through the
 * static inflate methods, which resolve R.layout.search_layout, and then call setSearchBean. The
 * subclass reads the bean to fill the text, images, tags and visibility of these views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class SearchLayoutBinding extends ViewDataBinding {
    /**
     * Holds the last bean passed to setSearchBean. The subclass reads it at the start of each
     * binding pass, so changes inside the same bean object appear only after setSearchBean or
     * invalidateAll is called again.
     */
    @Bindable
    public SearchBean mSearchBean;
    @NonNull
    public final OrderLayout orderLayout;
    @NonNull
    public final DownloadButton downloadButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView gameIconView;
    @NonNull
    public final ImageView scoreIcon;
    @NonNull
    public final LinearLayout gameNameLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final ConstraintLayout rlDownloadGroup;
    @NonNull
    public final View playersDivider;
    @NonNull
    public final LightGameView lightGameView;
    @NonNull
    public final TextView namePrefixView;
    @NonNull
    public final TextView firstTagView;
    @NonNull
    public final TextView playerNumView;
    /**
     * Each view is assigned once here. The subclass supplies the views by casting entries of its
     * binding array, so the parameter order must match those casts.
     */
    public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderLayout orderLayout, DownloadButton downloadButton, CardView cardView,
            ImageView badgeView, ImageView gameIconView, ImageView scoreIcon,
            LinearLayout gameNameLayout, LinearLayout middleLayout, TextView scoreView,
            ConstraintLayout rlDownloadGroup, View playersDivider, LightGameView lightGameView,
            TextView namePrefixView, TextView firstTagView, TextView playerNumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.downloadButton = downloadButton;
        this.cardView = cardView;
        this.badgeView = badgeView;
        this.gameIconView = gameIconView;
        this.scoreIcon = scoreIcon;
        this.gameNameLayout = gameNameLayout;
        this.middleLayout = middleLayout;
        this.scoreView = scoreView;
        this.rlDownloadGroup = rlDownloadGroup;
        this.playersDivider = playersDivider;
        this.lightGameView = lightGameView;
        this.namePrefixView = namePrefixView;
        this.firstTagView = firstTagView;
        this.playerNumView = playerNumView;
    }

    /**
     * Implementations store the bean and schedule a rebind. Null is accepted, and the views are
     * then bound with default values.
     */
    public abstract void setSearchBean(@Nullable SearchBean searchBean);

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root, cast
        // to this type.
        return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
    }

}
