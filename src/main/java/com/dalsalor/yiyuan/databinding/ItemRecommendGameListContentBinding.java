/*
 * Declares the typed views of the game-list content layout for data binding, including a nested
 * binding for the included game layout. Instances come from inflate, which asks the data binding
 * library to inflate R.layout.item_recommend_game_list_content and return its binding.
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

public abstract class ItemRecommendGameListContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.legacy.widget.Space anchorGame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding gameBinding;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final View layoutContentGame;

    /**
     * The local field count goes straight to ViewDataBinding. gameBinding is a whole child binding
     * rather than a view, and the last two parameters are the content container views.
     */
    public ItemRecommendGameListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.legacy.widget.Space anchorGame
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding gameBinding
        , ConstraintLayout layoutContent, View layoutContentGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorGame = anchorGame;
        this.rootLayout = rootLayout;
        this.gameBinding = gameBinding;
      this.layoutContent = layoutContent;
      this.layoutContentGame = layoutContentGame;
    }
    @NonNull
    public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the attach flag through to the library's inflation, which decides whether the new
        // tree joins root.
        return ViewDataBinding.<ItemRecommendGameListContentBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_content, root, attachToRoot, component);
    }
}
