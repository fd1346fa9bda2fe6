/*
 * Holds the comment section's list, root RelativeLayout and comment text view for a layout with no
 * bindable variables. Instances come from the subclass, which passes the three views found by
 * mapBindings into this constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutGameInfoPlayEvaluateBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RelativeLayout llCommentRoot;

    @NonNull
    public final TextView commentText;

    public LayoutGameInfoPlayEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvComment, RelativeLayout llCommentRoot, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvComment = rvComment;
        this.llCommentRoot = llCommentRoot;
        this.commentText = commentText;
    }
}
