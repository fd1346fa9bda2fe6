/*
 * Implements the top bar binding by tracking which inputs changed in a bit mask and applying only
 * the matching view updates when the binding runs. Each setter stores its value, sets its bit
 * under the object lock, notifies observers and requests a rebind. executeBindings later snapshots
 * and clears the mask and updates views per bit. Bits 0x1, 0x2, 0x4 and 0x8 stand for header
 * alpha, detail, avatar alpha and badge alpha, and 0x10 stands for everything. All four update
 * branches test their own bit together with 0x10, so invalidateAll refreshes every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class PersonalCenterTopBarBindingImpl extends PersonalCenterTopBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array; the
     * back and report buttons land in slots 11 and 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 11);
        sViewsWithIds.put(R.id.report_button, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public PersonalCenterTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Thirteen binding slots; the second constructor casts slots 0 through 12 to the named
        // views, so order must match. Slots 11 and 12 are found by id.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PersonalCenterTopBarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (RoundImageView) bindings[5],
                (ImageView) bindings[10],
                (ImageView) bindings[9],
                (LinearLayout) bindings[4],
                (Toolbar) bindings[0],
                (LinearLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // Each view mapped by its layout position has its tag cleared once it is stored in a
        // field; the two buttons found by id are left untouched.
        this.bgImage.setTag(null);
        this.avatarBg.setTag(null);
        this.avatar.setTag(null);
        this.followIcon.setTag(null);
        this.chatIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.toolbar.setTag(null);
        this.followButton.setTag(null);
        this.followText.setTag(null);
        this.nicknameText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Queues the first full bind so freshly inflated views show the current variable values,
        // nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it; 0x10 alone matches every branch in
            // executeBindings.
            mDirtyFlags = 0x10L;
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
        // Ids 4, 215, 2 and 3 are the same ones each setter passes to notifyPropertyChanged; any
        // other id returns false and leaves state unchanged. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setHeaderAlpha((java.lang.Float) variable);
        } else if (215 == variableId) {
            setDetail((com.dalsalor.yiyuan.bean.personal.PersonalDetailResult) variable);
        } else if (2 == variableId) {
            setAvatarAlpha((java.lang.Float) variable);
        } else if (3 == variableId) {
            setBadgeAlpha((java.lang.Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderAlpha(@Nullable Float headerAlpha) {
        this.mHeaderAlpha = headerAlpha;
        // The bit is set under the same lock that executeBindings uses to read and reset the mask,
        // so an update is never lost between that read and reset.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable PersonalDetailResult detail) {
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setAvatarAlpha(@Nullable Float avatarAlpha) {
        this.mAvatarAlpha = avatarAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setBadgeAlpha(@Nullable Float badgeAlpha) {
        this.mBadgeAlpha = badgeAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so every change notification is declined.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together, so a setter that runs while views are being
            // updated sets its bit in the fresh mask and is applied on the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float headerAlpha = mHeaderAlpha;
        int detailFocusStatus = 0;
        int detailOneself = 0;
        java.lang.String colorFromResourceTechDetailHeadImg = null;
        boolean textFollowButtonAndDetailFocusStatusEqualsOneTFollowButtonTFollowText = false;
        float textViewDataBindingSafeUnboxAvatarAlpha = 0f;
        com.dalsalor.yiyuan.bean.personal.PersonalDetailResult detail = mDetail;
        float textViewDataBindingSafeUnboxBadgeAlpha = 0f;
        java.lang.String followTextAndroidStringFollowFollowTextAndroidStringAl = null;
        java.lang.Float avatarAlpha = mAvatarAlpha;
        boolean detailOneselfNotEquals1 = false;
        java.lang.String detailNickname = null;
        java.lang.Float badgeAlpha = mBadgeAlpha;
        int followTextAndroidColorWhiteFollowTextAndroidColorColor = 0;
        Drawable buttonFollowButtonGetContextFollowButtonAndDetailFocusStatusEqualsOneTShapeApp = null;

        float textViewDataBindingSafeUnboxHeaderAlpha = 0f;
        // safeUnbox turns a null Float into 0f, so a cleared alpha hides the view instead of
        // throwing.
        if ((dirtyFlags & 0x11L) != 0) {
            textViewDataBindingSafeUnboxHeaderAlpha = ViewDataBinding.safeUnbox(headerAlpha);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With detail null the ints stay 0 and the strings stay null: focus status 0 reads as
            // not followed, and self flag 0 makes detailOneselfNotEquals1 true, with an empty
            // nickname and a null avatar URL.
            if (detail != null) {
                detailFocusStatus = detail.getFocusStatus();
                detailOneself = detail.getOneself();
                detailNickname = detail.getNickname();
                colorFromResourceTechDetailHeadImg = detail.getHeadImg();
            }
            // Only focus status 0 counts as not followed; any other value, such as 1 or 2, takes
            // the already-followed styling.
            textFollowButtonAndDetailFocusStatusEqualsOneTFollowButtonTFollowText = (detailFocusStatus) == (0x0);
            detailOneselfNotEquals1 = (detailOneself) != (0x1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (textFollowButtonAndDetailFocusStatusEqualsOneTFollowButtonTFollowText) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


            // Example: focus status 0 yields the follow string, white text and
            // shape_app_gradient_r4; focus status 1 yields already_followed, color_FF8A8A8F and
            // shape_ffe8e8e8_radius_4.
            followTextAndroidColorWhiteFollowTextAndroidColorColor = ViewDataBinding.getColorFromResource(this.followText, textFollowButtonAndDetailFocusStatusEqualsOneTFollowButtonTFollowText ? com.norteria.kapaiougdt00.R.color.white : com.norteria.kapaiougdt00.R.color.color_FF8A8A8F);
            followTextAndroidStringFollowFollowTextAndroidStringAl = this.followText.getResources().getString(textFollowButtonAndDetailFocusStatusEqualsOneTFollowButtonTFollowText ? com.norteria.kapaiougdt00.R.string.follow : com.norteria.kapaiougdt00.R.string.already_followed);
            if (textFollowButtonAndDetailFocusStatusEqualsOneTFollowButtonTFollowText) {
                buttonFollowButtonGetContextFollowButtonAndDetailFocusStatusEqualsOneTShapeApp = AppCompatResources.getDrawable(this.followButton.getContext(), com.norteria.kapaiougdt00.R.drawable.shape_app_gradient_r4);
            } else {
                buttonFollowButtonGetContextFollowButtonAndDetailFocusStatusEqualsOneTShapeApp = AppCompatResources.getDrawable(this.followButton.getContext(), com.norteria.kapaiougdt00.R.drawable.shape_ffe8e8e8_radius_4);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            textViewDataBindingSafeUnboxAvatarAlpha = ViewDataBinding.safeUnbox(avatarAlpha);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            textViewDataBindingSafeUnboxBadgeAlpha = ViewDataBinding.safeUnbox(badgeAlpha);
        }
        // Badge alpha drives the background image, chat icon and divider together; the API 11
        // check gates the View.setAlpha calls.
        if ((dirtyFlags & 0x18L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.bgImage.setAlpha(textViewDataBindingSafeUnboxBadgeAlpha);
                this.chatIcon.setAlpha(textViewDataBindingSafeUnboxBadgeAlpha);
                this.divider.setAlpha(textViewDataBindingSafeUnboxBadgeAlpha);
            }
        }
        // Avatar alpha fades the avatar backdrop and the follow icon, not the avatar image itself.
        if ((dirtyFlags & 0x14L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.avatarBg.setAlpha(textViewDataBindingSafeUnboxAvatarAlpha);
                this.followIcon.setAlpha(textViewDataBindingSafeUnboxAvatarAlpha);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All detail-driven writes share the 0x12 test, so changing detail refreshes every one
            // of them even if only one property differs.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatar, colorFromResourceTechDetailHeadImg, null);
            // The follow icon, chat icon and follow button all take the same flag, which is true
            // whenever the self flag is anything but 1.
            BindingAdapters.bindViewVisibility(this.followIcon, detailOneselfNotEquals1);
            BindingAdapters.bindViewVisibility(this.chatIcon, detailOneselfNotEquals1);
            ViewBindingAdapter.setBackground(this.followButton, buttonFollowButtonGetContextFollowButtonAndDetailFocusStatusEqualsOneTShapeApp);
            BindingAdapters.bindViewVisibility(this.followButton, detailOneselfNotEquals1);
            TextViewBindingAdapter.setText(this.followText, followTextAndroidStringFollowFollowTextAndroidStringAl);
            this.followText.setTextColor(followTextAndroidColorWhiteFollowTextAndroidColorColor);
            TextViewBindingAdapter.setText(this.nicknameText, detailNickname);
        }
        // Header alpha is applied last, and only to headerLayout.
        if ((dirtyFlags & 0x11L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.headerLayout.setAlpha(textViewDataBindingSafeUnboxHeaderAlpha);
            }
        }
    }
}
