/*
 * Abstract data binding base for the reply emoji panel. It exposes eight views, including an
 * included LayoutBehaviorManagerBinding and two RecyclerViews, plus four bindable variables that a
 * subclass stores and applies through the abstract setters. The getters only read the backing
 * fields, so a new value reaches the screen only after a subclass setter has scheduled a rebind.
 * inflate takes no parent: it always inflates R.layout.layout_reply_emoji detached, with a null
 * root and attachToRoot false.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.main.chat.model.MessageActions;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutReplyEmojiBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the child binding of the included behavior manager layout, not a plain View. Its
     * handler and moreOperation are set from the subclass's executeBindings.
     */
    @NonNull
    public final LayoutBehaviorManagerBinding behaviorManager;
    @NonNull
    public final android.widget.ImageView ivToggle;
    @NonNull
    public final android.widget.ImageView ivToggleAlt;
    @NonNull
    public final android.widget.LinearLayout emojiContainer;
    @NonNull
    public final View emojiDivide;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommonEmoji;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;
    // variables
    @Bindable
    public MoreOperationBean mMoreOperation;
    /**
     * These fields are public and written by the setters. Assigning them directly skips the dirty
     * flag, so no rebind follows.
     */
    @Bindable
    public boolean mEmptyVisible;
    @Bindable
    public boolean mEmojiVisible;
    @Bindable
    public MessageActions mEmojiModel;

    public LayoutReplyEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , LayoutBehaviorManagerBinding behaviorManager
        , android.widget.ImageView ivToggle
        , android.widget.ImageView ivToggleAlt
        , android.widget.LinearLayout emojiContainer
        , View emojiDivide
        , androidx.recyclerview.widget.RecyclerView rvCommonEmoji
        , androidx.recyclerview.widget.RecyclerView rvEmoji
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.behaviorManager = behaviorManager;
        this.ivToggle = ivToggle;
        this.ivToggleAlt = ivToggleAlt;
        this.emojiContainer = emojiContainer;
        this.emojiDivide = emojiDivide;
        this.rvCommonEmoji = rvCommonEmoji;
        this.rvEmoji = rvEmoji;
    }
    public abstract void setMoreOperation(@Nullable MoreOperationBean moreOperation);

    @Nullable
    public MoreOperationBean getMoreOperation() {
      return mMoreOperation;
    }
    public abstract void setEmptyVisible(boolean emptyVisible);
    public abstract void setEmojiVisible(boolean emojiVisible);
    public boolean isEmojiVisible() {
        return mEmojiVisible;
    }
    public abstract void setEmojiModel(@Nullable MessageActions emojiModel);

    @Nullable
    public MessageActions getEmojiModel() {
      return mEmojiModel;
    }

    @NonNull
    public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root unattached, with no
        // layout params from a parent.
        return (LayoutReplyEmojiBinding)inflateInternal(inflater, R.layout.layout_reply_emoji, null, false, component);
    }
}
