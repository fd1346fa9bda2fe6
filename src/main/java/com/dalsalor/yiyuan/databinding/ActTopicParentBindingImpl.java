/*
 * Binds a topic screen with one included top header and turns five variables into view state.
 * Collapse state picks an overlay colour and swaps which of two containers is visible. Following
 * state swaps the follow and more icons, showTop toggles the header's container, and alpha fades
 * two views. Setters write the base-class field, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits, then updates only the groups whose mask matches; bit
 * 0x40, set by invalidateAll from the constructor, is in every mask, so the first pass applies
 * everything.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class ActTopicParentBindingImpl extends ActTopicParentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;

    // bit set of pending binding changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view at binding index 6 hosts item_game_topic_top, whose binding goes into slot 7 as
        // topHeader.
        sIncludes.setIncludes(6, 
            new String[] {"item_game_topic_top"},
            new int[] {7},
            new int[] {com.norteria.kapaiougdt00.R.layout.item_game_topic_top});
        // Views without expressions get slots 8 to 17. With the root at 0, the expression views at
        // 1 to 6 and the include at 7, this fills the 18 slots mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_content, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.titleLayout, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_back, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.card_bottom, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_bottom, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_hint, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_message, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_message_num, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_agree, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_agree_num, 17);
    }

    public ActTopicParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActTopicParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 local field: topHeader, watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[9]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags on the views that carry expressions.
        this.contentFrame.setTag(null);
        this.ivFollow.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.viewOverlay.setTag(null);
        // Makes topHeader a contained binding so it runs as part of this binding's passes.
        setContainedBinding(this.topHeader);
        setRootTag(root);
        // runs a binding pass
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, which every mask in executeBindings includes, and invalidates the header
     * too.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        topHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; unknown ids return false. The casts unbox, so a null
     * value throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setFollowing((boolean) variable);
        }
        else if (185 == variableId) {
            setCollapsed((boolean) variable);
        }
        else if (186 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (102 == variableId) {
            setSticky((boolean) variable);
        }
        else if (197 == variableId) {
            setAlpha((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, tested with mask 0x42 to swap the follow and more icons.
     */
    public void setFollowing(boolean IsFollowing) {
        this.mIsFollowing = IsFollowing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, tested with mask 0x44 for the overlay colour and the two container views.
     */
    public void setCollapsed(boolean IsCollapsed) {
        this.mIsCollapsed = IsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, tested with mask 0x48 for the header container mboundView6.
     */
    public void setShowTop(boolean ShowTop) {
        this.mShowTop = ShowTop;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    /**
     * Only stores the value; no bit is set and no rebind is requested.
     */
    public void setSticky(boolean IsSticky) {
        this.mIsSticky = IsSticky;
    }
    /**
     * Sets bit 0x20, tested with mask 0x60 to apply the opacity.
     */
    public void setAlpha(float Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the top header, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopHeader((com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId 0 notice, the whole-object change id, sets bit 0x1 and returns true so a rebind
     * follows.
     */
    public final boolean onChangeTopHeader(com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding TopHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setCollapsed(true) sets 0x4. 0x4 & 0x44 is nonzero, so the overlay turns white,
     * contentFrame gets true and mboundView4 false, while 0x4 & 0x60 is zero and alpha is left
     * alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFollowing = mIsFollowing;
        boolean isCollapsed = mIsCollapsed;
        boolean showTop = mShowTop;
        int colorTopicVal = 0;
        float alphaTopicVal = mAlpha;
        boolean notCollapsed = false;

        // colorTopicVal and notCollapsed keep their defaults when this group is clean, but those
        // defaults are never applied, because the block that uses them has the same mask.
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                // Marks in the local copy which colour branch was taken, 0x100 for collapsed and
                // 0x80 otherwise; no later mask in this method tests those bits.
                dirtyFlags |= isCollapsed ? 0x100L : 0x80L;
            }
            // overlay turns white while collapsed, transparent otherwise
            colorTopicVal = getColorFromResource(viewOverlay, isCollapsed ? R.color.white : R.color.transparent);
            notCollapsed = !isCollapsed;
        }
        // View.setAlpha exists from API 11, hence the SDK check. If setAlpha has not been called
        // before a full pass, mAlpha still holds Java's default 0f and that is what both views
        // receive.
        if ((dirtyFlags & 0x60L) != 0 && getBuildSdkInt() >= 11) {
            contentFrame.setAlpha(alphaTopicVal);
            viewOverlay.setAlpha(alphaTopicVal);
        }
        // contentFrame and mboundView4 always get opposite flags, so exactly one of them follows
        // the collapse state, and the overlay background takes the colour chosen above.
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.setVisible(contentFrame, isCollapsed);
            BindingAdapters.setVisible(mboundView4, notCollapsed);
            ViewBindingAdapter.setBackground(viewOverlay, Converters.convertColorToDrawable(colorTopicVal));
        }
        // ivFollow and ivMore get opposite flags, so they swap as the following state changes.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setVisible(ivFollow, !isFollowing);
            BindingAdapters.setVisible(ivMore, isFollowing);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setVisible(mboundView6, showTop);
        }
        // The header binding runs last, after this binding has updated its container.
        executeBindingsOn(topHeader);
    }

}
