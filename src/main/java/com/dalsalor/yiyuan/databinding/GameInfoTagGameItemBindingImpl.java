/*
 * Binds one game entry in a tag listing to its item layout. Each of the three inputs (click
 * handler, toggle flag, game bean) has a setter that sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits to decide which views to refresh.
 * Bean values drive the icon, title, score text and tag row, and give the download button and
 * light-game view opposite visibility flags, while the toggle flag chooses between topIcon and
 * tagLabel. gameItemRoot's listener is an IndexedClickListener built on this object, and
 * _internalCallbackOnClick passes the game's id to the handler read at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class GameInfoTagGameItemBindingImpl extends GameInfoTagGameItemBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView scoreText2;
    /**
     * A single listener instance serves gameItemRoot; the index 1 it is built with reaches
     * _internalCallbackOnClick as sourceId, which that method never checks.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.mid, 13);
        sViewsWithIds.put(R.id.tv_tag1, 14);
        sViewsWithIds.put(R.id.tag_division2, 15);
        sViewsWithIds.put(R.id.tv_tag2, 16);
        sViewsWithIds.put(R.id.rl_download_group, 17);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 18);
        sViewsWithIds.put(R.id.iv_sort_desc, 19);
        sViewsWithIds.put(R.id.tv_sort_desc, 20);
        sViewsWithIds.put(R.id.iv_rank_num_icon, 21);
        sViewsWithIds.put(R.id.num, 22);
    }

    public GameInfoTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 23 slots, indices 0 to 22, which is one more than the
        // highest index registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public GameInfoTagGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order, and each
        // cast names the slot that holds that view; reordering either side puts views in the wrong
        // fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[11]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameItemRoot.setTag(null);
        this.iconImage.setTag(null);
        this.topIcon.setTag(null);
        this.scoreIcon.setTag(null);
        // cardView and scoreText2 are held as fields of this class instead of going through the
        // superclass constructor.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.scoreText2 = (android.widget.TextView) bindings[7];
        this.scoreText2.setTag(null);
        this.tagLabel.setTag(null);
        this.division1.setTag(null);
        this.lightGameView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listener is created once here, so each full rebind attaches the same instance.
        mCallback1 = new IndexedClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x8, and with that bit alone the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable, and both masks 0xa and 0xc contain it, so it forces
                // every view update as well as the one-time listener and marquee setup.
                mDirtyFlags = 0x8L;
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
        // Any other id makes this return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (98 == variableId) {
            setCallback((handler.GameClickHandler) variable);
        }
        else if (94 == variableId) {
            setToggleFlag((java.lang.Boolean) variable);
        }
        else if (215 == variableId) {
            setGameItem((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable handler.GameClickHandler Callback) {
        // The handler is read only when a click happens, so no block in executeBindings tests bit
        // 0x1; a new handler takes effect on the next click without touching any view.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setToggleFlag(@Nullable java.lang.Boolean ToggleFlag) {
        // Bit 0x2 lies inside mask 0xa only, so just topIcon and tagLabel are refreshed.
        this.mToggleFlag = ToggleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setGameItem(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean GameItem) {
        // Example: calling only this setter leaves the flags at 0x4. Then 0x4 & 0xc refreshes the
        // item views, while 0x4 & 0xa and 0x4 & 0x8 are zero, so the toggle views and the click
        // listener stay as they are.
        this.mGameItem = GameItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // sets new bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so that every view in this pass sees the same values.
        java.lang.Boolean toggleFlag = mToggleFlag;
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameItem = mGameItem;
        boolean booleanToggleFlag = false;
        boolean booleanNotToggleFlag = false;
        java.lang.String gameItemGetIconUrl = null;
        boolean gameItemCanShowDivision1 = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameItemGetGameTagList = null;
        boolean gameItemCanShowScoreGet = false;
        java.lang.String gameItemGetScoreDesc = null;
        java.lang.String gameItemGetGameNamePrefix = null;
        boolean gameItemIsH5Game = false;
        boolean gameItemIsNotH5Game = false;

        // safeUnbox turns a null toggle flag into false, so with no flag set topIcon is passed
        // false and tagLabel true.
        if ((dirtyFlags & 0xaL) != 0) {
                // read toggleFlag
            booleanToggleFlag = safeUnbox(toggleFlag);
                // read !toggleFlag
            booleanNotToggleFlag = safeUnbox(java.lang.Boolean.valueOf(!booleanToggleFlag));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null gameItem every local keeps its default: null strings and tag list and
            // false flags. isNotH5Game then becomes true, so downloadButton is passed true while
            // the other visibility bindings get false.
            if (gameItem != null) {
                    // read gameItem.getIconUrl()
                gameItemGetIconUrl = gameItem.getIconUrl();
                    // read gameItem.canShowDivision1()
                gameItemCanShowDivision1 = gameItem.canShowDivision1();
                    // read gameItem.getGameTagList()
                gameItemGetGameTagList = gameItem.getGameTagList();
                    // read gameItem.canShowScore()
                gameItemCanShowScoreGet = gameItem.canShowScore();
                    // read gameItem.getScoreDesc()
                gameItemGetScoreDesc = gameItem.getScoreDesc();
                    // read gameItem.getGameNamePrefix()
                gameItemGetGameNamePrefix = gameItem.getGameNamePrefix();
                    // read gameItem.isH5Game()
                gameItemIsH5Game = gameItem.isH5Game();
            }
            gameItemIsNotH5Game = !gameItemIsH5Game;
        }
        if (((dirtyFlags & 0xcL) != 0)) {
            // The tag list goes to the adapter together with the fixed arguments 2 and false.
            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, gameItemGetGameTagList, 2, false);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.downloadButton, gameItemIsNotH5Game);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, gameItemGetIconUrl, null);
            // scoreIcon and scoreText2 both take canShowScore, so they always receive the same
            // visibility flag.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreIcon, gameItemCanShowScoreGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText2, gameItemGetScoreDesc);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText2, gameItemCanShowScoreGet);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.division1, gameItemCanShowDivision1);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.lightGameView, gameItemIsH5Game);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameItemGetGameNamePrefix);
        }
        // This block runs only on the full bind from invalidateAll, because no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.gameItemRoot.setOnClickListener(mCallback1);
            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.scoreText2, java.lang.Boolean.TRUE);
        }
        if (((dirtyFlags & 0xaL) != 0)) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.topIcon, booleanToggleFlag);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagLabel, booleanNotToggleFlag);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        handler.GameClickHandler callback = mCallback;
        // gameItem
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameItem = mGameItem;
        // gameItem != null
        boolean gameItemJavaLangObjectNull = false;

        // The locals keep another thread from changing mCallback or mGameItem between the null
        // checks and the call; if either is null the click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        gameItemJavaLangObjectNull = (gameItem) != (null);
        if (gameItemJavaLangObjectNull) {
            if (callbackJavaLangObjectNull) {
                callback.handleClick(gameItem.getGameId());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): toggleFlag
        flag 2 (0x4L): gameItem
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void setSortDescShown(@Nullable Boolean SortDescShown) {
        // Only stores the value; unlike the three setters above, it sets no dirty bit and requests
        // no rebind.
        this.mSortDescShown = SortDescShown;
    }

    @Override
    public void setOnGameClickListener(@Nullable handler.GameClickHandler OnGameClickListener) {
        // Stored without a rebind; the click path reads mCallback, which setCallback fills, not
        // this field.
        this.mOnGameClickListener = OnGameClickListener;
    }
}
