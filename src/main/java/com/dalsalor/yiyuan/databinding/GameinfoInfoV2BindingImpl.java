/*
 * Concrete binding for the game info header. It locates the layout's views and registers the
 * included sublayout binding. Having no variables or expressions of its own, it hands every rebind
 * to that sublayout. Its dirty bits record a full invalidate (0x2) or a sublayout change (0x1),
 * and invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the sublayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.kapaiougdt00.R;

public class GameinfoInfoV2BindingImpl extends GameinfoInfoV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Sets up 21 slots; gameinfo_sublayout_v2 is included inside slot 0, the root, and its
        // binding is placed in slot 1, which the constructor casts to GameinfoSublayoutV2Binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"gameinfo_sublayout_v2"}, new int[]{1}, new int[]{R.layout.gameinfo_sublayout_v2});
        // Views in slots 2 to 20 are found by id and carry no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_img, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.iv_game_icon, 5);
        sViewsWithIds.put(R.id.tv_game_name, 6);
        sViewsWithIds.put(R.id.ll_open_server, 7);
        sViewsWithIds.put(R.id.tv_open_server_des, 8);
        sViewsWithIds.put(R.id.tv_open_time, 9);
        sViewsWithIds.put(R.id.iv_open_server, 10);
        sViewsWithIds.put(R.id.iv_price_protect, 11);
        sViewsWithIds.put(R.id.rv_tag, 12);
        sViewsWithIds.put(R.id.ll_game_score_hot, 13);
        sViewsWithIds.put(R.id.tv_score_title, 14);
        sViewsWithIds.put(R.id.tv_score, 15);
        sViewsWithIds.put(R.id.source_view, 16);
        sViewsWithIds.put(R.id.tv_hot_des, 17);
        sViewsWithIds.put(R.id.tv_hot, 18);
        sViewsWithIds.put(R.id.iv_sign_act, 19);
        sViewsWithIds.put(R.id.view_bottom_space, 20);
    }

    public GameinfoInfoV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public GameinfoInfoV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the sublayout, which is the slot
        // onFieldChange handles.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]

                , (GameinfoSublayoutV2Binding) bindings[1],
                (com.dalsalor.common.view.RoundImageView) bindings[5],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (com.dalsalor.yiyuan.custom.SourceView) bindings[16],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[14],
                (android.widget.ImageView) bindings[3],
                (android.view.View) bindings[20]);

        // Registers the sublayout so its change notifications reach onFieldChange as local field 0
        // and it is rebound together with this binding.
        setContainedBinding(this.sublayoutBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and the sublayout is invalidated as well so that both
            // bindings redo their work.
            mDirtyFlags = 0x2L;
        }
        sublayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the sublayout also counts as pending work for this binding.
        if (sublayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the sublayout's lifecycle-aware bindings follow it too.
        sublayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the value is never stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSublayoutChanged((GameinfoSublayoutV2Binding) object, fieldId);
        }
        return false;
    }

    public final boolean onSublayoutChanged(GameinfoSublayoutV2Binding object, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the bits
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears its own bits without touching any view, because rootLayout has no expressions;
        // executeBindingsOn then runs whatever bindings are pending in the sublayout.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(sublayoutBinding);
    }


}
