/*
 * Binds the main screen's views to the state values held on this binding. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears those bits in one locked step, then updates only the views whose mask
 * overlaps the copied bits. The views come from mapBindings, which fills a 44-slot array that the
 * constructor passes to the superclass and to this class's own four view fields. Values must go
 * through the setters or setVariable, because writing a field directly sets no dirty bit and
 * schedules no rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids with no binding expression to their slots in the bindings array, 12
        // through 43. Slots 0 through 11 are not listed here; mapBindings fills them from the
        // binding tags on the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fl_fragment, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.btn_media_player, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.anchor_fragment_bottom, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.anchor_tab_bottom, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.home_bottom_bar, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.home_bottom_bar_interval, 17);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_home, 18);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_home, 19);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_category, 20);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_category, 21);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.game_guide_tips, 22);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.booking_activities, 23);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_activities, 24);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.v_community_point, 25);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.anchor_community_point, 26);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_welfare_tips, 27);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_service, 28);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fl_welfare, 29);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_game, 30);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fl_webview, 31);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_game, 32);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_dot_anchor, 33);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_small_float_view_root, 34);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.small_image_marquee_view, 35);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.close_small_float_view, 36);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.anchor_tab_top, 37);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.card_float_view, 38);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.image_marquee_view, 39);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.close_float_marquee_view, 40);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_my_point, 41);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.motion_navigation, 42);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.test_player_view, 43);
    }
    // views
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.view.View viewCommunityPoint;
    @NonNull
    public final android.view.View viewDotAnchor;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size that covers slots 0 through 43, so every index the other
        // constructor reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[26]
            , (androidx.legacy.widget.Space) bindings[14]
            , (androidx.legacy.widget.Space) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[17]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[39]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[24]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[21]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[32]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[19]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[42]
            , (android.view.View) bindings[43]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are no
        // longer needed once the views are held in fields.
        this.motionLayout.setTag(null);
        this.checkAnimation5.setTag(null);
        this.imageIcon.setTag(null);
        // These four views are declared in this class rather than the base class, so they are cast
        // out of slots 11, 3, 7 and 9 here.
        this.tvTitle = (android.widget.TextView) bindings[11];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.viewCommunityPoint = (android.view.View) bindings[7];
        this.viewCommunityPoint.setTag(null);
        this.viewDotAnchor = (android.view.View) bindings[9];
        this.viewDotAnchor.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textSwitch.setTag(null);
        this.textNotice.setTag(null);
        this.textDefault.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view keeps what the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 appears in every mask executeBindings tests except 0x100, so one full invalidation
        // rebinds every expression. For example, 0x40 & 0x41, 0x40 & 0x240 and 0x40 & 0x4c are all
        // nonzero.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter and returns false for an unknown id. The
        // casts unbox, so passing null for a boolean or int id throws NullPointerException.
        boolean variableSet = true;
        if (189 == variableId) {
            setLoading((boolean) variable);
        }
        else if (132 == variableId) {
            setBadgeCount((int) variable);
        }
        else if (209 == variableId) {
            setStatusText((java.lang.String) variable);
        }
        else if (112 == variableId) {
            setLoadingState((boolean) variable);
        }
        else if (218 == variableId) {
            setShowBadge((boolean) variable);
        }
        else if (20 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(int BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable java.lang.String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(boolean LoadingState) {
        this.loading = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setShowMyRedPoint(boolean ShowMyRedPoint) {
        this.mShowMyRedPoint = ShowMyRedPoint;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs after this point sets
        // its bit again and requests another rebind, so its change is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.mLoading;
        int badgeCount = this.mBadgeCount;
        java.lang.String statusText = this.mStatusText;
        boolean loading1 = this.loading;
        boolean showBadge1 = this.mShowBadge;
        java.lang.String subtitle1 = this.mSubtitle;
        // These defaults are read only under the same masks that assign them, so a false default
        // never reaches a view.
        boolean notVisible = false;
        boolean badgeCountAndroidStringItemsEmpty = false;
        boolean badgeCountAndroidStringSwitchEmpty = false;
        boolean badgeCountAndroidStringNoticeEmpty = false;
        boolean badgeCountAndroidStringHomeEmpty = false;
        boolean badgeCountAndroidStringHome2Empty = false;
        boolean android_text_TextUtils_isEmpty_statusText = false;
        boolean booleanifAndroidTextTextUtilsIsEmptyStatusTextTrueFalse = false;
        boolean subtitle = false;

        if ((dirtyFlags & 0x41L) != 0) {
            notVisible = !visible;
        }
        // Turns badgeCount into at most one true flag for the five marquee text views. Any value
        // outside 0 through 4 leaves all five false.
        if ((dirtyFlags & 0x42L) != 0) {
        badgeCountAndroidStringItemsEmpty = badgeCount == 2;
        badgeCountAndroidStringSwitchEmpty = badgeCount == 3;
        badgeCountAndroidStringNoticeEmpty = badgeCount == 0;
        badgeCountAndroidStringHomeEmpty = badgeCount == 4;
        badgeCountAndroidStringHome2Empty = badgeCount == 1;
        }
        if ((dirtyFlags & 0x44L) != 0) {
                android_text_TextUtils_isEmpty_statusText = android.text.TextUtils.isEmpty(statusText);
            booleanifAndroidTextTextUtilsIsEmptyStatusTextTrueFalse = (!android_text_TextUtils_isEmpty_statusText);
        }
        // Bits 0x4, 0x8 and 0x40 make up this mask. The branch bit set here exists only in the
        // local copy and is never written back to mDirtyFlags.
        if ((dirtyFlags & 0x4cL) != 0) {
            // remember which branch of "loading" the dot anchor depends on
            if (loading1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                subtitle = (!android.text.TextUtils.isEmpty(subtitle1));
        }
        // Reached only when loading is true in this pass, so the emptiness of statusText is
        // recomputed even when statusText itself was not dirty.
        if ((dirtyFlags & 0x100L) != 0) {
                android_text_TextUtils_isEmpty_statusText = android.text.TextUtils.isEmpty(statusText);
        }

        boolean dbOfViewDFalseVisible = false;
        // Example: loading true with a statusText of "" gives true, loading true with "abc" gives
        // false, and loading false gives false whatever the text.
        if ((dirtyFlags & 0x4cL) != 0) {
            // loading ? TextUtils.isEmpty(statusText) : false
            dbOfViewDFalseVisible = loading1 ? android_text_TextUtils_isEmpty_statusText : false;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // The two views receive opposite values, so exactly one of checkAnimation5 and
            // imageIcon is passed true.
            BindingAdapters.bindViewVisibility(this.checkAnimation5, notVisible);
            BindingAdapters.bindViewVisibility(this.imageIcon, visible);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, statusText);
            // tvTitle is passed true only when statusText is neither null nor empty; the text is
            // set whether or not that holds.
            BindingAdapters.bindViewVisibility(this.tvTitle, booleanifAndroidTextTextUtilsIsEmptyStatusTextTrueFalse);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitle1);
            BindingAdapters.bindViewVisibility(this.tvSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.bindViewVisibility(this.viewCommunityPoint, showBadge1);
        }
        // Reads mShowMyRedPoint straight from the field, because no local copy is taken for it
        // above.
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.bindViewVisibility(this.viewMyPoint, this.mShowMyRedPoint);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            BindingAdapters.bindViewVisibility(this.viewDotAnchor, dbOfViewDFalseVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: badgeCount 0 selects only textNotice, 1 textTitle, 2 textDefault, 3
            // textSwitch and 4 textSubtitle. The other four views are set to false in each case,
            // so an earlier selection is cleared.
            MarqueeBindingAdapter.setSelected(this.textTitle, badgeCountAndroidStringHome2Empty);
            MarqueeBindingAdapter.setSelected(this.textSubtitle, badgeCountAndroidStringHomeEmpty);
            MarqueeBindingAdapter.setSelected(this.textSwitch, badgeCountAndroidStringSwitchEmpty);
            MarqueeBindingAdapter.setSelected(this.textNotice, badgeCountAndroidStringNoticeEmpty);
            MarqueeBindingAdapter.setSelected(this.textDefault, badgeCountAndroidStringItemsEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): badgeCount
        flag 2 (0x4L): statusText
        flag 3 (0x8L): loading
        flag 4 (0x10L): showBadge
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): null
        flag 7 (0x80L): loading is false
        flag 8 (0x100L): loading is true
        flag 9 (0x200L): showMyRedPoint
    flag mapping end*/

    @Override
    public void setVisible(@Nullable boolean Visible) {
        // Stores the value in mVisible as well, but executeBindings never reads that field. It
        // also sends no property-change notification.
        this.mVisible = Visible;
        // executeBindings reads the "visible" flag (0x1L) from mLoading.
        this.mLoading = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
}
