/*
 * Declares the fourteen view references of the open-server style game item and a bindable
 * CategoryGameBean, plus inflate helpers for item_open_service_layout. setCategoryGame is left
 * abstract for an implementing class. Each view field is final and set once in the constructor.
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
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

/**
 * ClassName:ItemOpenServiceLayoutBinding
 * Package:com.dalsalor.yiyuan.databinding
 * Description: 开服样式
 */
public abstract class ItemOpenServiceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final OrderLayout orderLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RoundImageView gameIconView;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final QualityGameLabel qualityGameLabel;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    /**
     * topDivider, middleDivider, bottomDivider and footerDivider are typed as plain View, so only
     * View methods are available on them without a cast.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AlwaysMarqueeTextView nameView;

    @NonNull
    public final View footerDivider;

    /**
     * Holds a CategoryGameBean; the only place to set it here is the abstract setCategoryGame.
     */
    @Bindable
    public CategoryGameBean mCategoryGame;

    /**
     * Each view is stored once into a final field, so later binding changes view content but never
     * swaps the views.
     */
    public ItemOpenServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, TextView labelText, RoundImageView gameIconView, LinearLayout tagLayout, TextView descriptionText, QualityGameLabel qualityGameLabel, TextView infoText, TextView statusText, TextView countText, View topDivider, View middleDivider, View bottomDivider, AlwaysMarqueeTextView nameView, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.labelText = labelText;
        this.gameIconView = gameIconView;
        this.tagLayout = tagLayout;
        this.descriptionText = descriptionText;
        this.qualityGameLabel = qualityGameLabel;
        this.infoText = infoText;
        this.statusText = statusText;
        this.countText = countText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.nameView = nameView;
        this.footerDivider = footerDivider;
    }

    public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

    @NonNull
    public static ItemOpenServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOpenServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_open_service_layout and returns the binding created for its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_open_service_layout, root, attachToRoot, component);
    }
}
