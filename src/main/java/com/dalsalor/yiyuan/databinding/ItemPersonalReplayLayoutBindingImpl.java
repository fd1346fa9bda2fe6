/*
 * Binds one reply bean to the personal-reply item views and drives the included nine-palace
 * picture grid. Setters and the grid's change callback record work as bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears them under the lock, reads the bean once and
 * writes the views. Bit 1 marks a grid change, bit 2 a new reply and bit 4 a full invalidation;
 * only bits 2 and 4 rewrite this layout's views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.kapaiougdt00.R;

public class ItemPersonalReplayLayoutBindingImpl extends ItemPersonalReplayLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven binding slots; the included grid layout sits inside the view in slot 4
    // (picContainer), and its binding goes into slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(4, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {7},
            new int[] {R.layout.layout_nine_palace_grid_picture});
    // Views found only by their id land in slots 8 to 10; slots 0 to 7 come from the views the
    // layout marks for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_community_reply_root, 8);
    sViewsWithIds.put(R.id.tv_replay_content, 9);
    sViewsWithIds.put(R.id.view_item_gap, 10);
  }
  // views
  @NonNull
  public final LinearLayout itemRoot;
  @NonNull
  public final TextView timeText;

  public long mDirtyFlags = -1L;

  public ItemPersonalReplayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ItemPersonalReplayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[7]
        , (com.dalsalor.common.view.RoundImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[10]
            );
    // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag free
    // for other code.
    this.picContainer.setTag(null);
    // Makes the grid a child of this binding, so its rebind requests are routed through this one.
    setContainedBinding(this.ninePalaceGrid);
    this.headImage.setTag(null);
    this.contentView.setTag(null);
    this.itemRoot = (android.widget.LinearLayout) bindings[0];
    this.itemRoot.setTag(null);
    this.timeText = (android.widget.TextView) bindings[6];
    this.timeText.setTag(null);
    this.replayText.setTag(null);
    this.nicknameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 4 alone makes the next executeBindings rewrite all views, and
      // the grid is invalidated separately.
      mDirtyFlags = 4L;
    }
    ninePalaceGrid.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ninePalaceGrid.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // 24 is the binding id of the replay variable
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setReplay((com.dalsalor.yiyuan.bean.personal.PersonalReplayBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReplay(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalReplayBean Replay) {
    // Example: with flags 0 after a pass, this sets 2, and 2 & 0x6 is nonzero, so the next pass
    // reads the new bean.
    this.mReplay = Replay;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ninePalaceGrid.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included grid; returning true reports that the change needs a rebind,
    // and any other local field id returns false.
    switch (localFieldId) {
      case 0 :
        return onNinePalaceChanged((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onNinePalaceChanged(LayoutNinePalaceGridPictureBinding NinePalaceGrid, int fieldId) {
    switch (fieldId) {
      // Only field id 0 from the grid marks bit 1; other ids return false and change nothing.
      case 0: {
          synchronized(this) {
            mDirtyFlags |= 1L;
          }
          return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked block means a setter that runs afterwards sets fresh bits
    // for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String replayNickname = null;
    boolean replayCanShowReplayContent = false;
    boolean replayCanShowPic = false;
    boolean replayCanShowContentView = false;
    java.lang.String replayHeadImg = null;
    java.lang.String replayCreateTime = null;
    boolean replayCanShowTime = false;
    // Taken into a local once, so all views come from one bean; a null bean leaves the defaults
    // above, giving null texts and false visibility flags.
    com.dalsalor.yiyuan.bean.personal.PersonalReplayBean replay = mReplay;

    if ((dirtyFlags & 0x6L) != 0) {



            if (replay != null) {
                // read replay.canShowReplayContent
                replayCanShowReplayContent = replay.canShowReplayContent();
                // read replay.canShowPic
                replayCanShowPic = replay.canShowPic();
                // read replay.nickname
                replayNickname = replay.getNickname();
                // read replay.canShowContentView
                replayCanShowContentView = replay.canShowContentView();
                // read replay.canShowTime
                replayCanShowTime = replay.canShowTime();
                // read replay.headImg
                replayHeadImg = replay.getHeadImg();
                // read replay.createTime
                replayCreateTime = replay.getCreateTime();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.picContainer, replayCanShowPic);
        com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.headImage, replayHeadImg, null);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.contentView, replayCanShowContentView);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replayCreateTime);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.timeText, replayCanShowTime);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.replayText, replayCanShowReplayContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, replayNickname);
    }
    // Runs on every pass, even when only bit 1 was set and this layout's own views are left as
    // they are.
    executeBindingsOn(ninePalaceGrid);
  }

    @Override
    public void setBean(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalReplayBean Bean) {
        // Keeps mBean for getBean and routes the same bean through setReplay, so both fields match
        // after this call.
        this.mBean = Bean;
        setReplay(Bean);
    }
}
