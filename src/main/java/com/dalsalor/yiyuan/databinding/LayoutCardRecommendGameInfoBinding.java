/*
 * Abstract data-binding base for a game recommendation card. It holds the card's container,
 * images, rank and label views, spacers, text views and dividers, plus the bindable mGameInfo,
 * which the abstract setGameInfo assigns in subclasses. The static bind methods attach a binding
 * to an already inflated view of layout_card_recommend_game_info, and getGameInfo reads the stored
 * game back.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutCardRecommendGameInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final OrderLayout rankLayout;
    @NonNull
    public final QualityGameLabel gameLabel;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final Space spaceMiddle;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final AlwaysMarqueeTextView titleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final View divider;
    @NonNull
    public final View footerDivider;
    /**
     * Null until setGameInfo assigns it; getGameInfo returns it as it stands.
     */
    @Bindable
    public RecommendResultBean.RankCardChartsInfo.RankCardGameInfo mGameInfo;

    /**
     * Only stores the views. Callers must pass them in parameter order, since several share a type
     * and a swap would still compile.
     */
    public LayoutCardRecommendGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardLayout, ImageView ivIcon, RoundImageView coverImage, ImageView badgeImage, OrderLayout rankLayout, QualityGameLabel gameLabel, Space spaceTop, Space spaceMiddle, Space spaceBottom, AlwaysMarqueeTextView titleText, TextView infoText, TextView rankText, TextView downloadText, TextView tagText, View divider, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.ivIcon = ivIcon;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.rankLayout = rankLayout;
        this.gameLabel = gameLabel;
        this.spaceTop = spaceTop;
        this.spaceMiddle = spaceMiddle;
        this.spaceBottom = spaceBottom;
        this.titleText = titleText;
        this.infoText = infoText;
        this.rankText = rankText;
        this.downloadText = downloadText;
        this.tagText = tagText;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    public abstract void setGameInfo(@Nullable RecommendResultBean.RankCardChartsInfo.RankCardGameInfo gameInfo);

    @Nullable
    public RecommendResultBean.RankCardChartsInfo.RankCardGameInfo getGameInfo() {
      return mGameInfo;
    }

    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this card's layout id; the cast relies on the
        // binding made for that layout being this type, otherwise it throws ClassCastException.
        return (LayoutCardRecommendGameInfoBinding) bind(component, view, R.layout.layout_card_recommend_game_info);
    }
}
