// Stand-in for DKVideoPlayer's IControlComponent: a part of a video controller (cover, pause
// overlay, progress bar...) that hears about the player's states and progress.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    /** The component's view, added to the controller; null for a component without a view. */
    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** playState is one of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    /** playerState is one of VideoView.PLAYER_*. */
    void onPlayerStateChanged(int playerState);

    /** Duration and position in ms, while the video plays. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
