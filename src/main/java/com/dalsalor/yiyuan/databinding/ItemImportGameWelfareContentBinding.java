/*
 * Exposes the welfare icon ImageView and the title and content TextViews of
 * item_import_game_welfare_content as final fields. It also builds the binding from that layout.
 * It declares no bindable variable, so callers fill these views directly through the fields. The
 * inflate overloads that take a parent attach only when attachToRoot is true, and the others
 * inflate with no parent. Overloads without a component use DataBindingUtil's default component.
 * bind wraps a view already inflated from this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemImportGameWelfareContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWelfareIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are assigned once from the arguments and never change for the life of the
   * binding.
   */
  protected ItemImportGameWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWelfareIcon, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWelfareIcon = ivWelfareIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached variant below, and both pass the same layout
    // id.
    return ViewDataBinding.<ItemImportGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_import_game_welfare_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImportGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_import_game_welfare_content, null, false, component);
  }

  public static ItemImportGameWelfareContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportGameWelfareContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_import_game_welfare_content.
    return (ItemImportGameWelfareContentBinding)bind(component, view, R.layout.item_import_game_welfare_content);
  }
}
