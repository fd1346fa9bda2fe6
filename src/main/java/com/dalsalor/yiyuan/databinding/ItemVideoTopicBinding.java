/*
 * Declares the three views of a video topic row and the bindable TopicVideoBean that feeds them,
 * and leaves setTopicVideo to the concrete subclass. Callers inflate through the static methods,
 * which hand the item_video_topic layout to ViewDataBinding.inflateInternal. The short form uses
 * DataBindingUtil's default component. The result is cast to this type, so the layout must be one
 * whose binding extends it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemVideoTopicBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout videoLayout;

    @NonNull
    public final CardView liveTopicPlayer;

    @NonNull
    public final YiYuanPlayerView playerView;

    /**
     * Written by the subclass's setTopicVideo and read when bindings run. Null is accepted.
     */
    @Bindable
    public TopicVideoBean mTopicVideo;

    /**
     * The views arrive already resolved from the inflated layout, and the constructor only stores
     * them.
     */
    public ItemVideoTopicBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, ConstraintLayout videoLayout, CardView liveTopicPlayer,
                                 YiYuanPlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoLayout = videoLayout;
        this.liveTopicPlayer = liveTopicPlayer;
        this.playerView = playerView;
    }
    public abstract void setTopicVideo(@Nullable TopicVideoBean topicVideo);

    @NonNull
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVideoTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_topic, root, attachToRoot, component);
    }
}
