/*
 * Shows an item's game score as text, visible only when the score is above zero. setData, or
 * setVariable with id 40, stores the item and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock and, if either bit is set,
 * rewrites the score text and its visibility. The score icon is found by id only and never bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.kapaiougdt00.R;

public class GameinfoItemScoreBindingImpl extends GameinfoItemScoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_score_bg has no binding expressions; it gets slot 2 of the 3-entry array, which the
    // constructor passes on as scoreIcon.
    sViewsWithIds.put(R.id.iv_score_bg, 2);
  }

  public GameinfoItemScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public GameinfoItemScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, so onFieldChange returns false for every change.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.constraintRoot.setTag(null);
    this.scoreText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (40 == variableId) {
      setData((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean Data) {
    this.mData = Data;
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
    GameInfoResult.DataBean data = this.mData;
    boolean scoreVisible = false;
    long dataDirty = dirtyFlags & 0x3L;
    String scoreString;

    // Trace: a null item gives 0.0f, text "0.0" and a hidden view; a score of 4.5 gives "4.5" and
    // a visible view.
    if (dataDirty != 0) {
        float gameScore;
        if (data != null) {
            gameScore = data.getGameScore();
        }
        else {
            gameScore = 0.0f;
        }
        if (gameScore > 0.0f) {
            scoreVisible = true;
        }
        // String.valueOf on a float keeps the decimal point, so a score of 8 shows as "8.0".
        scoreString = String.valueOf(gameScore);
    }
    else {
        scoreString = null;
    }

    // When neither bit is set, no view is touched.
    if (dataDirty != 0) {
        TextViewBindingAdapter.setText(this.scoreText, scoreString);
        BindingAdapters.setVisible(this.scoreText, scoreVisible);
    }
  }
  // dirty flag: 0x1 data changed, 0x2 invalidated
  public long mDirtyFlags = 0xffffffffffffffffL;
}
