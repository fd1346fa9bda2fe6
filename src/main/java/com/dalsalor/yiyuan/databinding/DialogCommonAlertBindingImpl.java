/*
 * Concrete binding for the alert dialog layout. The constructor takes the title, confirm, content,
 * cancel and header text views and the spacing views from a ten-slot array, tags the root and
 * schedules a first rebind. Each setter stores its string, sets its own dirty bit and requests a
 * rebind. executeBindings then writes only the texts whose bit, or the full-refresh bit 0x8, is
 * set. The bits are: title 0x1, content 0x4, full refresh 0x8, positive 0x10, negative 0x20.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.norteria.kapaiougdt00.R;

public class DialogCommonAlertBindingImpl extends DialogCommonAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.confirm_view, 2);
        sViewsWithIds.put(R.id.top_space, 3);
        sViewsWithIds.put(R.id.bottom_space, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.cancel_view, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.gap1, 8);
        sViewsWithIds.put(R.id.gap2, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogCommonAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 and the nine IDs at indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogCommonAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Space) bindings[3]
            , (Space) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit that every test in executeBindings includes, so the
            // first pass writes all three texts even if no setter ran.
            mDirtyFlags = 0x8L;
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
        // Title and content can be set by variable ID, and any other ID returns false. A value
        // that is not a String throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.content == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Sets bit 0x1 and notifies observers of BR.title before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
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
            mDirtyFlags = 0;
        }
        // The dialog names its buttons' words positive (confirmView) and negative (titleView).
        if ((dirtyFlags & (0x10L | 0x8L)) != 0) {
            // Runs when the positive text changed or on a full refresh. For example, after
            // setPositiveText alone the flags are 0x10, so this is the only write in that pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmView, mPositiveText);
        }
        if ((dirtyFlags & (0x20L | 0x8L)) != 0) {
            // Runs for the negative bit 0x20 or the full-refresh bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mNegativeText);
        }
        if ((dirtyFlags & (0x4L | 0x8L)) != 0) {
            // Runs for the content bit 0x4 or for 0x8. Calling setContent and then setPositiveText
            // before the pass gives 0x14, so both this write and the positive-text write run.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, mContent);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setNegativeText(@Nullable java.lang.String NegativeText) {
        this.mNegativeText = NegativeText;
        // Sets bit 0x20 and requests a rebind but sends no property-change notification, unlike
        // setTitle and setContent.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setPositiveText(@Nullable java.lang.String PositiveText) {
        this.mPositiveText = PositiveText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
}
