/*
 * Implements the left user-info binding: the constructor maps the inflated layout into a 25-slot
 * view array, hands the views to the base class and schedules a full refresh. Each bound setter
 * stores its value, sets its own bit in mDirtyFlags, notifies listeners and asks for a rebind.
 * executeBindings later takes and clears the bits under the instance lock and updates only the
 * views whose masks intersect them. The MessageUserBean feeds five views at once, while each
 * boolean setter drives one view's visibility; setUnboundFlag, setManagerFlag and setRecallFlag
 * store values without scheduling a refresh.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class NimItemUserinfoLeftBindingImpl extends NimItemUserinfoLeftBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to binding slots 10 to 24; these views carry no expressions and are
     * found by id, while slots 0 to 9 are resolved by their layout tags, which the constructor
     * later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_root, 10);
        sViewsWithIds.put(R.id.ll_head_img_left, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.space_left, 13);
        sViewsWithIds.put(R.id.ol_label_tag, 14);
        sViewsWithIds.put(R.id.ll_medal_root, 15);
        sViewsWithIds.put(R.id.rv_medal_list, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.ll_group_content_left, 18);
        sViewsWithIds.put(R.id.ll_content_left, 19);
        sViewsWithIds.put(R.id.fl_content_left, 20);
        sViewsWithIds.put(R.id.view_replay_space, 21);
        sViewsWithIds.put(R.id.fl_reply_emoji, 22);
        sViewsWithIds.put(R.id.left_container_horn, 23);
        sViewsWithIds.put(R.id.bubble_layout, 24);
    }

    /**
     * Slot 3 of the binding array, held only in this subclass because the base class has no field
     * for it; executeBindings sets its visibility and image from the user's frame data.
     */
    @NonNull
    public final android.widget.ImageView frameImage;
    // One bit per bound variable; 0x40 requests a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Slot count 25 covers indices 0 through 24, the highest slot used in the sViewsWithIds table
     * and in the cast list below.
     */
    public NimItemUserinfoLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Passes slots to the base constructor in its parameter order, which differs from slot order:
     * slot 4 becomes officialBadge and slot 10 rootLayout. A layout change that puts a different
     * view type in a slot fails here with ClassCastException.
     */
    public NimItemUserinfoLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ImageView) bindings[7]
                , (com.dalsalor.common.view.RoundImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (com.dalsalor.common.view.OrderDirectionLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.dalsalor.common.view.OrderDirectionLayout) bindings[16]
                , (android.widget.Space) bindings[12]
                , (android.widget.Space) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[21]
            , (android.widget.FrameLayout) bindings[24]
            );
        // Resets the tags of every tagged slot (0 to 9) to null now that mapping no longer needs
        // them.
        this.officialBadge.setTag(null);
        this.avatarFrame.setTag(null);
        this.indicatorImage.setTag(null);
        this.avatarImage.setTag(null);
        this.frameImage = (android.widget.ImageView) bindings[3];
        this.frameImage.setTag(null);
        this.nickNameText.setTag(null);
        this.replyContainer.setTag(null);
        this.statusText.setTag(null);
        this.roleText.setTag(null);
        this.badgeText.setTag(null);
        // Marks root as belonging to this binding, then invalidateAll sets the full-rebind bit so
        // the first executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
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
        if (210 == variableId) {
            setMessageUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        } else if (135 == variableId) {
            setIndicatorVisible((boolean) variable);
        } else if (136 == variableId) {
            setStatusVisible((boolean) variable);
        } else if (169 == variableId) {
            setAvatarFrameVisible((boolean) variable);
        } else if (78 == variableId) {
            setUnboundFlag((boolean) variable);
        } else if (182 == variableId) {
            setBadgeVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean MessageUser) {
        this.mMessageUser = MessageUser;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setAvatarFrameVisible(boolean avatarFrameVisible) {
        this.mAvatarFrameVisible = avatarFrameVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setStatusVisible(boolean statusVisible) {
        this.mStatusVisible = statusVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setIndicatorVisible(boolean indicatorVisible) {
        this.mIndicatorVisible = indicatorVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setBadgeVisible(boolean badgeVisible) {
        this.mBadgeVisible = badgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    // Not bound to any view, so no rebind is requested.
    @Override
    public void setUnboundFlag(boolean unboundFlag) {
        this.mUnboundFlag = unboundFlag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.MessageUserBean messageUser = mMessageUser;
        boolean indicatorVisible = mIndicatorVisible;
        boolean statusVisible = mStatusVisible;
        boolean messageUserShowRole = false;
        java.lang.String messageUserOfficialImg = null;
        java.lang.String messageUserNickName = null;
        boolean messageUserShowFrameImg = false;
        java.lang.String messageUserUrl = null;
        java.lang.String messageUserFrameImg = null;
        java.lang.String messageUserRoleName = null;
        boolean messageUserShowOfficial = false;
        boolean avatarFrameVisible = mAvatarFrameVisible;
        boolean badgeVisible = mBadgeVisible;
        android.graphics.drawable.Drawable messageUserRoleBackground = null;

        if ((dirtyFlags & 0x41L) != 0) {

                // With a null bean every user local keeps its default, so the views get null text,
                // null image URLs and a false visibility flag rather than a crash.
                if (messageUser != null) {
                    // read messageUser.officialImg
                    messageUserOfficialImg = messageUser.getOfficialImg();
                    // read messageUser.roleName()
                    messageUserRoleName = messageUser.roleName();
                    // read messageUser.nickName
                    messageUserNickName = messageUser.getNickName();
                    // read messageUser.showOfficial()
                    messageUserShowOfficial = messageUser.showOfficial();
                    // read messageUser.showRole()
                    messageUserShowRole = messageUser.showRole();
                    // read messageUser.showFrameImg()
                    messageUserShowFrameImg = messageUser.showFrameImg();
                    // read messageUser.url
                    messageUserUrl = messageUser.getUrl();
                    // read messageUser.roleBackground()
                    messageUserRoleBackground = messageUser.roleBackground();
                    // read messageUser.frameImg
                    messageUserFrameImg = messageUser.getFrameImg();
                }
        }

        if ((dirtyFlags & 0x42L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.indicatorImage, indicatorVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.statusText, statusVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.avatarFrame, avatarFrameVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.badgeText, badgeVisible);
        }
        // Same mask as the read block above, so these calls run exactly when the locals were read
        // or left at their defaults for a null bean; officialBadge goes through
        // bindInvisibleVisibility while the other views use bindViewVisibility.
        if ((dirtyFlags & 0x41L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindInvisibleVisibility(this.officialBadge, messageUserShowOfficial);
                com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.officialBadge, messageUserOfficialImg, null);
                com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarImage, messageUserUrl, null);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.frameImage, messageUserShowFrameImg);
                com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.frameImage, messageUserFrameImg, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, messageUserNickName);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roleText, messageUserRoleBackground);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, messageUserRoleName);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.roleText, messageUserShowRole);
        }
    }

    @Override
    public void setManagerFlag(@Nullable boolean ManagerFlag) {
        this.mManagerFlag = ManagerFlag;
    }

    @Override
    public void setRecallFlag(@Nullable boolean RecallFlag) {
        this.mRecallFlag = RecallFlag;
    }
}
