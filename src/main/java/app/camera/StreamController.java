/*
 * Starts and stops a streaming filter pipeline on a FilterManager from the device stream settings,
 * and forwards camera buffers to it while running. start builds a Bundle of source and output
 * parameters, registers a filter set chosen by whether an RTMP URL is configured, dispatches the
 * bundle and starts the sinks, all under key 2. feed forwards buffers only while enabled, and stop
 * tears the sinks down.
 */
package app.camera;

import android.os.Bundle;
import android.text.TextUtils;

import device.DeviceInfoHolder;
import device.DeviceSettings;

import java.nio.ByteBuffer;

public final class StreamController {

    public final FilterManager filterManager;

    public boolean enabled;

    public StreamController() {
        filterManager = new FilterManager();
        enabled = false;
    }

    public void feed(ByteBuffer isp) {
        if (enabled)
            filterManager.deliverToHead(2, isp);
    }

    public void start(int width, int height, int format, int rotation) {
        DeviceSettings.StreamConfig config = DeviceInfoHolder.getInstance().getStreamConfig();
        // Streaming starts only with a nonzero format, a positive minSide and a maxSide above
        // minSide. Otherwise enabled is left as it was and no filters are registered.
        if ((format != 0) && (config.minSide > 0) && (config.maxSide > config.minSide)) {
            enabled = true;

            Bundle args = new Bundle();
            args.putInt("src_format", format);
            args.putInt("src_width", width);
            args.putInt("src_height", height);
            args.putInt("rotation", rotation);

            if (TextUtils.isEmpty(config.rtmpUrl))
                filterManager.registerFilters(300);
            else {
                filterManager.registerFilters(301);
                args.putString("rtmp_push_url", config.rtmpUrl);
            }
            // Portrait puts the shorter side in width: minSide 720 and maxSide 1280 give 720x1280,
            // while landscape gives 1280x720.
            if (config.portrait) {
                args.putInt("width", Math.min(config.maxSide, config.minSide));
                args.putInt("height", Math.max(config.maxSide, config.minSide));
            } else {
                args.putInt("width", Math.max(config.maxSide, config.minSide));
                args.putInt("height", Math.min(config.maxSide, config.minSide));
            }
            args.putInt("fps", config.fps);
            args.putInt("bitrate", config.bitrate);
            args.putInt("iframeInterval", 2);

            filterManager.dispatchBundle(2, args);

            filterManager.startSinks(2);
        }
    }

    public void stop() {
        if (enabled) {
            // Cleared first so feed stops delivering before the sinks are interrupted, stopped and
            // cleared, in that order.
            enabled = false;
            filterManager.interruptSinks(2);
            filterManager.stopSinks(2);
            filterManager.clearSinks(2);
        }
    }

}
