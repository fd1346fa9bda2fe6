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
 * Binding for the online welfare block with a horizontal online-welfare list and an expandable vertical
 * list.
 */
public abstract class LayoutGameInfoOnlineWelfareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final RelativeLayout llWelfareRoot;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final HorizontalScrollRecyclerView rvOnlineWelfare;

    @NonNull
    public final HeightLimitRecyclerView rvWelfareContent;

    @NonNull
    public final View topTransView;

    @NonNull
    public final TextView tvWelfareTitle;

    @NonNull
    public final TextView tvWelfareMore;

    /**
     * Together with mShowOnlineWelfare this decides which of the lists and the content area are visible.
     */
    @Bindable
    public boolean mShowMore;

    /**
     * When true, the horizontal list is shown and the vertical list hidden, whatever mShowMore is.
     */
    @Bindable
    public boolean mShowOnlineWelfare;

    /**
     * Views are stored as passed; slot order is set by the subclass.
     */
    public LayoutGameInfoOnlineWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView expandIcon, RelativeLayout llWelfareRoot, RelativeLayout contentContainer, HorizontalScrollRecyclerView rvOnlineWelfare, HeightLimitRecyclerView rvWelfareContent, View topTransView, TextView tvWelfareTitle, TextView tvWelfareMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.llWelfareRoot = llWelfareRoot;
        this.contentContainer = contentContainer;
        this.rvOnlineWelfare = rvOnlineWelfare;
        this.rvWelfareContent = rvWelfareContent;
        this.topTransView = topTransView;
        this.tvWelfareTitle = tvWelfareTitle;
        this.tvWelfareMore = tvWelfareMore;
    }

    /**
     * Schedules a rebind; it affects only the content area visibility.
     */
    public abstract void setShowMore(boolean showMore);

    /**
     * Schedules a rebind; it affects the content area and both lists.
     */
    public abstract void setShowOnlineWelfare(boolean showOnlineWelfare);
}
