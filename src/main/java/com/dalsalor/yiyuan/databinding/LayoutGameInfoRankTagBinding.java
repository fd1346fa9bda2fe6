/*
 * Declares the view references and the tagBean variable for the rank tag layout. The concrete
 * subclass supplies setTagBean and the binding logic. Callers get an instance through inflate,
 * which inflates the layout with the default binding component, and then assign a GameInfoTagBean
 * to drive nameText.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameInfoTagBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameInfoRankTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final RelativeLayout rankImgContainer;

  @NonNull
  public final ImageView rankTagIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Written through setTagBean so the subclass can mark the binding dirty. Assigning the field
   * directly would skip the rebind.
   */
  @Bindable
  public GameInfoTagBean mTagBean;

  /**
   * Every view field is final, so these references are fixed for the object's life.
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  public LayoutGameInfoRankTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goIcon, RelativeLayout rankImgContainer, ImageView rankTagIcon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goIcon = goIcon;
    this.rankImgContainer = rankImgContainer;
    this.rankTagIcon = rankTagIcon;
    this.nameText = nameText;
  }

  public abstract void setTagBean(@Nullable GameInfoTagBean tagBean);

  @Nullable
  public GameInfoTagBean getTagBean() {
    return mTagBean;
  }

  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_game_info_rank_tag into root, attaches it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<LayoutGameInfoRankTagBinding>inflateInternal(inflater, R.layout.layout_game_info_rank_tag, root, attachToRoot, component);
  }
}
