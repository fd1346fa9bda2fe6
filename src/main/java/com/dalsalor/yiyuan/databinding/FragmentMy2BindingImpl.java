/*
 * Builds the fragment_my_2 binding by finding 47 views in one mapBindings pass and handing 46 of
 * them to the base class. sViewsWithIds maps each view id to its slot, and slot 0 is the
 * FrameLayout root kept here. The base constructor takes the slots by position. No variables or
 * observables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

public class FragmentMy2BindingImpl extends FragmentMy2Binding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots run from 1 to 46 with no gaps or repeats. The constructor's argument list, not this
    // order, decides which field a slot lands in; for example, slot 9 (anchor_1) becomes
    // anchorTop.
    sViewsWithIds.put(R.id.vg_scroll_content, 1);
    sViewsWithIds.put(R.id.btn_edit, 2);
    sViewsWithIds.put(R.id.btn_download, 3);
    sViewsWithIds.put(R.id.btn_msg, 4);
    sViewsWithIds.put(R.id.view_msg_red_point, 5);
    sViewsWithIds.put(R.id.tv_msg_count, 6);
    sViewsWithIds.put(R.id.iv_bg_user_data, 7);
    sViewsWithIds.put(R.id.iv_user_icon, 8);
    sViewsWithIds.put(R.id.anchor_1, 9);
    sViewsWithIds.put(R.id.vg_nick_name, 10);
    sViewsWithIds.put(R.id.tv_nickname, 11);
    sViewsWithIds.put(R.id.rv_user_title, 12);
    sViewsWithIds.put(R.id.iv_medal, 13);
    sViewsWithIds.put(R.id.vg_card_region, 14);
    sViewsWithIds.put(R.id.vg_view_privileges, 15);
    sViewsWithIds.put(R.id.tv_view_privileges, 16);
    sViewsWithIds.put(R.id.iv_view_privileges, 17);
    sViewsWithIds.put(R.id.vg_voucher, 18);
    sViewsWithIds.put(R.id.tv_voucher, 19);
    sViewsWithIds.put(R.id.tv_voucher_desc, 20);
    sViewsWithIds.put(R.id.vg_ttb, 21);
    sViewsWithIds.put(R.id.tv_ttb, 22);
    sViewsWithIds.put(R.id.tv_ttb_desc, 23);
    sViewsWithIds.put(R.id.anchor_2, 24);
    sViewsWithIds.put(R.id.vg_my_game, 25);
    sViewsWithIds.put(R.id.vg_more_game, 26);
    sViewsWithIds.put(R.id.rv_my_game, 27);
    sViewsWithIds.put(R.id.vg_my_circle, 28);
    sViewsWithIds.put(R.id.vg_more_circle, 29);
    sViewsWithIds.put(R.id.rv_my_circle, 30);
    sViewsWithIds.put(R.id.rv_module, 31);
    sViewsWithIds.put(R.id.tv_voucher_count, 32);
    sViewsWithIds.put(R.id.tv_platform_coin, 33);
    sViewsWithIds.put(R.id.layout_root, 34);
    sViewsWithIds.put(R.id.vg_vip_card, 35);
    sViewsWithIds.put(R.id.iv_message, 36);
    sViewsWithIds.put(R.id.tv_more_circle, 37);
    sViewsWithIds.put(R.id.tv_more_game, 38);
    sViewsWithIds.put(R.id.iv_member_card, 39);
    sViewsWithIds.put(R.id.tv_privilege, 40);
    sViewsWithIds.put(R.id.iv_privilege_arrow, 41);
    sViewsWithIds.put(R.id.tv_platform_coin_label, 42);
    sViewsWithIds.put(R.id.tv_voucher_label, 43);
    sViewsWithIds.put(R.id.layout_user_info, 44);
    sViewsWithIds.put(R.id.vg_avatar, 45);
    sViewsWithIds.put(R.id.vg_platform_coin, 46);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMy2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 47 is one more than the highest slot in sViewsWithIds; a view added to the map needs this
    // count raised to fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47 , sIncludes, sViewsWithIds));
  }

  public FragmentMy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FragmentMy2Binding's parameter order, not slot order: slot 9 comes first
    // and slot 1 becomes scrollContentLayout. Each cast must match the inflated view, or a
    // ClassCastException is thrown while the binding is built.
    super(bindingComponent, root, 0 , (View) bindings[9] , (View) bindings[24] , (HomeDownTipView) bindings[3] , (ImageView) bindings[2] , (ImageView) bindings[4] , (ImageView) bindings[7] , (ImageView) bindings[13] , (CustomAvatarView) bindings[8] , (ImageView) bindings[17] , (RecyclerView) bindings[31] , (RecyclerView) bindings[30] , (RecyclerView) bindings[27] , (UserTitleRecycleView) bindings[12] , (TextView) bindings[6] , (TextView) bindings[11] , (TextView) bindings[22] , (TextView) bindings[23] , (TextView) bindings[16] , (TextView) bindings[19] , (TextView) bindings[20] , (ConstraintLayout) bindings[14] , (LinearLayout) bindings[29] , (LinearLayout) bindings[26] , (LinearLayout) bindings[28] , (LinearLayout) bindings[25] , (LinearLayout) bindings[10] , (FrameLayout) bindings[1] , (LinearLayout) bindings[21] , (LinearLayout) bindings[15] , (LinearLayout) bindings[18] , (View) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            );
    mboundView0 = (FrameLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to find the root.
    mboundView0.setTag(null);
    // Tags the root with this binding so it can be found from the view.
    setRootTag(root);
    // Sets the single flag and requests a rebind, which here only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as set but stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole update; hasPendingBindings is false afterwards until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
