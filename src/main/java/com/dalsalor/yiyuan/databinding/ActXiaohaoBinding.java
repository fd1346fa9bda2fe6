/*
 * Holds typed references to twenty-five id-bearing child views of the act_xiaohao layout, plus its
 * LinearLayout root, so callers reach them as fields instead of looking them up again. Control
 * enters through inflate, which builds the view tree from R.layout.act_xiaohao, or through bind,
 * which takes a tree that is already inflated. Both paths end in bind, which resolves every child
 * id in a fixed order and passes the views and the root to the constructor. Every field is final
 * and set once, so a binding stays tied to the tree it was built from. If any listed id is absent,
 * bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

/**
 * Implements the ViewBinding contract, whose getRoot is the one method it requires. bind only
 * builds instances after every lookup has succeeded, while the public constructor does no checks
 * of its own.
 */
public final class ActXiaohaoBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout. bind searches only below it, so
   * its own id is never looked up.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTrumpetGameRoot;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView gzsm;

  @NonNull
  public final TextView hsjl;

  @NonNull
  public final ImageView ivGameSlide;

  /**
   * The lookup result is cast on assignment, so the element under iv_trumpet_game_icon must be a
   * RoundImageView or a subclass of it.
   */
  @NonNull
  public final RoundImageView ivTrumpetGameIcon;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout llGoTransformGameCenter;

  @NonNull
  public final TextView tvJumpToDetail;

  @NonNull
  public final TextView tvTrumpetGameName;

  @NonNull
  public final TextView tvTrumpetGamePrice;

  @NonNull
  public final TextView tvTrumpetGameSuffixName;

  @NonNull
  public final TextView tvTrumpetMoneyTips;

  @NonNull
  public final TextView hsjlText;

  @NonNull
  public final TextView gzsmText;

  @NonNull
  public final LinearLayout transformCenterLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView jumpToDetailText;

  @NonNull
  public final TextView gamePriceText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView moneyTipsText;

  @NonNull
  public final TextView gameSuffixNameText;

  @NonNull
  public final RoundImageView gameIcon;

  /**
   * Typed as plain View, so the element under trumpet_game_root may be of any view class. Its
   * lookup can fail only because the id is absent, never because of its class.
   */
  @NonNull
  public final View trumpetGameRoot;

  public ActXiaohaoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTrumpetGameRoot, @NonNull LinearLayout empty,
      @NonNull TextView gzsm, @NonNull TextView hsjl, @NonNull ImageView ivGameSlide,
      @NonNull RoundImageView ivTrumpetGameIcon, @NonNull LinearLayout list,
      @NonNull LinearLayout llGoTransformGameCenter, @NonNull TextView tvJumpToDetail,
      @NonNull TextView tvTrumpetGameName, @NonNull TextView tvTrumpetGamePrice,
      @NonNull TextView tvTrumpetGameSuffixName, @NonNull TextView tvTrumpetMoneyTips, @NonNull TextView hsjlText, @NonNull TextView gzsmText, @NonNull LinearLayout transformCenterLayout, @NonNull LinearLayout listLayout, @NonNull LinearLayout emptyLayout, @NonNull TextView jumpToDetailText, @NonNull TextView gamePriceText, @NonNull TextView gameNameText, @NonNull TextView moneyTipsText, @NonNull TextView gameSuffixNameText, @NonNull RoundImageView gameIcon, @NonNull View trumpetGameRoot) {
    this.rootView = rootView;
    this.clTrumpetGameRoot = clTrumpetGameRoot;
    this.empty = empty;
    this.gzsm = gzsm;
    this.hsjl = hsjl;
    this.ivGameSlide = ivGameSlide;
    this.ivTrumpetGameIcon = ivTrumpetGameIcon;
    this.list = list;
    this.llGoTransformGameCenter = llGoTransformGameCenter;
    this.tvJumpToDetail = tvJumpToDetail;
    this.tvTrumpetGameName = tvTrumpetGameName;
    this.tvTrumpetGamePrice = tvTrumpetGamePrice;
    this.tvTrumpetGameSuffixName = tvTrumpetGameSuffixName;
    this.tvTrumpetMoneyTips = tvTrumpetMoneyTips;
    this.hsjlText = hsjlText;
    this.gzsmText = gzsmText;
    this.transformCenterLayout = transformCenterLayout;
    this.listLayout = listLayout;
    this.emptyLayout = emptyLayout;
    this.jumpToDetailText = jumpToDetailText;
    this.gamePriceText = gamePriceText;
    this.gameNameText = gameNameText;
    this.moneyTipsText = moneyTipsText;
    this.gameSuffixNameText = gameSuffixNameText;
    this.gameIcon = gameIcon;
    this.trumpetGameRoot = trumpetGameRoot;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. This holds because bind
   * casts the root to that class before building the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout
   * parameters for the root. The root's layout_ attributes then take no effect until the root is
   * added to a parent that supplies them.
   */
  @NonNull
  public static ActXiaohaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is used directly for addView
   * below.
   */
  @NonNull
  public static ActXiaohaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters from it, but the attach flag is
    // always false here. With true, the inflater would return the parent rather than the new root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_xiaohao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id below rootView in a fixed order and builds the binding only when all
   * are present. rootView must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ActXiaohaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported. The first absent id in this
      // sequence is named, and any later absent ones stay unreported until that one is added to
      // the layout.
      id = R.id.cl_trumpet_game_root;
      // findChildViewById searches the children of rootView and their descendants, and the result
      // is cast to the declared variable type. A view of an incompatible class under this id
      // therefore throws ClassCastException instead of breaking out of the block.
      ConstraintLayout clTrumpetGameRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTrumpetGameRoot == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gzsm;
      TextView gzsm = ViewBindings.findChildViewById(rootView, id);
      if (gzsm == null) {
        break missingId;
      }

      id = R.id.hsjl;
      TextView hsjl = ViewBindings.findChildViewById(rootView, id);
      if (hsjl == null) {
        break missingId;
      }

      id = R.id.iv_game_slide;
      ImageView ivGameSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSlide == null) {
        break missingId;
      }

      id = R.id.iv_trumpet_game_icon;
      RoundImageView ivTrumpetGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpetGameIcon == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_go_transform_game_center;
      LinearLayout llGoTransformGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (llGoTransformGameCenter == null) {
        break missingId;
      }

      id = R.id.tv_jump_to_detail;
      TextView tvJumpToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToDetail == null) {
        break missingId;
      }

      id = R.id.tv_trumpet_game_name;
      TextView tvTrumpetGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrumpetGameName == null) {
        break missingId;
      }

      id = R.id.tv_trumpet_game_price;
      TextView tvTrumpetGamePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrumpetGamePrice == null) {
        break missingId;
      }

      id = R.id.tv_trumpet_game_Suffix_name;
      TextView tvTrumpetGameSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrumpetGameSuffixName == null) {
        break missingId;
      }

      id = R.id.tv_trumpet_money_tips;
      TextView tvTrumpetMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTrumpetMoneyTips == null) {
        break missingId;
      }

      id = R.id.hsjl_text;
      TextView hsjlText = ViewBindings.findChildViewById(rootView, id);
      if (hsjlText == null) {
        break missingId;
      }

      id = R.id.gzsm_text;
      TextView gzsmText = ViewBindings.findChildViewById(rootView, id);
      if (gzsmText == null) {
        break missingId;
      }

      id = R.id.transform_center_layout;
      LinearLayout transformCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformCenterLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.jump_to_detail_text;
      TextView jumpToDetailText = ViewBindings.findChildViewById(rootView, id);
      if (jumpToDetailText == null) {
        break missingId;
      }

      id = R.id.game_price_text;
      TextView gamePriceText = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceText == null) {
        break missingId;
      }

      id = R.id.game_name_text;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.money_tips_text;
      TextView moneyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (moneyTipsText == null) {
        break missingId;
      }

      id = R.id.game_suffix_name_text;
      TextView gameSuffixNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameSuffixNameText == null) {
        break missingId;
      }

      id = R.id.game_icon;
      // Like ivTrumpetGameIcon, the element under game_icon must be a RoundImageView, so the two
      // ids need that class even though both fields have the same type.
      RoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.trumpet_game_root;
      View trumpetGameRoot = ViewBindings.findChildViewById(rootView, id);
      if (trumpetGameRoot == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have returned a view, so every argument here is
      // non-null.
      return new ActXiaohaoBinding((LinearLayout) rootView, clTrumpetGameRoot, empty, gzsm, hsjl,
          ivGameSlide, ivTrumpetGameIcon, list, llGoTransformGameCenter, tvJumpToDetail,
          tvTrumpetGameName, tvTrumpetGamePrice, tvTrumpetGameSuffixName, tvTrumpetMoneyTips, hsjlText, gzsmText, transformCenterLayout, listLayout, emptyLayout, jumpToDetailText, gamePriceText, gameNameText, moneyTipsText, gameSuffixNameText, gameIcon, trumpetGameRoot);
    }
    // id still holds the value of the lookup that failed, because each step assigns id before it
    // searches. getResourceName turns that value into a name of the form package:id/entry. For
    // example, if cl_trumpet_game_root and empty are found but gzsm is not, the message ends in
    // :id/gzsm.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the id's name appended, so no
    // binding with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
