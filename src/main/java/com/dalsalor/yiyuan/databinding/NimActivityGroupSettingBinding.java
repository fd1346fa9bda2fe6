/*
 * Declares typed references to the seventeen views of the group settings screen and to two
 * bindable values that drive its content: the group detail bean and a no-disturb flag. Subclasses
 * implement the two abstract setters, which store the value, mark it dirty and request a rebind.
 * getGroupDetail returns whatever was last stored. The inflate overloads build the binding from
 * the group setting layout through the data binding library with no parent, and the concrete
 * subclass supplies the located views in the constructor's fixed parameter order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.kapaiougdt00.R;

public abstract class NimActivityGroupSettingBinding extends ViewDataBinding {
  /**
   * Null until setNoDisturb runs. The concrete subclass unboxes it with safeUnbox, so null is
   * treated as false.
   */
  @Bindable
  public Boolean mNoDisturb;

  /**
   * Source of the group icon, name, description and normal-group value. While it is null, the
   * rebind passes null texts and false to the adapters.
   */
  @Bindable
  public NinGroupDetailBean mGroupDetail;

  @NonNull
  public final ConstraintLayout groupMemberLayout;

  @NonNull
  public final ConstraintLayout groupRulesLayout;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final LinearLayout nimRuleLayout;

  @NonNull
  public final LinearLayout noDisturbLayout;

  @NonNull
  public final LinearLayout groupInfoLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton questionSwitch;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView memberDescriptionText;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerTopView;

  /**
   * The view arguments must arrive in exactly this order. The subclass passes them positionally
   * from its bindings array, so reordering the parameters would attach the wrong views to the
   * fields.
   */
  public NimActivityGroupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout groupMemberLayout, ConstraintLayout groupRulesLayout,
      LinearLayout groupNameLayout, LinearLayout nimRuleLayout, LinearLayout noDisturbLayout,
      LinearLayout groupInfoLayout, RecyclerView rv, SwitchButton switchButton,
      SwitchButton questionSwitch, TitleLayout titleLayout, TextView groupNameText,
      TextView memberDescriptionText, TextView rulesText, TextView memberCountText,
      TextView quitText, View dividerView, View dividerTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMemberLayout = groupMemberLayout;
    this.groupRulesLayout = groupRulesLayout;
    this.groupNameLayout = groupNameLayout;
    this.nimRuleLayout = nimRuleLayout;
    this.noDisturbLayout = noDisturbLayout;
    this.groupInfoLayout = groupInfoLayout;
    this.rv = rv;
    this.switchButton = switchButton;
    this.questionSwitch = questionSwitch;
    this.titleLayout = titleLayout;
    this.groupNameText = groupNameText;
    this.memberDescriptionText = memberDescriptionText;
    this.rulesText = rulesText;
    this.memberCountText = memberCountText;
    this.quitText = quitText;
    this.dividerView = dividerView;
    this.dividerTopView = dividerTopView;
  }

  /**
   * Implementations record the new value and schedule a rebind rather than updating the views
   * immediately.
   */
  public abstract void setGroupDetail(@Nullable NinGroupDetailBean groupDetail);

  @Nullable
  public NinGroupDetailBean getGroupDetail() {
    return mGroupDetail;
  }

  public abstract void setNoDisturb(@Nullable Boolean noDisturb);

  @NonNull
  public static NimActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the root stays detached.
    return ViewDataBinding.<NimActivityGroupSettingBinding>inflateInternal(inflater, R.layout.nim_activity_group_setting, null, false, component);
  }
}
