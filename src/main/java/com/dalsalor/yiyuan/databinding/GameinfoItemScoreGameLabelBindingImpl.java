/*
 * Concrete binding for the score item. It finds three views and keeps change bits in mDirtyFlags.
 * On executeBindings it writes the game score into scoreText and sets that view's visibility from
 * whether the score is positive. setGameInfo and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the bits under the object's lock, so a change made during a
 * pass is kept for the next one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class GameinfoItemScoreGameLabelBindingImpl extends GameinfoItemScoreGameLabelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2, qualityLabel, is found by id, while slots 0 and 1 are found by their binding
        // tags. So only rootLayout and scoreText have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.qg_label, 2);
    }

    public GameinfoItemScoreGameLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GameinfoItemScoreGameLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means gameInfo changed.
                // executeBindings tests 0x3, so either bit rewrites scoreText.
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
        // Variable id 40 is gameInfo, and a value of another type throws ClassCastException. Any
        // other id returns false and changes nothing.
        if (40 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
        // Starts at 0.0f, so a null gameInfo binds like a zero score: text "0.0" and false passed
        // for visibility.
        float gameInfoGetGameScore = 0.0f;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo = mGameInfo;
        java.lang.String gameInfoGameScoreString = null;
        boolean gameInfoGetGameScoreFloat0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a score of 8.5f gives text "8.5" and true for bindViewVisibility. A
                // score of 0 or below passes false.
                if (gameInfo != null) {
                    // read gameInfo.gameScore
                    gameInfoGetGameScore = gameInfo.getGameScore();
                }

                // read gameInfo.gameScore > 0f
                gameInfoGetGameScoreFloat0 = (gameInfoGetGameScore) > (0f);

                // read String.valueOf(gameInfo.gameScore)
                gameInfoGameScoreString = java.lang.String.valueOf(gameInfoGetGameScore);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameInfoGameScoreString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText, gameInfoGetGameScoreFloat0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
