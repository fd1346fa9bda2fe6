/*
 * Exposes the views of the nim_item_userinfo_right layout as final fields and stores the values
 * that drive them: a MessageUserBean, visibility flags including an overlay flag, and a group of
 * protected flags. Callers get an instance from inflate and set values through abstract setters,
 * leaving to a subclass which views each value changes and when they refresh. Every getter returns
 * its backing field directly, so it reports whatever the subclass last stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The protected flags make this type's surface wider than the left binding's, which carries only
 * manager and recall flags besides its visibility state.
 */
public abstract class NimItemUserinfoRightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView officialBadge;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentRightFrame;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final ConstraintLayout llContentRight;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final FrameLayout bubbleContainer;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout contentInnerLayout;
    @NonNull
    public final LinearLayout headImgLayout;
    @NonNull
    public final LinearLayout groupContentLayout;
    @NonNull
    public final LinearLayout medalRoot;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final OrderDirectionLayout olLabelTag;
    @NonNull
    public final FrameLayout replyContainer;
    @NonNull
    public final OrderDirectionLayout rvMedalList;
    @NonNull
    public final Space spaceView;
    @NonNull
    public final Space spaceLeftView;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View viewReplaySpace;
    /**
     * Public bindable state written by subclass setters; among these public fields only
     * mMessageUser has a getter.
     */
    @Bindable
    public MessageUserBean mMessageUser;
    @Bindable
    public boolean mUnboundFlag;
    @Bindable
    public boolean mStatusVisible;
    @Bindable
    public boolean mAvatarFrameVisible;
    @Bindable
    public boolean mIndicatorVisible;
    @Bindable
    public boolean mBadgeVisible;
    /**
     * Present only on this right-side binding and set through setOverlayVisible.
     */
    @Bindable
    public boolean mOverlayVisible;

    /**
     * The protected flags below are reachable from outside only through their getter and abstract
     * setter pairs.
     */
    @Bindable
    protected boolean mTextMenuEnabled;

    @Bindable
    protected boolean publicFlag;

    /**
     * Its accessors are named setWhileFlagValue and getWhileFlagValue, not after the field itself.
     */
    @Bindable
    protected boolean whileFlag;

    @Bindable
    protected boolean staticFlag;

    @Bindable
    protected boolean nativeFlag;

    @Bindable
    protected boolean throwFlag;

    @Bindable
    protected boolean returnFlag;

    /**
     * Both frames are assigned last in the constructor, after viewReplaySpace, matching their
     * place at the end of the parameter list.
     */
    @NonNull
    public final FrameLayout flReplyEmoji;

    @NonNull
    public final FrameLayout flContentManager;

    @Bindable
    protected boolean mManagerFlag;

    /**
     * Copies each view argument into the same-named field; a subclass must pass its views in this
     * parameter order, and _localFieldCount goes straight to ViewDataBinding.
     */
    public NimItemUserinfoRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView officialBadge, ConstraintLayout rootLayout, FrameLayout contentRightFrame, FrameLayout avatarFrame, ConstraintLayout llContentRight, FrameLayout overlayFrame, FrameLayout bubbleContainer, ImageView statusImage, RoundImageView avatarImage, LinearLayout contentLayout, LinearLayout contentInnerLayout, LinearLayout headImgLayout, LinearLayout groupContentLayout, LinearLayout medalRoot, TextView nickNameText, OrderDirectionLayout olLabelTag, FrameLayout replyContainer, OrderDirectionLayout rvMedalList, Space spaceView, Space spaceLeftView, TextView roleText, TextView badgeText, TextView statusText, View viewReplaySpace, FrameLayout flReplyEmoji, FrameLayout flContentManager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.officialBadge = officialBadge;
        this.rootLayout = rootLayout;
        this.contentRightFrame = contentRightFrame;
        this.avatarFrame = avatarFrame;
        this.llContentRight = llContentRight;
        this.overlayFrame = overlayFrame;
        this.bubbleContainer = bubbleContainer;
        this.statusImage = statusImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.contentInnerLayout = contentInnerLayout;
        this.headImgLayout = headImgLayout;
        this.groupContentLayout = groupContentLayout;
        this.medalRoot = medalRoot;
        this.nickNameText = nickNameText;
        this.olLabelTag = olLabelTag;
        this.replyContainer = replyContainer;
        this.rvMedalList = rvMedalList;
        this.spaceView = spaceView;
        this.spaceLeftView = spaceLeftView;
        this.roleText = roleText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.viewReplaySpace = viewReplaySpace;
      this.flReplyEmoji = flReplyEmoji;
      this.flContentManager = flContentManager;
    }

    /**
     * Abstract, so whether this flag reaches a view is up to the subclass; getTextMenuEnabled only
     * echoes the field.
     */
    public abstract void setTextMenuEnabled(@Nullable boolean textMenuEnabled);

    @Nullable
    public boolean getTextMenuEnabled() {
      return mTextMenuEnabled;
    }

    public abstract void setPublicFlag(@Nullable boolean publicFlag);

    @Nullable
    public boolean getPublicFlag() {
      return publicFlag;
    }

    /**
     * The matching getter reads whileFlag, so a subclass must store the value in that field for
     * the getter to reflect it.
     */
    public abstract void setWhileFlagValue(@Nullable boolean whileFlagValue);

    @Nullable
    public boolean getWhileFlagValue() {
      return whileFlag;
    }

    public abstract void setStaticFlag(@Nullable boolean staticFlag);

    @Nullable
    public boolean getStaticFlag() {
      return staticFlag;
    }

    public abstract void setNativeFlag(@Nullable boolean nativeFlag);

    @Nullable
    public boolean getNativeFlag() {
      return nativeFlag;
    }

    public abstract void setThrowFlag(@Nullable boolean throwFlag);

    @Nullable
    public boolean getThrowFlag() {
      return throwFlag;
    }

    public abstract void setReturnFlag(@Nullable boolean returnFlag);

    @Nullable
    public boolean getReturnFlag() {
      return returnFlag;
    }

    public abstract void setManagerFlag(@Nullable boolean managerFlag);

    @Nullable
    public boolean getManagerFlag() {
      return mManagerFlag;
    }

    @NonNull
    public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates nim_item_userinfo_right; with attachToRoot true the new view is added to root
        // as LayoutInflater does, otherwise root only supplies layout parameters.
        return ViewDataBinding.<NimItemUserinfoRightBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_right, root, attachToRoot, component);
    }

    public abstract void setBadgeVisible(boolean value);

    public abstract void setAvatarFrameVisible(boolean value);

    /**
     * Sets the overlay flag, which has no counterpart on the left binding.
     */
    public abstract void setOverlayVisible(boolean value);

    public abstract void setMessageUser(@Nullable MessageUserBean value);

    /**
     * Returns the field as stored, so it is null until a bean is set.
     */
    @Nullable
    public MessageUserBean getMessageUser() {
      return mMessageUser;
    }

    public abstract void setUnboundFlag(boolean value);

    public abstract void setStatusVisible(boolean value);

    public abstract void setIndicatorVisible(boolean value);
}
