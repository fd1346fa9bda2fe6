/*
 * Declares the typed views of the included game layout, which both the content binding and the
 * title binding embed as gameBinding. It holds eighteen views, from icon and badge images to
 * marquee texts, labels and order layouts. All of them arrive through one constructor, and it has
 * no inflate methods of its own. Instances are created by a subclass such as
 * ItemRecommendGameListGameBindingImpl.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.common.view.OrderLayout;

public abstract class ItemRecommendGameListGameBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivBadge;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView ivRoundIcon;
    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final androidx.legacy.widget.Space anchorSpace;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView tvDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMeta;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel viewLabel;

    /**
     * The seven views from here down are found by id in the implementation's sViewsWithIds table.
     * The eleven views above are found by binding tags instead.
     */
    @NonNull
    public final com.dalsalor.common.view.RoundImageView ivGameCover;

    @NonNull
    public final TextView tvScoreAndPlayers;

    @NonNull
    public final ImageView ivBadgeServer;

    @NonNull
    public final ImageView ivBadgeOfficial;

    @NonNull
    public final TextView tvNewServer;

    @NonNull
    public final OrderLayout layoutActivityTag;

    @NonNull
    public final TextView tvGameNameSuffix;

    /**
     * The parameter order must match the implementation's call: the eleven tagged views come
     * first, then the seven id views, because the subclass passes them by position from its
     * bindings array.
     */
    public ItemRecommendGameListGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space spacer
        , android.widget.ImageView ivIcon
        , android.widget.ImageView ivBadge
        , com.dalsalor.common.view.RoundImageView ivRoundIcon
        , com.dalsalor.common.view.OrderLayout orderLayout
        , androidx.legacy.widget.Space anchorSpace
        , com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName
        , android.widget.TextView tvTag
        , com.dalsalor.common.view.AlwaysMarqueeTextView tvDesc
        , androidx.appcompat.widget.AppCompatTextView tvMeta
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel viewLabel
        , com.dalsalor.common.view.RoundImageView ivGameCover, TextView tvScoreAndPlayers, ImageView ivBadgeServer, ImageView ivBadgeOfficial, TextView tvNewServer, OrderLayout layoutActivityTag, TextView tvGameNameSuffix) {
        // Passes the local field count to ViewDataBinding; each field below is then assigned once
        // and is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.ivRoundIcon = ivRoundIcon;
        this.orderLayout = orderLayout;
        this.anchorSpace = anchorSpace;
        this.tvGameName = tvGameName;
        this.tvTag = tvTag;
        this.tvDesc = tvDesc;
        this.tvMeta = tvMeta;
        this.viewLabel = viewLabel;
      this.ivGameCover = ivGameCover;
      this.tvScoreAndPlayers = tvScoreAndPlayers;
      this.ivBadgeServer = ivBadgeServer;
      this.ivBadgeOfficial = ivBadgeOfficial;
      this.tvNewServer = tvNewServer;
      this.layoutActivityTag = layoutActivityTag;
      this.tvGameNameSuffix = tvGameNameSuffix;
    }
}
