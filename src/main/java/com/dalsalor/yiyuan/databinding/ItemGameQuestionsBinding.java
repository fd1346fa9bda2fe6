/*
 * Declares the bindable contract for a game question row backed by a ConstraintLayout with
 * content, time and user title text views, and leaves the message and item setters to a subclass.
 * The inflate overloads load item_game_questions through the data binding library and cast the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView userTitle;

  @Bindable
  public NewMessageDetailBean mMessage;

  /**
   * mItem is protected and read through getItem, while mMessage is public with no getter in this
   * class; the subclass setters decide how the two relate.
   */
  @Bindable
  protected NewMessageDetailBean mItem;

  public ItemGameQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView contentTitle, TextView timeTitle, TextView userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentTitle = contentTitle;
    this.timeTitle = timeTitle;
    this.userTitle = userTitle;
  }

  public abstract void setMessage(@Nullable NewMessageDetailBean message);

  public abstract void setItem(@Nullable NewMessageDetailBean item);

  @Nullable
  public NewMessageDetailBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the library's default component, so callers without a component of their own
    // get the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameQuestionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_questions, root, attachToRoot, component);
  }
}
