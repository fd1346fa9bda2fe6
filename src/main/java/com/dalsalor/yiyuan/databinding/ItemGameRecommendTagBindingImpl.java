/*
 * Shows a recommended game tag as an icon and a name. setRecommendTag stores the bean, marks bit
 * 0x1 dirty and requests a rebind. executeBindings then reads the icon URL and name and applies
 * them to an ImageView and a TextView. The three views, root LinearLayout included, come from the
 * data binding library as a three-slot array, with no id lookup table.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameRecommendTagBean;

public class ItemGameRecommendTagBindingImpl extends ItemGameRecommendTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-to-slot table, so all three slots are filled by
        // mapBindings from the root and its bound children.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemGameRecommendTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGameRecommendTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2, which the 0x3 mask treats as
                // dirty, so the first executeBindings pass writes both views even before a tag is
                // set.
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
        // Variable id 96 is the only one accepted; it is also the id passed to
        // notifyPropertyChanged below, so observers of that id hear about each set.
        if (96 == variableId) {
            setRecommendTag((GameRecommendTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendTag(@Nullable GameRecommendTagBean RecommendTag) {
        this.mRecommendTag = RecommendTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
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
            // Reading and zeroing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String v2Name = null;
        java.lang.String v2Icon = null;
        com.dalsalor.yiyuan.bean.details.GameRecommendTagBean recommendTag = mRecommendTag;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tag leaves icon and name null, and both adapters are still called with
                // those nulls.
                if (recommendTag != null) {
                    // read recommendTag.name
                    v2Name = recommendTag.getName();
                    // read recommendTag.icon
                    v2Icon = recommendTag.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder argument passed here is null.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView1, v2Icon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, v2Name);
        }
    }
    /**
     * Bit 0x1 marks the tag variable and bit 0x2 a full invalidation; the constructor replaces
     * this all-ones start with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendTag
        flag 1 (0x2L): null
    flag mapping end*/
}
