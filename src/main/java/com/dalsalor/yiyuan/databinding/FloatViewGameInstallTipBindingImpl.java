/*
 * Binds the install-tip floating view and reflects one boolean, the installed flag, on its root
 * layout. The constructor maps the inflated tree into a four-slot array, passes slots 1 to 3 to
 * the base class, keeps slot 0 as the root and calls invalidateAll so a first rebind is queued.
 * setIsInstalled stores the flag and marks bit 0x1 dirty. executeBindings later reads and clears
 * the flags under the lock and sets the root's layout direction.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class FloatViewGameInstallTipBindingImpl extends FloatViewGameInstallTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.install_button, 2);
        sViewsWithIds.put(R.id.dismiss_button, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FloatViewGameInstallTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FloatViewGameInstallTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It falls inside the 0x3 mask in executeBindings,
                // so the layout direction is applied even if setIsInstalled was never called.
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
        // Returns false for every id, so no variable is accepted through this generic setter; the
        // flag comes in through setIsInstalled.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setIsInstalled(boolean IsInstalled) {
        this.mIsInstalled = IsInstalled;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full refresh requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are copied and cleared under the same lock the setters use, so a change made
            // during this pass sets a fresh bit and queues another rebind.
            mDirtyFlags = 0;
        }
        boolean isInstalled = mIsInstalled;

        // Runs when either bit is set. After the constructor, flags are 0x2 and 0x2 & 0x3 = 0x2,
        // so the direction is set: true gives LTR, false gives RTL.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setLayoutDirection(isInstalled ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Field initializers run after super(...) and before the rest of the constructor body, so
     * invalidateAll replaces this all-ones start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
