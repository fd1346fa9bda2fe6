/*
 * Declares the view references of the game info header layout, including the binding of an
 * included sublayout, for a concrete binding class to fill in. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and copies each view argument into its
 * final field; it binds no data itself.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.SourceView;

public abstract class GameinfoInfoV2Binding extends ViewDataBinding {

    /**
     * Binding of the included sublayout, which the subclass registers as a contained binding so
     * that its changes and rebinds follow this binding.
     */
    @NonNull
    public final GameinfoSublayoutV2Binding sublayoutBinding;
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final ImageView signActIcon;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final RoundImageView gameIconView;
    @NonNull
    public final LinearLayout gameScoreHotLayout;
    @NonNull
    public final TextView gameNameView;
    @NonNull
    public final TextView hotDesView;
    @NonNull
    public final TextView hotView;
    @NonNull
    public final ImageView openServerIcon;
    @NonNull
    public final LinearLayout openServerLayout;
    @NonNull
    public final TextView openServerDesView;
    @NonNull
    public final TextView openTimeView;
    @NonNull
    public final ImageView priceProtectIcon;
    @NonNull
    public final TextView scoreTitleView;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final SourceView sourceView;
    @NonNull
    public final RecyclerView tagRecycler;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final View bottomSpaceView;

    /**
     * The parameter order differs from the field declaration order, with topLayout first and
     * sublayoutBinding second, so a subclass must pass its views in this parameter order.
     */
    public GameinfoInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout topLayout, GameinfoSublayoutV2Binding sublayoutBinding, RoundImageView gameIconView, ImageView openServerIcon, ImageView priceProtectIcon, ImageView signActIcon, ImageView topImage, LinearLayout gameScoreHotLayout, LinearLayout openServerLayout, RecyclerView tagRecycler, SourceView sourceView, TextView gameNameView, TextView hotView, TextView hotDesView, TextView openServerDesView, TextView openTimeView, TextView scoreView, TextView scoreTitleView, ImageView backgroundView, View bottomSpaceView) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves; the subclass
        // passes 1, for the sublayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.sublayoutBinding = sublayoutBinding;
        this.gameIconView = gameIconView;
        this.openServerIcon = openServerIcon;
        this.priceProtectIcon = priceProtectIcon;
        this.signActIcon = signActIcon;

        this.topImage = topImage;
        this.gameScoreHotLayout = gameScoreHotLayout;
        this.openServerLayout = openServerLayout;

        this.tagRecycler = tagRecycler;
        this.sourceView = sourceView;
        this.gameNameView = gameNameView;
        this.hotView = hotView;
        this.hotDesView = hotDesView;
        this.openServerDesView = openServerDesView;
        this.openTimeView = openTimeView;
        this.scoreView = scoreView;
        this.scoreTitleView = scoreTitleView;
        this.backgroundView = backgroundView;
        this.bottomSpaceView = bottomSpaceView;
    }
}
