package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type exposing the views of the post editor. voteWindow is the binding of an included
 * layout, not a view.
 */
public abstract class FragmentDailyPostBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView atButton;
    @NonNull
    public final android.widget.FrameLayout voteButton;
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.EditText titleEdit;
    @NonNull
    public final LayoutVoteWindowBinding voteWindow;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageList;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    public FragmentDailyPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView atButton, android.widget.FrameLayout voteButton
        , android.widget.EditText contentEdit, android.widget.EditText titleEdit
        , LayoutVoteWindowBinding voteWindow, androidx.core.widget.NestedScrollView contentScroll
        , androidx.recyclerview.widget.RecyclerView imageList
        , android.widget.LinearLayout contentLayout
    ) {
        // _localFieldCount sizes the observed fields. The subclass passes 1, which covers
        // voteWindow.
        super(_bindingComponent, _root, _localFieldCount);
        this.atButton = atButton;
        this.voteButton = voteButton;
        this.contentEdit = contentEdit;
        this.titleEdit = titleEdit;
        this.voteWindow = voteWindow;
        this.contentScroll = contentScroll;
        this.imageList = imageList;
        this.contentLayout = contentLayout;
    }

}
