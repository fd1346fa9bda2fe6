/*
 * Concrete emoji-panel binding whose one live binding is the visibility of emptyView, driven by
 * the view model's visible flag. The constructor maps fourteen slots and calls invalidateAll.
 * setViewModel, or a change in the observed ObservableField, sets a dirty bit and leads to a
 * rebind. executeBindings then reads the flag, re-registers the observer and applies the
 * visibility through BindingAdapters. The dirty bits are 0x1 for the observed field, 0x2 for the
 * view model and 0x4 for invalidate-all.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.kapaiougdt00.R;

public class NimChartEmojiBindingImpl extends NimChartEmojiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 (the root) and 1 (emptyView) have no entry here; mapBindings locates them
        // through their tags, and the constructor then clears those tags.
        sViewsWithIds.put(R.id.vp_emoji, 2);
        sViewsWithIds.put(R.id.view_split, 3);
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.jump_to_network_emoji, 5);
        sViewsWithIds.put(R.id.iv_network_heat, 6);
        sViewsWithIds.put(R.id.bg_emoji_view, 7);
        sViewsWithIds.put(R.id.jump_sub_emoji, 8);
        sViewsWithIds.put(R.id.iv_system_emoji_icon, 9);
        sViewsWithIds.put(R.id.jump_collection_emoji, 10);
        sViewsWithIds.put(R.id.iv_collect_emoji_icon, 11);
        sViewsWithIds.put(R.id.ll_control_icon_root, 12);
        sViewsWithIds.put(R.id.emoji_control_icon, 13);
    }

    public NimChartEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, emptyView and the twelve views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NimChartEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, index 0, which executeBindings and
        // onFieldChange use for the visible flag.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which still falls inside the 0x7 mask checked in
                // executeBindings, so the first pass applies the visibility.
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
            // Accepts only ID 215 and routes it to setViewModel, which also marks the binding
            // dirty.
            if (215 == variableId) {
                setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 records that the model itself changed, so the next pass re-reads its visible
            // flag from scratch.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding of property 215 before scheduling the rebind.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the ObservableField registered in executeBindings, so this cast
                // matches what was stored there.
                return onVisibleFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> VisibleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true after setting 0x1 tells the library to schedule a rebind
                        // for the new flag value.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.Boolean viewModelVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        boolean viewModelVisibleJavaLangBooleanFalse = false;

        // Any of the three bits reruns the whole chain: the model, its flag field and the flag's
        // value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibleFlag
                    viewModelVisible = viewModel.getVisibleFlag();
                }
                // Re-registering slot 0 on every pass moves the observer to the current field. A
                // null field, from no model or from getVisibleFlag returning null, drops the old
                // registration.
                updateRegistration(0, viewModelVisible);


                // A missing model, a null field or a null value each end up as false through
                // safeUnbox; for example, with no view model set, the call below becomes
                // bindViewVisibility(emptyView, false).
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }


                // read safeUnbox(viewModel.visible.get())
                viewModelVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as above, so the value just computed is always the one
            // applied; how false maps to a visibility is decided inside bindViewVisibility.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.emptyView, viewModelVisibleJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
