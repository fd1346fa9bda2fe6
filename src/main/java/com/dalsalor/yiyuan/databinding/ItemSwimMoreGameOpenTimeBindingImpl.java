/*
 * Binds a RecommendResultBean to a list item made of a ConstraintLayout root, two text views and a
 * RecyclerView. setRecommendResult stores the bean, marks a dirty bit and schedules a rebind.
 * executeBindings then reads and clears the bits under the instance lock. It writes the
 * description into the first text view and the title into the second, and gives each a visibility
 * flag taken from the bean's stringIsEmpty. The RecyclerView is only looked up by id and handed to
 * the superclass, so no data is bound to it here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

public class ItemSwimMoreGameOpenTimeBindingImpl extends ItemSwimMoreGameOpenTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the RecyclerView's id at index 3 so mapBindings fills that slot. The constructor's
        // cast of bindings[3] depends on this entry.
        sViewsWithIds.put(R.id.rv_open_service_game, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemSwimMoreGameOpenTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 4-slot array. Slots 0 to 2 hold the root and the two text views,
        // whose tags the next constructor clears. Slot 3 holds the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSwimMoreGameOpenTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 local observable fields, so onFieldChange has nothing to track and returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass runs even before any bean is set. With a
        // null bean, both text views receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. executeBindings still
                // runs the full pass because its mask 0x3 includes 0x2.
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
        // Only id 215 is accepted, the same id setRecommendResult passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing. A value that is not a
        // RecommendResultBean throws ClassCastException in the cast.
        if (215 == variableId) {
            setRecommendResult((com.dalsalor.yiyuan.bean.details.RecommendResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendResult(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean RecommendResult) {
        // The field is written outside the lock. executeBindings copies it into a local once, so a
        // single pass reads from a single bean.
        this.recommendResult = RecommendResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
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
            // Reads and resets the flags in one locked step. A setter call that lands during the
            // pass therefore sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RecommendResultBean recommendResult = this.recommendResult;
        // recommendResult != null
        boolean recommendResultJavaLangObjectNull = false;
        // recommendResult.getTitle()
        java.lang.String recommendResultGetTitle = null;
        // recommendResult.stringIsEmpty(recommendResultGetDescbe)
        boolean recommendResultPojoStringIsEmptyRecommendResultDescbe = false;
        // recommendResult.stringIsEmpty(recommendResultGetTitle)
        boolean recommendResultPojoStringIsEmptyRecommendResultTitle = false;
        // recommendResult.getDescbe()
        java.lang.String recommendResultGetDescbe = null;

        // Mask 0x3 covers the bean bit and the invalidate bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                recommendResultJavaLangObjectNull = (recommendResult) != (null);

                // With a null bean both strings stay null and both empty flags stay false.
                // bindViewVisibility then receives true for both views.
                if (recommendResultJavaLangObjectNull) {
                    recommendResultGetTitle = recommendResult.getTitle();
                    recommendResultGetDescbe = recommendResult.getDescbe();

                    recommendResultPojoStringIsEmptyRecommendResultTitle = recommendResult.stringIsEmpty(recommendResultGetTitle);
                    recommendResultPojoStringIsEmptyRecommendResultDescbe = recommendResult.stringIsEmpty(recommendResultGetDescbe);
                }
        }
        // Uses the same mask as the block above. The values computed there are applied here even
        // when the bean is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // each text view is shown unless its text is empty
            TextViewBindingAdapter.setText(this.mboundView1, recommendResultGetDescbe);
            BindingAdapters.bindViewVisibility(this.mboundView1, !recommendResultPojoStringIsEmptyRecommendResultDescbe);
            TextViewBindingAdapter.setText(this.mboundView2, recommendResultGetTitle);
            BindingAdapters.bindViewVisibility(this.mboundView2, !recommendResultPojoStringIsEmptyRecommendResultTitle);
        }
    }
    // dirty flag: bit 0 (0x1L) recommendResult changed, bit 1 (0x2L) everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
