/*
 * Declares the views and bindable values of the game topic header layout and inflates that layout
 * into a binding instance. The concrete subclass supplies the setters for top, dataBean and
 * headerExpanded, while the constructor only stores the views it is given. Callers use inflate,
 * which resolves R.layout.item_game_topic_header through ViewDataBinding.inflateInternal and casts
 * the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import com.dalsalor.common.view.RoundImageView;

public abstract class ItemGameTopicHeaderBinding extends ViewDataBinding {

    // setters
    public abstract void setTop(boolean value);
    public abstract void setDataBean(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX value);
    // variables

    @NonNull
    public final com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView videoPlayer;
    @NonNull
    public final android.widget.ImageView imageFirst;
    @NonNull
    public final android.widget.ImageView imageSecond;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout videoLayout;
    /**
     * Written by setTop; the header subclass chooses containerLayout's padding from it.
     */
    @Bindable
    public boolean mTop;
    @Bindable
    public com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX mDataBean;

    @NonNull
    public final RoundImageView ivHead;

    @NonNull
    public final View headOverlay;

    /**
     * Written by setHeaderExpanded and returned by getHeaderExpanded; the header subclass's
     * executeBindings never reads it.
     */
    @Bindable
    protected boolean mHeaderExpanded;

    public ItemGameTopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView videoPlayer
            , android.widget.ImageView imageFirst
            , android.widget.ImageView imageSecond
            , android.widget.LinearLayout videoLayout
            , RoundImageView ivHead
            , View headOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.rootLayout = rootLayout;
        this.videoLayout = videoLayout;
      this.ivHead = ivHead;
      this.headOverlay = headOverlay;
    }
    // Inflate
    public abstract void setHeaderExpanded(@Nullable boolean headerExpanded);

    @Nullable
    public boolean getHeaderExpanded() {
      return mHeaderExpanded;
    }

    @NonNull
    public static ItemGameTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
      // inflateInternal inflates item_game_topic_header into root, attaching it only if
      // attachToRoot is true, and returns the binding created for that layout; the cast expects
      // that binding to be of this type.
      return (ItemGameTopicHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_topic_header, root, attachToRoot, component);
    }

}
