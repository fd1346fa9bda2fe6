/*
 * Typed handle on the item_vote_option layout that exposes its delete image and option text field.
 * Callers get an instance through inflate, which hands the layout id and a binding component to
 * ViewDataBinding.inflateInternal and returns the concrete binding the data binding library maps
 * to that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemVoteOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final EditText etOption;

  public ItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, EditText etOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etOption = etOption;
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so this is the overload to
    // call unless a specific component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoteOptionBinding>inflateInternal(inflater, R.layout.item_vote_option, root, attachToRoot, component);
  }

}
