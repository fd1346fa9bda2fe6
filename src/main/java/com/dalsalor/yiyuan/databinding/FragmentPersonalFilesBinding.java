/*
 * Abstract data-binding base for fragment_personal_files. It holds final references to thirteen
 * views and two bindable PersonalFilesResult variables, files and filesResult. Subclasses supply
 * the setters. The static inflate methods go through ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding generated for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentPersonalFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconMoreJoinGroup;

  @NonNull
  public final ImageView iconMoreMedals;

  @NonNull
  public final ImageView iconMorePlayGame;

  @NonNull
  public final LinearLayout jumpGameList;

  @NonNull
  public final LinearLayout jumpGroup;

  @NonNull
  public final LinearLayout jumpMedal;

  @NonNull
  public final RecyclerView rlPlay;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final RecyclerView rvMyCircle;

  @NonNull
  public final TextView tvCircleNameTips;

  @NonNull
  public final TextView tvMedalCount;

  /**
   * Public, unlike mFilesResult, so callers can read it directly as well as through getFiles.
   */
  @Bindable
  public PersonalFilesResult mFiles;

  @NonNull
  public final LinearLayout joinGroupLayout;

  @NonNull
  public final LinearLayout playGamesLayout;

  @Bindable
  protected PersonalFilesResult mFilesResult;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The parameter order
   * must match the casts in the subclass constructor.
   */
  public FragmentPersonalFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconMoreJoinGroup, ImageView iconMoreMedals, ImageView iconMorePlayGame,
      LinearLayout jumpGameList, LinearLayout jumpGroup, LinearLayout jumpMedal,
      RecyclerView rlPlay, RecyclerView rvMedal, RecyclerView rvMyCircle, TextView tvCircleNameTips,
      TextView tvMedalCount, LinearLayout joinGroupLayout, LinearLayout playGamesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMoreJoinGroup = iconMoreJoinGroup;
    this.iconMoreMedals = iconMoreMedals;
    this.iconMorePlayGame = iconMorePlayGame;
    this.jumpGameList = jumpGameList;
    this.jumpGroup = jumpGroup;
    this.jumpMedal = jumpMedal;
    this.rlPlay = rlPlay;
    this.rvMedal = rvMedal;
    this.rvMyCircle = rvMyCircle;
    this.tvCircleNameTips = tvCircleNameTips;
    this.tvMedalCount = tvMedalCount;
    this.joinGroupLayout = joinGroupLayout;
    this.playGamesLayout = playGamesLayout;
  }


  /**
   * The subclass implementation stores the value in mFiles, and getFiles reads it back.
   */
  public abstract void setFiles(@Nullable PersonalFilesResult files);

  @Nullable
  public PersonalFilesResult getFiles() {
    return mFiles;
  }

  public abstract void setFilesResult(@Nullable PersonalFilesResult filesResult);

  @Nullable
  public PersonalFilesResult getFilesResult() {
    return mFilesResult;
  }

  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds the layout, attaching it to root only when attachToRoot
    // is true, and the result is typed as this class.
    return ViewDataBinding.<FragmentPersonalFilesBinding>inflateInternal(inflater, R.layout.fragment_personal_files, root, attachToRoot, component);
  }
}
