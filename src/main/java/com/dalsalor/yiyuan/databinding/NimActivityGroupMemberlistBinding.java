/*
 * Declares the views of R.layout.nim_activity_group_memberlist: a title row with back, select and
 * search icons and a title, and a search row with its input. It also declares a RecyclerView, a
 * SideBar, a letter tip and one bindable flag for the side bar's visibility. inflate always builds
 * the layout with no parent; NimActivityGroupMemberlistBindingImpl implements setSideBarVisible.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.SideBar;
import com.norteria.kapaiougdt00.R;

public abstract class NimActivityGroupMemberlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tipLetter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Primitive, so it reads false until set; writing it directly skips the dirty flag and rebind
   * that setSideBarVisible performs.
   */
  @Bindable
  public boolean mSideBarVisible;

  @NonNull
  public final LinearLayout titleLayout;

  public NimActivityGroupMemberlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ImageView searchIcon, ImageView selectIcon,
      RelativeLayout searchLayout, LinearLayout titleLayout, RecyclerView rv,
      EditText searchInput, SideBar sideBar, TextView tipLetter, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.selectIcon = selectIcon;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.rv = rv;
    this.searchInput = searchInput;
    this.sideBar = sideBar;
    this.tipLetter = tipLetter;
    this.tvTitle = tvTitle;
  }

  public abstract void setSideBarVisible(boolean sideBarVisible);

  /**
   * Uses the library's default binding component; the root comes back unattached, so the caller
   * adds it to a parent.
   */
  @NonNull
  public static NimActivityGroupMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimActivityGroupMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NimActivityGroupMemberlistBinding>inflateInternal(inflater, R.layout.nim_activity_group_memberlist, null, false, component);
  }
}
