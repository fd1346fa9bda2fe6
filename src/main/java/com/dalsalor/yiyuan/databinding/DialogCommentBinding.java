/*
 * Declares the typed view references and bindable state for the dialog_comment layout, which
 * combines a text input, an emoji picker, an image list and a suggestion list. Callers change the
 * dialog through the abstract setters. A subclass stores each value, marks it dirty and applies it
 * to the views on its next pass, while the getters only read the stored fields back. The static
 * inflate methods create the layout detached from any parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button sendButton;

  @NonNull
  public final ConstraintLayout contentMessageRoot;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ConstraintLayout etInputRoot;

  @NonNull
  public final LinearLayout selectIconRoot;

  @NonNull
  public final LinearLayout imageListRoot;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final View fillView;

  @NonNull
  public final View editFillView;

  /**
   * Each bindable field starts at its Java default, false or null, until a setter runs. The fields
   * are public, so writing one directly skips the setter's dirty marking, and the views stay
   * unchanged until something else triggers a pass that covers them.
   */
  @Bindable
  public boolean mFillVisible;

  @Bindable
  public boolean mSelected;

  @Bindable
  public boolean mCommentEnabled;

  @Bindable
  public boolean mChecked;

  @Bindable
  public String mContentText;

  @Bindable
  public boolean mSelectIconVisible;

  @Bindable
  public boolean mSendEnabled;

  @Bindable
  public boolean mReadOnly;

  @Bindable
  public boolean mEmojiMode;

  /**
   * Typed as Object, so any value can be stored and a reader must cast what getPickImageButton
   * returns.
   */
  @Bindable
  protected Object mPickImageButton;

  /**
   * Each view is stored as given. The parameter order here fixes the order in which a subclass
   * must pass its mapped views.
   */
  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, ConstraintLayout contentMessageRoot, EditText commentInput,
      FrameLayout emojiContainer, ImageView emojiIcon, ImageView selectIcon,
      ConstraintLayout etInputRoot, LinearLayout selectIconRoot, LinearLayout imageListRoot,
      RecyclerView emojiRecycler, RecyclerView suggestionList, RecyclerView imageList,
      View fillView, View editFillView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.contentMessageRoot = contentMessageRoot;
    this.commentInput = commentInput;
    this.emojiContainer = emojiContainer;
    this.emojiIcon = emojiIcon;
    this.selectIcon = selectIcon;
    this.etInputRoot = etInputRoot;
    this.selectIconRoot = selectIconRoot;
    this.imageListRoot = imageListRoot;
    this.emojiRecycler = emojiRecycler;
    this.suggestionList = suggestionList;
    this.imageList = imageList;
    this.fillView = fillView;
    this.editFillView = editFillView;
  }

  /**
   * A subclass implements this setter and decides whether the change requests a rebind.
   */
  public abstract void setFillVisible(boolean fillVisible);

  public abstract void setSelected(boolean selected);

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setContentText(@Nullable String contentText);

  @Nullable
  public String getContentText() {
    return mContentText;
  }

  public abstract void setSelectIconVisible(boolean selectIconVisible);

  public boolean getSelectIconVisible() {
    return mSelectIconVisible;
  }

  public abstract void setSendEnabled(boolean sendEnabled);

  @Nullable
  public boolean getSendEnabled() {
    return mSendEnabled;
  }

  public abstract void setReadOnly(boolean readOnly);

  @Nullable
  public boolean getReadOnly() {
    return mReadOnly;
  }

  public abstract void setEmojiMode(boolean emojiMode);

  public boolean getEmojiMode() {
    return mEmojiMode;
  }

  public abstract void setCommentEnabled(@Nullable boolean commentEnabled);

  @Nullable
  public boolean getCommentEnabled() {
    return mCommentEnabled;
  }

  public abstract void setPickImageButton(@Nullable Object pickImageButton);

  @Nullable
  public Object getPickImageButton() {
    return mPickImageButton;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from a parent are not applied, and the caller attaches the
    // root itself.
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }
}
