/*
 * Declares the views and the bindable record for the layout_swim_more_topic_game layout: a tag
 * row, a download button, an icon, two LinearLayout containers, a bottom container, a divider,
 * score text, an entry view and name text. The constructor stores the views it receives. A
 * subclass supplies those views from the inflated layout and implements setData. The static
 * inflate methods hand the resource to the data binding framework and cast the binding it returns.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutSwimMoreTopicGameBinding extends ViewDataBinding {

    @NonNull
    public final OrderLayout orderLayout;

    @NonNull
    public final DownloadButton btDownload;

    /**
     * This holds the record for the layout. getData returns it as is, including null.
     */
    @Bindable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean mData;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final RelativeLayout bottomRoot;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final LightGameView tvEntryGame;

    @NonNull
    public final TextView nameView;

    /**
     * i goes to the superclass as the observable local field count. The two LinearLayouts share a
     * type, and so do the two TextViews. Swapping linearLayout with linearLayout2, or textView
     * with textView2, at a call site still compiles, but it binds descLayout and tagLayout, or
     * scoreView and nameView, to the wrong views.
     */
    public LayoutSwimMoreTopicGameBinding(Object obj, View view, int i, OrderLayout orderLayout, DownloadButton btDownload, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, View view2, TextView textView, LightGameView tvEntryGame, TextView textView2) {
        super(obj, view, i);
        this.orderLayout = orderLayout;
        this.btDownload = btDownload;
        this.gameIcon = imageView;
        this.descLayout = linearLayout;
        this.tagLayout = linearLayout2;
        this.bottomRoot = relativeLayout;
        this.divider = view2;
        this.scoreView = textView;
        this.tvEntryGame = tvEntryGame;
        this.nameView = textView2;
    }

    /**
     * This is abstract, so storing the record in mData and scheduling a rebind are left to the
     * subclass.
     */
    public abstract void setData(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean);

    @Nullable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean getData() {
      return mData;
    }

    @NonNull
    public static LayoutSwimMoreTopicGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag. This overload fills in the application's default binding
        // component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSwimMoreTopicGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the resource and returns whatever binding the framework maps to
        // it. The cast fails if that binding is not of this type.
        return (LayoutSwimMoreTopicGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_swim_more_topic_game, viewGroup, z, dataBindingComponent);
    }
}
