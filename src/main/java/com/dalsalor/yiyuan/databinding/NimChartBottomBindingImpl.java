/*
 * Concrete binding for the chat bottom panel that passes its work on to two included bindings, kit
 * and emoji. mapBindings fills three slots: the container root, kit and emoji. The constructor
 * registers both as contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward the call to both children, so they refresh together with the
 * parent. The view model is stored but not bound to any view here, and it is not handed to the
 * children.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.kapaiougdt00.R;

public class NimChartBottomBindingImpl extends NimChartBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the container, and slots 1 and 2 receive the included kit and
        // emoji layouts, in the order given by the arrays below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Include index 0 means both layouts sit directly inside the view at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"nim_chart_kit", "nim_chart_emoji"},
            new int[] {1, 2},
            new int[] {R.layout.nim_chart_kit,
                R.layout.nim_chart_emoji});
        sViewsWithIds = null;
    }

    public NimChartBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NimChartBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (emoji) and 1 (kit), matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.dalsalor.yiyuan.databinding.NimChartEmojiBinding) bindings[2]
            , (com.dalsalor.yiyuan.databinding.NimChartKitBinding) bindings[1]
            );
        this.container.setTag(null);
        // setContainedBinding makes each child route its rebind requests through this binding, so
        // one executeBindings pass covers all three.
        setContainedBinding(this.emojiBinding);
        setContainedBinding(this.kitBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; 0x1 and 0x2 are set by the child-change callbacks
                // below.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too; otherwise their own dirty state would stay clear and
        // they would skip the next pass.
        kitBinding.invalidateAll();
        emojiBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel counts as pending when either child is, even if this binding's own flags are
        // zero.
        if (kitBinding.hasPendingBindings()) {
            return true;
        }
        if (emojiBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 215 is the only variable ID accepted here. Any other ID returns false, so the caller
            // learns the variable is unknown to this layout.
            if (215 == variableId) {
                setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ChartRoomViewModel ViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return emojiChanged((com.dalsalor.yiyuan.databinding.NimChartEmojiBinding) object, fieldId);
            case 1 :
                return kitChanged((com.dalsalor.yiyuan.databinding.NimChartKitBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ID 0 sets the 0x1 bit and returns true; any other field ID leaves the flags
     * unchanged and returns false.
     */
    public final boolean emojiChanged(com.dalsalor.yiyuan.databinding.NimChartEmojiBinding emojiBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as emojiChanged, but field ID 0 on the kit child sets bit 0x2.
     */
    public final boolean kitChanged(com.dalsalor.yiyuan.databinding.NimChartKitBinding kitBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same owner, so anything they observe through it follows this
        // panel's lifecycle.
        kitBinding.setLifecycleOwner(lifecycleOwner);
        emojiBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, kit first and then emoji.
        executeBindingsOn(kitBinding);
        executeBindingsOn(emojiBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
