/*
 * Builds the game-evaluation binding from an inflated view tree. Two static tables tell
 * mapBindings which nested layout and which view ids go to which array slot, and the second
 * constructor casts each slot into a base-class field. The layout has no variables of its own, so
 * binding only clears dirty flags and delegates to the nested grid binding, whose changes are
 * watched through local field 0.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutPersonalBaseGameEvaluateBindingImpl extends LayoutPersonalBaseGameEvaluateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, indices 0 to 19: slot 0 is the root, slot 1 the included grid, and slots 2
        // to 19 the id-tagged views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root (slot 0) hosts one include, inflated from layout_nine_palace_grid_picture,
        // whose binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {1},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        // Each key is a view id and each value the slot used by the casts below; for example,
        // tv_name lands in slot 3 and becomes nameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.sv_startnum, 4);
        sViewsWithIds.put(R.id.tv_game_duration, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.cl_game, 7);
        // This id is read from the com.game.sdk R class rather than the app's R, so slot 8
        // (gameIcon) depends on that package's id.
        sViewsWithIds.put(com.game.sdk.R.id.icon, 8);
        sViewsWithIds.put(R.id.tv_game_name, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.tv_score, 11);
        sViewsWithIds.put(R.id.tv_tag, 12);
        sViewsWithIds.put(R.id.tv_play_number, 13);
        sViewsWithIds.put(R.id.ll_reply_like, 14);
        sViewsWithIds.put(R.id.tv_replay_number, 15);
        sViewsWithIds.put(R.id.view_point1, 16);
        sViewsWithIds.put(R.id.tv_link_number, 17);
        sViewsWithIds.put(R.id.view_point2, 18);
        sViewsWithIds.put(R.id.tv_create_time, 19);
    }

    public LayoutPersonalBaseGameEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 20-element array according to the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public LayoutPersonalBaseGameEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable id 0 for pictureGrid. Each cast index must
        // match its slot in the static tables; for example, bindings[7] is cl_game.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.common.view.RoundImageView) bindings[8]
            , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dalsalor.yiyuan.custom.SourceView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            );
        // Clears the tag on the root view; setRootTag then stores this binding as the root's tag
        // so it can be found from the view.
        this.rootLayout.setTag(null);
        // Registers the nested binding as a child so it follows this binding's rebind cycle.
        setContainedBinding(this.pictureGrid);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and bit 0x1 is set by onChangePictureGrid. The
                // field's all-ones initial value is replaced here during construction.
                mDirtyFlags = 0x2L;
        }
        // The nested grid is invalidated too, so a full rebind reaches its views.
        pictureGrid.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this object has dirty bits or the nested binding has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pictureGrid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both bindings work under one lifecycle.
        pictureGrid.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included pictureGrid, is the only observed slot; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePictureGrid((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePictureGrid(LayoutNinePalaceGridPictureBinding PictureGrid, int fieldId) {
        switch (fieldId) {
            // fieldId 0 denotes a change to the whole object rather than to one property. It sets
            // bit 0x1, and returning true reports that a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding runs, so a change raised during executeBindings
            // sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so binding only forwards to the nested grid
        // binding.
        executeBindingsOn(pictureGrid);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
