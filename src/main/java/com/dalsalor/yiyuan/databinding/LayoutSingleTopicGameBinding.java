/*
 * Declares the views and the single bindable record for the layout_single_topic_game layout: a tag
 * row, a download button, description and download containers, an icon, an entry view and a name.
 * The constructor only stores the views it is given. A subclass finds those views in the inflated
 * layout and implements setData. The static inflate methods build the resource through the data
 * binding framework and return the binding it maps to the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutSingleTopicGameBinding extends ViewDataBinding {

    @NonNull
    public final OrderLayout orderLayout;

    /**
     * This holds the record given to setData. getData returns it unchanged, including null.
     */
    @Bindable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean mData;

    @NonNull
    public final DownloadButton btDownload;

    @NonNull
    public final LinearLayout descRoot;

    @NonNull
    public final RelativeLayout downloadRoot;

    @NonNull
    public final RoundImageView gameIcon;

    @NonNull
    public final LightGameView tvEntryGame;

    @NonNull
    public final AlwaysMarqueeTextView gameName;

    /**
     * i is passed to the superclass as the observable local field count, and each view argument is
     * stored in the field of matching type.
     */
    public LayoutSingleTopicGameBinding(Object obj, View view, int i, OrderLayout orderLayout, DownloadButton btDownload, LinearLayout linearLayout, RelativeLayout relativeLayout, RoundImageView roundImageView, LightGameView tvEntryGame, AlwaysMarqueeTextView alwaysMarqueeTextView) {
        super(obj, view, i);
        this.orderLayout = orderLayout;
        this.btDownload = btDownload;
        this.descRoot = linearLayout;
        this.downloadRoot = relativeLayout;
        this.gameIcon = roundImageView;
        this.tvEntryGame = tvEntryGame;
        this.gameName = alwaysMarqueeTextView;
    }

    /**
     * This is abstract, so storing the record and scheduling a rebind are left to the subclass.
     */
    public abstract void setData(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean);

    @Nullable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean getData() {
      return mData;
    }

    @NonNull
    public static LayoutSingleTopicGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSingleTopicGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the resource and returns the binding the framework maps to it.
        // The cast fails if that binding is of another type.
        return (LayoutSingleTopicGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_single_topic_game, viewGroup, z, dataBindingComponent);
    }
}
