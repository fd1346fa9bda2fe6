/*
 * Declares the binding for a collected wiki entry item: five views fixed at construction, the
 * collectBean that drives them, a separate mBean kept for getBean, and inflation of
 * item_personal_wiki_collect_layout. The subclass implements setCollectBean and setBean.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalWikiCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Read by the subclass when it fills the views; assigning it directly requests no rebind, while
   * setCollectBean does.
   */
  @Bindable
  public PersonalWikiCollectBean mCollectBean;

  /**
   * Returned by getBean; setCollectBean alone leaves it unchanged.
   */
  @Bindable
  protected PersonalWikiCollectBean mBean;

  public ItemPersonalWikiCollectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout contentRoot,
      RecyclerView tagList, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentRoot = contentRoot;
    this.tagList = tagList;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public abstract void setCollectBean(@Nullable PersonalWikiCollectBean collectBean);

  public abstract void setBean(@Nullable PersonalWikiCollectBean bean);

  @Nullable
  public PersonalWikiCollectBean getBean() {
    return mBean;
  }

  /**
   * Inflates with the default component; attachToParent false keeps the new root out of the
   * parent.
   */
  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the component may be null.
   */
  @Deprecated
  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalWikiCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_wiki_collect_layout, parent, attachToParent, component);
  }
}
