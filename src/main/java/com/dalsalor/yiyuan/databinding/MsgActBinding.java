/*
 * Binds the message screen's root LinearLayout to a tab strip and a ViewPager2. inflate creates
 * the tree and calls bind. bind looks up the two views in order and throws if either is missing,
 * naming the id that failed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

public final class MsgActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout msgTab;

  @NonNull
  public final ViewPager2 msgPager;

  public MsgActBinding(@NonNull LinearLayout root, @NonNull TabLayout msgTab,
      @NonNull ViewPager2 msgPager) {
    this.root = root;
    this.msgTab = msgTab;
    this.msgPager = msgPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.msg_act, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActBinding bind(@NonNull View rootView) {
    // the id that was last looked up names the missing view
    int id;
    missingId: {
      // The tab field msgTab comes from the id msg_tb, and the pager comes from msg_vp.
      id = R.id.msg_tb;
      TabLayout msgTab = ViewBindings.findChildViewById(rootView, id);
      if (msgTab == null) {
        break missingId;
      }

      id = R.id.msg_vp;
      ViewPager2 msgPager = ViewBindings.findChildViewById(rootView, id);
      if (msgPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MsgActBinding((LinearLayout) rootView, msgTab, msgPager);
    }
    // Reached only after a failed lookup. id still holds that lookup's id, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
