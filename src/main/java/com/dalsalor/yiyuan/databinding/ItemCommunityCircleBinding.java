/*
 * Abstract binding for the community circle item layout. It exposes the item's views as final
 * fields, along with the bound CommunityCircleInfo. The subclass's setCircleInfo stores that info
 * and rebinds it to the logo, names, hot count and activity icon. The static inflate methods load
 * item_community_circle through the data binding library and return the binding it creates.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCommunityCircleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView actIconView;

  @NonNull
  public final LinearLayout actGroupLayout;

  @NonNull
  public final TextView actNameView;

  @NonNull
  public final RoundImageView circleLogoView;

  @NonNull
  public final TextView circleNameView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView newLabelView;

  @NonNull
  public final ImageView hotIconView;

  /**
   * The circle currently bound. It may be null, in which case the views are cleared rather than
   * filled.
   */
  @Bindable
  public CommunityCircleInfo mCircleInfo;

  /**
   * The parameter order differs from the field declaration order. The subclass passes views from
   * its bindings array in exactly this order, so both sides must change together.
   */
  public ItemCommunityCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView hotIconView, RoundImageView circleLogoView,
      ImageView actIconView, LinearLayout actGroupLayout, TextView actNameView,
      TextView circleNameView, TextView newLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.hotIconView = hotIconView;
    this.circleLogoView = circleLogoView;
    this.actIconView = actIconView;
    this.actGroupLayout = actGroupLayout;
    this.actNameView = actNameView;
    this.circleNameView = circleNameView;
    this.newLabelView = newLabelView;
  }

  public abstract void setCircleInfo(@Nullable CommunityCircleInfo circleInfo);

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_community_circle and returns the binding mapped to that
    // layout.
    return ViewDataBinding.<ItemCommunityCircleBinding>inflateInternal(inflater, R.layout.item_community_circle, root, attachToRoot, component);
  }
}
