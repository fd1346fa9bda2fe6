/*
 * Holds typed references to eight views of act_group_nick_setting plus four boolean state fields
 * read by the layout's expressions. ActGroupNickSettingBindingImpl implements the abstract
 * setters: setting inputValid, showClear or showHint records a dirty bit and requests a rebind,
 * while the getters here only read the stored fields. inflate goes through
 * ViewDataBinding.inflateInternal with no parent, so the root is returned detached.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActGroupNickSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRebateCommit;

  @NonNull
  public final ImageView delButton;

  @NonNull
  public final EditText nickNameInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView clearText;

  /**
   * Written by setInputValid; together with mShowClear it decides the recycler view's visibility
   * when bindings execute.
   */
  @Bindable
  public boolean mInputValid;

  /**
   * When true, the clear text is shown and the recycler view becomes eligible to show, depending
   * on mInputValid.
   */
  @Bindable
  public boolean mShowClear;

  @Bindable
  public boolean mShowHint;

  /**
   * This field is protected, unlike the other three, and its setter in the subclass only stores
   * the value.
   */
  @Bindable
  protected boolean mLengthWarning;

  /**
   * Assigns each view once; the fields are final, so they are fixed once the subclass constructor
   * returns.
   */
  public ActGroupNickSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRebateCommit, ImageView delButton, EditText nickNameInput,
      LinearLayout inputLayout, RecyclerView recyclerView, TitleLayout titleLayout,
      TextView tipText, TextView clearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRebateCommit = btnRebateCommit;
    this.delButton = delButton;
    this.nickNameInput = nickNameInput;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tipText = tipText;
    this.clearText = clearText;
  }

  public abstract void setInputValid(boolean inputValid);

  @Nullable
  public boolean getInputValid() {
    return mInputValid;
  }

  public abstract void setShowClear(boolean showClear);

  public abstract void setShowHint(boolean showHint);

  public abstract void setLengthWarning(@Nullable boolean lengthWarning);

  @Nullable
  public boolean getLengthWarning() {
    return mLengthWarning;
  }

  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActGroupNickSettingBinding>inflateInternal(inflater, R.layout.act_group_nick_setting, null, false, component);
  }
}
