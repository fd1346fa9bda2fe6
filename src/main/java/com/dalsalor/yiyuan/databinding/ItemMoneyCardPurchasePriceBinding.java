/*
 * Abstract data-binding holder for R.layout.item_money_card_purchase_price: five TextViews for the
 * price figures plus a bindable MoneyCardPurchaseBean kept in mBean. The concrete subclass
 * supplies setBean and the view references. inflate and bind obtain that subclass through
 * ViewDataBinding, using the default binding component unless one is passed. getBean returns
 * whatever setBean last stored, and null before the first call.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMoneyCardPurchasePriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinBackTotal;

  @NonNull
  public final TextView coinBackDay;

  @NonNull
  public final TextView priceAfter;

  @NonNull
  public final TextView cardValue;

  @NonNull
  public final TextView extraDay;

  /**
   * The subclass's setBean stores this before requesting a rebind, so code that runs after setBean
   * can read the bean back through getBean.
   */
  @Bindable
  protected MoneyCardPurchaseBean mBean;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The subclass passes
   * 0 because it observes none.
   */
  protected ItemMoneyCardPurchasePriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView coinBackTotal, TextView coinBackDay, TextView priceAfter, TextView cardValue, TextView extraDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinBackTotal = coinBackTotal;
    this.coinBackDay = coinBackDay;
    this.priceAfter = priceAfter;
    this.cardValue = cardValue;
    this.extraDay = extraDay;
  }

  public abstract void setBean(@Nullable MoneyCardPurchaseBean bean);

  @Nullable
  public MoneyCardPurchaseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMoneyCardPurchasePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout with the given root and attach flag, then returns the
   * binding registered for this layout id.
   */
  @NonNull
  @Deprecated
  public static ItemMoneyCardPurchasePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyCardPurchasePriceBinding>inflateInternal(inflater, R.layout.item_money_card_purchase_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyCardPurchasePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyCardPurchasePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyCardPurchasePriceBinding>inflateInternal(inflater, R.layout.item_money_card_purchase_price, null, false, component);
  }

  public static ItemMoneyCardPurchasePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from this layout. The cast relies on the
   * layout id mapping to this class.
   */
  @Deprecated
  public static ItemMoneyCardPurchasePriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoneyCardPurchasePriceBinding)bind(component, view, R.layout.item_money_card_purchase_price);
  }
}
