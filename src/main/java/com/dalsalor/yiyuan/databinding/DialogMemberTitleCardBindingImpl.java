/*
 * Concrete binding for the member title card that turns one MemberTitleBean into view state:
 * avatar, frame and icon images, username, description, and a follow control whose text, colour,
 * background and visibility depend on the bean's status fields. Setting the bean or calling
 * invalidateAll sets a dirty bit and schedules a rebind; executeBindings then takes and clears the
 * bits under a lock, reads each bean property once, derives the follow-state values and pushes
 * everything through binding adapters. A null bean still runs the pass, using default values.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class DialogMemberTitleCardBindingImpl extends DialogMemberTitleCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions get slots 8 to 13, while slots 0 to 7 hold the views
        // with expressions, which mapBindings finds by their binding tags, so the array size is
        // 14; the rv id here is taken from the com.game.sdk R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 8);
        sViewsWithIds.put(R.id.cl_head, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.rv_user_medal, 11);
        sViewsWithIds.put(R.id.tv_div, 12);
        sViewsWithIds.put(com.game.sdk.R.id.rv, 13);
    }

    /**
     * These three expression views have no public field on the parent, so they are kept here from
     * slots 2, 3 and 7.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView7;

    /**
     * Bit 0x1 marks a new memberTitle and bit 0x2 a full invalidate; starting at -1 sets every bit
     * until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public DialogMemberTitleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogMemberTitleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, for example slot 9 is the header
        // RelativeLayout and slot 13 the second recycler view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clearing tags on the expression views removes the binding tags mapBindings used to
        // locate them.
        this.avatarImage.setTag(null);
        this.descriptionText.setTag(null);
        this.followContainer.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 test in executeBindings, so an invalidate
                // recomputes every view even without a new bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 104 is the binding id of the memberTitle variable
        if (104 == variableId) {
            // A value of any other type throws ClassCastException here; any other variable id
            // returns false.
            setMemberTitle((MemberTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberTitle(@Nullable MemberTitleBean MemberTitle) {
        this.mMemberTitle = MemberTitle;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings either takes it in its
            // snapshot or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that memberTitle changed; requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means any change arriving during this pass
        // sets fresh bits and leads to another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: strings stay null, booleans false and both
        // status ints 0.
        java.lang.String memberTitleVIcon = null;
        int memberTitleFocusStatus = 0;
        java.lang.String memberTitleHeadImg = null;
        boolean memberTitleOneSelfEquals0 = false;
        java.lang.String memberTitleUsername = null;
        boolean memberTitleShowFrameImg = false;
        int memberTitleOneSelf = 0;
        java.lang.String memberTitleFrameImg = null;
        boolean memberTitleVIconShowStatus = false;
        boolean memberTitleFocusStatusEquals0 = false;
        java.lang.String memberTitleUserDesc = null;

        com.dalsalor.yiyuan.bean.personal.MemberTitleBean memberTitle = mMemberTitle;

        // With neither the bean bit nor the invalidate bit set, every computation and setter below
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, so all the setters below use values read at
                // the same moment.
                if (memberTitle != null) {
                    // read memberTitle.vIcon
                    memberTitleVIcon = memberTitle.getVIcon();
                    // read memberTitle.focusStatus
                    memberTitleFocusStatus = memberTitle.getFocusStatus();
                    // read memberTitle.showUserDesc()
                    memberTitleUserDesc = memberTitle.showUserDesc();
                    // read memberTitle.username
                    memberTitleUsername = memberTitle.getUsername();
                    // read memberTitle.showFrameImg()
                    memberTitleShowFrameImg = memberTitle.showFrameImg();
                    // read memberTitle.oneSelf
                    memberTitleOneSelf = memberTitle.getOneSelf();
                    // read memberTitle.frameImg
                    memberTitleFrameImg = memberTitle.getFrameImg();
                    // read memberTitle.vIconShowStatus()
                    memberTitleVIconShowStatus = memberTitle.vIconShowStatus();
                    // read memberTitle.headImg
                    memberTitleHeadImg = memberTitle.getHeadImg();
                }


                // read (memberTitle.focusStatus) == (0)
                memberTitleFocusStatusEquals0 = (memberTitleFocusStatus) == (0);
                // read (memberTitle.oneSelf) == (0)
                memberTitleOneSelfEquals0 = ((memberTitleOneSelf) == (0));
            // These bits record the chosen follow branch in the local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(memberTitleFocusStatusEquals0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Held in locals so the follow text, background drawable and text colour are each resolved
        // once per pass.
        java.lang.String memberTitleFocusStatusEquals0mboundView7JavaLangStringFollow = null;
        android.graphics.drawable.Drawable memberTitleFocusStatusEquals0AndroidConstraintLayoutWidgetConstraintLayoutAndroidGpDrawableShapeAppGradientR4StateMboundView4AndroidGpDrawableBgSolidE8e8e8Radius4 = null;
        int memberTitleFocusStatusEquals0AndroidxDatabindingViewDataBindingSafeUnboxMboundView7ColorWhiteColorColor8a8a8f = 0;

        // With focusStatus 0, or a null bean, the follow string, the shape_app_gradient_r4_state
        // drawable and white are chosen; with focusStatus 1 the pass picks already_followed,
        // bg_solid_e8e8e8_radius_4 and color_FF8A8A8F, each resolved from the target view's own
        // resources or context.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (memberTitle.focusStatus) == (0) ? @string/follow : @string/already_followed
                memberTitleFocusStatusEquals0mboundView7JavaLangStringFollow = ((memberTitleFocusStatusEquals0) ? (mboundView7.getResources().getString(R.string.follow)) : (mboundView7.getResources().getString(R.string.already_followed)));
                // read (memberTitle.focusStatus) == (0) ? @drawable/shape_app_gradient_r4_state : @drawable/bg_solid_e8e8e8_radius_4
                memberTitleFocusStatusEquals0AndroidConstraintLayoutWidgetConstraintLayoutAndroidGpDrawableShapeAppGradientR4StateMboundView4AndroidGpDrawableBgSolidE8e8e8Radius4 = ((memberTitleFocusStatusEquals0) ? (AppCompatResources.getDrawable(followContainer.getContext(), R.drawable.shape_app_gradient_r4_state)) : (AppCompatResources.getDrawable(followContainer.getContext(), R.drawable.bg_solid_e8e8e8_radius_4)));
                // read (memberTitle.focusStatus) == (0) ? @color/white : @color/color_FF8A8A8F
                memberTitleFocusStatusEquals0AndroidxDatabindingViewDataBindingSafeUnboxMboundView7ColorWhiteColorColor8a8a8f = ((memberTitleFocusStatusEquals0) ? (getColorFromResource(mboundView7, R.color.white)) : (getColorFromResource(mboundView7, R.color.color_FF8A8A8F)));
        }
        // All eleven setters run together whenever either dirty bit was set, even if only one bean
        // property changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followContainer, memberTitleFocusStatusEquals0AndroidConstraintLayoutWidgetConstraintLayoutAndroidGpDrawableShapeAppGradientR4StateMboundView4AndroidGpDrawableBgSolidE8e8e8Radius4);
            // followContainer gets true only when oneSelf is 0, which also holds for a null bean.
            BindingAdapters.bindViewVisibility(this.followContainer, memberTitleOneSelfEquals0);
            BindingAdapters.bindViewVisibility(this.mboundView2, memberTitleShowFrameImg);
            // The frame image loads with a null placeholder, and its visibility comes from
            // showFrameImg on the line before.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView2, memberTitleFrameImg, null);
            ImageBindingAdapter.setImageUrl(this.mboundView3, memberTitleVIcon);
            BindingAdapters.bindViewVisibility(this.mboundView3, memberTitleVIconShowStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, memberTitleFocusStatusEquals0mboundView7JavaLangStringFollow);
            // The colour passed here is the resolved colour value, not a resource id.
            this.mboundView7.setTextColor(memberTitleFocusStatusEquals0AndroidxDatabindingViewDataBindingSafeUnboxMboundView7ColorWhiteColorColor8a8a8f);
            ImageBindingAdapter.setImageUrl(this.avatarImage, memberTitleHeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, memberTitleUserDesc);
            // With a null bean both text views receive null, the same as the description and
            // username defaults above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, memberTitleUsername);
        }
    }
}
