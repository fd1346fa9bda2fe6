/*
 * Exposes the game tag layout's icon image, row container and name text, plus the bindable
 * GameInfoTagBean shown in it. Either inflate overload resolves
 * R.layout.layout_game_info_normal_tag through ViewDataBinding.inflateInternal. Callers then pass
 * the tag to setGameTag, whose subclass implementation stores it and schedules a rebind that
 * writes the tag's name into tagName.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameInfoTagBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameInfoNormalTagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout tagRoot;

    @NonNull
    public final TextView tagName;

    /**
     * Read by getGameTag and by the subclass's executeBindings. Assigning it directly skips the
     * dirty flag, so the name view stays stale until some other change triggers a rebind.
     */
    @Bindable
    public GameInfoTagBean mGameTag;

    public LayoutGameInfoNormalTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout tagRoot, TextView tagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.tagRoot = tagRoot;
        this.tagName = tagName;
    }

    public abstract void setGameTag(@Nullable GameInfoTagBean gameTag);

    @Nullable
    public GameInfoTagBean getGameTag() {
      return mGameTag;
    }

    @NonNull
    public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_info_normal_tag, root, attachToRoot, component);
    }
}
