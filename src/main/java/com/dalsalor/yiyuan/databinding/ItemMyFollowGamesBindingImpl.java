/*
 * Writes a MyFollowGamesResult into the item_my_follow_games views and sends a click on the root
 * item layout to the GameClickHandler. The setters record bit 0x1 for the handler and 0x2 for the
 * result, invalidateAll records 0x4, and each then calls requestRebind. executeBindings copies and
 * clears the bits under the object lock, rewrites every view when 0x2 or 0x4 is set, and attaches
 * the click listener only on 0x4. Clicks arrive in _internalCallbackOnClick, which reads whatever
 * handler and result are set at that moment.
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

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import handler.GameClickHandler;
import app.listener.IndexedClickListener;

public class ItemMyFollowGamesBindingImpl extends ItemMyFollowGamesBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id into slots 9 to 11. The other views fill slots 0 to 8,
        // making up the twelve slots that mapBindings is asked to fill.
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.follow_wiki_tx1, 10);
        sViewsWithIds.put(R.id.follow_wiki_tx2, 11);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemMyFollowGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemMyFollowGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange always returns false. Slot 0 is the
        // root, reused as itemLayout.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RoundImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[4]
            );
        this.orderLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.wikiLayout.setTag(null);
        this.gameIconImage.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.scoreText.setTag(null);
        this.categoryText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // mCallback1 is created just before this call, with this object as its ClickCallback and
        // index 1. Field initializers have already run, so the all-ones mDirtyFlags becomes 0x4,
        // and the first pass rewrites the views and sets that listener on itemLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 98 and 23 are the ids the two setters pass to notifyPropertyChanged. The data value has
        // no id here and can only be set through setData.
        if (98 == variableId) {
            setOnGameClick((GameClickHandler) variable);
        }
        else if (23 == variableId) {
            setGameResult((MyFollowGamesResult) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setGameResult(@Nullable MyFollowGamesResult GameResult) {
        this.mGameResult = GameResult;
        synchronized(this) {
            // Only the gameResult flag is set; the presenter flag feeds no view, since the click
            // reads mOnGameClick at click time.
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        int gameResultWikiStatus = 0;
        String gameResultGameIcon = null;
        String gameResultCategoryName = null;
        float gameResultScore = 0;
        String gameResultGameNameSuffix = null;
        MyFollowGamesResult gameResult = mGameResult;
        List<GameTagListBean> gameResultGameTagList = null;
        String gameResultGameNamePrefix = null;
        boolean showWikiVisibleVisiable = false;
        boolean tvScoreAndroidFloatGameRes2 = false;

        // Mask 0x6 covers the result bit and the full-invalidate bit, so a change to the handler
        // alone skips every view write. For example, flags 0x1 give 0x1 & 0x6 = 0, while flags 0x2
        // give 0x2.
        if ((dirtyFlags & 0x6L) != 0) {



                if (gameResult != null) {
                    // read gameResult.gameTagList
                    gameResultGameTagList = gameResult.getGameTagList();
                    // read gameResult.wikiStatus
                    gameResultWikiStatus = gameResult.getWikiStatus();
                    // read gameResult.gameIcon
                    gameResultGameIcon = gameResult.getGameIcon();
                    // read gameResult.gameNameSuffix
                    gameResultGameNameSuffix = gameResult.getGameNameSuffix();
                    // read gameResult.score
                    gameResultScore = gameResult.getScore();
                    // read gameResult.gameNamePrefix
                    gameResultGameNamePrefix = gameResult.getGameNamePrefix();
                    // read gameResult.categoryName
                    gameResultCategoryName = gameResult.getCategoryName();
                }

            // This is computed even when gameResult is null. The score then stays 0, 0 > 0 is
            // false, and both scoreText and divider receive false; a score of 4.5 would give true
            // for both.
            tvScoreAndroidFloatGameRes2 = (gameResultScore) > (0.0f);
            // showWikiVisible receives the wikiStatus just read from the same object. With a null
            // result, the wiki flag stays false.
            if(gameResult != null) {
                // read gameResult.showWikiVisible(gameResultWikiStatus)
                showWikiVisibleVisiable = gameResult.showWikiVisible(gameResultWikiStatus);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Every view is rewritten in the same pass, including values that have not changed,
            // because the flags track the whole result object rather than its individual fields.
            TagBindingAdapter.setTagViewInfo(this.orderLayout, gameResultGameTagList, 0, false);
            BindingAdapters.bindViewVisibility(this.wikiLayout, showWikiVisibleVisiable);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconImage, gameResultGameIcon, null);
            TextViewBindingAdapter.setText(this.namePrefixText, gameResultGameNamePrefix);
            GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixText, gameResultGameNameSuffix);
            // scoreText receives both a visibility value and the score. The divider is given the
            // same boolean, so its state always follows the score's.
            BindingAdapters.bindViewVisibility(this.scoreText, tvScoreAndroidFloatGameRes2);
            BindingAdapters.bindScore(this.scoreText, gameResultScore);
            TextViewBindingAdapter.setText(this.categoryText, gameResultCategoryName);
            BindingAdapters.bindViewVisibility(this.divider, tvScoreAndroidFloatGameRes2);
        }
        // Bit 0x4 is never raised by either setter, so the one shared mCallback1 is attached on
        // the first pass or after invalidateAll, not on every result change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        GameClickHandler presenter = mOnGameClick;
        // gameResult
        MyFollowGamesResult gameResult = mGameResult;
        // presenter != null && gameResult != null
        boolean presenterJavaLangObjectNullGameResultJavaLangObjectNull = false;
        // gameResult != null
        boolean gameResultJavaLangObjectNull = false;
        // gameResult.gameId
        int gameResultGameId = 0;



        // The handler is checked first, and the result only if a handler exists, so a missing
        // handler or a missing result each turns the click into a no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            gameResultJavaLangObjectNull = (gameResult) != (null);
            presenterJavaLangObjectNullGameResultJavaLangObjectNull = gameResultJavaLangObjectNull;
        }
        if (presenterJavaLangObjectNullGameResultJavaLangObjectNull) {




            // read gameResult.gameId
            gameResultGameId = gameResult.getGameId();

            // gameId comes from the result held at click time, so a result replaced after binding
            // sends the new id. sourceId and the clicked view are not used.
            presenter.onGameClick(gameResultGameId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): gameResult
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.game.MyFollowGamesResult Data) {
        // mData is stored before forwarding, so getData reflects the new value while setGameResult
        // marks the views dirty. Passing null clears both fields.
        this.mData = Data;
        setGameResult(Data);
    }
}
