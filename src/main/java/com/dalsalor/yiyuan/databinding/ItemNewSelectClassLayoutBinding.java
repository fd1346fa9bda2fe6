/*
 * Declares an abstract item binding that holds fifteen final view references and four bindable
 * variables. The constructor receives the views from a subclass and stores them after passing the
 * binding component, root and local field count up to ViewDataBinding. Each getter returns its
 * backing field directly. The setters are abstract, so a subclass decides how assigning a variable
 * updates the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import handler.GameClickHandler;
import androidx.annotation.Nullable;

/**
 * Callers work through this type's view fields and accessors, while the layout-specific binding
 * logic lives in the subclass.
 */
public abstract class ItemNewSelectClassLayoutBinding extends ViewDataBinding {


    @NonNull
    public final OrderLayout tagLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RoundImageView roundIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final QualityGameLabel labelView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AlwaysMarqueeTextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final View statusDivider;

    /**
     * Bindable fields are read by the getters below; writes happen only in the subclass setters.
     */
    @Bindable
    public CategoryGameBean mGameBean;

    /**
     * Backs setCardSettings and getCardSettings, so the accessor names differ from the field name.
     */
    @Bindable
    public GameClickHandler mSettings;

    /**
     * As a boxed Boolean, getFlag returns null until setFlag assigns a value.
     */
    @Bindable
    public Boolean mFlag;

    /**
     * As a primitive, getSelected returns false until setSelected runs.
     */
    @Bindable
    public boolean mSelected;

    public ItemNewSelectClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OrderLayout tagLayout, ImageView coverImage, RoundImageView roundIcon, ImageView iconImage,
        LinearLayout contentLayout, ConstraintLayout rootLayout, View divider, TextView subtitleText,
        QualityGameLabel labelView, View bottomDivider, AlwaysMarqueeTextView nameText, TextView priceText,
        TextView countText, TextView tagText, View statusDivider) {
        // The local field count is handed to ViewDataBinding, which uses it to size its tracking
        // of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.coverImage = coverImage;
        this.roundIcon = roundIcon;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.labelView = labelView;
        this.bottomDivider = bottomDivider;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.tagText = tagText;
        this.statusDivider = statusDivider;
    }

    /**
     * The implementation is expected to store mGameBean and request a rebind, since getGameBean
     * reads that field directly.
     */
    public abstract void setGameBean(@Nullable CategoryGameBean gameBean);

    @Nullable
    public CategoryGameBean getGameBean() {
      return mGameBean;
    }

    public abstract void setSelected(@Nullable boolean selected);

    @Nullable
    public boolean getSelected() {
      return mSelected;
    }

    public abstract void setCardSettings(@Nullable GameClickHandler cardSettings);

    @Nullable
    public GameClickHandler getCardSettings() {
      return mSettings;
    }

    public abstract void setFlag(@Nullable Boolean flag);

    @Nullable
    public Boolean getFlag() {
      return mFlag;
    }
}
