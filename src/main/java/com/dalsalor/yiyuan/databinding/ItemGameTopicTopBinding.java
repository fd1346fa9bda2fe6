/*
 * Declares the views of the game topic top row and its two bindable values, a DataBean for one
 * game and a GameClickHandler, with getters for both values. The constructor only stores the views
 * handed in by a subclass; the abstract setters are where the subclass records the values and
 * schedules a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import handler.GameClickHandler;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import androidx.annotation.Nullable;

public abstract class ItemGameTopicTopBinding extends ViewDataBinding {

    // variables

    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView roundIcon;
    @NonNull
    public final android.widget.LinearLayout tagLayout;
    @NonNull
    public final android.widget.TextView namePrefixText;
    @NonNull
    public final android.widget.TextView nameSuffixText;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView serverTimeText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView downloadText;
    @NonNull
    public final android.view.View bottomSpace;
    /**
     * Read by the subclass both while binding and when the row is tapped; null leaves the row on
     * default values.
     */
    @Bindable
    public com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean mDataBean;
    /**
     * Looked up only when the row is tapped, so it may be set before or after the bean.
     */
    @Bindable
    public GameClickHandler mClickHandler;

    public ItemGameTopicTopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.dalsalor.common.view.OrderLayout orderLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView iconImage
            , com.dalsalor.common.view.RoundImageView roundIcon
            , android.widget.LinearLayout tagLayout
            , android.widget.TextView namePrefixText
            , android.widget.TextView nameSuffixText
            , com.dalsalor.common.view.AlwaysMarqueeTextView serverTimeText
            , android.widget.TextView scoreText
            , android.widget.TextView downloadText
            , android.view.View bottomSpace
            ) {
        // Forwards the local field count; the views arrive already cast from the subclass's
        // bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.roundIcon = roundIcon;
        this.tagLayout = tagLayout;
        this.namePrefixText = namePrefixText;
        this.nameSuffixText = nameSuffixText;
        this.serverTimeText = serverTimeText;
        this.scoreText = scoreText;
        this.downloadText = downloadText;
        this.bottomSpace = bottomSpace;
    }


    /**
     * The subclass stores the bean and requests a rebind; getDataBean returns whatever was stored
     * last, including null.
     */
    public abstract void setDataBean(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean);

    @Nullable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean getDataBean() {
      return mDataBean;
    }

    /**
     * The subclass stores the handler without redrawing any view.
     */
    public abstract void setClickHandler(@Nullable GameClickHandler clickHandler);

    @Nullable
    public GameClickHandler getClickHandler() {
      return mClickHandler;
    }
}
