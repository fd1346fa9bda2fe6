/*
 * Implements the forum binding with a bitmask of dirty flags. Each setter stores its variable,
 * sets one bit, notifies property observers and requests a rebind. executeBindings takes and
 * clears the mask under the object lock. It then updates only the views whose mask test hits a set
 * bit, and afterwards runs the three included image_forum_admin bindings. invalidateAll sets
 * 0x200, which every mask tests, so that pass rewrites every bound view. Changes reported by the
 * included bindings set bits 0x1 to 0x4 through onFieldChange, keeping hasPendingBindings true
 * until the next pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class FragmentCommunityForumBindingImpl extends FragmentCommunityForumBinding  {

    /**
     * Records that the view in slot 6 (llContent) holds three image_forum_admin includes placed in
     * slots 11, 12 and 13; mapBindings uses this to create their bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(6, 
            new String[] {"image_forum_admin", "image_forum_admin", "image_forum_admin"},
            new int[] {11, 12, 13},
            new int[] {R.layout.image_forum_admin,
                R.layout.image_forum_admin,
                R.layout.image_forum_admin});
        // Maps view ids to slots 14 to 43 of the bindings array; slots 0 to 10 are views found by
        // binding tags instead, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.cl_top_collapsed, 16);
        sViewsWithIds.put(R.id.ll_community_list, 17);
        sViewsWithIds.put(R.id.tab_group, 18);
        sViewsWithIds.put(R.id.rv_community, 19);
        sViewsWithIds.put(R.id.iv_community_manager, 20);
        sViewsWithIds.put(R.id.cl_community_info, 21);
        sViewsWithIds.put(R.id.cl_top_bottom_info, 22);
        sViewsWithIds.put(R.id.fl_group, 23);
        sViewsWithIds.put(R.id.tv_group, 24);
        sViewsWithIds.put(R.id.fl_search, 25);
        sViewsWithIds.put(R.id.fl_sign, 26);
        sViewsWithIds.put(R.id.view_sign, 27);
        sViewsWithIds.put(R.id.iv_signed, 28);
        sViewsWithIds.put(R.id.view_sign_point, 29);
        sViewsWithIds.put(R.id.tv_new_msg, 30);
        sViewsWithIds.put(R.id.ll_scroll_title, 31);
        sViewsWithIds.put(R.id.hsv, 32);
        sViewsWithIds.put(R.id.rv_top_list, 33);
        sViewsWithIds.put(R.id.view_indicator, 34);
        sViewsWithIds.put(R.id.rv_ad, 35);
        sViewsWithIds.put(R.id.v_bottom_space, 36);
        sViewsWithIds.put(R.id.tabLayout, 37);
        sViewsWithIds.put(R.id.fl_selected_type, 38);
        sViewsWithIds.put(R.id.tv_selected_type, 39);
        sViewsWithIds.put(R.id.vp, 40);
        sViewsWithIds.put(R.id.ll_bottom_nav, 41);
        sViewsWithIds.put(R.id.iv_article_publish, 42);
        sViewsWithIds.put(R.id.new_msg_text, 43);
    }
    /**
     * The root view; it has no field in the base class, so this subclass keeps it.
     */
    @NonNull
    public final com.dalsalor.common.view.CatHorScrollConstraintLayout mboundView0;
    /**
     * mboundView7 and mboundView8 show the config logo and top title; they have no ids, so the
     * base class exposes no field for them.
     */
    @NonNull
    public final com.dalsalor.common.view.RoundImageView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    public FragmentCommunityForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, one more than the highest slot, 43, used in sViewsWithIds; a new
        // slot above 43 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the onFieldChange cases 0 to 2 for rvAdmin0 to rvAdmin2; each cast must agree
        // with the view type at that slot in the layout.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[26]
            , (com.dalsalor.yiyuan.main.web.NestedScrollableHost) bindings[9]
            , (com.dalsalor.yiyuan.main.home.view.HeaderScrollView) bindings[32]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[11]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[12]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[37]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.view.View) bindings[29]
            , (androidx.viewpager2.widget.ViewPager2) bindings[40]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the binding tags on the tag-located views (slots 0 to 10) once they are held in
        // fields.
        this.cardView.setTag(null);
        this.homeViewpager.setTag(null);
        this.llContent.setTag(null);
        this.mboundView0 = (com.dalsalor.common.view.CatHorScrollConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.dalsalor.common.view.RoundImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches each included binding to this one as its container.
        setContainedBinding(this.rvAdmin0);
        setContainedBinding(this.rvAdmin1);
        setContainedBinding(this.rvAdmin2);
        this.viewSignBg.setTag(null);
        this.tvCommunityName.setTag(null);
        this.tvGameName.setTag(null);
        this.tvHotNum.setTag(null);
        this.tvTotalComment.setTag(null);
        // Tags the root with this binding so it can be found from the view; invalidateAll then
        // forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x200 alone covers every branch because every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        rvAdmin0.invalidateAll();
        rvAdmin1.invalidateAll();
        rvAdmin2.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask first, then each child in turn, returning true at the first
     * pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rvAdmin0.hasPendingBindings()) {
            return true;
        }
        if (rvAdmin1.hasPendingBindings()) {
            return true;
        }
        if (rvAdmin2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Children get the same lifecycle owner so their observers follow the fragment's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rvAdmin0.setLifecycleOwner(lifecycleOwner);
        rvAdmin1.setLifecycleOwner(lifecycleOwner);
        rvAdmin2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by property id to the typed setter; an unknown id returns false and changes
     * nothing. Null for id 139 or 140 throws NullPointerException when unboxed to boolean, and a
     * wrongly typed value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setForumName((String) variable);
        }
        else if (139 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (23 == variableId) {
            setConfig((com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean) variable);
        }
        else if (140 == variableId) {
            setTopVisible((boolean) variable);
        }
        else if (56 == variableId) {
            setAdmin2((String) variable);
        }
        else if (57 == variableId) {
            setAdmin3((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 selects only the rvAdmin2 branch, through mask 0x208.
     */
    @Override
    public void setForumName(@Nullable String ForumName) {
        this.mForumName = ForumName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested by both the cardView mask 0x250 and the homeViewpager mask 0x210.
     */
    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    /**
     * Bit 0x20 rewrites every config-driven view, even if only one getter's value changed.
     */
    @Override
    public void setConfig(@Nullable com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x40 affects only cardView, through mask 0x250.
     */
    @Override
    public void setTopVisible(boolean TopVisible) {
        this.mTopVisible = TopVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    /**
     * Bit 0x80 affects only rvAdmin0's image URL, through mask 0x280.
     */
    @Override
    public void setAdmin2(@Nullable String Admin2) {
        this.mAdmin2 = Admin2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives rvAdmin1's image URL and visibility, through mask 0x300.
     */
    @Override
    public void setAdmin3(@Nullable String Admin3) {
        this.mAdmin3 = Admin3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * localFieldId 0 to 2 identifies which included binding reported; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRvAdmin0((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
            case 1 :
                return onChangeRvAdmin1((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
            case 2 :
                return onChangeRvAdmin2((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; the bit set here feeds hasPendingBindings, while the
     * child itself is rebound by executeBindingsOn at the end of every pass.
     */
    public final boolean onChangeRvAdmin0(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding RvAdmin0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRvAdmin1(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding RvAdmin1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRvAdmin2(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding RvAdmin2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the mask inside the lock means a setter that runs during this pass sets
     * its bit on the fresh mask and schedules another pass, instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local and used for the whole pass.
        java.lang.String forumName = mForumName;
        boolean visibility = mVisibility;
        com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean config = mConfig;
        boolean topVisible = mTopVisible;
        java.lang.String admin3 = mAdmin3;
        java.lang.String admin2 = mAdmin2;

        // Derived values are computed only when an input's bit or 0x200 is set; otherwise they
        // keep defaults that the branches below never use, since those test the same masks.
        boolean forumNameNotEmpty = ((dirtyFlags & 0x208L) != 0) ? !TextUtils.isEmpty(forumName) : false;
        // Non-short-circuit &; with mTopVisible true and mVisibility false, a visibility change
        // (0x10 hits 0x250) gives false and hides cardView.
        boolean topVisibleAndVisibility = ((dirtyFlags & 0x250L) != 0) ? topVisible & visibility : false;
        java.lang.String configCommentTotal = null;
        java.lang.String configGameNameSuffix = null;
        java.lang.String configLogo = null;
        java.lang.String configHotStr = null;
        java.lang.String configTopTitleName = null;
        boolean configShowSpaceCircle = false;

        // A null config leaves every string null and configShowSpaceCircle false, so the 0x220
        // branch clears the texts, passes a null logo URL and hides viewSignBg.
        if ((dirtyFlags & 0x220L) != 0 && config != null) {
            configCommentTotal = config.getCommentTotal();
            configLogo = config.getLogo();
            configHotStr = config.getHotStr();
            configTopTitleName = config.getTopTitleName();
            configShowSpaceCircle = config.showSpaceCircle();
            configGameNameSuffix = config.getGameNameSuffix();
        }
        // TextUtils.isEmpty is true for both null and "", so either value hides rvAdmin1.
        boolean admin3NotEmpty = ((dirtyFlags & 0x300L) != 0) ? !TextUtils.isEmpty(admin3) : false;

        if ((dirtyFlags & 0x250L) != 0) {
            BindingAdapters.setVisible(this.cardView, topVisibleAndVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            BindingAdapters.setVisible(this.homeViewpager, visibility);
        }
        // mboundView8 and tvCommunityName both receive getTopTitleName(), so they always show the
        // same title.
        if ((dirtyFlags & 0x220L) != 0) {
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView7, configLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, configTopTitleName);
            BindingAdapters.setVisible(this.viewSignBg, configShowSpaceCircle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommunityName, configTopTitleName);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.tvGameName, configGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotNum, configHotStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalComment, configCommentTotal);
        }
        // rvAdmin0 only gets its image URL; its visibility is not set during this pass, unlike
        // rvAdmin1 and rvAdmin2.
        if ((dirtyFlags & 0x280L) != 0) {
            this.rvAdmin0.setImageUrl(admin2);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.rvAdmin1.setImageUrl(admin3);
            BindingAdapters.setVisible(this.rvAdmin1.getRoot(), admin3NotEmpty);
        }
        // rvAdmin2 takes forumName as its image URL and is hidden when forumName is null or empty.
        if ((dirtyFlags & 0x208L) != 0) {
            this.rvAdmin2.setImageUrl(forumName);
            BindingAdapters.setVisible(this.rvAdmin2.getRoot(), forumNameNotEmpty);
        }
        // Child passes run after the parent has pushed the new URLs into them, so those URLs show
        // in this same pass; they run every time, even when no child bit was set.
        executeBindingsOn(rvAdmin0);
        executeBindingsOn(rvAdmin1);
        executeBindingsOn(rvAdmin2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200
     * before the first pass; every later access holds the object lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
