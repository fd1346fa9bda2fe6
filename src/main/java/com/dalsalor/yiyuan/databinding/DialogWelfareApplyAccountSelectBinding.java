/*
 * Holds typed references to the account-select dialog's list, title and empty-state view, and
 * inflates that layout through the data binding runtime. The runtime returns the generated
 * subclass with these fields already bound to the new views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.norteria.kapaiougdt00.R;

public abstract class DialogWelfareApplyAccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EmptyView viewEmpty;

  /**
   * Called by the generated subclass once it has located each view; the three views are stored
   * once and never reassigned.
   */
  public DialogWelfareApplyAccountSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountList, TextView titleText, EmptyView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
    this.titleText = titleText;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static DialogWelfareApplyAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component for callers that supply none.
    return DialogWelfareApplyAccountSelectBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWelfareApplyAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container or window.
    return ViewDataBinding.<DialogWelfareApplyAccountSelectBinding>inflateInternal(inflater, R.layout.dialog_welfare_apply_account_select, null, false, component);
  }
}
