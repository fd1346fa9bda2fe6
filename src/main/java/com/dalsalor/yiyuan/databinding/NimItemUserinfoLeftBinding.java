/*
 * Exposes the views of the nim_item_userinfo_left layout as final fields and holds the values that
 * drive them: one MessageUserBean and a set of boolean flags. Callers get an instance from
 * inflate, then push values through the abstract setters. The concrete subclass decides which
 * views each value touches and when they refresh. The getters return the stored fields directly,
 * so they report the last value set even if no binding pass has run yet.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;
import com.norteria.kapaiougdt00.R;

/**
 * Abstract so that view wiring and the per-variable refresh logic live in a subclass; this type
 * fixes only the field set and the constructor order that the subclass must follow.
 */
public abstract class NimItemUserinfoLeftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView officialBadge;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentLeftFrame;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final FrameLayout flReplyEmoji;
    @NonNull
    public final ImageView indicatorImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final FrameLayout hornContainer;
    @NonNull
    public final LinearLayout medalRoot;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout llContentLeft;
    @NonNull
    public final ConstraintLayout headImgLayout;
    @NonNull
    public final LinearLayout llGroupContentLeft;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final OrderDirectionLayout olLabelTag;
    @NonNull
    public final RelativeLayout replyContainer;
    @NonNull
    public final OrderDirectionLayout rvMedalList;
    @NonNull
    public final Space spaceView;
    @NonNull
    public final Space spaceLeftView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final View viewReplaySpace;
    /**
     * The bindable fields are public and written by the subclass setters before a refresh is
     * requested; of these public fields only mMessageUser also has a getter.
     */
    @Bindable
    public boolean mBadgeVisible;
    @Bindable
    public boolean mAvatarFrameVisible;
    @Bindable
    public boolean mStatusVisible;
    @Bindable
    public MessageUserBean mMessageUser;
    @Bindable
    public boolean mUnboundFlag;
    @Bindable
    public boolean mIndicatorVisible;

    /**
     * Declared apart from the other views but still filled by the constructor, as its last
     * argument.
     */
    @NonNull
    public final FrameLayout bubbleLayout;

    /**
     * Protected, unlike the flags above, so outside code reads it only through getManagerFlag; the
     * same holds for mRecallFlag.
     */
    @Bindable
    protected boolean mManagerFlag;

    @Bindable
    protected boolean mRecallFlag;

    /**
     * Stores each view argument into the same-named field in parameter order, so a subclass must
     * pass its views in exactly this sequence; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public NimItemUserinfoLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView officialBadge, ConstraintLayout rootLayout, FrameLayout contentLeftFrame, FrameLayout avatarFrame, FrameLayout flReplyEmoji, ImageView indicatorImage, RoundImageView avatarImage, FrameLayout hornContainer, LinearLayout medalRoot, LinearLayout contentLayout, LinearLayout llContentLeft, ConstraintLayout headImgLayout, LinearLayout llGroupContentLeft, TextView nickNameText, OrderDirectionLayout olLabelTag, RelativeLayout replyContainer, OrderDirectionLayout rvMedalList, Space spaceView, Space spaceLeftView, TextView statusText, TextView roleText, TextView badgeText, View viewReplaySpace, FrameLayout bubbleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.officialBadge = officialBadge;
        this.rootLayout = rootLayout;
        this.contentLeftFrame = contentLeftFrame;
        this.avatarFrame = avatarFrame;
        this.flReplyEmoji = flReplyEmoji;
        this.indicatorImage = indicatorImage;
        this.avatarImage = avatarImage;
        this.hornContainer = hornContainer;
        this.medalRoot = medalRoot;
        this.contentLayout = contentLayout;
        this.llContentLeft = llContentLeft;
        this.headImgLayout = headImgLayout;
        this.llGroupContentLeft = llGroupContentLeft;
        this.nickNameText = nickNameText;
        this.olLabelTag = olLabelTag;
        this.replyContainer = replyContainer;
        this.rvMedalList = rvMedalList;
        this.spaceView = spaceView;
        this.spaceLeftView = spaceLeftView;
        this.statusText = statusText;
        this.roleText = roleText;
        this.badgeText = badgeText;
        this.viewReplaySpace = viewReplaySpace;
      this.bubbleLayout = bubbleLayout;
    }

    /**
     * Whether this flag affects any view is left to the subclass; the getter below returns the
     * field unchanged.
     */
    public abstract void setManagerFlag(@Nullable boolean managerFlag);

    @Nullable
    public boolean getManagerFlag() {
      return mManagerFlag;
    }

    public abstract void setRecallFlag(@Nullable boolean recallFlag);

    @Nullable
    public boolean getRecallFlag() {
      return mRecallFlag;
    }

    @NonNull
    public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default binding component,
        // so most callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates nim_item_userinfo_left and builds the binding; when attachToRoot is true the
        // new view is added to root, as with LayoutInflater.
        return ViewDataBinding.<NimItemUserinfoLeftBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_left, root, attachToRoot, component);
    }

    public abstract void setBadgeVisible(boolean value);

    public abstract void setAvatarFrameVisible(boolean value);

    /**
     * Null is accepted; the subclass then binds empty text and no image URLs for the user-derived
     * views.
     */
    public abstract void setMessageUser(@Nullable MessageUserBean value);

    @Nullable
    public MessageUserBean getMessageUser() {
      return mMessageUser;
    }

    public abstract void setUnboundFlag(boolean value);

    public abstract void setStatusVisible(boolean value);

    public abstract void setIndicatorVisible(boolean value);
}
