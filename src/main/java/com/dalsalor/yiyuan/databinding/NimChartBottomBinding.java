/*
 * Declares the binding for the chat bottom panel: a FrameLayout container holding two included
 * sub-bindings, one for the kit panel and one for the emoji panel, plus a bindable
 * ChartRoomViewModel. Subclasses implement setViewModel, and getViewModel returns whatever was
 * last stored in mViewModel.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import androidx.annotation.Nullable;

public abstract class NimChartBottomBinding extends ViewDataBinding {

    @NonNull
    public final com.dalsalor.yiyuan.databinding.NimChartEmojiBinding emojiBinding;

    @NonNull
    public final com.dalsalor.yiyuan.databinding.NimChartKitBinding kitBinding;

    /**
     * Written by the subclass's setViewModel; it stays null until a model is set.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;

    @NonNull
    public final android.widget.FrameLayout container;

    public NimChartBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container, com.dalsalor.yiyuan.databinding.NimChartEmojiBinding emojiBinding
        , com.dalsalor.yiyuan.databinding.NimChartKitBinding kitBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emojiBinding = emojiBinding;
        this.kitBinding = kitBinding;
    }


    public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

    @Nullable
    public ChartRoomViewModel getViewModel() {
      return mViewModel;
    }
}
