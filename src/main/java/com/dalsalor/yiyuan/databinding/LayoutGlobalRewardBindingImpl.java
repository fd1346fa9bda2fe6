/*
 * Binds the reward banner from the current RedEnvelopeMsgBean: it sets the author name and title
 * texts and drives the forecast label through bindViewVisibility. setReward stores the bean and
 * flags a rebind, and executeBindings later reads all three fields in one pass, with the dirty
 * flags taken under the instance lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean;
import com.norteria.kapaiougdt00.R;

public class LayoutGlobalRewardBindingImpl extends LayoutGlobalRewardBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // enterButton and authorImage have ids but no expressions, so they sit in slots 5 and 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivAuthor, 4);
    sViewsWithIds.put(R.id.btnEnter, 5);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.TextView forecastText;

  public long mDirtyFlags = -1L;

  public LayoutGlobalRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 title, 2 author name, 3 forecast, 4 author image, 5 enter button,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public LayoutGlobalRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // The root (slot 0) and the forecast label (slot 3) are held only by this subclass.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.forecastText = (android.widget.TextView) bindings[3];
    this.forecastText.setTag(null);
    this.authorNameText.setTag(null);
    this.titleText.setTag(null);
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
    if (23 == variableId) {
      setReward((RedEnvelopeMsgBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReward(@Nullable RedEnvelopeMsgBean Reward) {
    // Only the reference is stored; a title or author change inside the same object shows only
    // after another setReward or invalidateAll.
    this.mReward = Reward;
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
    com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean reward = mReward;
    java.lang.String rewardAuthorName = null;
    java.lang.String rewardTitle = null;
    // With a null bean these defaults remain: null texts and showForecast false.
    boolean rewardShowForecast = false;

    if ((dirtyFlags & 0x3L) != 0) {



        if (reward != null) {
          // read reward.authorName
          rewardAuthorName = reward.getAuthor_name();
          // read reward.title
          rewardTitle = reward.getTitle();
          // read reward.showForecast
          rewardShowForecast = reward.getShowForecast();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each pass pushes all three values, so a null bean clears both texts and passes false for
      // the forecast label.
      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.forecastText, rewardShowForecast);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameText, rewardAuthorName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rewardTitle);
    }
  }
}
