/*
 * Binds the community chart screen's layout to six variables and three included image_forum_admin
 * bindings. The two-argument constructor maps the inflated views into numbered slots and hands
 * them to the base class. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and writes only the views
 * whose mask matches a set bit. The included bindings get subtitle, description and title as image
 * URLs and are executed in the same pass. Sign info and sign config bypass the dirty bits
 * entirely.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import com.norteria.kapaiougdt00.R;

public class ActNimChartCommunityBindingImpl extends ActNimChartCommunityBinding  {

    /**
     * Records which slots hold included layouts; built once in the static block and read by
     * mapBindings in the two-argument constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place views that carry an
     * id but no binding expression.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Slot 2, the LinearLayout later passed as secondLinearLayout, contains three
        // image_forum_admin includes whose bindings land in slots 11, 12 and 13; these become
        // firstForumAdmin, secondForumAdmin and thirdForumAdmin.
        sIncludes.setIncludes(2, 
            new String[] {"image_forum_admin", "image_forum_admin", "image_forum_admin"},
            new int[] {11, 12, 13},
            new int[] {com.norteria.kapaiougdt00.R.layout.image_forum_admin, com.norteria.kapaiougdt00.R.layout.image_forum_admin,
                com.norteria.kapaiougdt00.R.layout.image_forum_admin});
        // Each put pairs a resource id with the slot that the constructor below casts and passes
        // on; for example the refresh view lands in slot 14 and becomes the SwipeRefreshLayout
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.refresh, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.appbar, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.toolbar, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_top_bottom_info, 17);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fl_sign, 18);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_sign, 19);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_signed, 20);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_sign_point, 21);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fl_search, 22);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_top_list, 23);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_indicator, 24);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_ad, 25);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.v_bottom_space, 26);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tl, 27);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tabLayout, 28);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fl_selected_type, 29);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_selected_type, 30);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.vp, 31);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_bottom_nav, 32);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_article_refresh, 33);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_article_publish, 34);
        sViewsWithIds.put(R.id.count_text, 35);
        sViewsWithIds.put(R.id.ll_circle_admin, 36);
        sViewsWithIds.put(R.id.frame_top, 37);
        sViewsWithIds.put(R.id.back_icon, 38);
        sViewsWithIds.put(R.id.round_avatar, 39);
        sViewsWithIds.put(R.id.sign_button, 40);
    }
    /**
     * The root view from slot 0, and the only view field this subclass declares itself.
     */
    @NonNull
    public final com.dalsalor.common.view.CatHorScrollConstraintLayout rootLayout;

    public ActNimChartCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 42-entry array, filling the slots named in sIncludes
        // and sViewsWithIds, then the array constructor takes over.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the base class constructor's parameter order. The 3 is the
     * number of local fields watched through onFieldChange, one per included image_forum_admin
     * binding.
     */
    public ActNimChartCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[18]
            , (com.dalsalor.yiyuan.main.web.NestedScrollableHost) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[11]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[12]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.dalsalor.yiyuan.custom.tabs.TabLayout) bindings[28]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.view.View) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that mapBindings used to find these views, including the include
        // container.
        this.cardContainer.setTag(null);
        this.scrollableHost.setTag(null);
        this.fourthImage.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.rootLayout = (com.dalsalor.common.view.CatHorScrollConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each included binding to this one, so the child's changes and rebinds go through
        // this parent.
        setContainedBinding(this.firstForumAdmin);
        setContainedBinding(this.secondForumAdmin);
        setContainedBinding(this.thirdForumAdmin);
        this.roundImage.setTag(null);
        this.firstView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fifthText.setTag(null);
        // setRootTag ties this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x200, the bit that every mask in executeBindings
                // includes, so the next pass rewrites every view. The includes are invalidated too
                // because they bind their own views.
                mDirtyFlags = 0x200L;
        }
        firstForumAdmin.invalidateAll();
        secondForumAdmin.invalidateAll();
        thirdForumAdmin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own-flag check is locked, since setters and the change handlers modify
            // mDirtyFlags under the same lock; the children are then asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstForumAdmin.hasPendingBindings()) {
            return true;
        }
        if (secondForumAdmin.hasPendingBindings()) {
            return true;
        }
        if (thirdForumAdmin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; unknown ids return false. A value of the wrong
     * type fails its cast, and loading and refreshing must not be null because they are unboxed.
     * setSignInfo and setSignConfig cannot be reached through here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (139 == variableId) {
            setLoading((boolean) variable);
        }
        else if (23 == variableId) {
            setTopConfig((com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean) variable);
        }
        else if (140 == variableId) {
            setRefreshing((boolean) variable);
        }
        else if (56 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Every setter follows the same order: store the value, OR in its own bit (title uses
        // 0x8), notify listeners of the id, then request the rebind that later runs
        // executeBindings.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setTopConfig(@Nullable com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean TopConfig) {
        this.mTopConfig = TopConfig;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstForumAdmin.setLifecycleOwner(lifecycleOwner);
        secondForumAdmin.setLifecycleOwner(lifecycleOwner);
        thirdForumAdmin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the three includes, and a change with field id 0 sets 0x1, 0x2
        // or 0x4. No mask in executeBindings tests those bits, so they only keep the binding
        // pending until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView11((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
            case 1 :
                return onChangeMboundView12((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
            case 2 :
                return onChangeMboundView13((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMboundView11(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding ImageForumAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMboundView12(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding ImageForumAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMboundView13(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding ImageForumAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean loading = mLoading;
        com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean topConfig = mTopConfig;
        boolean refreshing = mRefreshing;
        java.lang.String subtitle = mSubtitle;
        java.lang.String description = mDescription;
        java.lang.String topConfigCommentTotal = null;
        java.lang.String topConfigLogo = null;
        java.lang.String topConfigHotStr = null;
        java.lang.String topConfigHeaderImg = null;
        java.lang.String topConfigTopTitleName = null;
        java.lang.String topConfigGameNameSuffix = null;
        boolean topConfigShowSpaceCircle = false;
        boolean gameNameSuffixNotEmpty = false;
        boolean titleNotEmpty = false;
        boolean refreshingAndLoading = false;
        boolean descriptionNotEmpty = false;

        // Each mask is one variable's bit plus 0x200. After only setTitle, dirtyFlags is 0x8,
        // which matches 0x208 here and in the title block below but misses 0x250, 0x220, 0x300,
        // 0x210 and 0x280.
        if ((dirtyFlags & 0x208L) != 0) {
            // read !(TextUtils.isEmpty(title))
            titleNotEmpty = !(android.text.TextUtils.isEmpty(title));
        }
        // 0x250 covers loading (0x10) and refreshing (0x40), so changing either one recomputes
        // this flag. It is true only when both are true.
        if ((dirtyFlags & 0x250L) != 0) {
            // read (refreshing) & (loading)
            refreshingAndLoading = refreshing & loading;
        }
        if ((dirtyFlags & 0x220L) != 0) {
                // With a null topConfig every derived value stays null or false, so both images
                // get null URLs, the four texts are set from null, and the circle view and suffix
                // text get false.
                if (topConfig != null) {
                    // read topConfig.getCommentTotal()
                    topConfigCommentTotal = topConfig.getCommentTotal();
                    // read topConfig.getLogo()
                    topConfigLogo = topConfig.getLogo();
                    // read topConfig.getHotStr()
                    topConfigHotStr = topConfig.getHotStr();
                    // read topConfig.getHeaderImg()
                    topConfigHeaderImg = topConfig.getHeaderImg();
                    // read topConfig.getTopTitleName()
                    topConfigTopTitleName = topConfig.getTopTitleName();
                    // read topConfig.showSpaceCircle()
                    topConfigShowSpaceCircle = topConfig.showSpaceCircle();
                    // read topConfig.getGameNameSuffix()
                    topConfigGameNameSuffix = topConfig.getGameNameSuffix();
                }
                // read !(TextUtils.isEmpty(topConfig.getGameNameSuffix()))
                gameNameSuffixNotEmpty = !(android.text.TextUtils.isEmpty(topConfigGameNameSuffix));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // read !(TextUtils.isEmpty(description))
            descriptionNotEmpty = !(android.text.TextUtils.isEmpty(description));
        }
        // batch finished
        if ((dirtyFlags & 0x250L) != 0) {
            // cardContainer follows the combined flag, while scrollableHost below follows loading
            // alone, so setRefreshing updates only cardContainer.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.cardContainer, refreshingAndLoading);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scrollableHost, loading);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.fourthImage, topConfigHeaderImg, null);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.roundImage, topConfigLogo, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.firstView, topConfigShowSpaceCircle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, topConfigTopTitleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, topConfigGameNameSuffix);
            // secondText gets the suffix as its text and a visibility flag that is true only when
            // the suffix is non-empty.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.secondText, gameNameSuffixNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, topConfigHotStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, topConfigCommentTotal);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // firstForumAdmin takes subtitle with no visibility rule. The second and third take
            // description and title and get a visibility flag from whether those strings are
            // non-empty.
            this.firstForumAdmin.setImageUrl((java.lang.String) subtitle);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.secondForumAdmin.setImageUrl((java.lang.String) description);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.secondForumAdmin.getRoot(), descriptionNotEmpty);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.thirdForumAdmin.setImageUrl((java.lang.String) title);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.thirdForumAdmin.getRoot(), titleNotEmpty);
        }
        // The children run after the setImageUrl calls above, so the new URLs apply in this same
        // pass.
        executeBindingsOn(firstForumAdmin);
        executeBindingsOn(secondForumAdmin);
        executeBindingsOn(thirdForumAdmin);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstForumAdmin
        flag 1 (0x2L): secondForumAdmin
        flag 2 (0x4L): thirdForumAdmin
        flag 3 (0x8L): title
        flag 4 (0x10L): loading
        flag 5 (0x20L): topConfig
        flag 6 (0x40L): refreshing
        flag 7 (0x80L): subtitle
        flag 8 (0x100L): description
        flag 9 (0x200L): null
    flag mapping end*/

    @Override
    public void setSignInfo(@Nullable java.lang.Object SignInfo) {
        // Only stores the value. It sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mSignInfo = SignInfo;
    }

    @Override
    public void setSignConfig(@Nullable com.dalsalor.yiyuan.bean.chart.community.CommunitySignConfigBean SignConfig) {
        this.mSignConfig = SignConfig;
        // Applied at once rather than in executeBindings. An openStatus of 1 makes the sign button
        // VISIBLE and any other value makes it GONE, and its text comes from today's sign status
        // through CommunitySignStatus. A null config only clears the stored field and leaves the
        // button as it was.
        if (SignConfig != null) { this.signButton.setVisibility(SignConfig.getOpenStatus() == 1 ? android.view.View.VISIBLE : android.view.View.GONE); this.signButton.setText(com.dalsalor.yiyuan.enums.CommunitySignStatus.Companion.fromStatus(SignConfig.getTodaySignStatus()).getButtonText()); }
    }
}
