/*
 * Declares the abstract view holder for a game card: it keeps final references to the card's views
 * and the bound game bean, and offers static inflate helpers. A concrete subclass casts each view
 * from its mapped array and hands it to the constructor. It also implements the setters that store
 * the bean and schedule a rebind. Callers inflate once, then pass a bean through setSingleGameVo
 * or setSingleGame, and the binding framework copies the bean's values into the views. Two bean
 * fields exist, mSingleGame and mSingleGameVo, and getSingleGameVo reads only the second.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemOfficialChoiceCardBinding extends ViewDataBinding {

    @NonNull
    public final View bottomBg;

    @NonNull
    public final Space space;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final View footerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View topBg;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final AlwaysMarqueeTextView marqueeText;

    @NonNull
    public final RoundImageView gameIcon;

    @NonNull
    public final OrderLayout activityTagLayout;

    @NonNull
    public final TextView playersText;

    @NonNull
    public final QualityGameLabel qualityLabel;

    @NonNull
    public final RelativeLayout videoGroup;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final Space verticalSpace;

    @NonNull
    public final TextView suffixText;

    @NonNull
    public final TextView tagsText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView videoCoverImage;

    /**
     * Read by executeBindings in ItemOfficialChoiceCardBindingImpl. Assign it through
     * setSingleGame rather than directly, so that the dirty bit is set and a rebind is requested
     * along with the value.
     */
    @Bindable
    public RecommendResultBean.SingleGameVoBean mSingleGame;

    /**
     * Null is accepted. In the shown implementation a null bean makes the next pass hand null
     * strings, a false icon flag and a score of 0 to the view adapters.
     */
    public abstract void setSingleGame(@Nullable RecommendResultBean.SingleGameVoBean singleGameBean);

    @NonNull
    public final FrameLayout flDkVideo;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final View gradientView;

    @NonNull
    public final View colorView;

    /**
     * Kept apart from mSingleGame: in the shown code only setSingleGameVo writes it and only
     * getSingleGameVo reads it, so it holds the last bean passed by that route.
     */
    @Bindable
    protected RecommendResultBean.SingleGameVoBean mSingleGameVo;

    /**
     * Only stores the views it is given, already cast by the subclass. Several parameters share a
     * type (ImageView, TextView, View, Space), so the subclass must pass them in exactly this
     * order; a swap still compiles but wires the wrong view to a field.
     */
    public ItemOfficialChoiceCardBinding(Object bindingComponent,
                                            View root,
                                            int localFieldCount,
                                            ConstraintLayout rootLayout,
                                            FrameLayout videoContainer,
                                            ImageView divider,
                                            ImageView icon,
                                            RoundImageView gameIcon,
                                            ImageView videoCoverImage,
                                            ImageView scoreIcon,
                                            OrderLayout activityTagLayout,
                                            QualityGameLabel qualityLabel,
                                            RelativeLayout videoGroup,
                                            Space verticalSpace,
                                            Space space,
                                            AlwaysMarqueeTextView marqueeText,
                                            TextView playersText,
                                            TextView scoreText,
                                            TextView suffixText,
                                            TextView tagsText,
                                            TextView titleView,
                                            View bottomBg,
                                            View footerView,
                                            View topBg, FrameLayout flDkVideo, ImageView ivCover, ImageView ivIcon, View gradientView, View colorView) {
        // localFieldCount tells the base class how many observable fields to track; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.videoContainer = videoContainer;
        this.divider = divider;
        this.icon = icon;
        this.gameIcon = gameIcon;
        this.videoCoverImage = videoCoverImage;
        this.scoreIcon = scoreIcon;
        this.activityTagLayout = activityTagLayout;
        this.qualityLabel = qualityLabel;
        this.videoGroup = videoGroup;
        this.verticalSpace = verticalSpace;
        this.space = space;
        this.marqueeText = marqueeText;
        this.playersText = playersText;
        this.scoreText = scoreText;
        this.suffixText = suffixText;
        this.tagsText = tagsText;
        this.titleView = titleView;
        this.bottomBg = bottomBg;
        this.footerView = footerView;
        this.topBg = topBg;
      this.flDkVideo = flDkVideo;
      this.ivCover = ivCover;
      this.ivIcon = ivIcon;
      this.gradientView = gradientView;
      this.colorView = colorView;
    }

    /**
     * Second setter for the same bean. The shown implementation records the value in mSingleGameVo
     * and then forwards it to setSingleGame, which drives the rebind.
     */
    public abstract void setSingleGameVo(@Nullable RecommendResultBean.SingleGameVoBean singleGameVo);

    @Nullable
    public RecommendResultBean.SingleGameVoBean getSingleGameVo() {
      // Returns only what setSingleGameVo stored, so a bean set through setSingleGame alone is not
      // returned here.
      return mSingleGameVo;
    }

    @NonNull
    public static ItemOfficialChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the process-wide default binding component, then delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOfficialChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this card's layout, adds it to root only when attachToRoot is
        // true, and returns the binding the framework creates for it.
        return inflateInternal(inflater, R.layout.item_official_choice_card, root, attachToRoot, component);
    }
}
