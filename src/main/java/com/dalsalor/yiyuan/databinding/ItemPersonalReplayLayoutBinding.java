/*
 * Holds the views of a personal-reply list item and the reply bean shown in it, and inflates that
 * item layout. Subclasses supply setReplay and setBean, and the constructor only stores the view
 * references it is handed, so every view field is fixed for the binding's life. mReplay is the
 * value that drives the views, while mBean is kept for getBean and is set only through setBean.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalReplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final LayoutNinePalaceGridPictureBinding ninePalaceGrid;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View viewItemGap;

  /**
   * The bean whose fields drive the views; setReplay writes it without touching mBean.
   */
  @Bindable
  public PersonalReplayBean mReplay;

  /**
   * Written by setBean, so after a lone setReplay call getBean can still return an older bean or
   * null.
   */
  @Bindable
  protected PersonalReplayBean mBean;

  public ItemPersonalReplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout picContainer,
      LayoutNinePalaceGridPictureBinding ninePalaceGrid, RoundImageView headImage,
      LinearLayout contentView, TextView replayText, TextView contentText, TextView nicknameText,
      View viewItemGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.picContainer = picContainer;
    this.ninePalaceGrid = ninePalaceGrid;
    this.headImage = headImage;
    this.contentView = contentView;
    this.replayText = replayText;
    this.contentText = contentText;
    this.nicknameText = nicknameText;
    this.viewItemGap = viewItemGap;
  }

  public abstract void setReplay(@Nullable PersonalReplayBean replay);

  public abstract void setBean(@Nullable PersonalReplayBean bean);

  @Nullable
  public PersonalReplayBean getBean() {
    return mBean;
  }

  /**
   * Inflates item_personal_replay_layout with the default binding component; with attachToParent
   * false the parent only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component, which may be null; inflateInternal returns the
   * binding created for this layout's root.
   */
  @Deprecated
  @NonNull
  public static ItemPersonalReplayLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalReplayLayoutBinding>inflateInternal(inflater, R.layout.item_personal_replay_layout, parent, attachToParent, component);
  }
}
