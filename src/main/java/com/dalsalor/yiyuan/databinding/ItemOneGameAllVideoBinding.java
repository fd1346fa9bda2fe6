/*
 * Declares the abstract binding for a game card built around a video view. It holds final
 * references to the cover image, text views, tag layout, quality label and BannerCardVideoView,
 * plus the bound GameImageCardListBean. A concrete subclass must pass every view in the declared
 * constructor order and implement setItem. Callers inflate through the static helpers and then set
 * the bean, so that its values can be copied into the views.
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

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemOneGameAllVideoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AlwaysMarqueeTextView titleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout scoreRoot;

    @NonNull
    public final LinearLayout tagRoot;

    @NonNull
    public final LinearLayout typeRoot;

    @NonNull
    public final OrderLayout tagLayout;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final QualityGameLabel qualityLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView playersText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final BannerCardVideoView videoView;

    /**
     * Marked bindable. setItem is the abstract hook through which a subclass accepts a new value
     * for it.
     */
    @Bindable
    public GameImageCardListBean mItem;

    /**
     * Abstract: the concrete subclass decides how a new bean is stored and when the views are
     * refreshed. The annotation allows null.
     */
    public abstract void setItem(@Nullable GameImageCardListBean itemBean);

    /**
     * Stores the views in the order given. Several parameters share a type (five TextViews, three
     * LinearLayouts), so the subclass must pass them in exactly this order or fields get the wrong
     * views.
     */
    public ItemOneGameAllVideoBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ConstraintLayout rootLayout,
                                         AlwaysMarqueeTextView titleText,
                                         TextView scoreText,
                                         TextView nameText,
                                         ImageView coverImage,
                                         LinearLayout scoreRoot,
                                         LinearLayout tagRoot,
                                         LinearLayout typeRoot,
                                         OrderLayout tagLayout,
                                         CardView rootCard,
                                         QualityGameLabel qualityLabel,
                                         TextView subtitleText,
                                         TextView playersText,
                                         TextView infoText,
                                         BannerCardVideoView videoView) {
        // localFieldCount sets how many observable fields the base class tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.scoreRoot = scoreRoot;
        this.tagRoot = tagRoot;
        this.typeRoot = typeRoot;
        this.tagLayout = tagLayout;
        this.rootCard = rootCard;
        this.qualityLabel = qualityLabel;
        this.subtitleText = subtitleText;
        this.playersText = playersText;
        this.infoText = infoText;
        this.videoView = videoView;
    }

    @NonNull
    public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this card's layout, attaches it to root only when attachToRoot
        // is true, and returns the binding created for it.
        return inflateInternal(inflater, R.layout.item_one_game_all_video, root, attachToRoot, component);
    }
}
