/*
 * Binds the game-detail screen: a root frame holds a content column built from six included
 * section layouts, plus id-only views such as the scroll view, banner list and header. A static
 * table maps each of these to a slot in a bindings array, and the constructors cast those slots
 * into typed fields and then register each section binding as contained. One dirty-flag word
 * records pending work: bits 0 to 5 mark a changed section, bit 6 the data bean and bit 7 a full
 * invalidation. executeBindings consumes the flags, passes the data bean only into the game-info
 * item section, then runs bindings on every section in a fixed order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameInfoBindingImpl extends FragmentGameInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots in the bindings array: index 0 is the root, 1 the content container, 2 to 7 the
        // includes and 8 to 14 the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"gameinfo_item", "layout_game_info_exclusive_welfare", "layout_game_info_online_welfare", "layout_game_info_play_evaluate", "layout_game_info_forum", "layout_game_info_bottom_recomm"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.norteria.kapaiougdt00.R.layout.gameinfo_item, com.norteria.kapaiougdt00.R.layout.layout_game_info_exclusive_welfare,
                com.norteria.kapaiougdt00.R.layout.layout_game_info_online_welfare, com.norteria.kapaiougdt00.R.layout.layout_game_info_play_evaluate,
                com.norteria.kapaiougdt00.R.layout.layout_game_info_forum, com.norteria.kapaiougdt00.R.layout.layout_game_info_bottom_recomm});
        // Views found by id rather than by layout tag; their slots start above the include range,
        // so the two tables never share an index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.scrollview, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_banner_bg, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_game_info_banner, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_indicator, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.fragmentHeader, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_header, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_title_bg, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 must match the highest slot index plus one, or mapBindings cannot store
        // index 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings; the argument 6 is the count of local fields, one
     * per section binding, matching localFieldId 0 to 5 in onFieldChange. Each cast must agree
     * with the view type at that slot, or construction fails with ClassCastException.
     */
    public FragmentGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (LayoutGameInfoBottomRecommBinding) bindings[7]
            , (LayoutGameInfoExclusiveWelfareBinding) bindings[3]
            , (LayoutGameInfoForumBinding) bindings[6]
            , (GameinfoItemBinding) bindings[2]
            , (LayoutGameInfoOnlineWelfareBinding) bindings[4]
            , (LayoutGameInfoPlayEvaluateBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Marks each section binding as contained in this one; this must run after super, which is
        // where the include fields are assigned.
        setContainedBinding(this.includeRelate);
        setContainedBinding(this.includeExclusiveWelfare);
        setContainedBinding(this.includeForum);
        setContainedBinding(this.includeGameInfo);
        setContainedBinding(this.includeWelfare);
        setContainedBinding(this.includeComment);
        // Clears the tags used to locate views on the content column and the root; setRootTag then
        // ties this binding to the root view.
        this.llContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and invalidateAll narrows
        // it to 0x80 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 7 alone is enough, because executeBindings treats it like a
        // data change (mask 0xc0), and section work is covered by invalidating each section below.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includeGameInfo.invalidateAll();
        includeExclusiveWelfare.invalidateAll();
        includeWelfare.invalidateAll();
        includeComment.invalidateAll();
        includeForum.invalidateAll();
        includeRelate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; the section checks run after the
        // lock is released and stop at the first section with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameInfo.hasPendingBindings()) {
            return true;
        }
        if (includeExclusiveWelfare.hasPendingBindings()) {
            return true;
        }
        if (includeWelfare.hasPendingBindings()) {
            return true;
        }
        if (includeComment.hasPendingBindings()) {
            return true;
        }
        if (includeForum.hasPendingBindings()) {
            return true;
        }
        if (includeRelate.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is handled; a value of another type makes the cast throw, and any
        // other id returns false so the caller sees it was not set.
        if (40 == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean Data) {
        // The bean is stored before bit 6 is raised, so the rebind requested below reads the new
        // bean. Example: flags 0 become 0x40, and the next executeBindings passes this bean to the
        // game-info section.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each of the six sections after setting it on this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeGameInfo.setLifecycleOwner(lifecycleOwner);
        includeExclusiveWelfare.setLifecycleOwner(lifecycleOwner);
        includeWelfare.setLifecycleOwner(lifecycleOwner);
        includeComment.setLifecycleOwner(lifecycleOwner);
        includeForum.setLifecycleOwner(lifecycleOwner);
        includeRelate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the section local fields: 0 online welfare, 1 forum, 2
        // play evaluate, 3 exclusive welfare, 4 bottom recommend, 5 game-info item. Unknown ids
        // return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineWelfareLayout((LayoutGameInfoOnlineWelfareBinding) object, fieldId);
            case 1 :
                return onChangeForumLayout((LayoutGameInfoForumBinding) object, fieldId);
            case 2 :
                return onChangePlayEvaluateLayout((LayoutGameInfoPlayEvaluateBinding) object, fieldId);
            case 3 :
                return onChangeExclusiveWelfareLayout((LayoutGameInfoExclusiveWelfareBinding) object, fieldId);
            case 4 :
                return onChangeBottomRecommendLayout((LayoutGameInfoBottomRecommBinding) object, fieldId);
            case 5 :
                return onChangeGameInfoItemLayout((GameinfoItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the change of the whole section object, sets a bit (here 0x1) and returns
     * true to ask for a rebind; other field ids are ignored. The next five handlers follow the
     * same pattern with bits 0x2 to 0x20.
     */
    public final boolean onChangeOnlineWelfareLayout(LayoutGameInfoOnlineWelfareBinding OnlineWelfareLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeForumLayout(LayoutGameInfoForumBinding ForumLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayEvaluateLayout(LayoutGameInfoPlayEvaluateBinding PlayEvaluateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExclusiveWelfareLayout(LayoutGameInfoExclusiveWelfareBinding ExclusiveWelfareLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomRecommendLayout(LayoutGameInfoBottomRecommBinding BottomRecommendLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameInfoItemLayout(GameinfoItemBinding GameInfoItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this bind
        // raises fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean data = mData;
        // 0xc0 combines the data bit 0x40 with the invalidation bit 0x80. Example: after setData,
        // 0x40 & 0xc0 is nonzero and the bean, possibly null, is pushed; if only the forum section
        // changed, 0x2 & 0xc0 is 0 and the push is skipped.
        if ((dirtyFlags & 0xc0L) != 0) {
            includeGameInfo.setData(data);
        }
        // Sections are executed on every pass, whatever this binding's own flags hold, in the same
        // order used by hasPendingBindings.
        executeBindingsOn(includeGameInfo);
        executeBindingsOn(includeExclusiveWelfare);
        executeBindingsOn(includeWelfare);
        executeBindingsOn(includeComment);
        executeBindingsOn(includeForum);
        executeBindingsOn(includeRelate);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWelfare
        flag 1 (0x2L): includeForum
        flag 2 (0x4L): includeComment
        flag 3 (0x8L): includeExclusiveWelfare
        flag 4 (0x10L): includeRelate
        flag 5 (0x20L): includeGameInfo
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
