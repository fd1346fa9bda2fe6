/*
 * Declares the abstract data-binding class for the new_card_swipe_shell layout, holding four view
 * references and two bindable RecommendResultBean variables. The generated subclass locates the
 * views, passes them to the constructor and implements the setters. inflate creates instances from
 * the layout resource through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.custom.swipeview.NewSwipeRecycleView;
import com.norteria.kapaiougdt00.R;

public abstract class NewCardSwipeShellBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final NewSwipeRecycleView swipeRecycler;

    /**
     * NewCardSwipeShellBindingImpl reads this field when binding the title and cover visibility;
     * mItem is kept only so getItem can return what setItem stored.
     */
    @Bindable
    public RecommendResultBean mRecommendResult;

    @Bindable
    protected RecommendResultBean mItem;

    @NonNull
    public final ImageView newCardGameIv;

    /**
     * The view arguments arrive in the order the subclass pulls them from its bindings array, so
     * reordering these parameters needs the same change there.
     */
    public NewCardSwipeShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout titleLayout, ImageView coverImage, NewSwipeRecycleView swipeRecycler, ImageView newCardGameIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.coverImage = coverImage;
        this.swipeRecycler = swipeRecycler;
      this.newCardGameIv = newCardGameIv;
    }

    public abstract void setRecommendResult(@Nullable RecommendResultBean recommendResult);

    public abstract void setItem(@Nullable RecommendResultBean item);

    @Nullable
    public RecommendResultBean getItem() {
      return mItem;
    }

    @NonNull
    public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NewCardSwipeShellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_card_swipe_shell, root, attachToRoot, bindingComponent);
    }
}
