/*
 * Connects the topic-search layout to its binding object. The constructor collects the back
 * button, search field, refresh layout, result list, empty view, clear icon and cancel text from
 * the inflated tree, and one field holds the pending dirty bits. Setting the view model, through
 * setViewModel or setVariable, marks bit 0x1 and schedules a rebind, while invalidateAll marks bit
 * 0x2. executeBindings only clears the bits, so each view keeps whatever its caller puts into it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.BR;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.main.search.viewmodel.TopicSearchVM;
import com.norteria.kapaiougdt00.R;

public class ActivityCommunityTopicSearchBindingImpl extends ActivityCommunityTopicSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout ID maps to its index in the bindings array, here 1 to 7; index 0 is taken by
        // the root, as the cast in the private constructor shows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.result_recycler, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.clear_icon, 6);
        sViewsWithIds.put(R.id.cancel_text, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCommunityTopicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into an 8-slot array: the root plus the seven
        // IDs. The count must change together with sViewsWithIds, or the indexed casts below go
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCommunityTopicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (LoadRecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting value with the single full-refresh bit 0x2. requestRebind then
            // schedules executeBindings instead of running it now.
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
        // BR.viewModel is the only ID accepted. Any other ID returns false, so the caller knows
        // the variable was not taken, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TopicSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicSearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps bits that are already pending, so a model set before the first pass
            // leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter running on another thread
        // during this call keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // TopicSearchActivity sets no view model here and fills these views itself.
    }

    /**
     * This initializer runs as soon as the super constructor returns, and invalidateAll replaces
     * the value later in the same constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
