/*
 * Declares the views and bindable variables for a reply row laid out by
 * R.layout.item_message_replay, plus the inflate entry points that create it. The concrete
 * subclass supplies the three setters and the binding pass. The constructor only stores the views
 * handed to it, so the view fields are fixed for the binding's lifetime, while the three @Bindable
 * fields change through the setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

public abstract class ItemMessageReplayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView agreeIcon;
    @NonNull
    public final CustomAvatarView avatarView;
    @NonNull
    public final RecyclerView titleRecyclerView;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final UserTitleRecycleView userTitleView;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView topTag;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View splitLine;
    /**
     * Read by the subclass at click time, so a new handler applies to the next click without any
     * rebind.
     */
    @Bindable
    public PositionClickCallback mClickHandler;
    /**
     * A primitive, so it reads false until setSelf is called.
     */
    @Bindable
    public boolean mSelf;
    /**
     * May be null; the subclass then leaves its bound values at false or null.
     */
    @Bindable
    public MessageReplayBean.Data mReplayData;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already located and cast, and the subclass must pass them in exactly this parameter order.
     */
    public ItemMessageReplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , EmptyView emptyView
        , ImageView agreeIcon
        , CustomAvatarView avatarView
        , RecyclerView titleRecyclerView
        , ImageView replyIcon
        , ImageView vipIcon
        , LinearLayout likeLayout
        , LinearLayout replyLayout
        , ConstraintLayout contentLayout
        , UserTitleRecycleView userTitleView
        , TextView likeCountText
        , TextView actionText
        , TextView topTag
        , TextView replyCountText
        , TextView nicknameText
        , TextView timeText
        , View topDivider
        , View splitLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.agreeIcon = agreeIcon;
        this.avatarView = avatarView;
        this.titleRecyclerView = titleRecyclerView;
        this.replyIcon = replyIcon;
        this.vipIcon = vipIcon;
        this.likeLayout = likeLayout;
        this.replyLayout = replyLayout;
        this.contentLayout = contentLayout;
        this.userTitleView = userTitleView;
        this.likeCountText = likeCountText;
        this.actionText = actionText;
        this.topTag = topTag;
        this.replyCountText = replyCountText;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.splitLine = splitLine;
    }

    /**
     * @param replayData
     *              The data for the layout.
     */
    public abstract void setReplayData(@Nullable MessageReplayBean.Data replayData);

    /**
     * @param clickHandler
     *              The data for the layout.
     */
    public abstract void setClickHandler(@Nullable PositionClickCallback clickHandler);

    /**
     * @param isSelf
     *              The data for the layout.
     */
    public abstract void setSelf(boolean isSelf);

    /**
     * Inflates and binds the layout for a type-safe generated class.
     */
    @NonNull
    public static ItemMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a type-safe generated class.
     */
    @Deprecated
    @NonNull
    public static ItemMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; with
        // attachToRoot false the parent only supplies layout parameters.
        return ViewDataBinding.<ItemMessageReplayBinding>inflateInternal(inflater, R.layout.item_message_replay, root, attachToRoot, component);
    }
}
