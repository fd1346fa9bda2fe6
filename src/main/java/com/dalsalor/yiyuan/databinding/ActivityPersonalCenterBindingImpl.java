/*
 * Binds a PersonalDetailResult to the personal center layout, including its included top bar. The
 * constructor takes the views found in the inflated tree and then calls invalidateAll to schedule
 * a first pass. Setting the detail, directly or through setVariable with id 215, sets dirty bit
 * 0x2 and requests a rebind. executeBindings later copies and clears mDirtyFlags under the object
 * lock, works out follow styling and visibility from the detail, writes them into the views, and
 * passes the same detail to the top bar binding. Changes reported by the top bar set only bit 0x1,
 * and each pass ends by running the top bar's own pending bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.norteria.kapaiougdt00.R;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {

    /**
     * Describes the one included layout: slot 0, the root, contains personal_center_top_bar, whose
     * binding is stored at bindings index 7.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to bindings slots 8 to 23, for views that get a field but no bound
     * expression; slots 1 to 6 hold the views that executeBindings writes to.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Dirty bits: 0x1 means the top bar binding changed, 0x2 means the personal detail was set,
     * and 0x4 means full invalidation. The field starts at -1L, with every bit set, until
     * invalidateAll in the constructor replaces it with 0x4L.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
                new String[]{"personal_center_top_bar"},
                new int[]{7},
                new int[]{R.layout.personal_center_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coll_personal_center, 8);
        sViewsWithIds.put(R.id.app_bar_personal_center, 9);
        sViewsWithIds.put(R.id.toolbar_personal_title, 10);
        sViewsWithIds.put(R.id.personal_center_bg, 11);
        sViewsWithIds.put(R.id.bg_space_bottom, 12);
        sViewsWithIds.put(R.id.ll_name_and_title_root, 13);
        sViewsWithIds.put(R.id.rv_personal_title, 14);
        sViewsWithIds.put(R.id.tv_signature, 15);
        sViewsWithIds.put(R.id.rv_person_desc, 16);
        sViewsWithIds.put(R.id.view_divides, 17);
        sViewsWithIds.put(R.id.tl, 18);
        sViewsWithIds.put(R.id.personal_center_tabs_title, 19);
        sViewsWithIds.put(R.id.fl_tabs_root, 20);
        sViewsWithIds.put(R.id.vp_personal_center, 21);
        sViewsWithIds.put(R.id.status_bar_top, 22);
        sViewsWithIds.put(R.id.dress_up_button, 23);
    }

    public ActivityPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 24 view slots from the inflated tree, with index 0 for the root
        // ConstraintLayout, and then passes them to the array-based constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each slot to the base class's typed fields; the count 1 matches the single local
        // field id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.Space) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (com.dalsalor.yiyuan.custom.tabs.TabLayout) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[14]
                , (android.view.View) bindings[22]
                , (com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBinding) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[18]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (com.dalsalor.common.view.CustomAvatarView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[17]
                , (com.dalsalor.yiyuan.custom.InterceptViewPage) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        // Views driven by executeBindings have their layout tags cleared once they are stored in
        // fields.
        this.avatarBackground.setTag(null);
        this.divider.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the top bar binding as contained in this one; executeBindings later runs its
        // bindings through executeBindingsOn.
        setContainedBinding(this.topBarBinding);
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.followText.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, so the views are filled with the null-detail defaults
        // even if setPersonalDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with the full-invalidation
                // bit 0x4; executeBindings treats that bit like a detail change through its 0x6
                // mask.
                mDirtyFlags = 0x4L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts, because this binding runs it at the
        // end of each pass.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the only variable id this binding accepts, for the personal detail; any other id
        // returns false and leaves the binding unchanged.
        if (215 == variableId) {
            setPersonalDetail((com.dalsalor.yiyuan.bean.personal.PersonalDetailResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalDetail(@Nullable PersonalDetailResult PersonalDetail) {
        this.mPersonalDetail = PersonalDetail;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a set that arrives during a pass is picked up by the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included top bar, so both bindings use the same lifecycle
        // owner.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar binding; any other local id reports no change.
                return onChangeTopBarBinding((com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopBarBinding(com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBinding TopBarBinding, int fieldId) {
        // Only field id 0 from the top bar sets bit 0x1 and returns true; other ids return false
        // and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so updates that arrive during the pass set
        // new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int personalDetailFocusStatus = 0;
        java.lang.String personalDetailVIcon = null;
        int nameTextColor = 0;
        int personalDetailOneself = 0;
        boolean personalDetailShowVicon = false;
        android.graphics.drawable.Drawable reduceNameAndroidGraphicsDrawableDrawable = null;
        java.lang.String personalDetailNicknameInfoLayoutAndroidStringFollowNameTextAndroidStringAlreadyFollowed = null;
        java.lang.String personalDetailFrameImg = null;
        java.lang.String personalDetailHeadImg = null;
        boolean personalDetailFocusStatusInt0 = false;
        java.lang.String personalDetailNickname = null;
        boolean personalDetailOnesselfInt1Reduce = false;
        boolean personalDetailOnesselfInt1 = false;

        PersonalDetailResult personalDetail = mPersonalDetail;

        // The 0x6 mask matches a detail change (0x2) or a full invalidation (0x4). A top bar
        // change alone (0x1) skips this block and only reaches the top bar execution at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null detail the locals keep their defaults. focusStatus 0 and oneself 0 give
            // the not-followed styling, a true flag for infoLayout and a false flag for the
            // divider, while every string stays null.
            if (personalDetail != null) {
                // read personalDetail.focusStatus
                personalDetailFocusStatus = personalDetail.getFocusStatus();
                // read personalDetail.VIcon
                personalDetailVIcon = personalDetail.getVIcon();
                // read personalDetail.oneself
                personalDetailOneself = personalDetail.getOneself();
                // read personalDetail.nickname
                personalDetailNickname = personalDetail.getNickname();
                // read personalDetail.headImg
                personalDetailHeadImg = personalDetail.getHeadImg();
                // read personalDetail.showVicon()
                personalDetailShowVicon = personalDetail.showVicon();
                // read personalDetail.frameImg
                personalDetailFrameImg = personalDetail.getFrameImg();
            }


            // read personalDetail.focusStatus == 0
            personalDetailFocusStatusInt0 = (personalDetailFocusStatus) == (0);
            // read personalDetail.oneself != 1
            personalDetailOnesselfInt1Reduce = (personalDetailOneself) != (1);
            // read personalDetail.oneself == 1
            personalDetailOnesselfInt1 = (personalDetailOneself) == (1);
            if ((dirtyFlags & 0x6L) != 0) {
                if (personalDetailFocusStatusInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (personalDetailFocusStatusInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read personalDetail.focusStatus == 0 ? white : color_FF8A8A8F
            nameTextColor = ((personalDetailFocusStatusInt0) ? (getColorFromResource(nameText, R.color.white)) : (getColorFromResource(nameText, R.color.color_FF8A8A8F)));
            // read personalDetail.focusStatus == 0 ? shape_app_gradient_r4 : shape_ffe8e8e8_radius_4
            reduceNameAndroidGraphicsDrawableDrawable = AppCompatResources.getDrawable(infoLayout.getContext(), (personalDetailFocusStatusInt0) ? (R.drawable.shape_app_gradient_r4) : (R.drawable.shape_ffe8e8e8_radius_4));
            // read personalDetail.focusStatus == 0 ? follow : already_followed
            personalDetailNicknameInfoLayoutAndroidStringFollowNameTextAndroidStringAlreadyFollowed = ((personalDetailFocusStatusInt0) ? (nameText.getResources().getString(R.string.follow)) : (nameText.getResources().getString(R.string.already_followed)));
        }
        // Uses the same mask as the block above, so views are written only when the values were
        // just recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindInvisibleVisibility(this.avatarBackground, personalDetailShowVicon);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarBackground, personalDetailVIcon, null);
            // The divider and infoLayout get opposite flags from oneself: oneself 1 passes true
            // for the divider and false for infoLayout, and any other value does the reverse.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.divider, personalDetailOnesselfInt1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.infoLayout, reduceNameAndroidGraphicsDrawableDrawable);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.infoLayout, personalDetailOnesselfInt1Reduce);
            // The top bar receives the same detail object, including null.
            this.topBarBinding.setDetail(personalDetail);
            // nameText shows the follow or already_followed label, while followText below shows
            // the nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personalDetailNicknameInfoLayoutAndroidStringFollowNameTextAndroidStringAlreadyFollowed);
            this.nameText.setTextColor(nameTextColor);
            com.dalsalor.yiyuan.binding.AvatarBindingAdapter.bindAvatar(this.avatarView, personalDetailHeadImg, personalDetailFrameImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, personalDetailNickname);
        }
        // Runs outside the 0x6 check, so top bar changes flagged only by bit 0x1 are still bound.
        executeBindingsOn(topBarBinding);
    }
}
