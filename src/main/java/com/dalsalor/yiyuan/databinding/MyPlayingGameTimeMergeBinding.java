/*
 * Declares the play-time include: its single TextView, the bindable playTime string that the
 * subclass writes into that view, and a time description that is only stored. The playing-game
 * item pushes gameData's play time in through setPlayTime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MyPlayingGameTimeMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeTextView;

  @Bindable
  public String playTime;

  @Bindable
  protected String mTimeDescription;

  public MyPlayingGameTimeMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeTextView = timeTextView;
  }

  public abstract void setPlayTime(@Nullable String playTime);

  public abstract void setTimeDescription(@Nullable String timeDescription);

  @Nullable
  public String getTimeDescription() {
    return mTimeDescription;
  }
}
