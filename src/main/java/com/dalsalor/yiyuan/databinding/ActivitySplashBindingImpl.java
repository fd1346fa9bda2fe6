/*
 * Binds the splash layout to an ADData value and a root click listener, driven by a bitmask of
 * dirty flags. Each setter stores its value, sets its own bit and schedules a rebind.
 * executeBindings later copies the mask, clears it under the lock and updates only the views whose
 * inputs changed. Bit 0x1 is the listener, 0x2 the ad data and 0x4 a full refresh, so each block
 * of view updates tests its input bit combined with 0x4.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 21 of the bindings array, for views reached by id only; slots 0
     * to 10 hold the views that carry binding expressions, which are the ones whose tags the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_permission, 11);
        sViewsWithIds.put(R.id.tv_permission_hint, 12);
        sViewsWithIds.put(R.id.tv_permission_use, 13);
        sViewsWithIds.put(R.id.adimg, 14);
        sViewsWithIds.put(R.id.iv_splash, 15);
        sViewsWithIds.put(R.id.sdk_open_app_toast, 16);
        sViewsWithIds.put(R.id.iv_click_tip, 17);
        sViewsWithIds.put(R.id.s_click_jump, 18);
        sViewsWithIds.put(R.id.jump, 19);
        sViewsWithIds.put(R.id.tv_time_down, 20);
        sViewsWithIds.put(R.id.lasttime, 21);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomTitleLayout;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 22 covers slots 0 to 21, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast fixes which slot feeds which
        // base-class field, and a layout view of another type would fail here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Clears the tag each expression-bound view carried from the layout, so View.setTag is
        // free for other code afterwards.
        this.clickDetailContainer.setTag(null);
        this.videoContainer.setTag(null);
        this.movUpImage.setTag(null);
        this.sharkImage.setTag(null);
        // The root and the bottom title layout have no field in the base class, so they are kept
        // here; bottomTitleLayout takes its visibility from the ad data.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomTitleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.bottomTitleLayout.setTag(null);
        this.clickDetailText.setTag(null);
        this.bottomJumpText.setTag(null);
        this.jumpText.setTag(null);
        this.skipText.setTag(null);
        this.sharkView.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding(root) can
        // find it later.
        setRootTag(root);
        // Sets only the full-refresh bit and schedules the first executeBindings, so every view
        // gets its initial values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: the 0x4 bit on its own already selects
                // every block in executeBindings, so the other bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 39 and 215 are the same ids the setters pass to notifyPropertyChanged. Any other id
            // returns false, telling the caller the variable is not part of this layout. An object
            // of the wrong type throws ClassCastException at the cast.
            if (39 == variableId) {
                setFullClick((android.view.View.OnClickListener) variable);
            }
            else if (215 == variableId) {
                setAdData((com.dalsalor.yiyuan.bean.splash.ADData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFullClick(@Nullable android.view.View.OnClickListener FullClick) {
        this.mFullClick = FullClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property-change callbacks. requestRebind then
        // schedules executeBindings instead of updating views at once, so several setter calls in
        // a row lead to one rebind.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdData(@Nullable com.dalsalor.yiyuan.bean.splash.ADData AdData) {
        this.mAdData = AdData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter that runs after this point
        // sets a fresh bit and causes another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fullClick = mFullClick;
        boolean adDataShowClickDetail = false;
        com.dalsalor.yiyuan.bean.splash.ADData adData = mAdData;
        boolean adDataVideoType = false;
        java.lang.String sjumpContent = null;
        boolean adDataIsMovUpType = false;
        boolean adDataShowBottomTitle = false;
        java.lang.String adDataBottomJumpTip = null;
        boolean adDataIsSharkType = false;
        java.lang.String adDataClickDetailTip = null;

        // Mask 0x6 is adData (0x2) or a full refresh (0x4). Example: after only setAdData,
        // dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so these views update, while 0x2 & 0x5 is
        // zero, so the root listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null ad data the locals keep their defaults, so every flag below passes
                // false and every text passes null.
                if (adData != null) {
                    // read adData.showClickDetail
                    adDataShowClickDetail = adData.showClickDetail();
                    // read adData.videoType
                    adDataVideoType = adData.isVideoType();
                    // read adData.jumpContent
                    sjumpContent = adData.getJumpContent();
                    // read adData.movUpType
                    adDataIsMovUpType = adData.isMovUpType();
                    // read adData.showBottomTitle
                    adDataShowBottomTitle = adData.showBottomTitle();
                    // read adData.bottomJumpTip
                    adDataBottomJumpTip = adData.getBottomJumpTip();
                    // read adData.sharkType
                    adDataIsSharkType = adData.isSharkType();
                    // read adData.clickDetailTip
                    adDataClickDetailTip = adData.getClickDetailTip();
                }
        }
        // Uses the same mask as the read block above, so the two always run together.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.clickDetailContainer, adDataShowClickDetail);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.videoContainer, adDataVideoType);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.movUpImage, adDataIsMovUpType);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.sharkImage, adDataIsSharkType);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.bottomTitleLayout, adDataShowBottomTitle);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so rebinding with unchanged strings does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickDetailText, adDataClickDetailTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomJumpText, adDataBottomJumpTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jumpText, sjumpContent);
            // jumpText and skipText both show jumpContent. skipText alone also takes its
            // visibility from showClickDetail, the same flag as the click-detail container.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipText, sjumpContent);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.skipText, adDataShowClickDetail);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.sharkView, adDataIsSharkType);
        }
        // Mask 0x5 is fullClick (0x1) or a full refresh. A null listener is passed straight to
        // setOnClickListener, which removes any earlier listener from the root.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(fullClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullClick
        flag 1 (0x2L): adData
        flag 2 (0x4L): null
    flag mapping end*/
}
