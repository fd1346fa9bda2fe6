/*
 * Declares the data-binding contract for the R.layout.item_xyfl list item: twenty-one view
 * references in final fields and one bindable input, a RecommendResultBean.CardGameListBean. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal. The subclass
 * ItemXyflBindingImpl pulls each view out of its mapped bindings array and passes them to this
 * constructor in a fixed order. Callers hand a card game to setCardGame, and on the next rebind
 * its icon, name prefix and name suffix go into gamePrefixIcon, gamePrefixName and
 * recGameGoldSuffix. The other views are exposed only as references for outside code to fill.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemXyflBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirstSymbol;

  @NonNull
  public final TextView tvSecondSymbol;

  @NonNull
  public final RoundImageView gamePrefixIcon;

  @NonNull
  public final TextView gamePrefixName;

  @NonNull
  public final LinearLayout firstVoucherGroup;

  @NonNull
  public final LinearLayout secondVoucherGroup;

  @NonNull
  public final LinearLayout llFirstVoucher;

  @NonNull
  public final LinearLayout llSecondVoucher;

  @NonNull
  public final TextView tvFirstAmount;

  @NonNull
  public final TextView tvSecondAmount;

  @NonNull
  public final View firstVoucherView;

  @NonNull
  public final View secondVoucherView;

  @NonNull
  public final LinearLayout lookall;

  @NonNull
  public final TextView tvFirstCondition;

  @NonNull
  public final TextView tvSecondCondition;

  @NonNull
  public final TextView recGameGoldSuffix;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final TextView tvFirstSurplus;

  @NonNull
  public final TextView tvSecondSurplus;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvOpenServer;

  /**
   * Holds the last value given to setCardGame and is read when the subclass rebinds; it may be
   * null, and then the three bound views receive null values.
   */
  @Bindable
  public RecommendResultBean.CardGameListBean mCardGame;

  /**
   * Parameter order must match the argument order in ItemXyflBindingImpl, which casts
   * bindings-array slots by position; swapping two parameters of the same type still compiles but
   * wires the wrong views.
   */
  public ItemXyflBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirstSymbol, TextView tvSecondSymbol, RoundImageView gamePrefixIcon, TextView gamePrefixName,
      LinearLayout firstVoucherGroup, LinearLayout secondVoucherGroup, LinearLayout llFirstVoucher,
      LinearLayout llSecondVoucher, TextView tvFirstAmount, TextView tvSecondAmount, View firstVoucherView, View secondVoucherView,
      LinearLayout lookall, TextView tvFirstCondition, TextView tvSecondCondition,
      TextView recGameGoldSuffix, RelativeLayout gameLayout, TextView tvFirstSurplus,
      TextView tvSecondSurplus, TextView tvTags, TextView tvOpenServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstSymbol = tvFirstSymbol;
    this.tvSecondSymbol = tvSecondSymbol;
    this.gamePrefixIcon = gamePrefixIcon;
    this.gamePrefixName = gamePrefixName;
    this.firstVoucherGroup = firstVoucherGroup;
    this.secondVoucherGroup = secondVoucherGroup;
    this.llFirstVoucher = llFirstVoucher;
    this.llSecondVoucher = llSecondVoucher;
    this.tvFirstAmount = tvFirstAmount;
    this.tvSecondAmount = tvSecondAmount;
    this.firstVoucherView = firstVoucherView;
    this.secondVoucherView = secondVoucherView;
    this.lookall = lookall;
    this.tvFirstCondition = tvFirstCondition;
    this.tvSecondCondition = tvSecondCondition;
    this.recGameGoldSuffix = recGameGoldSuffix;
    this.gameLayout = gameLayout;
    this.tvFirstSurplus = tvFirstSurplus;
    this.tvSecondSurplus = tvSecondSurplus;
    this.tvTags = tvTags;
    this.tvOpenServer = tvOpenServer;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind, so the views change later
   * and not inside this call.
   */
  public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGame);

  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemXyflBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_xyfl, null, false, component);
  }
}
