/*
 * Binds a topic screen layout that embeds two sub-layouts, a header and a game item, and drives a
 * few visibility rules from boolean variables. Setters store a value, set one bit in mDirtyFlags,
 * notify the property id and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask matches a dirty bit. Bit 0x40 is in every
 * mask, and invalidateAll (called from the constructor) sets it, so the first pass applies every
 * expression. Lifecycle owner, invalidation, pending checks and execution are all forwarded to the
 * two included bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

public class ActTopicParent2BindingImpl extends ActTopicParent2Binding  {

    /**
     * Layouts included into this one; see the static block for which slot each included binding
     * lands in.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can place them; slots 7 to 23 come from here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // views
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    // bit set of pending binding changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The view at binding index 2 hosts item_game_topic_header, whose binding goes into slot 5
        // (includeHead).
        sIncludes.setIncludes(2, 
            new String[] {"item_game_topic_header"},
            new int[] {5},
            new int[] {com.norteria.kapaiougdt00.R.layout.item_game_topic_header});
        // The view at binding index 3 hosts item_game_topic, whose binding goes into slot 6
        // (includeGame).
        sIncludes.setIncludes(3, 
            new String[] {"item_game_topic"},
            new int[] {6},
            new int[] {com.norteria.kapaiougdt00.R.layout.item_game_topic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.titleLayout, 7);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.appbar, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_tab, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_more_bg, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_more_tip, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_open, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_content, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.card_bottom, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_bottom, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_hint, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_message, 17);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_message_num, 18);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_agree, 19);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_agree_num, 20);
        sViewsWithIds.put(R.id.rv_label, 21);
        sViewsWithIds.put(R.id.iv_label_more, 22);
        sViewsWithIds.put(R.id.tv_label_more, 23);
    }

    public ActTopicParent2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 24 covers indexes 0 through 23, the highest one registered in
        // sViewsWithIds; mapBindings fills the array from the inflated tree before the
        // three-argument constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActTopicParent2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable local fields: the two included bindings,
        // watched as local fields 0 and 1 in onFieldChange. Each slot is cast to the type the base
        // class expects, so moving a view to another slot must be matched here.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tag the inflated layout put on views that carry expressions.
        this.bottomLayout.setTag(null);
        // Registers the includes as contained bindings of this one, so they run as part of its
        // passes.
        setContainedBinding(this.includeGame);
        setContainedBinding(this.includeHead);
        this.imageFour.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // runs a binding pass
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 alone rather than OR-ing, and every mask in executeBindings
     * includes that bit; the includes are invalidated too, so the next pass refreshes them as
     * well.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includeHead.invalidateAll();
        includeGame.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits under the lock first, then each include; any nonzero flag or pending
     * include means a pass is still due.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        if (includeGame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id to the matching setter and returns false for any other id.
     * Each cast unboxes a Boolean, so a null value throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (186 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (180 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (102 == variableId) {
            setBottomVisible((boolean) variable);
        }
        else if (173 == variableId) {
            setRefreshing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which executeBindings tests with mask 0x44 to show or hide the game include's
     * root.
     */
    @Override
    public void setShowTop(boolean ShowTop) {
        this.mShowTop = ShowTop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, tested with mask 0x60 to drive the visibility of imageFour.
     */
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, tested with mask 0x48 to drive bottomLayout visibility and the header's
     * expanded state.
     */
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setBottomVisible(boolean BottomVisible) {
        this.mBottomVisible = BottomVisible;
    }

    /**
     * Forwards the owner to both includes as well as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeHead.setLifecycleOwner(lifecycleOwner);
        this.includeGame.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change notices by local field id: 0 is the game item include and 1 the header
     * include; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicItem((com.dalsalor.yiyuan.databinding.ItemGameTopicBinding) object, fieldId);
            case 1 :
                return onChangeHeaderCard((com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A notice with fieldId 0, the whole-object change id, sets bit 0x1 and returns true so a
     * rebind follows; other field ids are ignored.
     */
    public final boolean onChangeTopicItem(com.dalsalor.yiyuan.databinding.ItemGameTopicBinding TopicItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeTopicItem, but marks bit 0x2 for the header include.
     */
    public final boolean onChangeHeaderCard(com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding HeaderCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setExpanded(true) only 0x8 is set. 0x8 & 0x48 is nonzero, so bottomLayout and
     * the header update, while 0x8 & 0x44 and 0x8 & 0x60 are zero and those views are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTop = mShowTop;
        boolean expanded = mExpanded;
        boolean refreshing = mRefreshing;
        if ((dirtyFlags & 0x48L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.bottomLayout, expanded);
            this.includeHead.setHeaderExpanded(expanded);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.includeGame.getRoot(), showTop);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.setVisible(this.imageFour, refreshing);
        }
        // Included bindings run last, after this pass has pushed the expanded value into the
        // header.
        executeBindingsOn(includeHead);
        executeBindingsOn(includeGame);
    }

    /**
     * Only stores the value; no bit is set and no view reads it here.
     */
    @Override
    public void setLoading(@Nullable boolean Loading) {
        this.mLoading = Loading;
    }
}
