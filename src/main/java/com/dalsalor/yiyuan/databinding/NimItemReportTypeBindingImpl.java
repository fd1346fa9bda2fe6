/*
 * Concrete binding that writes content into the cancel TextView and picks that view's text colour
 * from isSelect. Each setter stores its value, sets its own dirty bit, notifies listeners and
 * requests a rebind. executeBindings later reads and clears the bits under the lock and updates
 * only what they cover. Bit 0x1 is content and 0x2 is isSelect, while 0x4, set by invalidateAll,
 * forces both updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.BR;
import com.norteria.kapaiougdt00.R;

public class NimItemReportTypeBindingImpl extends NimItemReportTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_report_type, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public NimItemReportTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NimItemReportTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Routes the content and isSelect ids to their setters and returns false for any other id,
        // leaving the binding unchanged.
        if (BR.content == variableId) {
            setContent((Object) variable);
        }
        else if (BR.isSelect == variableId) {
            setIsSelect((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable Object Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR-ing keeps bits set by other setters since the last executeBindings, so changing
            // content after isSelect still updates both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is scheduled. The views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setIsSelect(@Nullable Object IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelect);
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
        // the cell's text view (cancel) shows the report type; the chosen type is in the app colour
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is content's bit 0x1 plus the invalidate bit 0x4. After setContent alone
            // the flags are 0x1 and this runs, and after invalidateAll they are 0x4 and it also
            // runs. mContent must be a CharSequence or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, (java.lang.CharSequence) mContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 covers isSelect's bit 0x2 and the invalidate bit 0x4, so setContent alone
            // (flags 0x1, and 0x1 & 0x6 = 0) leaves the colour untouched. safeUnbox turns a null
            // isSelect into false, which picks color_141C20, while true picks appColor.
            this.cancel.setTextColor(getColorFromResource(this.cancel, safeUnbox((java.lang.Boolean) mIsSelect) ? R.color.appColor : R.color.color_141C20));
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4, so the first
     * executeBindings runs both updates.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
