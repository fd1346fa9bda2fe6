/*
 * Gives typed, final access to thirty-one id-bearing views of act_yyrecharge plus its LinearLayout
 * root. inflate creates the view tree from that layout and forwards it to bind. bind finds each id
 * beneath the root in a fixed order and calls the constructor only once every lookup has returned
 * a view. Several fields come in pairs under different ids, such as price and priceInput or list
 * and recyclerView, and each member of a pair is required separately. Nothing is looked up again
 * later: each field keeps the view found when bind ran.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ActYyrechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView czmx;

  @NonNull
  public final ImageView ivRules;

  /**
   * list and recyclerView are both RecyclerView fields but are bound from different ids, so the
   * layout needs two separate elements.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView ok;

  /**
   * Declared as EditText, while priceInput accepts any TextView. An EditText would satisfy
   * priceInput's wider type, but a plain TextView cannot fill this field.
   */
  @NonNull
  public final EditText price;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGivePtb;

  @NonNull
  public final RelativeLayout wx;

  /**
   * Plain View, so the element under wx_bg may be of any class. zfbBg, wechatBackground and
   * alipayBackground are typed the same way.
   */
  @NonNull
  public final View wxBg;

  @NonNull
  public final ImageView wxJb;

  @NonNull
  public final RelativeLayout zfb;

  @NonNull
  public final View zfbBg;

  @NonNull
  public final ImageView zfbJb;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView givePtbText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView priceInput;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView czmxText;

  @NonNull
  public final ImageView rulesImage;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View wechatBackground;

  @NonNull
  public final View alipayBackground;

  /**
   * Assigns the thirty-two arguments in declaration order without checking them; bind is the path
   * that guarantees none of them is null.
   */
  public ActYyrechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView czmx, @NonNull ImageView ivRules, @NonNull RecyclerView list,
      @NonNull TextView ok, @NonNull EditText price, @NonNull TextView tip,
      @NonNull TextView tvBalance, @NonNull TextView tvDes, @NonNull TextView tvGivePtb,
      @NonNull RelativeLayout wx, @NonNull View wxBg, @NonNull ImageView wxJb,
      @NonNull RelativeLayout zfb, @NonNull View zfbBg, @NonNull ImageView zfbJb, @NonNull TextView accountText, @NonNull TextView balanceText, @NonNull TextView givePtbText, @NonNull RecyclerView recyclerView, @NonNull TextView priceInput, @NonNull LinearLayout wechatLayout, @NonNull LinearLayout alipayLayout, @NonNull TextView payButton, @NonNull TextView czmxText, @NonNull ImageView rulesImage, @NonNull ImageView wechatIcon, @NonNull ImageView alipayIcon, @NonNull TextView tipText, @NonNull View wechatBackground, @NonNull View alipayBackground) {
    this.rootView = rootView;
    this.account = account;
    this.czmx = czmx;
    this.ivRules = ivRules;
    this.list = list;
    this.ok = ok;
    this.price = price;
    this.tip = tip;
    this.tvBalance = tvBalance;
    this.tvDes = tvDes;
    this.tvGivePtb = tvGivePtb;
    this.wx = wx;
    this.wxBg = wxBg;
    this.wxJb = wxJb;
    this.zfb = zfb;
    this.zfbBg = zfbBg;
    this.zfbJb = zfbJb;
    this.accountText = accountText;
    this.balanceText = balanceText;
    this.givePtbText = givePtbText;
    this.recyclerView = recyclerView;
    this.priceInput = priceInput;
    this.wechatLayout = wechatLayout;
    this.alipayLayout = alipayLayout;
    this.payButton = payButton;
    this.czmxText = czmxText;
    this.rulesImage = rulesImage;
    this.wechatIcon = wechatIcon;
    this.alipayIcon = alipayIcon;
    this.tipText = tipText;
    this.wechatBackground = wechatBackground;
    this.alipayBackground = alipayBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater build layout parameters from
    // parent while still returning the new root, which bind needs.
    View root = inflater.inflate(R.layout.act_yyrecharge, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and every one of the thirty-one ids to exist below it.
   * The first id that is absent, in the order below, is the one reported.
   */
  @NonNull
  public static ActYyrechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.czmx;
      TextView czmx = ViewBindings.findChildViewById(rootView, id);
      if (czmx == null) {
        break missingId;
      }

      id = R.id.iv_rules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The view under price must be an EditText or a subclass of it. A plain TextView there
      // throws ClassCastException on assignment rather than breaking out of the block.
      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_give_ptb;
      TextView tvGivePtb = ViewBindings.findChildViewById(rootView, id);
      if (tvGivePtb == null) {
        break missingId;
      }

      id = R.id.wx;
      RelativeLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wx_bg;
      View wxBg = ViewBindings.findChildViewById(rootView, id);
      if (wxBg == null) {
        break missingId;
      }

      id = R.id.wx_jb;
      ImageView wxJb = ViewBindings.findChildViewById(rootView, id);
      if (wxJb == null) {
        break missingId;
      }

      id = R.id.zfb;
      RelativeLayout zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      id = R.id.zfb_bg;
      View zfbBg = ViewBindings.findChildViewById(rootView, id);
      if (zfbBg == null) {
        break missingId;
      }

      id = R.id.zfb_jb;
      ImageView zfbJb = ViewBindings.findChildViewById(rootView, id);
      if (zfbJb == null) {
        break missingId;
      }

      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.give_ptb_text;
      TextView givePtbText = ViewBindings.findChildViewById(rootView, id);
      if (givePtbText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only TextView is required here, so either a TextView or an EditText under price_input
      // passes.
      id = R.id.price_input;
      TextView priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.alipay_layout;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.czmx_text;
      TextView czmxText = ViewBindings.findChildViewById(rootView, id);
      if (czmxText == null) {
        break missingId;
      }

      id = R.id.rules_image;
      ImageView rulesImage = ViewBindings.findChildViewById(rootView, id);
      if (rulesImage == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.wechat_background;
      View wechatBackground = ViewBindings.findChildViewById(rootView, id);
      if (wechatBackground == null) {
        break missingId;
      }

      id = R.id.alipay_background;
      View alipayBackground = ViewBindings.findChildViewById(rootView, id);
      if (alipayBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActYyrechargeBinding((LinearLayout) rootView, account, czmx, ivRules, list, ok,
          price, tip, tvBalance, tvDes, tvGivePtb, wx, wxBg, wxJb, zfb, zfbBg, zfbJb, accountText, balanceText, givePtbText, recyclerView, priceInput, wechatLayout, alipayLayout, payButton, czmxText, rulesImage, wechatIcon, alipayIcon, tipText, wechatBackground, alipayBackground);
    }
    // id names the failed lookup. For example, if account, czmx and iv_rules are found but list is
    // not, it is R.id.list, and its package:id/list name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
