/*
 * Shows a NewMessageDetailBean's title, content and creation time string in three text views of
 * item_message_assistant. No view has an id in the map, so mapBindings finds them by binding tag.
 * It fills a four-slot array: the root in slot 0 and the texts in slots 1 to 3. setResult sets
 * dirty bit 0x1, notifies the result property and requests a rebind. executeBindings clears the
 * flags under lock and, when bit 0x1 or 0x2 is set, writes all three texts together. A null result
 * sets each text to null.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public class ItemMessageAssistantBindingImpl extends ItemMessageAssistantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means every bound view is located only by its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemMessageAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMessageAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so it does not linger on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        // Schedules a first pass, so all three texts are written even before any result is set.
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
        // Only the result id is accepted, and the cast fails if the value is not a
        // NewMessageDetailBean.
        if (BR.result == variableId) {
            setResult((NewMessageDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable NewMessageDetailBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setResult arriving after this point sets a new bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        // mResult is read once into a local, so all three texts come from the same bean.
        NewMessageDetailBean result = mResult;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with a bean, title goes to slot 1, content to slot 2 and createTimeStr to
            // slot 3. With null, all three get null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, result != null ? result.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, result != null ? result.getContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, result != null ? result.getCreateTimeStr() : null);
        }
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
