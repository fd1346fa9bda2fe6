/*
 * Declares a binding for a game header layout holding a root ConstraintLayout, two text views, a
 * round icon and a side gradient view, plus a bindable PlayingGameData variable. Subclasses must
 * implement setGameData.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;

public abstract class MyGameTopMergeBinding extends ViewDataBinding {
    @Bindable
    public PlayingGameData mGameData;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RoundImageView gameIcon;

    @NonNull
    public final View sideGradient;

    public MyGameTopMergeBinding(
            Object component,
            View root,
            int localFieldCount,
            ConstraintLayout root2,
            TextView titleText,
            TextView subtitleText,
            RoundImageView gameIcon
    , View sideGradient) {
        // The root passed to super is the inflated view tree's root. The separate root2 argument
        // is what the public field named root holds.
        super(component, root, localFieldCount);
        this.root = root2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.gameIcon = gameIcon;
      this.sideGradient = sideGradient;
    }

    /**
     * Each subclass decides how the given game data, which may be null, is stored and shown.
     */
    public abstract void setGameData(@Nullable PlayingGameData gameData);

}
