/*
 * Binds one ResultBean to an item layout: three text views show its type, a givePtb message built
 * from two string resources, and its time, and one id-mapped view is passed to the superclass.
 * setResult or setBean stores the bean, marks a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the lock and pushes only the changed values to the views.
 * invalidateAll, called from the constructor, forces the first full pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class TbbItemBindingImpl extends TbbItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ttb_tv is the only view given an id-based slot: index 4 of the 5-slot array that
        // mapBindings fills, which the constructor hands to the superclass.
        sViewsWithIds.put(R.id.ttb_tv, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public TbbItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot index; the second
        // constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TbbItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // field holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so it can be looked up later from the root.
        setRootTag(root);
        // Runs last, so the first executeBindings sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough because every update block in
                // executeBindings tests mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has set a bit that executeBindings has not
            // yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only id accepted. Any other id returns false so the caller knows it was
        // ignored. A value of the wrong type throws ClassCastException at the cast, while null
        // passes through.
        if (23 == variableId) {
            setResult((com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // Set under the lock because executeBindings reads and zeroes the flags. Bit 0x1 makes
            // the next pass re-read result.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 23 are told first; requestRebind then schedules the view update.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double resultGivePtb = 0;
        boolean zeroGivePtb = false;
        java.lang.String resultTime = null;
        java.lang.String resultType = null;
        java.lang.String giveptbText = null;
        java.lang.String shownGiveptbText = null;

        // A local copy keeps the whole pass on one bean, even if setResult runs meanwhile.
        com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean result = mResult;

        // Runs when result changed (0x1) or after invalidateAll (0x2). With a null result, type
        // and time stay null and givePtb stays 0, so the shown givePtb text becomes empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (result != null) {
                    // read result.time
                    resultTime = result.getTime();
                    // read result.givePtb
                    resultGivePtb = result.getGivePtb();
                    // read result.type
                    resultType = result.getType();
                }


                // read result.givePtb == 0
                zeroGivePtb = (resultGivePtb) == (0);
            // Records in the local flags only which side of the ternary is needed: 0x8 for zero
            // and 0x4 otherwise. The string resources are then read only when the text will be
            // shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(zeroGivePtb) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: givePtb 5.0 gives the start string, then "5.0" from Java's double-to-string
        // conversion, then the end string. The comparison with 0 is exact, so 0.5 still shows.
        if ((dirtyFlags & 0x4L) != 0) {

                // read (@string/string_giveptb_start) + (result.givePtb)
                java.lang.String giveptbStartText = (mboundView2.getResources().getString(R.string.string_giveptb_start)) + (resultGivePtb);
                // read ((@string/string_giveptb_start) + (result.givePtb)) + (@string/string_giveptb_end)
                giveptbText = (giveptbStartText) + (mboundView2.getResources().getString(R.string.string_giveptb_end));
        }

        // A zero givePtb yields an empty string; otherwise this takes the text built in the step
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read (zeroGivePtb) ? ("") : (giveptbText)
                    shownGiveptbText = ((zeroGivePtb) ? ("") : (giveptbText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are set from the same local bean in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shownGiveptbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resultTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
        flag 2 (0x4L): result.givePtb == 0 ? "" : giveptbText, false branch
        flag 3 (0x8L): result.givePtb == 0 ? "" : giveptbText, true branch
    flag mapping end*/

    @Override
    public void setBean(@Nullable java.lang.Object Bean) {
        // mBean keeps the raw object while setResult casts it. A non-ResultBean throws
        // ClassCastException after mBean has already been assigned.
        this.mBean = Bean;
        setResult((com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean) Bean);
    }
}
