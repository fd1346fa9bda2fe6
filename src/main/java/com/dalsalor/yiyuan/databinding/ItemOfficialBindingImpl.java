/*
 * Fills one official message row from a NewMessageDetailBean: the profile, title, time and tip
 * texts, plus the visibility of the tip text and the red point. setMessageDetail records bit 0x1
 * and requests a rebind, and invalidateAll records 0x2 and runs from the constructor.
 * executeBindings takes and clears the bits under the lock; if either bit is set, it reads the
 * bean once and writes all six view properties together.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;

public class ItemOfficialBindingImpl extends ItemOfficialBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The starting value -1 marks everything pending until the first binding pass; afterwards 0x1
   * means a new bean and 0x2 a full refresh.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView messageTipsText;

  public ItemOfficialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is given, so all six slots come from the layout's binding tags; slot 1 is the tip
    // text, which only this class holds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemOfficialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[5]
        );
    this.root.setTag(null);
    this.profileText.setTag(null);
    this.messageTipsText = (TextView) bindings[1];
    this.messageTipsText.setTag(null);
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    this.redPointView.setTag(null);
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
    // 23 selects the messageDetail variable; any other id returns false so the caller knows
    // nothing was set.
    if (23 == variableId) {
        setMessageDetail((NewMessageDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessageDetail(@Nullable NewMessageDetailBean MessageDetail) {
    this.mMessageDetail = MessageDetail;
    synchronized(this) {
        // ORing keeps a pending full refresh from invalidateAll from being lost.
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
    NewMessageDetailBean messageDetail = mMessageDetail;
    long messageDetailDirtyFlags = dirtyFlags & 0x3L;
    boolean messageDetailShowMessageTip;
    String messageDetailMessageTips;
    String messageDetailProfile;
    String messageDetailGetTitle;
    boolean messageDetailShowRedPoint;
    String messageDetailGetCreateTimeStr;

    // The getters run only when a rebind is needed and the bean exists; a null bean binds null
    // texts and false for both visibility flags.
    if (messageDetailDirtyFlags != 0 && messageDetail != null) {
        messageDetailGetTitle = messageDetail.getTitle();
        messageDetailMessageTips = messageDetail.getMessageTips();
        messageDetailGetCreateTimeStr = messageDetail.getCreateTimeStr();
        messageDetailShowRedPoint = messageDetail.showRedPoint();
        messageDetailShowMessageTip = messageDetail.showMessageTip();
        messageDetailProfile = messageDetail.getProfile();
    } else {
        messageDetailShowRedPoint = false;
        messageDetailGetTitle = null;
        messageDetailMessageTips = null;
        messageDetailGetCreateTimeStr = null;
        messageDetailProfile = null;
        messageDetailShowMessageTip = false;
    }
    if (messageDetailDirtyFlags != 0) {
        TextViewBindingAdapter.setText(this.profileText, messageDetailProfile);
        // Visibility and text come from the same bean snapshot, so they stay consistent even if a
        // new bean is set while this pass runs.
        BindingAdapters.bindViewVisibility(this.messageTipsText, messageDetailShowMessageTip);
        TextViewBindingAdapter.setText(this.messageTipsText, messageDetailMessageTips);
        TextViewBindingAdapter.setText(this.timeText, messageDetailGetCreateTimeStr);
        TextViewBindingAdapter.setText(this.titleText, messageDetailGetTitle);
        // The red point is shown or hidden from showRedPoint, independent of the tip's visibility.
        BindingAdapters.bindViewVisibility(this.redPointView, messageDetailShowRedPoint);
    }
  }
}
