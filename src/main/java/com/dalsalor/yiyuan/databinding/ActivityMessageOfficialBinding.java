/*
 * Abstract binding for the official-messages screen that holds the swipe list, its refresh layout
 * and a TitleLayout as final fields set by the constructor. Both inflate paths use inflateInternal
 * with activity_message_official, no parent and no attach, the short form supplying
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityMessageOfficialBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeContent;

    /**
     * A project-specific TitleLayout view, found by the tl id in the implementation.
     */
    @NonNull
    public final TitleLayout titleLayout;

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0.
     */
    public ActivityMessageOfficialBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeContent,
        TitleLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeContent = swipeContent;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityMessageOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageOfficialBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is returned detached; the caller adds it to a parent.
        return ViewDataBinding.<ActivityMessageOfficialBinding>inflateInternal(inflater, R.layout.activity_message_official, null, false, component);
    }
}
