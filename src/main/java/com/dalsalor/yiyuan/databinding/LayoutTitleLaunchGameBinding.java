/*
 * Holds typed references to the seven child views of the game launch title bar plus its
 * LinearLayout root. Only a bind entry point exists: it looks each child up by id in a fixed order
 * and builds the holder, or stops at the first missing id and throws naming it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class LayoutTitleLaunchGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backicon;

    @NonNull
    public final LightGameView directPlayGame;

    @NonNull
    public final RelativeLayout titleBack;

    @NonNull
    public final DownloadButton titleBtnDownload;

    @NonNull
    public final RoundImageView titleIvGameIcon;

    @NonNull
    public final LinearLayout titleLlDownload;

    @NonNull
    public final TextView titleTvGameName;

    public LayoutTitleLaunchGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView backicon,
            @NonNull LightGameView directPlayGame, @NonNull RelativeLayout titleBack,
            @NonNull DownloadButton titleBtnDownload, @NonNull RoundImageView titleIvGameIcon,
            @NonNull LinearLayout titleLlDownload, @NonNull TextView titleTvGameName) {
        this.rootView = rootView;
        this.backicon = backicon;
        this.directPlayGame = directPlayGame;
        this.titleBack = titleBack;
        this.titleBtnDownload = titleBtnDownload;
        this.titleIvGameIcon = titleIvGameIcon;
        this.titleLlDownload = titleLlDownload;
        this.titleTvGameName = titleTvGameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleLaunchGameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that on a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.backicon;
            ImageView backicon = ViewBindings.findChildViewById(rootView, id);
            if (backicon == null) {
                break missingId;
            }

            id = R.id.direct_play_game;
            LightGameView directPlayGame = ViewBindings.findChildViewById(rootView, id);
            if (directPlayGame == null) {
                break missingId;
            }

            // Found under title_backImgV, the same id the general title bar binding uses for its
            // back container.
            id = R.id.title_backImgV;
            RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_btn_download;
            DownloadButton titleBtnDownload = ViewBindings.findChildViewById(rootView, id);
            if (titleBtnDownload == null) {
                break missingId;
            }

            id = R.id.title_iv_game_icon;
            RoundImageView titleIvGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIvGameIcon == null) {
                break missingId;
            }

            id = R.id.title_ll_download;
            LinearLayout titleLlDownload = ViewBindings.findChildViewById(rootView, id);
            if (titleLlDownload == null) {
                break missingId;
            }

            id = R.id.title_tv_game_name;
            TextView titleTvGameName = ViewBindings.findChildViewById(rootView, id);
            if (titleTvGameName == null) {
                break missingId;
            }

            // Reached only after all seven children are found; the cast of rootView happens only
            // here, so a wrong root type shows up after the lookups.
            return new LayoutTitleLaunchGameBinding((LinearLayout) rootView, backicon,
                    directPlayGame, titleBack, titleBtnDownload, titleIvGameIcon,
                    titleLlDownload, titleTvGameName);
        }
        // Example: if title_ll_download is missing, the first five lookups pass, id still holds
        // R.id.title_ll_download, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
