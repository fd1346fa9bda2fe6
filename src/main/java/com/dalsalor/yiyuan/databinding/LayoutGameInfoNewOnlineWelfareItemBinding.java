/*
 * Exposes the welfare item layout's root and its title and description text views, plus the
 * bindable WelfareContent that feeds them. Callers inflate through either overload, which resolves
 * R.layout.layout_game_info_new_online_welfare_item via ViewDataBinding.inflateInternal, and then
 * call setWelfare. The subclass stores the value and schedules a rebind that copies its title and
 * desc into the two text views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.WelfareContent;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameInfoNewOnlineWelfareItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView descText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Read by getWelfare and by the subclass's executeBindings. A direct assignment sets no dirty
     * flag, so it reaches the views only when some other change triggers a rebind.
     */
    @Bindable
    public WelfareContent mWelfare;

    public LayoutGameInfoNewOnlineWelfareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setWelfare(@Nullable WelfareContent welfare);

    @Nullable
    public WelfareContent getWelfare() {
      return mWelfare;
    }

    @NonNull
    public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_info_new_online_welfare_item, root, attachToRoot, component);
    }
}
