/*
 * Declares the views and bound variables for the item_cloud_on_hook card layout, plus its inflate
 * entry points. The constructor only stores view references handed in by a subclass, and that
 * subclass decides which layout slot feeds each field. The three variables are set through
 * abstract setters whose implementation marks its own dirty bit and requests a rebind. inflate
 * without a component uses DataBindingUtil's default component and goes through inflateInternal
 * with this layout resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCloudOnHookBinding extends ViewDataBinding {

    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id card_group and never writes to
     * it during binding.
     */
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final ConstraintLayout realBuyLayout;
    @NonNull
    public final ConstraintLayout notRealBuyLayout;
    @NonNull
    public final ImageView notHookingIcon;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id iv_edit_device_name.
     */
    @NonNull
    public final ImageView statusIconOne;
    @NonNull
    public final ImageView statusIconTwo;
    @NonNull
    public final ImageView statusIconThree;
    @NonNull
    public final ImageView ivGroupBg;
    @NonNull
    public final LinearLayout deviceContainer;
    @NonNull
    public final LinearLayout hookingPanel;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id ll_device_renew.
     */
    @NonNull
    public final LinearLayout functionPanelOne;
    @NonNull
    public final LinearLayout functionPanelTwo;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id ll_refresh_device.
     */
    @NonNull
    public final LinearLayout functionPanelThree;
    @NonNull
    public final RecyclerView rvGameList;
    @NonNull
    public final RecyclerView rvIndicator;
    @NonNull
    public final LinearLayout refreshPanel;
    @NonNull
    public final TextView freeTag;
    @NonNull
    public final TextView hookTip;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id tv_card_tip.
     */
    @NonNull
    public final TextView titleText;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id tv_card_title.
     */
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView hookStatusText;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView gameTipText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView functionOneTitle;
    @NonNull
    public final TextView functionOneContent;
    @NonNull
    public final TextView functionTwoTitle;
    @NonNull
    public final TextView functionTwoContent;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id tv_function_2_title.
     */
    @NonNull
    public final TextView selectGameTip;
    /**
     * ItemCloudOnHookBindingImpl fills this from the view with id tv_select_game_tip.
     */
    @NonNull
    public final TextView renewTip;
    @NonNull
    public final View functionOneBg;
    @NonNull
    public final View functionTwoBg;
    @NonNull
    public final View groundFloorDivider;
    /**
     * Source for most bound views in ItemCloudOnHookBindingImpl. Write it through setDevice so the
     * dirty bit and the notification stay in step with the value.
     */
    @Bindable
    public DeviceBean mDevice;
    /**
     * Boxed, so it can be null; the binding pass unboxes null as false, which hides hookingPanel.
     */
    @Bindable
    public Boolean mHookingFlag;
    /**
     * Unlike the other two variables it has no getter here. Combined with the device's hooking
     * state, it decides whether hookTip is visible.
     */
    @Bindable
    public boolean mHookEnabled;

    /**
     * Last constructor parameter; ItemCloudOnHookBindingImpl fills it from the view with id
     * ll_change_game.
     */
    @NonNull
    public final LinearLayout llChangeGame;

    /**
     * Only stores references. The subclass passes each view already cast from its slot array, in
     * this parameter order, and _localFieldCount is the number of observable objects it watches (0
     * in ItemCloudOnHookBindingImpl).
     */
    public ItemCloudOnHookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardRoot
        , ConstraintLayout realBuyLayout
        , ConstraintLayout notRealBuyLayout
        , ImageView notHookingIcon
        , ImageView statusIconOne
        , ImageView statusIconTwo
        , ImageView statusIconThree
        , ImageView ivGroupBg
        , LinearLayout deviceContainer
        , LinearLayout hookingPanel
        , LinearLayout functionPanelOne
        , LinearLayout functionPanelTwo
        , LinearLayout functionPanelThree
        , RecyclerView rvGameList
        , RecyclerView rvIndicator
        , LinearLayout refreshPanel
        , TextView freeTag
        , TextView hookTip
        , TextView titleText
        , TextView subtitleText
        , TextView endTimeText
        , TextView hookStatusText
        , TextView gameNameText
        , TextView gameTipText
        , TextView deviceNameText
        , TextView statusText
        , TextView functionOneTitle
        , TextView functionOneContent
        , TextView functionTwoTitle
        , TextView functionTwoContent
        , TextView selectGameTip
        , TextView renewTip
        , View functionOneBg
        , View functionTwoBg
        , View groundFloorDivider
    , LinearLayout llChangeGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.realBuyLayout = realBuyLayout;
        this.notRealBuyLayout = notRealBuyLayout;
        this.notHookingIcon = notHookingIcon;
        this.statusIconOne = statusIconOne;
        this.statusIconTwo = statusIconTwo;
        this.statusIconThree = statusIconThree;
        this.ivGroupBg = ivGroupBg;
        this.deviceContainer = deviceContainer;
        this.hookingPanel = hookingPanel;
        this.functionPanelOne = functionPanelOne;
        this.functionPanelTwo = functionPanelTwo;
        this.functionPanelThree = functionPanelThree;
        this.rvGameList = rvGameList;
        this.rvIndicator = rvIndicator;
        this.refreshPanel = refreshPanel;
        this.freeTag = freeTag;
        this.hookTip = hookTip;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.endTimeText = endTimeText;
        this.hookStatusText = hookStatusText;
        this.gameNameText = gameNameText;
        this.gameTipText = gameTipText;
        this.deviceNameText = deviceNameText;
        this.statusText = statusText;
        this.functionOneTitle = functionOneTitle;
        this.functionOneContent = functionOneContent;
        this.functionTwoTitle = functionTwoTitle;
        this.functionTwoContent = functionTwoContent;
        this.selectGameTip = selectGameTip;
        this.renewTip = renewTip;
        this.functionOneBg = functionOneBg;
        this.functionTwoBg = functionTwoBg;
        this.groundFloorDivider = groundFloorDivider;
      this.llChangeGame = llChangeGame;
    }

    /**
     * An implementation stores the value, marks it dirty and requests a rebind. Assigning mDevice
     * directly skips the view update.
     */
    public abstract void setDevice(@Nullable DeviceBean device);

    @Nullable
    public DeviceBean getDevice() {
      return mDevice;
    }

    public abstract void setHookingFlag(@Nullable Boolean hookingFlag);

    @Nullable
    public Boolean getHookingFlag() {
      return mHookingFlag;
    }

    /**
     * The parameter is primitive, so a null Boolean routed here through setVariable fails while
     * unboxing.
     */
    public abstract void setHookEnabled(boolean isHookEnabled);

    @NonNull
    public static ItemCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this is the usual entry point for list
        // adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because inflateInternal returns the binding registered for
     * item_cloud_on_hook, which is a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static ItemCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemCloudOnHookBinding)inflateInternal(inflater, R.layout.item_cloud_on_hook, root, attachToRoot, component));
    }

}
