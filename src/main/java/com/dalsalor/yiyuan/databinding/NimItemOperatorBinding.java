/*
 * Base binding for a quick-operation item. It holds an icon frame, two image views and a title,
 * plus a bindable NimQuickBean that the concrete subclass pushes into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.NimQuickBean;
import androidx.annotation.Nullable;

public abstract class NimItemOperatorBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView quickIconView;

    @NonNull
    public final TextView titleText;

    @Bindable
    public NimQuickBean mQuickBean;

    /**
     * The parameter order differs from the field order: subclasses must pass quickIconView first,
     * then iconFrame, imageView and titleText.
     */
    public NimItemOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView quickIconView, FrameLayout iconFrame, ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickIconView = quickIconView;
        this.iconFrame = iconFrame;
        this.imageView = imageView;
        this.titleText = titleText;
    }


    public abstract void setQuickBean(@Nullable NimQuickBean quickBean);

    /**
     * Returns the last bean set through setQuickBean, which may be null.
     */
    @Nullable
    public NimQuickBean getQuickBean() {
      return mQuickBean;
    }
}
