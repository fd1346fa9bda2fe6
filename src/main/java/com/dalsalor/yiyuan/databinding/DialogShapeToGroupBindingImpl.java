/*
 * Implements the shape-to-group dialog binding. Each setter stores its variable, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bits 0x1 and 0x2 record changes reported by the divider and
 * game-info includes; 0x4, 0x8 and 0x10 track title, iconUrl and gameInfo; 0x20 means refresh
 * everything. The two included bindings receive the lifecycle owner, invalidation and execution
 * from this one, so pending work in either counts as pending here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class DialogShapeToGroupBindingImpl extends DialogShapeToGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The bindings array has 17 slots. The view in slot 1 holds the divider include placed in
        // slot 7, and the view in slot 4 holds the game-info include placed in slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[]{"layout_div_f4f4f5"}, new int[]{7}, new int[]{R.layout.layout_div_f4f4f5});
        includedLayouts.setIncludes(4, new String[]{"item_share_nim_game_info"}, new int[]{6}, new int[]{R.layout.item_share_nim_game_info});
        // Views found by id rather than by binding tag land in slots 8 through 16.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_type, 8);
        viewIdMap.put(R.id.v_space, 9);
        viewIdMap.put(R.id.tv_content_title, 10);
        viewIdMap.put(R.id.game_name_suffix, 11);
        viewIdMap.put(R.id.rl_vote_title, 12);
        viewIdMap.put(R.id.tv_label, 13);
        viewIdMap.put(R.id.tv_content, 14);
        viewIdMap.put(R.id.tv_cancel, 15);
        viewIdMap.put(R.id.tv_ok, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * refresh-everything bit 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clFooter;

    public DialogShapeToGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 17-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    public DialogShapeToGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves ids 0 and 1, which onFieldChange routes to the
        // divider and game-info includes.
        super(bindingComponent, root, 2
                , (ConstraintLayout)bindings[4]
                , (ItemShareNimGameInfoBinding) bindings[6]
                , (LayoutDivF4f4f5Binding) bindings[7]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[12]
                , (RoundImageView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (View) bindings[9]);
        // Clearing these tags removes the markers that mapBindings used to find the views.
        this.rootLayout.setTag(null);
        // Links each include to this binding as its container.
        setContainedBinding(this.gameInfoInclude);
        setContainedBinding(this.dividerInclude);
        this.clContainer = (ConstraintLayout) bindings[0];
        this.clContainer.setTag(null);
        this.clHeader = (ConstraintLayout) bindings[1];
        this.clHeader.setTag(null);
        this.clFooter = (ConstraintLayout) bindings[5];
        this.clFooter.setTag(null);
        this.ivGameIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting instead of OR-ing is enough, because 0x20 alone satisfies every mask
            // tested in executeBindings.
            mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, since their own views are not covered by this
        // binding's flags.
        gameInfoInclude.invalidateAll();
        dividerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock; the includes are asked afterwards,
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameInfoInclude.hasPendingBindings()) {
            return true;
        }
        if (dividerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the layout has no such variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (196 == variableId) {
            setTitle((String) variable);
        }
        else if (61 == variableId) {
            setIconUrl((String) variable);
        }
        else if (40 == variableId) {
            setGameInfo((GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // For example, a lone setTitle leaves 0x4. That matches only the 0x24 mask, so the
            // next pass rewrites tvTitle and skips the icon and the game info.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id as setVariable, so property observers of this binding hear of the
        // change.
        notifyPropertyChanged(196);
        super.requestRebind();
    }


    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo) {
        this.gameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so both includes observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        gameInfoInclude.setLifecycleOwner(lifecycleOwner);
        dividerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDividerChanged((LayoutDivF4f4f5Binding) object, fieldId);
            case 1 :
                return onGameInfoChanged((ItemShareNimGameInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onDividerChanged(LayoutDivF4f4f5Binding Divider, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGameInfoChanged(ItemShareNimGameInfoBinding gameInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gameInfoIsNull = false;
        java.lang.String title = this.title;
        java.lang.String iconUrl = this.iconUrl;
        GameInfoResult.DataBean gameInfo = this.gameInfo;

        // 0x30 covers a gameInfo change or a full refresh. The include receives the bean first, so
        // its own pass below sees it.
        if ((dirtyFlags & 0x30) != 0) {
            gameInfoInclude.setGameInfo(gameInfo);
            gameInfoIsNull = gameInfo == null;
            // The visibility adapter is told whether gameInfo is null. A null bean is still handed
            // to the include.
            BindingAdapters.bindViewVisibility(clFooter,gameInfoIsNull);
        }

        if ((dirtyFlags & 0x28) != 0) {
            // 0x28 covers an iconUrl change or a full refresh. The url may be null, and the
            // placeholder argument is null.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivGameIcon, iconUrl, null);
        }

        if ((dirtyFlags & 0x24) != 0) {
            // 0x24 covers a title change or a full refresh; a null title is handed to the adapter
            // as it is.
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }

        // The includes run after this binding has pushed its values, so the game-info include
        // binds the bean set above in the same pass.
        executeBindingsOn(gameInfoInclude);
        executeBindingsOn(dividerInclude);
    }

    @Override
    public void setIconImgUrl(@Nullable java.lang.Object IconImgUrl) {
        // Both stores happen: getIconImgUrl returns the raw object while the icon view follows
        // iconUrl. The value must be a String or null because of the cast.
        this.mIconImgUrl = IconImgUrl;
        setIconUrl((String) IconImgUrl);
    }
}
