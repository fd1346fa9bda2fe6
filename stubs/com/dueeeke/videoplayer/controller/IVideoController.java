// Stand-in for DKVideoPlayer's IVideoController: what a component may ask of its controller.
package com.dueeeke.videoplayer.controller;

public interface IVideoController {

    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();
}
