/*
 * Declares the 13 view references and the three bindable variables of the selected-game row, and
 * leaves the variable setters to a concrete subclass that handles rebinding. The constructor only
 * stores the views it receives, in parameter order. The getters return the last stored values and
 * trigger no binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import handler.GameClickHandler;
import androidx.annotation.Nullable;

public abstract class ItemClassSelectedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final OrderLayout orderLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final YiYuanPlayerView playerView;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final ImageView scoreIcon;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final View playersDivider;
    @NonNull
    public final AlwaysMarqueeTextView nameView;
    @NonNull
    public final TextView suffixView;
    @NonNull
    public final TextView playersView;
    @NonNull
    public final View spaceView;
    /**
     * The subclass setters write these fields. Assigning a field directly marks nothing dirty, so
     * callers should go through the setters.
     */
    @Bindable
    public CategoryGameBean mGameBean;
    @Bindable
    public GameClickHandler mClickHandler;
    @Bindable
    public Boolean mVisibleFlag;

    public ItemClassSelectedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout,
                                             CardView cardView, ConstraintLayout contentLayout, YiYuanPlayerView playerView, RoundImageView coverImage,
                                             ImageView scoreIcon, LinearLayout tagLayout, QualityGameLabel qualityLabel, View playersDivider,
                                             AlwaysMarqueeTextView nameView, TextView suffixView, TextView playersView, View spaceView) {
        // _localFieldCount tells the base binding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.coverImage = coverImage;
        this.scoreIcon = scoreIcon;
        this.tagLayout = tagLayout;
        this.qualityLabel = qualityLabel;
        this.playersDivider = playersDivider;
        this.nameView = nameView;
        this.suffixView = suffixView;
        this.playersView = playersView;
        this.spaceView = spaceView;
    }

    /**
     * Abstract, so each implementation decides whether a change to this value schedules a rebind.
     */
    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

    /**
     * Returns the last value stored by setVisibleFlag, or null before any call.
     */
    @Nullable
    public Boolean getVisibleFlag() {
      return mVisibleFlag;
    }

    public abstract void setClickHandler(@Nullable GameClickHandler clickHandler);

    @Nullable
    public GameClickHandler getClickHandler() {
      return mClickHandler;
    }

    public abstract void setGameBean(@Nullable CategoryGameBean gameBean);

    /**
     * Returns the bean last passed to setGameBean, or null before any call.
     */
    @Nullable
    public CategoryGameBean getGameBean() {
      return mGameBean;
    }
}
