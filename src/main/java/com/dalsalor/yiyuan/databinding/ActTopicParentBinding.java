/*
 * Declares the view fields and bindable state for a topic screen layout, and leaves the setters
 * abstract for the concrete binding. The constructor receives each view, already located and cast
 * by the subclass, and stores it in a final field. It also passes the observable local field count
 * up to ViewDataBinding. The m-prefixed fields hold the state that setters write and getters read
 * back. Each getter only returns its field, so it reflects the last setter call, even when that
 * setter scheduled no rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class ActTopicParentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    /**
     * Backing fields for the bindable properties; the subclass setters write them and its binding
     * pass reads them.
     */
    @Bindable
    public boolean mIsFollowing;
    @Bindable
    public boolean mIsCollapsed;
    @Bindable
    public boolean mShowTop;
    @Bindable
    public boolean mIsSticky;
    /**
     * A float opacity that the subclass applies to two views.
     */
    @Bindable
    public float mAlpha;
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivFollow;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final android.view.View viewOverlay;
    @NonNull
    public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;
    /**
     * Binding of the included top header layout; the subclass watches it as local field 0.
     */
    @NonNull
    public final com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding topHeader;
    @NonNull
    public final android.widget.TextView tvAgreeNum;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvMessageNum;

  /**
   * _localFieldCount is the number of observable local fields the subclass watches. Views arrive
   * in the order the subclass casts them from its bindings array.
   */
  public ActTopicParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardBottom
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , android.widget.FrameLayout contentFrame
        , android.widget.ImageView ivAgree
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMessage
        , android.widget.ImageView ivFollow
        , android.widget.ImageView ivMore
        , androidx.recyclerview.widget.RecyclerView rvContent
        , android.view.View viewOverlay
        , com.dalsalor.yiyuan.custom.TitleLayout titleLayout
        , com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding topHeader
        , android.widget.TextView tvAgreeNum
        , android.widget.TextView tvHint
        , android.widget.TextView tvMessageNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBottom = cardBottom;
        this.clBottom = clBottom;
        this.contentFrame = contentFrame;
        this.ivAgree = ivAgree;
        this.ivBack = ivBack;
        this.ivMessage = ivMessage;
        this.ivFollow = ivFollow;
        this.ivMore = ivMore;
        this.rvContent = rvContent;
        this.viewOverlay = viewOverlay;
        this.titleLayout = titleLayout;
        this.topHeader = topHeader;
        this.tvAgreeNum = tvAgreeNum;
        this.tvHint = tvHint;
        this.tvMessageNum = tvMessageNum;
    }


  /**
   * Each abstract setter is implemented in the subclass, which decides whether a change marks a
   * dirty bit and requests a rebind.
   */
  public abstract void setFollowing(@Nullable boolean following);

  @Nullable
  public boolean getFollowing() {
    return mIsFollowing;
  }

  public abstract void setCollapsed(@Nullable boolean collapsed);

  @Nullable
  public boolean getCollapsed() {
    return mIsCollapsed;
  }

  public abstract void setShowTop(@Nullable boolean showTop);

  @Nullable
  public boolean getShowTop() {
    return mShowTop;
  }

  public abstract void setSticky(@Nullable boolean sticky);

  @Nullable
  public boolean getSticky() {
    return mIsSticky;
  }

  /**
   * The getter pairs below return the stored value as is, with no conversion or default.
   */
  public abstract void setAlpha(@Nullable float alpha);

  @Nullable
  public float getAlpha() {
    return mAlpha;
  }
}
