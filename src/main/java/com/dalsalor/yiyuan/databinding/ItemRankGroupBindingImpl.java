/*
 * Holds the concrete binding for the ranked-group row. setGroupGame sets bit 0x1 and requests a
 * rebind, and invalidateAll sets the full-rebind bit 0x2. executeBindings reads the group's icon,
 * first-server flag, name, score, tag text and tag list in one pass and writes them to the
 * matching views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class ItemRankGroupBindingImpl extends ItemRankGroupBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps layout ids to slots 7 to 10 of the 11-entry binding array; slots 0 to 6 are the bound
    // views.
    sViewsWithIds.put(R.id.num, 7);
    sViewsWithIds.put(R.id.num_iv, 8);
    sViewsWithIds.put(R.id.ll_game_name, 9);
    sViewsWithIds.put(R.id.ll_content, 10);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll call resets it to 0x2.
   */
  public long dirtyFlags = -1L;

  public ItemRankGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 11 slots, which matches the highest index the constructor below reads, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ItemRankGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OrderLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (RoundImageView) bindings[1]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Clears the tag on each view written by executeBindings and on the root container. The number
    // and layout views found by id are left alone.
    this.groupOrder.setTag(null);
    this.groupRoot.setTag(null);
    this.firstServerIcon.setTag(null);
    this.groupIcon.setTag(null);
    this.groupNameText.setTag(null);
    this.scoreText.setTag(null);
    this.tagText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2, so the mask 0x3 in executeBindings is hit and every view is
        // rewritten.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only id 215 is accepted, and it is the same id setGroupGame passes to notifyPropertyChanged.
   * For any other id the method returns false and leaves the binding unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (215 == variableId) {
      setGroupGame((GroupGameBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value before taking the lock, so a bind that runs after this call sees the new
   * group.
   */
  @Override
  public void setGroupGame(@Nullable GroupGameBean GroupGame) {
    this.groupGame = GroupGame;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are read and cleared under the lock, so a setter call during the bind leaves bits
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GroupGameBean groupGame = this.groupGame;
    String groupGameGameIcon = null;
    boolean groupGameIsFirstServer = false;
    String groupGameTagStr = null;
    List<GameTagListBean> groupGameGameTagList = null;
    String groupGameScoreStr = null;
    String groupGameGameName = null;

    // 0x3: groupGame changed or full rebind
    if ((dirtyFlags & 0x3L) != 0) {


        // If groupGame is null, every local keeps its default. The first-server icon is hidden,
        // and the image and three texts receive null.
        if (groupGame != null) {
            groupGameGameIcon = groupGame.getGameIcon();
            groupGameIsFirstServer = groupGame.isFirstServer();
            groupGameTagStr = groupGame.getTagStr();
            groupGameGameTagList = groupGame.getGameTagList();
            groupGameScoreStr = groupGame.getScoreStr();
            groupGameGameName = groupGame.getGameName();
        }
    }
    // Every view is written together whenever either bit is set, because the binding has only one
    // variable to track.
    if ((dirtyFlags & 0x3L) != 0) {
            TagBindingAdapter.setBannerTagColors(this.groupOrder, groupGameGameTagList, false);
            BindingAdapters.bindViewVisibility(this.firstServerIcon, groupGameIsFirstServer);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.groupIcon, groupGameGameIcon, null);
            TextViewBindingAdapter.setText(this.groupNameText, groupGameGameName);
            TextViewBindingAdapter.setText(this.scoreText, groupGameScoreStr);
            TextViewBindingAdapter.setText(this.tagText, groupGameTagStr);
    }
  }
}
