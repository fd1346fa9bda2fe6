/*
 * Abstract data-binding base for the item_forum_community_top layout. It holds the card, content
 * layout, logo, playing icon and highlight views, plus two bindable TopCommunityBean variables.
 * The concrete subclass implements both setters: setBean records the bean and forwards it to
 * setTopCommunity, and only mTopCommunity is read when the views are bound. inflate goes through
 * ViewDataBinding.inflateInternal, using the default component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemForumCommunityTopBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView playingIcon;

    @NonNull
    public final View highlight;

    @Bindable
    public TopCommunityBean mTopCommunity;

    /**
     * Read back by getBean. Calling setTopCommunity alone leaves this unchanged, so it can differ
     * from mTopCommunity.
     */
    @Bindable
    protected TopCommunityBean mBean;

    /**
     * The playIcon argument is stored as playingIcon. The arguments are positional, in the order
     * ItemForumCommunityTopBindingImpl passes its array slots.
     */
    public ItemForumCommunityTopBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardImage, ConstraintLayout contentLayout, ImageView logoImage, ImageView playIcon, View highlight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.playingIcon = playIcon;
        this.highlight = highlight;
    }

    public abstract void setTopCommunity(@Nullable TopCommunityBean topCommunity);

    public abstract void setBean(@Nullable TopCommunityBean bean);

    @Nullable
    public TopCommunityBean getBean() {
      // Returns the last value given to setBean, or null if it was never called.
      return mBean;
    }

    @NonNull
    public static ItemForumCommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemForumCommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_forum_community_top, root, attachToParent, component);
    }
}
