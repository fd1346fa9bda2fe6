/*
 * Supplies a custom loading page and a custom failure page for the applet host. Layout and view
 * ids are looked up by resource name through MResource with the global context. Titles,
 * descriptions and an avatar are written into those layouts when the host calls back. Views are
 * searched again on each call, so the named ids must exist in the layouts that the two getters
 * return.
 */
package com.game.sdk.obvinex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.modules.imageloader.DrawableCallback;
import com.syvonix.lib.applet.modules.imageloader.ImageLoader;
import com.game.sdk.utils.ContextManager;
import com.game.sdk.utils.MResource;

public class LoadPager extends IFinAppletLoadingPage {

    public LoadPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getFailureLayoutRes() {
        // The host inflates this layout when loading fails; both onLoadingFailure overloads search
        // it for their text views.
        return MResource.getLayoutID(ContextManager.getGlobalContext(), "a_sdk_mini_game_loading_fail_layout");
    }

    @Override
    public int getLoadingLayoutRes() {
        return MResource.getLayoutID(ContextManager.getGlobalContext(), "a_sdk_mini_game_loading_layout");
    }

    @Override
    public void onLoadingFailure(@NonNull String title, @NonNull String desc) {
        // Sets both the title and the description; the one-argument overload below sets only the
        // description.
        TextView tvLoadingFailedTitle = getFailureLayout().findViewById(
                MResource.getIdentifier(ContextManager.getGlobalContext(), "id", "a_sdk_tvLoadingFailedTitle"));
        tvLoadingFailedTitle.setText(title);

        TextView tvLoadingFailed = getFailureLayout().findViewById(
                MResource.getIdentifier(ContextManager.getGlobalContext(), "id", "a_sdk_tvLoadingFailed"));
        tvLoadingFailed.setText(desc);
    }

    @Override
    public void onUpdate(@NonNull String title, @NonNull String avatar) {
        TextView tvTitle = getLoadingLayout().findViewById(MResource.getIdentifier(ContextManager.getGlobalContext(), "id", "a_sdk_tvTitle"));
        tvTitle.setText(title);

        // The avatar loads asynchronously, so the image view is found and filled only when the
        // load succeeds. If it fails, the image view keeps whatever it showed before.
        ImageLoader.Companion.get(ContextManager.getGlobalContext()).load(avatar, new DrawableCallback() {
            @Override
            public void onLoadFailure() {

            }

            @Override
            public void onLoadSuccess(Drawable drawable) {
                ImageView ivAvatar = getLoadingLayout().findViewById(MResource.getIdentifier(ContextManager.getGlobalContext(), "id", "a_sdk_ivAvatar"));
                ivAvatar.setImageDrawable(drawable);
            }
        });
    }

    @Override
    public void onLoadingFailure(@NonNull String desc) {
        // Changes only the description and leaves any earlier failure title in place.
        TextView tvLoadingFailed = getFailureLayout().findViewById(
                MResource.getIdentifier(ContextManager.getGlobalContext(), "id", "a_sdk_tvLoadingFailed"));
        tvLoadingFailed.setText(desc);
    }
}
