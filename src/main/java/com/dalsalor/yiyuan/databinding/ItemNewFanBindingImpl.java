/*
 * Fills a new-fan item from a message result: avatar URL, nickname, profile text, a read-status
 * marker view, and a follow button whose background, label and text colour switch on focusStatus.
 * setMessageResult stores the result, sets bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings rebinds every view when either bit is set, because all of them depend on
 * the one variable.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemNewFanBindingImpl extends ItemNewFanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_fan, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final View mboundView3;

    public ItemNewFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 come from layout tags, and 6 and 7 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemNewFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes rootLayout, avatar, nicknameText, followButton, profileText
        // and statusText in that order, which here are slots 6, 1, 2, 5, 4 and 7. The slot numbers
        // are not in field order, so a layout change must keep them aligned.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (com.dalsalor.common.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared only on the tag-found views; rootLayout and statusText, found by id,
        // are left as they are.
        this.avatar.setTag(null);
        this.nicknameText.setTag(null);
        this.followButton.setTag(null);
        this.profileText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings treats it the same as
            // a change to messageResult.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 23 is the only variable here. A value of another class fails the cast with
        // ClassCastException, and any other id returns false.
        if (23 == variableId) {
            setMessageResult((com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageResult(@Nullable MessageBean.Data.Page.Result MessageResult) {
        this.messageResult = MessageResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed to super is 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setMessageResult call during this pass marks the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result messageResult = this.messageResult;
        boolean MessageResultReadStatusInt0 = false;
        java.lang.String messageResultProfile = null;
        int messageResultReadStatus = 0;
        java.lang.String messageResultNickname = null;
        int messageResultFocusStatus = 0;
        java.lang.String messageResultIcon = null;
        boolean messageResultFocusStatusInt1 = false;
        android.graphics.drawable.Drawable messageResultFocusStatusInt1TvOperatio = null;
        java.lang.String messageResultFocusStatusInt1TvOperatio2 = null;
        int messageResultFocusStatusInt1TvOperatio3 = 0;

        // With a null messageResult the ints stay 0 and the strings stay null. readStatus 0 then
        // gives mboundView3 true, focusStatus 0 picks the not-followed style, and the avatar gets
        // a null URL.
        if ((dirtyFlags & 0x3L) != 0) {


            if (messageResult != null) {
                // read messageResult.profile
                messageResultProfile = messageResult.getProfile();
                // read messageResult.readStatus
                messageResultReadStatus = messageResult.getReadStatus();
                // read messageResult.nickname
                messageResultNickname = messageResult.getNickname();
                // read messageResult.focusStatus
                messageResultFocusStatus = messageResult.getFocusStatus();
                // read messageResult.icon
                messageResultIcon = messageResult.getIcon();
            }


            // read messageResult.readStatus == 0
            MessageResultReadStatusInt0 = (messageResultReadStatus) == (0);
            // read messageResult.focusStatus == 1
            messageResultFocusStatusInt1 = (messageResultFocusStatus) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageResultFocusStatusInt1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // read messageResult.focusStatus == 1 ? @drawable/shape_followed_bg : @drawable/shape_follow_bg
            messageResultFocusStatusInt1TvOperatio = messageResultFocusStatusInt1 ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), R.drawable.shape_followed_bg)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), R.drawable.shape_follow_bg);
            // read messageResult.focusStatus == 1 ? @string/already_follow : @string/follow
            messageResultFocusStatusInt1TvOperatio2 = messageResultFocusStatusInt1 ? followButton.getResources().getString(R.string.already_follow) : followButton.getResources().getString(R.string.follow);
            // read messageResult.focusStatus == 1 ? @color/color_FF8A8A8F : @color/appColor
            messageResultFocusStatusInt1TvOperatio3 = messageResultFocusStatusInt1 ? getColorFromResource(followButton, R.color.color_FF8A8A8F) : getColorFromResource(followButton, com.norteria.webgame.R.color.appColor);
        }
        // Example: focusStatus 1 gives shape_followed_bg, the already_follow string and
        // color_FF8A8A8F. Any other value, such as 0 or 2, gives shape_follow_bg, the follow
        // string and appColor, which is read from the com.norteria.webgame R class.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindViewVisibility(this.mboundView3, MessageResultReadStatusInt0);

            ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatar, messageResultIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, messageResultNickname);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, messageResultFocusStatusInt1TvOperatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, messageResultFocusStatusInt1TvOperatio2);
            // The colour was resolved through getColorFromResource against followButton, so it
            // comes from that view's resources.
            this.followButton.setTextColor(messageResultFocusStatusInt1TvOperatio3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, messageResultProfile);
        }
    }

    // dirty flags: 0x1 messageResult, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
