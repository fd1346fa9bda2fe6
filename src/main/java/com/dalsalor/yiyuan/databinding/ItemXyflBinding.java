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

/**
 * Binding for the item_xyfl layout. Views ending in 1 and 2 form two parallel sets in one row.
 * Only the game icon, name prefix and gold suffix follow mCardGame.
 */
public abstract class ItemXyflBinding extends ViewDataBinding {
  @NonNull
  public final TextView fuhao1;

  @NonNull
  public final TextView fuhao2;

  @NonNull
  public final RoundImageView gamePrefixIcon;

  @NonNull
  public final TextView gamePrefixName;

  @NonNull
  public final LinearLayout itemDjqRoot1;

  @NonNull
  public final LinearLayout itemDjqRoot2;

  @NonNull
  public final LinearLayout itemRoot1;

  @NonNull
  public final LinearLayout itemRoot2;

  @NonNull
  public final TextView jiazhi1;

  @NonNull
  public final TextView jiazhi2;

  @NonNull
  public final View linqu1;

  @NonNull
  public final View linqu2;

  @NonNull
  public final LinearLayout lookall;

  @NonNull
  public final TextView manjiantiaojian1;

  @NonNull
  public final TextView manjiantiaojian2;

  @NonNull
  public final TextView recGameGoldSuffix;

  @NonNull
  public final RelativeLayout recGameInfoRoot;

  @NonNull
  public final TextView shengyu1;

  @NonNull
  public final TextView shengyu2;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView upTime;

  /**
   * Set this through setCardGame, which marks the binding dirty. Writing the public field directly
   * schedules no rebind.
   */
  @Bindable
  public RecommendResultBean.CardGameListBean mCardGame;

  /**
   * Parameters are in alphabetical order, not layout order, so callers must match views by name.
   */
  public ItemXyflBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fuhao1, TextView fuhao2, RoundImageView gamePrefixIcon, TextView gamePrefixName,
      LinearLayout itemDjqRoot1, LinearLayout itemDjqRoot2, LinearLayout itemRoot1,
      LinearLayout itemRoot2, TextView jiazhi1, TextView jiazhi2, View linqu1, View linqu2,
      LinearLayout lookall, TextView manjiantiaojian1, TextView manjiantiaojian2,
      TextView recGameGoldSuffix, RelativeLayout recGameInfoRoot, TextView shengyu1,
      TextView shengyu2, TextView tag, TextView upTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuhao1 = fuhao1;
    this.fuhao2 = fuhao2;
    this.gamePrefixIcon = gamePrefixIcon;
    this.gamePrefixName = gamePrefixName;
    this.itemDjqRoot1 = itemDjqRoot1;
    this.itemDjqRoot2 = itemDjqRoot2;
    this.itemRoot1 = itemRoot1;
    this.itemRoot2 = itemRoot2;
    this.jiazhi1 = jiazhi1;
    this.jiazhi2 = jiazhi2;
    this.linqu1 = linqu1;
    this.linqu2 = linqu2;
    this.lookall = lookall;
    this.manjiantiaojian1 = manjiantiaojian1;
    this.manjiantiaojian2 = manjiantiaojian2;
    this.recGameGoldSuffix = recGameGoldSuffix;
    this.recGameInfoRoot = recGameInfoRoot;
    this.shengyu1 = shengyu1;
    this.shengyu2 = shengyu2;
    this.tag = tag;
    this.upTime = upTime;
  }

  /**
   * Null is accepted. The next rebind then passes null for the icon URL, the name prefix and the
   * suffix.
   */
  public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGame);

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attach set to false. The root takes no layout params from a
   * container, and the caller must add it to one.
   */
  @Deprecated
  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemXyflBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_xyfl, null, false, component);
  }
}
