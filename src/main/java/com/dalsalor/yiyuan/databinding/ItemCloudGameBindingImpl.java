/*
 * Binds one CloudGameResult to a game list item: two images set from URL strings through
 * ImageBindingAdapter, a corner mark shown only when haveCornerMark is 1, the name and category
 * texts, and a background drawable picked by the selected flag. setGameResult and setCloudGame
 * store the object, set dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the bits under the object lock, reads each value
 * from the result once and pushes them to the views. View updates happen only in that pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemCloudGameBindingImpl extends ItemCloudGameBinding {

    /**
     * Both tables are null, so mapBindings gets no include table and no id-to-slot table for this
     * layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the layout root; executeBindings never writes to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2; both its image and its visibility are set from the result on each binding pass.
     */
    @NonNull
    public final android.widget.ImageView mCornerMarkIcon;

    /**
     * The slot count 6 covers indices 0 to 5, which the other constructor reads one by one, so a
     * new bound view needs this count and those indices changed together.
     */
    public ItemCloudGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 3, 4 and 5 go to the parent constructor and slots 0 and 2 are kept here. A local
     * field count of 0 means no observable objects are watched, which matches onFieldChange always
     * returning false.
     */
    public ItemCloudGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Each bound view's tag is reset to null once the view is held in a field, and setRootTag
        // then ties the root view to this binding object.
        this.gameIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mCornerMarkIcon = (android.widget.ImageView) bindings[2];
        this.mCornerMarkIcon.setTag(null);
        this.gameNameView.setTag(null);
        this.categoryView.setTag(null);
        this.gameResultView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; it only marks all state dirty and
        // schedules the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and falls under the 0x3 mask in
                // executeBindings, so every view updates even if no result was ever set. Assigning
                // rather than OR-ing drops pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings, the only
            // place in this class that sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 40 is the same ID setGameResult reports through notifyPropertyChanged. An object of
        // another type throws ClassCastException, and any other ID returns false so the caller
        // knows nothing was set.
        if (40 == variableId) {
            setGameResult((com.dalsalor.yiyuan.bean.cloud.CloudGameResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameResult(@Nullable com.dalsalor.yiyuan.bean.cloud.CloudGameResult GameResult) {
        // The field is written before the dirty bit so a pass that sees bit 0x1 reads the new
        // object; null is accepted and resets the item to default values.
        this.gameResult = GameResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a change inside a CloudGameResult shows only after
     * setGameResult or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // sets fresh bits and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.cloud.CloudGameResult gameResult = this.gameResult;
        java.lang.String gameResultGameExtIcon = null;
        java.lang.String gameResultCornerMarkUrl = null;
        int gameResultHaveCornerMark = 0;
        java.lang.String gameResultCategoryName = null;
        android.graphics.drawable.Drawable gameResultViewAndroidDrawableCloudGameDrawableBgNormalGameResultViewAndroidDrawableCloudGameDrawableBgSelected = null;
        java.lang.String gameResultGameName = null;
        boolean GameResultHaveCornerMarkInt1Int = false;
        boolean gameResultSelected = false;

        if ((dirtyFlags & 0x3L) != 0L) {



                // With a null result every local keeps its default: null URLs and texts, mark 0 so
                // the corner icon is hidden, and selected false so the normal background is used.
                if (gameResult != null) {
                    // read gameResult.gameExtIcon
                    gameResultGameExtIcon = gameResult.getGameExtIcon();
                    // read gameResult.cornerMarkUrl
                    gameResultCornerMarkUrl = gameResult.getCornerMarkUrl();
                    // read gameResult.haveCornerMark
                    gameResultHaveCornerMark = gameResult.getHaveCornerMark();
                    // read gameResult.categoryName
                    gameResultCategoryName = gameResult.getCategoryName();
                    // read gameResult.selected
                    gameResultSelected = gameResult.getSelected();
                    // read gameResult.gameName
                    gameResultGameName = gameResult.getGameName();
                }


                // read gameResult.haveCornerMark == 1
                GameResultHaveCornerMarkInt1Int = (gameResultHaveCornerMark) == (1);
            // Bits 0x8 (selected) and 0x4 (not selected) are OR-ed into the local copy only,
            // recording which drawable branch applies; the shared field is untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(gameResultSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read gameResult.selected ? @drawable/money_card_pay_type_btn_selected : @drawable/cloud_game_type_btn_normal
                gameResultViewAndroidDrawableCloudGameDrawableBgNormalGameResultViewAndroidDrawableCloudGameDrawableBgSelected = ((gameResultSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(gameResultView.getContext(), R.drawable.money_card_pay_type_btn_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(gameResultView.getContext(), R.drawable.cloud_game_type_btn_normal)));
        }
        // Both triggers lead here: bit 0x1 from a new result and bit 0x2 from invalidateAll. For
        // example, haveCornerMark 1 with selected true shows the corner icon over the selected
        // drawable, while haveCornerMark 2 hides the icon.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon call passes null as its third argument, while the corner mark uses the
            // variant without a placeholder.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, gameResultGameExtIcon, null);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlNoPlaceholder(this.mCornerMarkIcon, gameResultCornerMarkUrl);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mCornerMarkIcon, GameResultHaveCornerMarkInt1Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, gameResultGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, gameResultCategoryName);
            // The drawable is looked up again through AppCompatResources with this view's context
            // on every pass that reaches here; it is not cached.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gameResultView, gameResultViewAndroidDrawableCloudGameDrawableBgNormalGameResultViewAndroidDrawableCloudGameDrawableBgSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameResult
        flag 1 (0x2L): null
        flag 2 (0x4L): gameResult.selected ? @drawable/money_card_pay_type_btn_selected : @drawable/cloud_game_type_btn_normal
        flag 3 (0x8L): gameResult.selected ? @drawable/money_card_pay_type_btn_selected : @drawable/cloud_game_type_btn_normal
    flag mapping end*/

    @Override
    public void setCloudGame(@Nullable com.dalsalor.yiyuan.bean.cloud.CloudGameResult CloudGame) {
        // Keeps the object in mCloudGame, then hands the same object to setGameResult, which sets
        // the dirty bit, sends the notification and requests the rebind.
        this.mCloudGame = CloudGame;
        setGameResult(CloudGame);
    }
}
