/*
 * Declares the typed views of the game-list title layout for data binding: a title text, a media
 * card, spacing and dash views, content containers, and the nested binding of the included game
 * layout. Callers get an instance through inflate, which has the data binding library inflate
 * R.layout.item_recommend_game_list_title and return the matching binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemRecommendGameListTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Space anchorSpace;
    @NonNull
    public final android.widget.FrameLayout flDash;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding gameBinding;
    @NonNull
    public final androidx.cardview.widget.CardView mediaContainer;
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final View layoutContentGame;

    /**
     * Views arrive by position; the implementation passes them from its bindings array, so any
     * change to the parameter order here must be made there too. gameBinding is a child binding,
     * not a view.
     */
    public ItemRecommendGameListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space anchorSpace
        , android.widget.FrameLayout flDash
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding gameBinding
        , androidx.cardview.widget.CardView mediaContainer
        , android.widget.TextView tvTitle
        , ConstraintLayout layoutContent, View layoutContentGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorSpace = anchorSpace;
        this.flDash = flDash;
        this.rootLayout = rootLayout;
        this.gameBinding = gameBinding;
        this.mediaContainer = mediaContainer;
        this.tvTitle = tvTitle;
      this.layoutContent = layoutContent;
      this.layoutContentGame = layoutContentGame;
    }
    @NonNull
    public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. The four-argument overload is
        // deprecated but carries out the actual call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new tree is attached to root during inflation.
        return ViewDataBinding.<ItemRecommendGameListTitleBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_title, root, attachToRoot, component);
    }
}
