/*
 * Implements the search binding by mapping the inflated tree into 12 slots and casting them into
 * the base class fields. The single include is registered as a contained binding, so invalidation,
 * pending checks, lifecycle owner and executeBindings are forwarded to it. The dirty mask has bit
 * 0x1 for changes in the include and 0x4 for a full rebind. No view here reads a variable, so
 * binding only clears the mask and rebinds the include.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.norteria.kapaiougdt00.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count of 11 passed here differs from the 12 slots that mapBindings fills; the
        // highest index used is 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is a child of the view in slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_recomm_same_type_game"},
            new int[] {2},
            new int[] {R.layout.layout_search_recomm_same_type_game});
        // Slots 3 to 11 are views found by resource id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.mv, 6);
        sViewsWithIds.put(R.id.del, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.showp, 10);
        sViewsWithIds.put(R.id.search_edit, 11);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the other constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the include, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (LayoutSearchRecommSameTypeGameBinding) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (MarqueeView) bindings[6]
            , (EditText) bindings[5]
            , (FragmentContainerView) bindings[10]
            , (SmartRefreshLayout) bindings[9]
            , (TextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            );
        // Registering the include lets it rebind together with this binding.
        setContainedBinding(this.recommInclude);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 0 and 1 are the tagged FrameLayouts; clearing their tags frees the tag slot after
        // mapping.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame also binds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        recommInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 129 is the only variable id accepted; any other id returns false so the caller knows it
        // was not set.
        if (129 == variableId) {
            setSearching((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearching(boolean Searching) {
        // Stores the value that getSearching returns.
        this.searching = Searching;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the include's lifecycle-aware bindings follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        recommInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; fieldId 0 sets bit 0x1 and any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommInclude((LayoutSearchRecommSameTypeGameBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecommInclude(LayoutSearchRecommSameTypeGameBinding RecommInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is reset without being read, because no view in this layout takes a bound
            // value.
            mDirtyFlags = 0;
        }
        // Executes the include's pending bindings, which hold the only bound views.
        executeBindingsOn(recommInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
