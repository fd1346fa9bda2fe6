/*
 * Declares the data-binding base for the game-launch dialog layout. It holds final references to
 * the layout's views, the bindable game bean, and static inflate helpers. A concrete subclass
 * finds the views, passes them to the constructor, and implements setGameBean along with copying
 * bean data into the views. Callers inflate, set a bean, and let the binding framework run the
 * pending bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public abstract class DialogActLaunchGameBinding extends ViewDataBinding {

    @NonNull
    public final OrderDirectionLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final LightGameView directPlayGame;
    @NonNull
    public final DownloadButton download;
    @NonNull
    public final RoundImageView gameIconImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView scoreImage;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final LoadinIMG loadingView;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final View midDivider;
    @NonNull
    public final AlwaysMarqueeTextView nameText;
    @NonNull
    public final TextView nameSuffixText;
    @NonNull
    public final TextView playersNumText;
    @NonNull
    public final DWebView webView;

    /**
     * Written by the subclass's setGameBean and returned by getGameBean; the Bindable annotation
     * marks it as an observable property of this binding.
     */
    @Bindable
    public SingleSpreadGameBean mGameBean;

    /**
     * The subclass has already found and cast each view, so every field is set once here and never
     * reassigned; _localFieldCount goes to the superclass as the number of observed fields.
     */
    public DialogActLaunchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderDirectionLayout container, ConstraintLayout contentLayout, ConstraintLayout gameLayout, LightGameView directPlayGame, DownloadButton download, RoundImageView gameIconImage, ImageView closeImage, ImageView scoreImage, ImageView ivTip, LoadinIMG loadingView, LinearLayout tagLayout, QualityGameLabel qualityLabel, View midDivider, AlwaysMarqueeTextView nameText, TextView nameSuffixText, TextView playersNumText, DWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.gameLayout = gameLayout;
        this.directPlayGame = directPlayGame;
        this.download = download;
        this.gameIconImage = gameIconImage;
        this.closeImage = closeImage;
        this.scoreImage = scoreImage;
        this.ivTip = ivTip;
        this.loadingView = loadingView;
        this.tagLayout = tagLayout;
        this.qualityLabel = qualityLabel;
        this.midDivider = midDivider;
        this.nameText = nameText;
        this.nameSuffixText = nameSuffixText;
        this.playersNumText = playersNumText;
        this.webView = webView;
    }

    /**
     * Implementations store the bean, flag it dirty and request a rebind, so a null bean is
     * accepted and binds default values.
     */
    public abstract void setGameBean(@Nullable SingleSpreadGameBean gameBean);

    @Nullable
    public SingleSpreadGameBean getGameBean() {
        return mGameBean;
    }

    @NonNull
    public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component registered with DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root to a dialog or container itself; the concrete binding instance comes from
        // the framework's layout mapping.
        return ViewDataBinding.<DialogActLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_act_launch_game, null, false, component);
    }

}
