/*
 * Abstract binding that exposes the interactive-message layout's inner container, back button,
 * swipe list, refresh layout and three text views as final fields, set once by the constructor.
 * Both inflate overloads end in inflateInternal with activity_message_interactive, no parent and
 * no attach, so the caller must attach the root. The single-argument form uses DataBindingUtil's
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityMessageInteractiveBinding extends ViewDataBinding {
    /**
     * This is the tagged ConstraintLayout at slot 1 in the implementation, not the outermost view,
     * which the implementation keeps as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeContent;

    @NonNull
    public final TextView newFanText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView vRedCount;

    /**
     * _localFieldCount is the number of observable fields this binding watches; the implementation
     * passes 0.
     */
    public ActivityMessageInteractiveBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootView, ImageView ivBack,
        SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeContent, TextView newFanText,
        TextView titleText, TextView vRedCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.swipeContent = swipeContent;
        this.newFanText = newFanText;
        this.titleText = titleText;
        this.vRedCount = vRedCount;
    }

    @NonNull
    public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component so both overloads share one path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated detached; the caller is responsible for adding it to a parent.
        return ViewDataBinding.<ActivityMessageInteractiveBinding>inflateInternal(inflater, R.layout.activity_message_interactive, null, false, component);
    }
}
