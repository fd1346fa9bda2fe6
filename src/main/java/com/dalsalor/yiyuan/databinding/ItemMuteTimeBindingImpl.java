/*
 * Writes a MuteTimeBean onto the item_mute_time views: a text view for the name, and an image view
 * whose visibility comes from the select flag. setMuteTime and invalidateAll record their work as
 * bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under the object lock, and writes the views only if a relevant bit was set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean;

public class ItemMuteTimeBindingImpl extends ItemMuteTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final ImageView mboundView2;

    public ItemMuteTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the next constructor reads: slot 0 is the
        // root, 1 the text view and 2 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMuteTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // starting value of mDirtyFlags with 0x2. The first executeBindings therefore writes the
        // views even with no bean set, giving a null name and a false select flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 194 is the same id that setMuteTime passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false.
        if (194 == variableId) {
            setMuteTime((MuteTimeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuteTime(@Nullable MuteTimeBean MuteTime) {
        this.mMuteTime = MuteTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(194);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String muteTimeXNameGet = null;
        boolean muteTimeXSelectGet = false;
        MuteTimeBean muteTime = mMuteTime;

        // Mask 0x3 combines the muteTime bit with the full-invalidate bit. For example, after
        // setMuteTime the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views are rewritten. A
        // null bean leaves the name null and select false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (muteTime != null) {
                    // read muteTime.name
                    muteTimeXNameGet = muteTime.getName();
                    // read muteTime.select
                    muteTimeXSelectGet = muteTime.getSelect();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, muteTimeXNameGet);
            BindingAdapters.bindViewVisibility(this.mboundView2, muteTimeXSelectGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): muteTime
        flag 1 (0x2L): null
    flag mapping end*/
}
