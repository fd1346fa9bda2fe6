/*
 * Abstract data-binding base for the comment layout. It holds the resolved views as final fields,
 * plus three @Bindable inputs: the expanded state, the comment data and the menu listener.
 * Subclasses implement the three setters, and the getters return the m-prefixed fields directly,
 * so they show only what has been stored there. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.gameinfo_comment and return the binding built for
 * that layout, typed as this class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;
import com.norteria.kapaiougdt00.R;

public abstract class GameinfoCommentBinding extends ViewDataBinding {
    /**
     * These are plain public fields, so writing them directly bypasses the abstract setters.
     */
    @Bindable
    public boolean mExpanded;
    @Bindable
    public GameCommentBean.Data mCommentData;
    @Bindable
    public CommentFragment.OnMenuClickListener mCommentListener;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FragmentContainerView commentTagContainer;
    @NonNull
    public final GameItemScoreLayout scoreLayout;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivUserLabel;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final View replyBottomDiv;
    @NonNull
    public final RecyclerView rvCommentItemRoot;
    @NonNull
    public final RecyclerView rvReplyItemRoot;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView tvCommentText;
    @NonNull
    public final TextView tvCommentTitle;
    @NonNull
    public final TextView tvComName;
    @NonNull
    public final TextView tvComTime;
    @NonNull
    public final TextView tvContent;

    /**
     * The fields from rootLayout down to dividerView form a second group of view references,
     * filled from the constructor's last eight arguments in the same order.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView commentRecycler;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView replyRecycler;

    @NonNull
    public final View dividerView;

    public GameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout actionLayout, ConstraintLayout commentLayout, CardView cardView
        , FragmentContainerView commentTagContainer, GameItemScoreLayout scoreLayout,
        ImageView ivGift, ImageView ivUserLabel, LinearLayout llComment, View replyBottomDiv,
        RecyclerView rvCommentItemRoot, RecyclerView rvReplyItemRoot, ObservableScrollView scrollView,
        TextView tvCommentText, TextView tvCommentTitle, TextView tvComName, TextView tvComTime,
        TextView tvContent, ConstraintLayout rootLayout, RecyclerView commentRecycler, TextView timeView, TextView countView, TextView nameView, TextView titleView, RecyclerView replyRecycler, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.commentLayout = commentLayout;
        this.cardView = cardView;
        this.commentTagContainer = commentTagContainer;
        this.scoreLayout = scoreLayout;
        this.ivGift = ivGift;
        this.ivUserLabel = ivUserLabel;
        this.llComment = llComment;
        this.replyBottomDiv = replyBottomDiv;
        this.rvCommentItemRoot = rvCommentItemRoot;
        this.rvReplyItemRoot = rvReplyItemRoot;
        this.scrollView = scrollView;
        this.tvCommentText = tvCommentText;
        this.tvCommentTitle = tvCommentTitle;
        this.tvComName = tvComName;
        this.tvComTime = tvComTime;
        this.tvContent = tvContent;
      this.rootLayout = rootLayout;
      this.commentRecycler = commentRecycler;
      this.timeView = timeView;
      this.countView = countView;
      this.nameView = nameView;
      this.titleView = titleView;
      this.replyRecycler = replyRecycler;
      this.dividerView = dividerView;
    }
    public abstract void setExpanded(boolean Expanded);

    /**
     * Returns the value last stored in mExpanded, which is false until something sets it, since
     * that is the boolean default.
     */
    public boolean isExpanded() {
        return mExpanded;
    }
    public abstract void setCommentData(@Nullable GameCommentBean.Data CommentData);

    public abstract void setCommentListener(@Nullable CommentFragment.OnMenuClickListener CommentListener);

    /**
     * Returns null while nothing has been stored in mCommentListener.
     */
    @Nullable
    public CommentFragment.OnMenuClickListener getCommentListener() {
      return mCommentListener;
    }

    @NonNull
    public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to the inflation and mean the same as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<GameinfoCommentBinding>inflateInternal(inflater, R.layout.gameinfo_comment, root, attachToRoot, component);
    }
}
