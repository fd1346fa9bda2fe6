package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;

/**
 * Binding for the online welfare block with a collapsed horizontal list and an expandable vertical
 * list.
 */
public abstract class LayoutGameInfoOnlineWelfareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final RelativeLayout expandContainer;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final HorizontalScrollRecyclerView horizontalList;

    @NonNull
    public final HeightLimitRecyclerView verticalList;

    @NonNull
    public final View topTransView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView openWelfareText;

    /**
     * Together with mCollapsed this decides which of the lists and the content area are visible.
     */
    @Bindable
    public boolean mExpanded;

    /**
     * When true, the horizontal list is shown and the vertical list hidden, whatever mExpanded is.
     */
    @Bindable
    public boolean mCollapsed;

    /**
     * Views are stored as passed; slot order is set by the subclass.
     */
    public LayoutGameInfoOnlineWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView expandIcon, RelativeLayout expandContainer, RelativeLayout contentContainer, HorizontalScrollRecyclerView horizontalList, HeightLimitRecyclerView verticalList, View topTransView, TextView titleText, TextView openWelfareText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.expandContainer = expandContainer;
        this.contentContainer = contentContainer;
        this.horizontalList = horizontalList;
        this.verticalList = verticalList;
        this.topTransView = topTransView;
        this.titleText = titleText;
        this.openWelfareText = openWelfareText;
    }

    /**
     * Schedules a rebind; it affects only the content area visibility.
     */
    public abstract void setExpanded(boolean expanded);

    /**
     * Schedules a rebind; it affects the content area and both lists.
     */
    public abstract void setCollapsed(boolean collapsed);
}
