/*
 * Declares the fields shared by the daily post screen's data binding: text inputs, buttons, lists,
 * a scroll container and the included vote window binding. A subclass finds the views and passes
 * them to the constructor. The constructor hands the binding component, root and observable field
 * count to ViewDataBinding, then stores each reference.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

public abstract class FragmentDailyPostBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView atButton;
    @NonNull
    public final android.widget.FrameLayout btnVote;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    /**
     * This is a nested binding for an included layout rather than a view. The subclass registers
     * it as a contained binding so its changes reach this binding.
     */
    @NonNull
    public final LayoutVoteWindowBinding layoutVoteWindow;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageList;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView btnMention;

    /**
     * Every field is final, so all references must be supplied here, and none can be set later.
     */
    public FragmentDailyPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView atButton, android.widget.FrameLayout btnVote
        , android.widget.EditText etContent, android.widget.EditText etTitle
        , LayoutVoteWindowBinding layoutVoteWindow, androidx.core.widget.NestedScrollView contentScroll
        , androidx.recyclerview.widget.RecyclerView imageList
        , android.widget.LinearLayout contentLayout
    , RecyclerView rvImages, TextView btnMention) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atButton = atButton;
        this.btnVote = btnVote;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.layoutVoteWindow = layoutVoteWindow;
        this.contentScroll = contentScroll;
        this.imageList = imageList;
        this.contentLayout = contentLayout;
      this.rvImages = rvImages;
      this.btnMention = btnMention;
    }

}
