/*
 * Declares the view references and two bindable variables, a ChartRoomViewModel and an expanded
 * flag, for the nim_chart_top layout. How variable changes reach the views is left to a subclass.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with that layout, and the shorter
 * one supplies the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

/**
 * Provides access to bindable view variables and values of the layout.
 *
 */
public abstract class NimChartTopBinding extends ViewDataBinding {

    @NonNull
    public final com.dalsalor.yiyuan.main.chat.view.ChatActivityBar chatBar;

    @NonNull
    public final FrameLayout questionContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Holds the last value stored by setExpanded, and getExpanded returns it unchanged.
     */
    @Bindable
    public boolean mExpanded;

    /**
     * The current view model, read by the subclass when it rebinds.
     */
    @Bindable
    public com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots to track. The four
     * views are passed in already located.
     */
    public NimChartTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.dalsalor.yiyuan.main.chat.view.ChatActivityBar chatBar,
        FrameLayout questionContainer,
        TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chatBar = chatBar;
        this.questionContainer = questionContainer;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel);

    public abstract void setExpanded(@Nullable boolean expanded);

    @Nullable
    public boolean getExpanded() {
      return mExpanded;
    }

    @NonNull
    public static NimChartTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that inflateInternal returns a binding of this type for the nim_chart_top
     * layout.
     */
    @Deprecated
    @NonNull
    public static NimChartTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NimChartTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nim_chart_top, root, attachToRoot, component);
    }
}
