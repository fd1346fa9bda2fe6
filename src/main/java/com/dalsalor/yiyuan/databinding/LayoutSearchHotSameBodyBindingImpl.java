/*
 * Binds a search-panel layout to two variables, a keyword string and a loading flag, through
 * Android data binding. Each setter stores the value, sets a dirty bit, notifies observers and
 * asks for a rebind. executeBindings later reads and clears those bits and pushes only the changed
 * values into the views. The loading flag drives the root's visibility, while the keyword drives
 * the hint text and the visibility of the hint and of a second view. setRecommend and
 * setEmptyVisible convert loosely typed values and route them through the same two setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutSearchHotSameBodyBindingImpl extends LayoutSearchHotSameBodyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list is located by its id and stored at binding index 3; mapBindings is asked for 4
        // slots, so indexes 0 to 2 are filled from the layout's tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hot_same_rv, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView2;

    public LayoutSearchHotSameBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutSearchHotSameBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // This runs after every view is stored, so the first pass finds them all. It replaces the
        // all-ones initial flags with just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped; that is harmless
                // because 0x4 alone matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 203 and 106 are the ids that setKeyword and setLoading notify with. A null for 106 fails
        // on unboxing, and any other id returns false.
        if (203 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else if (106 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyword(@Nullable java.lang.String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Keyword = mKeyword;
        boolean Loading = mLoading;
        // 0x6 is loading or invalidate-all. For example, setKeyword("abc") leaves only 0x1, so
        // this block is skipped and the next one shows the hint with "abc".
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView0, Loading);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the divider and the hint are only shown for a non-empty keyword
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView2, !TextUtils.isEmpty(Keyword));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, Keyword);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvHint, !TextUtils.isEmpty(Keyword));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): loading
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public void setRecommend(@Nullable java.lang.Object Recommend) {
        this.mRecommend = Recommend;
        // A non-String value passes the assignment above but throws ClassCastException here,
        // leaving mKeyword unchanged.
        setKeyword((java.lang.String) Recommend);
    }

    @Override
    public void setEmptyVisible(@Nullable java.lang.Object EmptyVisible) {
        this.mEmptyVisible = EmptyVisible;
        // Only a Boolean TRUE gives true; null or any other object clears loading.
        setLoading(Boolean.TRUE.equals(EmptyVisible));
    }
}
