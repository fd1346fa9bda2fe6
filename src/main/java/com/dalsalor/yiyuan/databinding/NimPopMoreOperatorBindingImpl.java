/*
 * Drives the message action pop-up. It shows or hides the buttons from the flags of a
 * MoreOperationBean and routes each button press to a MessageActions presenter. Setters store a
 * variable, set its dirty bit and request a rebind. executeBindings reads and clears the mask,
 * recomputes seven button visibilities when the bean or everything changed, and attaches the click
 * listeners only on a full refresh. Each button holds an IndexedClickListener built with a fixed
 * index, and _internalCallbackOnClick turns that index into one presenter call, doing nothing when
 * no presenter is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class NimPopMoreOperatorBindingImpl extends NimPopMoreOperatorBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 9);
  }
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * The eight listeners are created once per binding in the constructor, so every full refresh
   * reattaches the same objects.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback8;
  @Nullable
  public final android.view.View.OnClickListener mCallback13;
  @Nullable
  public final android.view.View.OnClickListener mCallback14;
  @Nullable
  public final android.view.View.OnClickListener mCallback10;
  @Nullable
  public final android.view.View.OnClickListener mCallback11;
  @Nullable
  public final android.view.View.OnClickListener mCallback9;
  @Nullable
  public final android.view.View.OnClickListener mCallback7;
  @Nullable
  public final android.view.View.OnClickListener mCallback12;

  /**
   * Bits: 0x1 moreOperation, 0x2 presenter, 0x4 everything; the constructor's invalidateAll call
   * replaces the -1 start value.
   */
  public long mDirtyFlags = -1L;

  public NimPopMoreOperatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 the root constraint layout, 1 to 8 the buttons, 9 the ll_root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public NimPopMoreOperatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots follow the base constructor's parameter order: 8 addImage, 1 copy, 5 delete, 7
    // top, 9 content layout, 2 replay, 4 extra, 3 revoke, 6 transfer.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.dalsalor.yiyuan.custom.AutoLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.addImageButton.setTag(null);
    this.copyButton.setTag(null);
    this.deleteButton.setTag(null);
    this.topButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.replayButton.setTag(null);
    this.extraButton.setTag(null);
    this.revokeButton.setTag(null);
    this.transferButton.setTag(null);
    setRootTag(root);
    // Listener index to action: 1 copy, 2 onReply, 3 onRevoke, 4 onReport, 5 delete, 6 onMute,
    // 7 onKickOut, 8 addImgLib. Button mapping: copy 1, replay 2, revoke 3, extra 4, delete 5,
    // transfer 6, top 7, addImage 8.
    mCallback8 = new IndexedClickListener(this, 7);
    mCallback13 = new IndexedClickListener(this, 5);
    mCallback14 = new IndexedClickListener(this, 3);
    mCallback10 = new IndexedClickListener(this, 1);
    mCallback11 = new IndexedClickListener(this, 8);
    mCallback9 = new IndexedClickListener(this, 6);
    mCallback7 = new IndexedClickListener(this, 4);
    mCallback12 = new IndexedClickListener(this, 2);
    // Sets the everything bit. That bit is the only one that makes executeBindings attach the
    // listeners created above, so without this call the buttons would get no click handling.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  /**
   * Returns true from any setter or invalidateAll call until executeBindings clears the mask.
   */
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
      // Ids 215 and 116 match the notifyPropertyChanged calls in the two setters. Null is accepted
      // for either, a value of another type fails the cast with ClassCastException, and an unknown
      // id returns false.
      if (215 == variableId) {
        setMoreOperation((com.dalsalor.yiyuan.bean.chart.MoreOperationBean) variable);
      }
      else if (116 == variableId) {
        setPresenter((com.dalsalor.yiyuan.main.chat.model.MessageActions) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPresenter(@Nullable com.dalsalor.yiyuan.main.chat.model.MessageActions Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // No block in executeBindings tests 0x2, because the presenter is read only when a button
        // is clicked; the bit still triggers a rebind pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  public void setMoreOperation(@Nullable com.dalsalor.yiyuan.bean.chart.MoreOperationBean MoreOperation) {
    this.mMoreOperation = MoreOperation;
    synchronized(this) {
        // 0x1 feeds the 0x5 test, so a new bean recomputes every button visibility.
        mDirtyFlags |= 0x1L;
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
    long dirtyFlags = 0;
    // Taking and clearing the mask in one locked step keeps changes made during this pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxMoreOperationAddImgLib = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowCopy = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage = false;
    com.dalsalor.yiyuan.bean.chart.MoreOperationBean moreOperation = mMoreOperation;
    boolean androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowRevoke = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsManager = false;
    // Holds !isMyMessage, the extra button's visibility input.
    boolean moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessageTransferButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage = false;
    // Holds isManager && !isMyMessage, which the top and transfer buttons share.
    boolean moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowReplay = false;

    // 0x5 is bean or everything; a presenter-only change skips all visibility work.
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null bean all six flags stay false. Every button's visibility input then ends up
        // false except extraButton, which gets !false = true.
        if (moreOperation != null) {
            // read moreOperation.addImgLib
            androidxDatabindingViewDataBindingSafeUnboxMoreOperationAddImgLib = moreOperation.getAddImgLib();
            // read moreOperation.showCopy
            androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowCopy = moreOperation.getShowCopy();
            // read moreOperation.isMyMessage
            androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage = moreOperation.isMyMessage();
            // read moreOperation.showRevoke
            androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowRevoke = moreOperation.getShowRevoke();
            // read moreOperation.isManager
            androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsManager = moreOperation.isManager();
            // read moreOperation.showReplay
            androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowReplay = moreOperation.getShowReplay();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsManager) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read !moreOperation.isMyMessage
        moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessageTransferButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage = ((androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage) ? (false) : (true));
        // read moreOperation.isManager ? !moreOperation.isMyMessage : false
        moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage = ((androidxDatabindingViewDataBindingSafeUnboxMoreOperationIsManager) ? (moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessageTransferButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage) : (false));
    }
    // Top and transfer are true only when isManager is true and isMyMessage is false, while extra
    // is true whenever isMyMessage is false. For example, isManager true and isMyMessage false
    // makes all three true, and isManager true with isMyMessage true makes all three false.
    // deleteButton gets no visibility binding here.
    if ((dirtyFlags & 0x5L) != 0) {
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.addImageButton, androidxDatabindingViewDataBindingSafeUnboxMoreOperationAddImgLib);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.copyButton, androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowCopy);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.topButton, moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.replayButton, androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowReplay);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.extraButton, moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessageTransferButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.revokeButton, androidxDatabindingViewDataBindingSafeUnboxMoreOperationShowRevoke);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.transferButton, moreOperationIsMyMessageTopButtonComDalsalorYiyuanBaseBindingAdaptersGoneVisibleAndroidxDatabindingViewDataBindingSafeUnboxMoreOperationIsMyMessage);
    }
    // Listeners are set only on a full refresh, such as the constructor's invalidateAll, and bean
    // or presenter changes leave them as they are.
    if ((dirtyFlags & 0x4L) != 0) {
        this.addImageButton.setOnClickListener(mCallback11);
        this.copyButton.setOnClickListener(mCallback10);
        this.deleteButton.setOnClickListener(mCallback13);
        this.topButton.setOnClickListener(mCallback8);
        this.replayButton.setOnClickListener(mCallback12);
        this.extraButton.setOnClickListener(mCallback7);
        this.revokeButton.setOnClickListener(mCallback14);
        this.transferButton.setOnClickListener(mCallback9);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Copying the field to a local means the null check and the call use the same reference
        // even if setPresenter runs in between; a null presenter makes the click a no-op.
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.copy();
        }
        break;
      }
      case 2: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onReply();
        }
        break;
      }
      case 3: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRevoke();
        }
        break;
      }
      case 4: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // extraButton, built with index 4, lands here and calls onReport.
            presenter.onReport();
        }
        break;
      }
      case 5: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.delete();
        }
        break;
      }
      case 6: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // transferButton, built with index 6, lands here and calls onMute.
            presenter.onMute();
        }
        break;
      }
      case 7: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // topButton, built with index 7, lands here and calls onKickOut.
            presenter.onKickOut();
        }
        break;
      }
      case 8: {
        com.dalsalor.yiyuan.main.chat.model.MessageActions presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.addImgLib();
        }
        break;
      }
    }
  }
}
