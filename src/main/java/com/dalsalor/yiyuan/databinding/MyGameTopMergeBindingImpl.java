/*
 * Renders a PlayingGameData into a game card's top section: the name prefix goes to the title, the
 * name suffix goes to the subtitle through a custom adapter, and the icon URL goes to the
 * RoundImageView with a null placeholder. setGameData stores the data and sets bit 0x1 of
 * dirtyFlags, and invalidateAll sets bit 0x2. executeBindings then copies and clears those bits
 * under the object lock before it writes the views. The side gradient view is held but not bound
 * here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

/**
 * Databinding implementation for {@code my_game_top_merge.xml}
 */
public class MyGameTopMergeBindingImpl extends MyGameTopMergeBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The side gradient is the only view looked up by id alone, in slot 4.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.side_gradient, 4);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public MyGameTopMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 game icon, 2 title, 3 subtitle, 4 side gradient, matching the casts
        // in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public MyGameTopMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Views found by binding tag have that tag cleared once they are mapped; the side gradient
        // is found by id and is not touched.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.gameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, since 0x2 already forces a full
                // rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is gameData's variable id; a value of another type fails the cast with
        // ClassCastException.
        if (43 == variableId) {
            setGameData((com.dalsalor.yiyuan.bean.game.PlayingGameData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameData(@Nullable com.dalsalor.yiyuan.bean.game.PlayingGameData gameData) {
        this.mGameData = gameData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed a local field count of 0, so there is no observed field whose
        // change could be handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setGameData call during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // gameData
        com.dalsalor.yiyuan.bean.game.PlayingGameData gameData = this.mGameData;
        // gameData.gameIcon
        java.lang.String gameDataGameIcon = null;
        // gameData.gameNamePrefix
        java.lang.String gameDataGameNamePrefix = null;
        // gameData.gameNameSuffix
        java.lang.String gameDataGameNameSuffix = null;

        // Mask 0x3 covers both bits: right after construction the flags are 0x2, and after
        // setGameData they include 0x1, so either case runs the getters. With null gameData all
        // three strings stay null and are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameData != null) {
                    gameDataGameIcon = gameData.getGameIcon();
                    gameDataGameNamePrefix = gameData.getGameNamePrefix();
                    gameDataGameNameSuffix = gameData.getGameNameSuffix();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameDataGameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.subtitleText, gameDataGameNameSuffix);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, gameDataGameIcon, null);
        }
    }
}
