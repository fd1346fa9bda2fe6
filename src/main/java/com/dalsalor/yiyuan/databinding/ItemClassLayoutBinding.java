/*
 * Declares the typed holder for a game list row. It keeps the row's bound values (discount label,
 * game entry, click handler, selected flag and dark-theme flag) in public fields, and it exposes
 * the row's child views as final fields. The constructor receives each child view already resolved
 * and passes the root and local field count to ViewDataBinding. The setters are abstract, and
 * ItemClassLayoutBindingImpl implements them and turns the stored values into view state. The
 * getters return the stored fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import handler.GameClickHandler;
import androidx.annotation.Nullable;

public abstract class ItemClassLayoutBinding extends ViewDataBinding {

    /**
     * The getters return these fields as they are, so they reflect the last setter call, which may
     * not yet be drawn, because rebinding is scheduled rather than immediate.
     */
    @Bindable
    public DiscountLabelBean mDiscountLabel;

    @Bindable
    public CategoryGameBean mGameBean;

    @Bindable
    public GameClickHandler mClickHandler;

    /**
     * This value is primitive, so unlike the other bound values it starts as false rather than
     * null.
     */
    @Bindable
    public boolean mSelected;

    /**
     * This flag is a boxed Boolean that may be null, and the implementation treats null as false.
     */
    @Bindable
    public Boolean mDarkTheme;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final OrderLayout orderLayout;

    @NonNull
    public final TextView playersText;

    @NonNull
    public final QualityGameLabel qualityLabel;

    @NonNull
    public final RoundImageView roundIcon;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final AlwaysMarqueeTextView titleText;

    @NonNull
    public final TextView tipText;

    /**
     * The parameter order differs from the order the fields are declared in, and callers must pass
     * views in exactly this order. Several views share a type (four TextViews, three ImageViews,
     * two Views), so a swap would still compile but would bind the wrong view.
     */
    public ItemClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, ImageView iconImage, RoundImageView roundIcon, ImageView badgeImage, ImageView scoreIcon, LinearLayout tagLayout, TextView tipText, QualityGameLabel qualityLabel, View backgroundView, AlwaysMarqueeTextView titleText, TextView discountText, TextView tagText, TextView playersText, View dividerView) {
        // _localFieldCount is the number of observable fields the base class tracks, and the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.iconImage = iconImage;
        this.roundIcon = roundIcon;
        this.badgeImage = badgeImage;
        this.scoreIcon = scoreIcon;
        this.tagLayout = tagLayout;
        this.tipText = tipText;
        this.qualityLabel = qualityLabel;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.discountText = discountText;
        this.tagText = tagText;
        this.playersText = playersText;
        this.dividerView = dividerView;
    }

    public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

    @Nullable
    public DiscountLabelBean getDiscountLabel() {
      return mDiscountLabel;
    }

    public abstract void setGameBean(@Nullable CategoryGameBean gameBean);

    @Nullable
    public CategoryGameBean getGameBean() {
      return mGameBean;
    }

    public abstract void setClickHandler(@Nullable GameClickHandler clickHandler);

    @Nullable
    public GameClickHandler getClickHandler() {
      return mClickHandler;
    }

    public abstract void setSelected(@Nullable boolean selected);

    @Nullable
    public boolean getSelected() {
      return mSelected;
    }

    public abstract void setDarkTheme(@Nullable Boolean darkTheme);

    @Nullable
    public Boolean getDarkTheme() {
      return mDarkTheme;
    }
}
