/*
 * Binds the full topic fragment layout: the convenience constructor maps the root and three
 * id-tagged views into a bindings array, the second constructor hands them to the parent binding,
 * and invalidateAll marks the binding dirty and schedules a rebind. The layout holds one topic
 * variable but drives no view updates from it, so executeBindings only clears the pending flags.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentTopicFullBindingImpl extends FragmentTopicFullBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a layout view id to its slot in the bindings array that the second
        // constructor unpacks; slot 0 is the root, which is reached without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_game_list, 1);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rl_write_message, 2);
        sViewsWithIds.put(com.luck.picture.lib.R.id.loading, 3);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public FragmentTopicFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the highest index used, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentTopicFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dalsalor.yiyuan.custom.LoadinIMG) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 215 is the only one accepted; any other id returns false, so the caller
        // knows this layout does not declare it.
        if (215 == variableId) {
            setTopic((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Topic) {
        // Stores the topic only: no dirty bit is set and no rebind is requested, so nothing on
        // screen changes in response.
        this.mTopic = Topic;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views here; clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
