package com.syvonix.lib.applet.media.video;

/** Where the player service keeps the images it loads (posters of media notifications). */
public class ImageLoaderConfig {

    public final String cachePath;

    public ImageLoaderConfig(String cachePath) {
        this.cachePath = cachePath;
    }
}
