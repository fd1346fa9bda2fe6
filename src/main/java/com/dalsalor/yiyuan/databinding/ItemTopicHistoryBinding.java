/*
 * Abstract data-binding base for the item_topic_history layout. It holds five view references and
 * two bindable variables: a TopicHistoryBean and a create-time string. Their abstract setters are
 * implemented in the generated subclass, which marks dirty bits and schedules a rebind. The static
 * inflate methods inflate item_topic_history through ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.TopicHistoryBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemTopicHistoryBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivAgree;


    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView createTimeView;

    @NonNull
    public final TextView titleView;


    public ItemTopicHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAgree, RoundImageView ivTopicImg, TextView likeCount, TextView createTimeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAgree = ivAgree;
        // ivTopicImg is declared further down the class, but it is a final field, so it must be
        // assigned here along with the others.
        this.ivTopicImg = ivTopicImg;
        this.likeCount = likeCount;
        this.createTimeView = createTimeView;
        this.titleView = titleView;
    }
    public abstract void setTopicHistory(@Nullable TopicHistoryBean topicHistory);

    public abstract void setCreateTime(@Nullable String createTime);

    @NonNull
    public final RoundImageView ivTopicImg;
    @Bindable
    public TopicHistoryBean topicHistory;
    @Bindable
    public String createTime;

    @NonNull
    public static ItemTopicHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemTopicHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTopicHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_history, root, attachToRoot, bindingComponent);
    }


}
