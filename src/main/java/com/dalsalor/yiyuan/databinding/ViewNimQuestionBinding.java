/*
 * A typed handle for the view_nim_question layout that exposes six child views as final fields and
 * two bindable strings, the question text and the answer count. The setters are abstract and left
 * to a subclass, while the getters read back the protected fields as they stand. The inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with that layout id. They fill
 * in DataBindingUtil's default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ViewNimQuestionBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivClick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvNumHint;

  /**
   * Read back by getQuestionText; it is null until something assigns it.
   */
  @Bindable
  protected String questionText;

  /**
   * Read back by getAnswerCount. Being a String, any count formatting happens before
   * setAnswerCount is called.
   */
  @Bindable
  protected String mAnswerCount;

  /**
   * The views arrive already found, in the order ivClick, ivClose, rootLayout, tvLook,
   * subtitleText, tvNumHint. The three TextViews share a type, so passing them in the wrong order
   * would still compile.
   */
  protected ViewNimQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivClick, ImageView ivClose, RelativeLayout rootLayout, TextView tvLook, TextView subtitleText, TextView tvNumHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.tvLook = tvLook;
    this.subtitleText = subtitleText;
    this.tvNumHint = tvNumHint;
  }

  public abstract void setQuestionText(@Nullable String questionText);

  @Nullable
  public String getQuestionText() {
    return questionText;
  }

  public abstract void setAnswerCount(@Nullable String answerCount);

  @Nullable
  public String getAnswerCount() {
    return mAnswerCount;
  }

  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNimQuestionBinding>inflateInternal(inflater, R.layout.view_nim_question, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ViewNimQuestionBinding>inflateInternal(inflater, R.layout.view_nim_question, null, false, component);
  }

  public static ViewNimQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNimQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNimQuestionBinding)bind(component, view, R.layout.view_nim_question);
  }
}
