/*
 * Binds the views of the xiaohao_jilu layout, whose root is a LinearLayout, to typed fields so
 * callers reach them without their own lookups. inflate builds the view tree and hands it to bind.
 * bind finds each of nine children by ID, and the public constructor stores them. Either the
 * binding holds every field non-null, or bind throws naming the first ID it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class XiaohaoJiluBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView danhao;

    @NonNull
    public final TextView gamename;

    @NonNull
    public final TextView go;

    @NonNull
    public final RoundImageView icon;

    @NonNull
    public final TextView ptb;

    @NonNull
    public final TextView shuhuixuyao;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvGameSuffix;

    @NonNull
    public final TextView xiaohaoname;

    public XiaohaoJiluBinding(@NonNull LinearLayout rootView, @NonNull TextView danhao,
            @NonNull TextView gamename, @NonNull TextView go, @NonNull RoundImageView icon,
            @NonNull TextView ptb, @NonNull TextView shuhuixuyao, @NonNull TextView time,
            @NonNull TextView tvGameSuffix, @NonNull TextView xiaohaoname) {
        this.rootView = rootView;
        this.danhao = danhao;
        this.gamename = gamename;
        this.go = go;
        this.icon = icon;
        this.ptb = ptb;
        this.shuhuixuyao = shuhuixuyao;
        this.time = time;
        this.tvGameSuffix = tvGameSuffix;
        this.xiaohaoname = xiaohaoname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XiaohaoJiluBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false so that inflate returns the
        // layout's own root, not the parent. The root is then added by hand when the caller asks
        // for it. If attachToParent is true while parent is null, the addView call below throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.xiaohao_jilu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XiaohaoJiluBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its resource ID in id before the lookup, and every break leaves the
        // block at once. Example: if danhao and gamename are found but go is not, id still holds
        // R.id.go, so the exception below names go and the later views are never searched.
        missingId: {
            id = R.id.danhao;
            TextView danhao = ViewBindings.findChildViewById(rootView, id);
            if (danhao == null) {
                break missingId;
            }

            id = R.id.gamename;
            TextView gamename = ViewBindings.findChildViewById(rootView, id);
            if (gamename == null) {
                break missingId;
            }

            id = R.id.go;
            TextView go = ViewBindings.findChildViewById(rootView, id);
            if (go == null) {
                break missingId;
            }

            // The icon and time IDs come from the com.game.sdk R class rather than this app's R.
            // The layout's views must carry those IDs.
            id = com.game.sdk.R.id.icon;
            RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ptb;
            TextView ptb = ViewBindings.findChildViewById(rootView, id);
            if (ptb == null) {
                break missingId;
            }

            id = R.id.shuhuixuyao;
            TextView shuhuixuyao = ViewBindings.findChildViewById(rootView, id);
            if (shuhuixuyao == null) {
                break missingId;
            }

            id = com.game.sdk.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_game_suffix;
            TextView tvGameSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvGameSuffix == null) {
                break missingId;
            }

            id = R.id.xiaohaoname;
            TextView xiaohaoname = ViewBindings.findChildViewById(rootView, id);
            if (xiaohaoname == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new XiaohaoJiluBinding((LinearLayout) rootView, danhao, gamename, go, icon, ptb,
                    shuhuixuyao, time, tvGameSuffix, xiaohaoname);
        }
        // getResourceName turns the numeric ID of the first view not found into its full resource
        // name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
