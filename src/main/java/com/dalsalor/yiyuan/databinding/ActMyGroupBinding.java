/*
 * Declares the view fields, a bindable view model and a bindable image URL for the act_my_group
 * layout. Both setters and the binding logic are left to a subclass, which the data binding
 * runtime creates during inflate.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel;
import com.norteria.kapaiougdt00.R;

public abstract class ActMyGroupBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextView tipView;

  /**
   * Written by setViewModel. The subclass reads its getEmptyState field and its click method when
   * rebinding.
   */
  @Bindable
  public MyGroupViewModel mViewModel;

  /**
   * Written by setImageUrl. A null value is still passed on to the avatar image adapter.
   */
  @Bindable
  public String mImageUrl;

  public ActMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView avatarView, RecyclerView recyclerView, TitleLayout titleLayout,
      TextView loadingView, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.loadingView = loadingView;
    this.tipView = tipView;
  }

  public abstract void setViewModel(@Nullable MyGroupViewModel viewModel);

  public abstract void setImageUrl(@Nullable String imageUrl);

  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same inflation as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no parent view.
    return ViewDataBinding.<ActMyGroupBinding>inflateInternal(inflater, R.layout.act_my_group, null, false, component);
  }
}
