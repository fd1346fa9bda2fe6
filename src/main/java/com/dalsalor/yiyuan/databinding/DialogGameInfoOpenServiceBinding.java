/*
 * Declares the typed view handles and bindable values for the game-info open-server dialog and
 * leaves to a concrete subclass how values reach the views. The constructor takes the views and
 * included binding that have already been located and stores them in final fields, so each handle
 * stays fixed for the binding's lifetime. Callers supply data through setOpenServer or setBean.
 * Both inflate overloads end in inflateInternal with the dialog layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.norteria.kapaiougdt00.R;

public abstract class DialogGameInfoOpenServiceBinding extends ViewDataBinding {

  /**
   * The subclass reads this field when it rebinds. Write it through setOpenServer, because a plain
   * assignment marks nothing dirty and schedules no rebind.
   */
  @Bindable public OpenServerBean mOpenServer;

  @NonNull public final TextView openDataTitleText;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final RecyclerView openDataList;

  @NonNull public final LinearLayout noOpenRemarkLayout;

  @NonNull public final TextView titleText;

  /**
   * This is the binding of an included layout, not a View, so its own views are reached through
   * this object.
   */
  @NonNull public final ItemTitleDialogBottomBinding tvReport;

  @NonNull public final TextView noOpenRemarkText;

  @NonNull public final ObservableScrollView scrollView;

  /**
   * Only getBean returns this value; the subclass's setBean also forwards it to setOpenServer.
   */
  @Bindable
  protected Object mBean;

  public DialogGameInfoOpenServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView openDataTitleText, LinearLayout contentLayout,
      RecyclerView openDataList, LinearLayout noOpenRemarkLayout, TextView titleText,
      ItemTitleDialogBottomBinding tvReport, TextView noOpenRemarkText,
      ObservableScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openDataTitleText = openDataTitleText;
    this.contentLayout = contentLayout;
    this.openDataList = openDataList;
    this.noOpenRemarkLayout = noOpenRemarkLayout;
    this.titleText = titleText;
    this.tvReport = tvReport;
    this.noOpenRemarkText = noOpenRemarkText;
    this.scrollView = scrollView;
  }

  public abstract void setOpenServer(@Nullable OpenServerBean openServer);

  public abstract void setBean(@Nullable Object bean);

  @Nullable
  public Object getBean() {
    return mBean;
  }

  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false means the returned root belongs to no view hierarchy
    // yet, so the caller has to place it.
    return inflateInternal(inflater, R.layout.dialog_game_info_open_service, null, false, bindingComponent);
  }
}
