/*
 * Declares the data binding for a game item in a category sort list. It holds typed references to
 * the item's cover, name, score, player count, tags and labels, plus the bean they show. A
 * subclass implements the two setters and does the rebinding. Callers get an instance through the
 * inflate methods, which inflate the item layout and build that subclass. There are two holders
 * for the same kind of bean: gameBean, which the bindings read, and mCategoryGame, which
 * getCategoryGame reports.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemSortNormalClassLayoutBinding extends ViewDataBinding {

    /**
     * The bean the item's expressions read; it is written by setGameBean and also through
     * setCategoryGame.
     */
    @Bindable
    public CategoryGameBean gameBean;
    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final QualityGameLabel qualityGameLabel;
    @NonNull
    public final View divisionView1;
    @NonNull
    public final View tagDivision2;
    @NonNull
    public final View divisionView3;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView gameNameText;
    @NonNull
    public final TextView playersNumText;
    @NonNull
    public final TextView tvTag1;
    @NonNull
    public final TextView tvTag2;

    /**
     * Kept only for getCategoryGame; rebinding reads gameBean instead.
     */
    @Bindable
    protected CategoryGameBean mCategoryGame;

    /**
     * Each view argument is assigned once to its final field; _localFieldCount tells the base
     * class how many observable fields it tracks.
     */
    public ItemSortNormalClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsalor.common.view.OrderLayout orderLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , com.dalsalor.common.view.RoundImageView coverImage
        , ImageView iconImage
        , LinearLayout tagContainer
        , QualityGameLabel qualityGameLabel
        , View divisionView1
        , View tagDivision2
        , View divisionView3
        , com.dalsalor.common.view.AlwaysMarqueeTextView gameNameText
        , TextView playersNumText
        , TextView tvTag1
        , TextView tvTag2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.constraintRoot = constraintRoot;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.tagContainer = tagContainer;
        this.qualityGameLabel = qualityGameLabel;
        this.divisionView1 = divisionView1;
        this.tagDivision2 = tagDivision2;
        this.divisionView3 = divisionView3;
        this.gameNameText = gameNameText;
        this.playersNumText = playersNumText;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
    }

    /**
     * Implementations store the bean, mark it dirty and schedule a rebind of the views.
     */
    public abstract void setGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean);

    /**
     * Implementations keep the value for getCategoryGame and also pass it to setGameBean so the
     * views update.
     */
    public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

    @Nullable
    public CategoryGameBean getCategoryGame() {
      return mCategoryGame;
    }

    @NonNull
    public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_sort_normal_class_layout and returns the binding the library creates for
        // it; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<ItemSortNormalClassLayoutBinding>inflateInternal(inflater, R.layout.item_sort_normal_class_layout, root, attachToRoot, component);
    }
}
