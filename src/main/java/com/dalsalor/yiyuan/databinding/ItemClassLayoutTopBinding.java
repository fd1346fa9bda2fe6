/*
 * Declares a smaller holder for a game row: it keeps the game entry, click handler and dark-theme
 * flag as bound fields and exposes twelve child views. It has no selected flag, discount label,
 * playersText or dividerView, unlike ItemClassLayoutBinding. The setters are abstract, the getters
 * return the stored fields, and the constructor stores the views it is given by position.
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
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import handler.GameClickHandler;
import androidx.annotation.Nullable;

public abstract class ItemClassLayoutTopBinding extends ViewDataBinding {

    @Bindable
    public CategoryGameBean mGameBean;

    @Bindable
    public GameClickHandler mClickHandler;

    /**
     * This theme flag is boxed and may be null.
     */
    @Bindable
    public Boolean mDarkTheme;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final OrderLayout orderLayout;

    @NonNull
    public final QualityGameLabel qualityLabel;

    @NonNull
    public final RoundImageView roundIcon;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final AlwaysMarqueeTextView titleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView scoreIcon;

    /**
     * The parameter order differs from ItemClassLayoutBinding's, because scoreIcon comes after
     * tipText here. A subclass must follow this signature, since views of the same type would
     * otherwise be swapped without any compile error.
     */
    public ItemClassLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, ImageView iconImage, RoundImageView roundIcon, ImageView badgeImage, LinearLayout tagLayout, TextView tipText, ImageView scoreIcon, QualityGameLabel qualityLabel, View backgroundView, AlwaysMarqueeTextView titleText, TextView discountText, TextView tagText) {
        // The local field count is passed straight to ViewDataBinding, which uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.iconImage = iconImage;
        this.roundIcon = roundIcon;
        this.badgeImage = badgeImage;
        this.tagLayout = tagLayout;
        this.tipText = tipText;
        this.scoreIcon = scoreIcon;
        this.qualityLabel = qualityLabel;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.discountText = discountText;
        this.tagText = tagText;
    }

    public abstract void setDarkTheme(@Nullable Boolean darkTheme);

    @Nullable
    public Boolean getDarkTheme() {
      return mDarkTheme;
    }

    public abstract void setClickHandler(@Nullable GameClickHandler clickHandler);

    @Nullable
    public GameClickHandler getClickHandler() {
      return mClickHandler;
    }

    public abstract void setGameBean(@Nullable CategoryGameBean gameBean);

    @Nullable
    public CategoryGameBean getGameBean() {
      return mGameBean;
    }
}
