/*
 * Concrete binding for act_web_game. The static block declares one included splash layout and one
 * view with the id webView; mapBindings gathers three views into an array that the constructor
 * reads by index. The layout has no variables, so rebinding only clears the dirty flags and passes
 * the work to the included splash binding. Dirty bit 0 marks a change of the included binding, and
 * bit 1 marks a full invalidation.
 */
package com.norteria.webgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.webgame.BR;
import com.norteria.webgame.R;

import wendu.dsbridge.DWebView;

public class ActWebGameBindingImpl extends ActWebGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root RelativeLayout, 1 is the included splash, 2 is the webView;
        // the include is registered under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_web_splash"},
            new int[] {1},
            new int[] {R.layout.layout_web_splash});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActWebGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the slots above so that every index read in the private
        // constructor exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActWebGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included splash binding, which onFieldChange receives as local
        // field id 0.
        super(bindingComponent, root, 1
            , (LayoutWebSplashBinding) bindings[1]
            , (DWebView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so that it is rebound together with this one.
        setContainedBinding(this.includeSplash);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set here; the splash binding is invalidated separately on
                // the next call.
                mDirtyFlags = 0x2L;
        }
        includeSplash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one still has unapplied
        // changes.
        if (includeSplash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything; the flag mapping lists no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding follows the same lifecycle.
        includeSplash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSplash((LayoutWebSplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSplash(LayoutWebSplashBinding IncludeSplash, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0 and returns
        // true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock, then runs the included binding's pending bindings
            // outside it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSplash);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSplash
        flag 1 (0x2L): null
        flag mapping end*/
}
