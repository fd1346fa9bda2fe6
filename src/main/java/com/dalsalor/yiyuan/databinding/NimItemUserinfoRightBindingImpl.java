/*
 * Binds a chat user-info row: a MessageUserBean supplies the avatar, frame image, official badge,
 * nickname and role badge, and five boolean flags each set one view's visibility, with returnFlag
 * and staticFlag together deciding the medal row. Each setter stores its value, ORs a bit into
 * dirtyFlags under the object's lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. dirtyFlags is the state shared by
 * the setters, invalidateAll and executeBindings, and each of them touches it inside synchronized
 * blocks.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class NimItemUserinfoRightBindingImpl extends NimItemUserinfoRightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_root, 11);
        sViewsWithIds.put(R.id.fl_head_img_right, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.space_right, 14);
        sViewsWithIds.put(R.id.ll_label, 15);
        sViewsWithIds.put(R.id.ol_label_tag, 16);
        sViewsWithIds.put(R.id.ll_medal_root, 17);
        sViewsWithIds.put(R.id.rv_medal_list, 18);
        sViewsWithIds.put(R.id.ll_content, 19);
        sViewsWithIds.put(R.id.fl_content_manager, 20);
        sViewsWithIds.put(R.id.ll_content_right, 21);
        sViewsWithIds.put(R.id.fl_content_right, 22);
        sViewsWithIds.put(R.id.view_replay_space, 23);
        sViewsWithIds.put(R.id.fl_reply_emoji, 24);
        sViewsWithIds.put(R.id.right_container_horn, 25);
    }
    @NonNull
    public final RelativeLayout rootLayout7;
    @NonNull
    public final ImageView frameImage;

    /**
     * Pending-change bits: 0x1 messageUser, 0x2 publicFlag, 0x4 nativeFlag, 0x10 staticFlag, 0x20
     * throwFlag, 0x40 returnFlag, 0x80 full invalidation. 0x100 and 0x200 are added only inside
     * executeBindings to record which way returnFlag went.
     */
    public long dirtyFlags = -1L;

    public NimItemUserinfoRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the slot array mapBindings fills, so every slot index used below must
        // be smaller than it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28,
                sIncludes, sViewsWithIds));
    }

    public NimItemUserinfoRightBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in its parameter order; a
        // layout with a different view type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4]
                , (ConstraintLayout) bindings[11]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[22]
                , (ConstraintLayout) bindings[12]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[24]
                , (ImageView) bindings[7]
                , (RoundImageView) bindings[2]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (OrderDirectionLayout) bindings[16]
                , (FrameLayout) bindings[25]
                , (OrderDirectionLayout) bindings[18]
                , (Space) bindings[13]
                , (Space) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[20]
            );
        // Clears the tag mapBindings used to find each bound view.
        this.officialBadge.setTag(null);
        this.overlayFrame.setTag(null);
        this.statusImage.setTag(null);
        this.avatarImage.setTag(null);
        this.medalRoot.setTag(null);
        // The root RelativeLayout (slot 0) and the frame ImageView (slot 3) are held by this
        // subclass rather than the base class.
        this.rootLayout7 = (RelativeLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.frameImage = (ImageView) bindings[3];
        this.frameImage.setTag(null);
        this.nickNameText.setTag(null);
        this.roleText.setTag(null);
        this.badgeText.setTag(null);
        this.statusText.setTag(null);
        // invalidateAll comes last because the pass it schedules reads every view field assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: every mask in executeBindings includes 0x80, so the next
            // pass rebinds all views whatever other bits were set.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings zeroes the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (210 == variableId) {
            setMessageUser((MessageUserBean) variable);
        } else if (136 == variableId) {
            setPublicFlag((Boolean) variable);
        } else if (169 == variableId) {
            setNativeFlag((Boolean) variable);
        } else if (78 == variableId) {
            setWhileFlagValue((Boolean) variable);
        } else if (148 == variableId) {
            setStaticFlag((Boolean) variable);
        } else if (182 == variableId) {
            setThrowFlag((Boolean) variable);
        } else if (193 == variableId) {
            setReturnFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageUser(@Nullable MessageUserBean messageUser) {
        // Stores the value before marking its bit, so a pass started by that bit reads the new
        // value.
        this.mMessageUser = messageUser;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setWhileFlagValue(boolean whileFlag) {
        this.whileFlag = whileFlag;
    }

    @Override
    public void setStaticFlag(boolean staticFlag) {
        this.staticFlag = staticFlag;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setNativeFlag(boolean nativeFlag) {
        this.nativeFlag = nativeFlag;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setThrowFlag(boolean throwFlag) {
        this.throwFlag = throwFlag;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setReturnFlag(boolean returnFlag) {
        this.returnFlag = returnFlag;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter running during this pass sets a fresh
            // bit and triggers another pass instead of having its bit wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MessageUserBean messageUser = this.mMessageUser;
        boolean publicFlag = this.publicFlag;
        boolean nativeFlag = this.nativeFlag;
        boolean staticFlag = this.staticFlag;
        boolean throwFlag = this.throwFlag;
        boolean returnFlag = this.returnFlag;
        String officialImg;
        boolean showFrameImg;
        String frameImg;
        String roleName;
        String nickName;
        boolean showOfficial;
        boolean showRole;
        String userAvatar;
        Drawable roleBackground;

        // With bit 0x1 or 0x80 set but messageUser null, the else branch supplies nulls and false,
        // and the user block below passes those to the adapters.
        if ((dirtyFlags & 0x81L) != 0 && messageUser != null) {
            officialImg = messageUser.getOfficialImg();
            showFrameImg = messageUser.showFrameImg();
            roleName = messageUser.roleName();
            nickName = messageUser.getNickName();
            showOfficial = messageUser.showOfficial();
            showRole = messageUser.showRole();
            userAvatar = messageUser.getUrl();
            roleBackground = messageUser.roleBackground();
            frameImg = messageUser.getFrameImg();
        } else {
            frameImg = null;
            officialImg = null;
            showFrameImg = false;
            showOfficial = false;
            roleName = null;
            nickName = null;
            showRole = false;
            userAvatar = null;
            roleBackground = null;
        }
        // 0xd0 is full invalidation, returnFlag or staticFlag. Example: setReturnFlag(true) leaves
        // flags at 0x40; 0x40 & 0xd0 is non-zero and returnFlag is true, so 0x200 is added, giving
        // 0x240.
        if ((dirtyFlags & 0xd0L) != 0) {
            if (returnFlag) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // If none of those bits is pending, medalDirtyFlags is 0 and showMedal stays false.
        // Continuing the example with staticFlag false: 0x240 & 0xd0 = 0x40, returnFlag is true,
        // 0x200 is set and staticFlag is false, so showMedal is true.
        long medalDirtyFlags = dirtyFlags & 0xd0L;
        // the medal row is shown only when returnFlag is set and staticFlag is not
        boolean showMedal = medalDirtyFlags != 0 && returnFlag && (dirtyFlags & 0x200L) != 0 && !staticFlag;

        // Uses the same mask as the read above, so the user views are only written with values
        // read in this pass.
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.bindInvisibleVisibility(this.officialBadge, showOfficial);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.officialBadge, officialImg, null);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarImage, userAvatar, null);
            BindingAdapters.bindViewVisibility(this.frameImage, showFrameImg);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.frameImage, frameImg, null);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
            ViewBindingAdapter.setBackground(this.badgeText, roleBackground);
            TextViewBindingAdapter.setText(this.badgeText, roleName);
            BindingAdapters.bindViewVisibility(this.badgeText, showRole);
        }
        // Each flag block pairs that flag's own bit with 0x80, so one setter call rebinds only its
        // view.
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.bindViewVisibility(this.overlayFrame, nativeFlag);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.bindViewVisibility(this.statusImage, staticFlag);
        }
        // Reuses the masked value saved earlier, so the medal row updates when either returnFlag
        // or staticFlag changed.
        if (medalDirtyFlags != 0) {
            BindingAdapters.bindViewVisibility(this.medalRoot, showMedal);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.bindViewVisibility(this.roleText, publicFlag);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.bindViewVisibility(this.statusText, throwFlag);
        }
    }

    @Override
    public void setTextMenuEnabled(@Nullable boolean TextMenuEnabled) {
        this.mTextMenuEnabled = TextMenuEnabled;
    }

    @Override
    public void setBadgeVisible(@Nullable boolean BadgeVisible) {
        this.mBadgeVisible = BadgeVisible;
    }

    @Override
    public void setAvatarFrameVisible(@Nullable boolean AvatarFrameVisible) {
        this.mAvatarFrameVisible = AvatarFrameVisible;
    }

    @Override
    public void setOverlayVisible(@Nullable boolean OverlayVisible) {
        this.mOverlayVisible = OverlayVisible;
    }

    @Override
    public void setUnboundFlag(@Nullable boolean UnboundFlag) {
        this.mUnboundFlag = UnboundFlag;
    }

    @Override
    public void setStatusVisible(@Nullable boolean StatusVisible) {
        this.mStatusVisible = StatusVisible;
    }

    @Override
    public void setIndicatorVisible(@Nullable boolean IndicatorVisible) {
        this.mIndicatorVisible = IndicatorVisible;
    }

    @Override
    public void setManagerFlag(@Nullable boolean ManagerFlag) {
        this.mManagerFlag = ManagerFlag;
    }
}
