/*
 * Declares the abstract binding for a game card built around an image. It holds final references
 * to the card's views and the bound GameImageCardListBean. A concrete subclass casts each view
 * from its mapped array and passes it to the constructor. Callers inflate through the static
 * helpers and then hand the bean to setItem. In the shown implementation setItem schedules a
 * rebind that copies the bean's values into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemOneGameAllImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actImage;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final ConstraintLayout gameGroup;

    @NonNull
    public final AlwaysMarqueeTextView titleView;

    @NonNull
    public final TextView gameScoreText;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final LinearLayout scoreRoot;

    @NonNull
    public final LinearLayout typeRoot;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final QualityGameLabel qualityLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagsText;

    @NonNull
    public final TextView playersText;

    /**
     * Read by executeBindings in ItemOneGameAllImageBindingImpl. Assign it through setItem so that
     * the dirty bit is set and a rebind is requested.
     */
    @Bindable
    public GameImageCardListBean mItem;

    /**
     * Null is accepted. The shown implementation then binds null text and the default flags
     * derived from a missing bean.
     */
    public abstract void setItem(@Nullable GameImageCardListBean itemBean);

    @NonNull
    public final ImageView actImg;

    /**
     * Stores each view as given. Several parameters share a type (ImageView, LinearLayout,
     * TextView), so the subclass must pass them in the declared order; a swap compiles but wires
     * the wrong view.
     */
    public ItemOneGameAllImageBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ImageView actImage,
                                         FrameLayout badgeFrame,
                                         ConstraintLayout gameGroup,
                                         AlwaysMarqueeTextView titleView,
                                         TextView gameScoreText,
                                         ImageView scoreIcon,
                                         LinearLayout scoreRoot,
                                         LinearLayout typeRoot,
                                         CardView rootCard,
                                         QualityGameLabel qualityLabel,
                                         TextView subtitleText,
                                         TextView tagsText,
                                         TextView playersText, ImageView actImg) {
        // localFieldCount is the number of observable fields the base class tracks; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.actImage = actImage;
        this.badgeFrame = badgeFrame;
        this.gameGroup = gameGroup;
        this.titleView = titleView;
        this.gameScoreText = gameScoreText;
        this.scoreIcon = scoreIcon;
        this.scoreRoot = scoreRoot;
        this.typeRoot = typeRoot;
        this.rootCard = rootCard;
        this.qualityLabel = qualityLabel;
        this.subtitleText = subtitleText;
        this.tagsText = tagsText;
        this.playersText = playersText;
      this.actImg = actImg;
    }

    @NonNull
    public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this item's layout, attaches it to root only when attachToRoot
        // is true, and returns the binding created for it.
        return inflateInternal(inflater, R.layout.item_one_game_all_image, root, attachToRoot, component);
    }
}
