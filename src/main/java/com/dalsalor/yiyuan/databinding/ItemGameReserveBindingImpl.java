/*
 * Binds a HomeReserveGame to the reserve game row. setGame stores the game, marks bit 0x1 dirty,
 * notifies id 23 and requests a rebind. executeBindings later reads six values from the game and
 * pushes them into seven views. Twenty view slots are filled when the binding is built: slots 0 to
 * 7 hold the root and the views that receive data, and slots 8 to 19 come from an id table. They
 * are then handed to the parent constructor in its own argument order. The dirty flags are the
 * state shared by the setter and executeBindings, guarded by the object's lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.HomeReserveGame;
import com.norteria.kapaiougdt00.R;

public class ItemGameReserveBindingImpl extends ItemGameReserveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 8 to 19. The second constructor reads these slot numbers,
        // so changing one here without changing its cast there would hand the wrong view to a
        // field.
        sViewsWithIds.put(R.id.vg_content, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.tv_tag1, 10);
        sViewsWithIds.put(R.id.tag_division1, 11);
        sViewsWithIds.put(R.id.tv_tag2, 12);
        sViewsWithIds.put(R.id.tag_division2, 13);
        sViewsWithIds.put(R.id.rl_download_group, 14);
        sViewsWithIds.put(R.id.view_reserve_gift_anchor, 15);
        sViewsWithIds.put(R.id.tag_view1, 16);
        sViewsWithIds.put(R.id.tag_view2, 17);
        sViewsWithIds.put(R.id.tag_divider1, 18);
        sViewsWithIds.put(R.id.tag_divider2, 19);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGameReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indices 0 to 19, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ItemGameReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: downloadButton is slot 5, gameIcon slot 1,
        // tvNamePrefix slot 2, tvReserveTotal slot 3 and tvOpenTime slot 4.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[5]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Tags are cleared only on the views in slots 0 to 7; the views from the id table keep
        // theirs.
        this.downloadButton.setTag(null);
        this.gameIcon.setTag(null);
        this.giftIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.h5GameTag.setTag(null);
        this.tvNamePrefix.setTag(null);
        this.tvOpenTime.setTag(null);
        this.tvReserveTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2. Because executeBindings tests
                // against 0x3, the first pass still applies every view, using default values if no
                // game is set yet.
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
        // Accepts only variable id 23 and casts the value to HomeReserveGame, so an object of
        // another type under that id throws ClassCastException. Any other id returns false without
        // changes.
        if (23 == variableId) {
            setGame((HomeReserveGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable HomeReserveGame Game) {
        this.mGame = Game;
        synchronized(this) {
            // The bit is set before notifying, so the rebind requested below sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a setGame arriving during the pass sets a
            // new bit and schedules another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String gameGameIcon = null;
        int gameHaveReserveGift = 0;
        java.lang.String gameReserveTotalStr = null;
        java.lang.String gameGameNamePrefix = null;
        java.lang.String gameOpenServerTimeStr = null;
        boolean gameIsH5Game = false;
        boolean downloadButtonVisible = false;
        boolean giftIconVisible = false;
        com.dalsalor.yiyuan.bean.game.HomeReserveGame game = mGame;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null game the defaults stand: haveReserveGift 0 hides the gift icon,
                // isH5Game false shows the download button and hides the H5 tag, and the three
                // texts and the icon URL stay null. A haveReserveGift of 2 would also hide the
                // gift icon.
                if (game != null) {
                    // read game.haveReserveGift
                    gameHaveReserveGift = game.getHaveReserveGift();
                    // read game.gameIcon
                    gameGameIcon = game.getGameIcon();
                    // read game.isH5Game
                    gameIsH5Game = game.isH5Game();
                    // read game.reserveTotalStr
                    gameReserveTotalStr = game.getReserveTotalStr();
                    // read game.gameNamePrefix
                    gameGameNamePrefix = game.getGameNamePrefix();
                    // read game.openServerTimeStr
                    gameOpenServerTimeStr = game.getOpenServerTimeStr();
                }
                // the gift icon shows only when the game has a reserve gift
                giftIconVisible = gameHaveReserveGift == 1;
                // H5 games get no download button
                downloadButtonVisible = !gameIsH5Game;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // downloadButton and h5GameTag receive opposite booleans derived from isH5Game, so for
            // any game one gets true and the other false.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.downloadButton, downloadButtonVisible);
            // The icon URL is passed with a null placeholder.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, gameGameIcon, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.giftIcon, giftIconVisible);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.h5GameTag, gameIsH5Game);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNamePrefix, gameGameNamePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenTime, gameOpenServerTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReserveTotal, gameReserveTotalStr);
        }
    }
    /**
     * Bit 0x1 tracks the game variable and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces this all-ones start.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
