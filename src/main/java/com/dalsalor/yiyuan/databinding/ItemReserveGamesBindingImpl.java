/*
 * Maps a reserve-game result onto the icon, name parts, tag list, score, H5 badge and download
 * button, and forwards taps on the content area to the click handler as a game id. Setters mark a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock, and
 * for any bit in 0x6 recomputes all data-driven view state from mReserveGame. setData is a second
 * entry point that records its value and then calls setReserveGame. Taps come through an
 * IndexedClickListener back into _internalCallbackOnClick, which reads the current handler and
 * game when the tap happens.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;
import handler.GameClickHandler;

/**
 * Dirty bit 0x1 is the click handler, 0x2 the reserve game and 0x4 a full invalidate. Clicks are
 * routed back through IndexedClickListener.ClickCallback.
 */
public class ItemReserveGamesBindingImpl extends ItemReserveGamesBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four ids map to slots 9 to 12 of the 13 slots requested in the constructor. The base
        // class holds those views, but executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
        sViewsWithIds.put(R.id.linearLayout5, 11);
        sViewsWithIds.put(R.id.tv_download, 12);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemReserveGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots, one more than the highest index used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemReserveGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Slot order must follow the base constructor's
        // parameters, for example slot 6 is the OrderLayout and slot 0 is contentLayout.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Only slots 0 to 8, the views this class binds, have their tags cleared. The id-mapped
        // slots 9 to 12 keep theirs.
        this.contentLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.h5GameText.setTag(null);
        this.gameIcon.setTag(null);
        this.nameSuffixText.setTag(null);
        this.orderLayout.setTag(null);
        this.scoreText.setTag(null);
        this.tvDivision.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x6 test and the 0x4 test, so the first pass binds
                // all views and attaches the listener.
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
        // Id 98 goes to the click handler and 23 to the reserve game. No id here reaches setData,
        // and unknown ids return false.
        if (98 == variableId) {
            setOnGameClick((GameClickHandler) variable);
        }
        else if (23 == variableId) {
            setReserveGame((com.dalsalor.yiyuan.bean.game.MyReserveGamesResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnGameClick(@Nullable GameClickHandler OnGameClick) {
        this.mOnGameClick = OnGameClick;
        synchronized(this) {
            // Bit 0x1 fails both tests in executeBindings, so replacing the handler updates no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setReserveGame(@Nullable com.dalsalor.yiyuan.bean.game.MyReserveGamesResult ReserveGame) {
        this.mReserveGame = ReserveGame;
        synchronized(this) {
            // Bit 0x2 triggers the view block but not the listener block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reserveGameGameNamePrefix = null;
        boolean reserveGameCanShowH5Icon = false;
        java.lang.String reserveGameGameNameSuffix = null;
        float reserveGameScore = 0f;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> reserveGameGameTagList = null;
        java.lang.String reserveGameGameIcon = null;
        com.dalsalor.yiyuan.bean.game.MyReserveGamesResult reserveGame = mReserveGame;
        boolean showDownloadButton = false;
        // For a null game these stay at their defaults until the derived flags below are computed.
        boolean hasScore = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // This block is skipped for a null game. The defaults then give showDownloadButton
                // true and hasScore false, because !false is true and 0f > 0f is false.
                if (reserveGame != null) {
                    // read reserveGame.gameNamePrefix
                    reserveGameGameNamePrefix = reserveGame.getGameNamePrefix();
                    // read reserveGame.canShowH5Icon()
                    reserveGameCanShowH5Icon = reserveGame.canShowH5Icon();
                    // read reserveGame.gameNameSuffix
                    reserveGameGameNameSuffix = reserveGame.getGameNameSuffix();
                    // read reserveGame.score
                    reserveGameScore = reserveGame.getScore();
                    // read reserveGame.gameTagList
                    reserveGameGameTagList = reserveGame.getGameTagList();
                    // read reserveGame.gameIcon
                    reserveGameGameIcon = reserveGame.getGameIcon();
                }


                // read !reserveGame.canShowH5Icon()
                showDownloadButton = !reserveGameCanShowH5Icon;
                // read reserveGame.score > 0f
                hasScore = (reserveGameScore) > (0f);
        }
        // This uses the same 0x6 test as above. For example, a score of 4.5f gives hasScore true,
        // so scoreText and tvDivision are flagged visible and bindScore receives 4.5f; a score of
        // 0f or below flags both hidden.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, reserveGameGameTagList, 0, false);
            // downloadButton and h5GameText (below) receive opposite flags derived from
            // canShowH5Icon.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.downloadButton, showDownloadButton);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, reserveGameGameIcon, null);
            // nameSuffixText receives the name prefix and tvName receives the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSuffixText, reserveGameGameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.tvName, reserveGameGameNameSuffix);

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.h5GameText, reserveGameCanShowH5Icon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText, hasScore);
            // bindScore runs even when hasScore is false, so the text is still written for a score
            // of 0f.
            com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.scoreText, reserveGameScore);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvDivision, hasScore);
        }
        // The listener is attached only on a full invalidate. This block is independent of the
        // view block above, so their order does not matter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ClickHandler
        GameClickHandler clickHandler = mOnGameClick;
        // ClickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // ReserveGame
        com.dalsalor.yiyuan.bean.game.MyReserveGamesResult reserveGame = mReserveGame;
        // ReserveGame != null
        boolean reserveGameJavaLangObjectNull = false;



        // The handler and the game are read at tap time, and nothing is called if either is null.
        // sourceId is not consulted because only listener 1 exists.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            reserveGameJavaLangObjectNull = (reserveGame) != (null);
            if (reserveGameJavaLangObjectNull) {


                clickHandler.onGameClick(reserveGame.getGameId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.game.MyReserveGamesResult Data) {
        // Stores the value for getData, then reuses setReserveGame so that bit 0x2, its change
        // notification and the rebind all follow. Passing null clears both fields.
        this.mData = Data;
        setReserveGame(Data);
    }
}
