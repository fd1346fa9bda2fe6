/*
 * Implements the topic binding with four view slots: the root content layout at 0, and the scroll
 * view, background image and game list at 1 to 3, found by id. setTopic only stores the bean, and
 * executeBindings writes nothing to views; it only clears the dirty mask that invalidateAll sets
 * to 0x2.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public class FragmentTopicBindingImpl extends FragmentTopicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so this table stays null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_bg, 2);
    sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_game_list, 3);
  }

  public FragmentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, matching slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.dalsalor.common.view.ObservableScrollView) bindings[1]
        );
    // The root's tag is cleared after mapping; setRootTag then marks the root with this binding.
    this.contentLayout.setTag(null);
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
    // Other ids return false, marking the variable as unknown to this layout.
    if (215 == variableId) {
      setTopic((com.dalsalor.yiyuan.bean.details.GameTopicBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTopic(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean Topic) {
    this.mTopic = Topic;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
