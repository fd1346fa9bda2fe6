/*
 * Connects a MyGameResult to the game item views. setGameResult, or setVariable with id 108,
 * stores the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * When executeBindings later runs, it takes and clears the bits under the object's lock. It then
 * reads the icon, name prefix, name suffix and H5 flag from the result and pushes them to the
 * views through the binding adapters. No field here is observed, so only these entry points cause
 * work.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemMyGameTopMergeBindingImpl extends ItemMyGameTopMergeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have an id but no binding expression, so they are placed in slots 6 and 7 of
        // the bindings array and later passed as downloadContainer and gradientBackground.
        sViewsWithIds.put(R.id.rl_down_or_open_game, 6);
        sViewsWithIds.put(R.id.gradient_background, 7);
    }

    public ItemMyGameTopMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 5 hold views tagged for expressions, and
        // slots 6 and 7 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow the layout's binding tags: 0 is the root ConstraintLayout, 1 the icon, 2 and 3
     * the two texts, 4 the download button and 5 the H5 tag. A slot holding a different view type
     * fails its cast. The local field count of 0 means no observable fields are tracked.
     */
    public ItemMyGameTopMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Only slots 0 to 5 have their tags cleared, since slots 6 and 7 were found by id.
        this.downloadButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.h5TagText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.gameIconImage.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, which runs with no result set, so every value falls back
        // to its null default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding the field initializer's all-ones value and
                // leaving only bit 0x2, which executeBindings treats the same as a result change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the setter or from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false and stores nothing, and a value of
        // the wrong type fails the cast.
        if (108 == variableId) {
            setGameResult((com.dalsalor.yiyuan.bean.game.MyGameResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameResult(@Nullable com.dalsalor.yiyuan.bean.game.MyGameResult GameResult) {
        // The field is written before the dirty bit is set, so the pass triggered by that bit sees
        // the new object.
        this.mGameResult = GameResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 108 are told before the rebind is scheduled.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during a pass either lands
        // before the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass gets values from the same object.
        com.dalsalor.yiyuan.bean.game.MyGameResult gameResult = mGameResult;
        java.lang.String gameResultGetGameIcon = null;
        java.lang.String gameResultGetGameNamePrefix = null;
        java.lang.String gameResultGetGameNameSuffix = null;
        boolean gameResultCanShowH5BT = false;
        boolean gameResultCanShowH5BTNot = false;

        // Mask 0x3 covers both bits, so a new result and invalidateAll lead to the same full
        // update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result the locals keep their defaults: null icon and name strings
                // and a false H5 flag.
                if (gameResult != null) {
                    // read gameResult.gameIcon
                    gameResultGetGameIcon = gameResult.getGameIcon();
                    // read gameResult.gameNamePrefix
                    gameResultGetGameNamePrefix = gameResult.getGameNamePrefix();
                    // read gameResult.gameNameSuffix
                    gameResultGetGameNameSuffix = gameResult.getGameNameSuffix();
                    // read gameResult.canShowH5BT()
                    gameResultCanShowH5BT = gameResult.canShowH5BT();
                }


                // read !gameResult.canShowH5BT()
                gameResultCanShowH5BTNot = !gameResultCanShowH5BT;
        }
        // The two visibility calls receive opposite values, so exactly one of the download button
        // and the H5 tag gets true. With a null result the download button gets true and the tag
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.downloadButton, gameResultCanShowH5BTNot);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.h5TagText, gameResultCanShowH5BT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameResultGetGameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.subtitleText, gameResultGetGameNameSuffix);
            // The icon URL passed here is null whenever the result is null.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconImage, gameResultGetGameIcon, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameResult
        flag 1 (0x2L): null
        flag mapping end*/
}
