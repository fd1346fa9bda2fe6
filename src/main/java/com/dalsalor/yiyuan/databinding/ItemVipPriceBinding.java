/*
 * Declares the views and two bindable inputs of a VIP level row: a VipListBean item and a bold
 * flag. The concrete subclass implements setVipItem and setBold and turns them into texts and text
 * sizes. Both inflate methods go through ViewDataBinding.inflateInternal with the item_vip_price
 * layout, and the shorter one passes DataBindingUtil's default component. The cast requires the
 * layout to map to a subclass of this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.kapaiougdt00.R;

public abstract class ItemVipPriceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView conditionView;

    @NonNull
    public final TextView levelView;

    @Bindable
    public GameInfoResult.DataBean.VipListBean mVipItem;

    @Bindable
    public boolean mBold;

    /**
     * The subclass passes a local field count of 0, so no observable fields are watched and only
     * the setters trigger rebinds.
     */
    public ItemVipPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout rootLayout, TextView conditionView, TextView levelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.conditionView = conditionView;
        this.levelView = levelView;
    }
    public abstract void setVipItem(@Nullable GameInfoResult.DataBean.VipListBean vipItem);
    public abstract void setBold(boolean bold);

    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVipPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_price, root, attachToRoot, component);
    }
}
