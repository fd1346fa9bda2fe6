/*
 * Shared video decoder logic on top of CodecDecoder, driven by named callbacks that the
 * constructor registers. They swap the render listener, bind a view, toggle drawing, and write a
 * new codec id or orientation into lastBundle before requesting a reset. handleReset always
 * releases and recreates the codec from the current MIME, and schedules another reset while setup
 * keeps failing. Subclasses supply view binding and the output Surface. validateBundle configures
 * against that Surface only when it is valid. Render mode needs configured plus both drawable
 * flags.
 */
package codec;

import android.graphics.Point;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import app.camera.CameraCodecUtils;
import app.camera.Callback;
import app.camera.Sink;
import app.player2.StreamListener;
import app.util.LogHelper;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.widget.PlayerFragment;

import java.nio.ByteBuffer;

/**
 * Video decoder component.
 * <p>
 * 视频解码组件
 */
public abstract class VideoDecoderBase extends CodecDecoder {

    /**
     * Set from setupCodec's result and, on an orientation change, from the mirror value and the
     * auto-rotate setting; render mode also needs drawableEnabled.
     */
    public boolean drawable;
    public boolean drawableEnabled;

    // sign a flag if output a keyframe image to video surface
    public boolean surfaceValid;
    /**
     * Cleared in onLooperPrepared2 and set on the first output delivered to a valid surface, so
     * the adapter is notified once per looper start.
     */
    public boolean keyframeSent;

    /**
     * The raw orientation from source, 视频的原始方向，
     */
    public int frameOrientation = -1;

    /**
     * Packed orientation: low byte is the rotation, the next byte the mirror mode.
     */
    public int orientation = -1;

    /**
     * Counts reset attempts since the last successful setupCodec; handleReset increments it in its
     * log line and zeroes it on success.
     */
    public int resetCount = 0;

    public VideoDecoderBase(String name, Sink listener) {
        super(name, 2, listener);

        registerCallbacks();
    }

    /**
     * Every one of these accessors returns the same lastBundle; the width, height, min and max
     * names do not change what is read or written.
     */
    public static Bundle getWidthBundleMax(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getHeightBundleMax(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getCodecCheckBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getCodecBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getOrientationCheckBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getHeightBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getOrientationBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getWidthBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getMimeBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getCodecInfoBundle(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getWidthBundleMin(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    public static Bundle getHeightBundleMin(VideoDecoderBase decoderBase) {
        return decoderBase.lastBundle;
    }

    private void registerCallbacks() {
        // 设置播放回调
        callbacks.put("setPlayCallback", new Callback() {
            @Override
            public void deliver(Object data) {
                if (data instanceof StreamListener) {
                    renderCallback = (StreamListener) data;
                } else {
                    renderCallback = null;
                }
            }
        });

        // 修正旋转方向
        callbacks.put("changeOrientation", new Callback() {
            @Override
            public void deliver(Object data) {
                // The Point carries mirror in x and rotation in y; a rotation of zero or less, or
                // one equal to the stored orientation, is ignored.
                if (data instanceof Point) {
                    Point orientation = (Point) data;
                    int mirror = orientation.x;
                    int rotation = orientation.y;

                    if (rotation <= 0 || VideoDecoderBase.this.orientation == rotation) {
                        return;
                    }

                    // Nothing changes and no reset is requested until a bundle exists.
                    Bundle bundle = getOrientationCheckBundle(VideoDecoderBase.this);
                    if (bundle == null) {
                        return;
                    }

                    VideoDecoderBase.this.orientation = rotation;
                    // Drawing is allowed only with a positive mirror value while the activity does
                    // not auto-rotate.
                    VideoDecoderBase.this.drawable = mirror > 0 && !PlayerFragment.activityAutoRotate();

                    int interval = getRotation();
                    LogHelper.info(name,
                            CameraCodecUtils.describeRotation(mirror, interval, getMirrorMode()) +
                                    ", mDrawable = " + drawable);

                    getOrientationBundle(VideoDecoderBase.this).putInt("orientation", interval);

                    // swap values
                    int outWidth = getWidthBundle(VideoDecoderBase.this).getInt("width");
                    int outHeight = getHeightBundle(VideoDecoderBase.this).getInt("height");

                    // Example: width 1280 and height 720 stay 1280x720 for interval 2 and become
                    // 720x1280 for interval 1; any other interval leaves the size unchanged.
                    if (interval == 2) {
                        getWidthBundleMax(VideoDecoderBase.this).putInt("width", Math.max(outWidth, outHeight));
                        getHeightBundleMin(VideoDecoderBase.this).putInt("height", Math.min(outWidth, outHeight));
                    } else if (interval == 1) {
                        getWidthBundleMin(VideoDecoderBase.this).putInt("width", Math.min(outWidth, outHeight));
                        getHeightBundleMax(VideoDecoderBase.this).putInt("height", Math.max(outWidth, outHeight));
                    }

                    // Requested even when neither size branch ran, since the stored orientation
                    // itself changed.
                    requestReset();
                }
            }
        });

        // bindVideoView
        callbacks.put("bindVideoView", new Callback() {
            @Override
            public void deliver(Object data) {
                // Values that are not a View, including null, unbind the view.
                if (data instanceof View) {
                    bindVideoView((View) data);
                } else {
                    bindVideoView(null);
                }
            }
        });

        // CodecId 更新
        callbacks.put("changeCodecId", new Callback() {
            @Override
            public void deliver(Object data) {
                Bundle bundle = getCodecCheckBundle(VideoDecoderBase.this);
                if (bundle == null || !(data instanceof Integer)) {
                    return;
                }

                // 仅不相等时更新
                int oldCodecId = getCodecInfoBundle(VideoDecoderBase.this).getInt("codec");
                int newCodecId = (Integer) data;
                // The MIME derived from the new id goes into lastBundle with it, so both are in
                // place when handleReset recreates the codec from getMime().
                if (oldCodecId != newCodecId) {
                    getCodecBundle(VideoDecoderBase.this).putInt("codec", newCodecId);
                    getMimeBundle(VideoDecoderBase.this).putString("mime", getMimeType(newCodecId));

                    requestReset();
                }
            }
        });

        // 缓冲完成
        callbacks.put("buffering", new Callback() {
            @Override
            public void deliver(Object data) {
                // Ends buffering on the listener and clears renderRequested; without a listener
                // nothing changes.
                if (renderCallback != null) {
                    renderRequested = false;
                    renderCallback.onBuffering(false);
                }
            }
        });

        // 是否开启drawable
        callbacks.put("setDrawable", new Callback() {
            @Override
            public void deliver(Object data) {
                // Unboxes directly, so a null or non-Boolean value throws here.
                drawableEnabled = (Boolean) data;
                LogHelper.info(name, "setDrawable = " + drawableEnabled);
            }
        });
    }

    @Override
    public void handleReset() {
        LogHelper.info(name, "[handleResetCodec] enter. times=" + (++resetCount));

        resetting = true;
        // 解码状态
        if (renderCallback != null) {
            renderRequested = false;
            renderCallback.onBuffering(false);
        }

        handleRelease();

        // re-create codec instance
        LogHelper.info(name, "re-create MediaCodec");
        // Unlike the audio decoder, the video decoder always discards and recreates the codec
        // instead of trying an in-place reset first.
        releaseCodec(name, codec);

        codec = createDecoder(getMime());

        // reset codec instance
        if (setupCodec()) {
            resetCount = 0;
        } else {
            // A failed setup schedules another reset, so resetCount keeps growing until one
            // succeeds.
            scheduleReset(true);
        }

        resetting = false;

        LogHelper.info(name, "[handleResetCodec] leave.");
    }

    @Override
    public boolean validateBundle(Bundle b) {
        Surface surface = getSurface2();

        // An invalid Surface is treated like none: configure gets null, and the showKeyframe
        // statistic starts only for a valid surface.
        surfaceValid = (surface != null && surface.isValid());
        if (surfaceValid) {
            // mark the start of the showKeyframe statistic
            AcsStatistic.statsStreamingBegin("showKeyframe");
        }

        if (surface == null) {
            LogHelper.info(name, "Surface=" + surface);
        } else {
            LogHelper.info(name, "Surface=" + surface + ", isValid()=" + surfaceValid);
        }

        LogHelper.info(name, b.toString());
        return configure(!surfaceValid ? null : surface, b);
    }

    @Override
    public void onInputError(String errorInfo, StreamSample sample) {
        LogHelper.warn(name, errorInfo + sample);

        // Request an I-frame once.
        if (!waitingForKeyFrame) {
            waitingForKeyFrame = true;
            AcsAdapter.getInstance().requestIframe();
        }
    }

    @Override
    public void deliverOutput(ByteBuffer frame, MediaCodec.BufferInfo info) {
        super.deliverOutput(frame, info);

        // Notify once that a keyframe has been shown on a valid surface.
        if (surfaceValid && !keyframeSent) {
            keyframeSent = true;
            AcsAdapter.getInstance().notifyKeyframeShown();
        }
    }

    @Override
    public boolean isRenderMode() {
        // All three must hold: configured, drawable from setup or orientation, and drawableEnabled
        // from the setDrawable callback.
        return configured && drawable && drawableEnabled;
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);

        if (!paused) {
            // Resuming clears renderRequested, and in forced sync mode also posts message 104;
            // pausing does neither.
            renderRequested = false;

            if (forceSyncMode) {
                postWhat(104);
            }
        }
    }

    @Override
    public void onLooperPrepared2() {
        super.onLooperPrepared2();

        // Each looper start enables drawing, clears the keyframe and surface flags, and reloads
        // both orientations from lastBundle, where a missing key reads as 0.
        drawableEnabled = true;
        keyframeSent = false;
        surfaceValid = false;

        orientation = lastBundle.getInt("orientation");
        frameOrientation = lastBundle.getInt("frameOrientation");
    }

    @Override
    public boolean setupCodec() {
        // A successful setup also makes output drawable, and a failed one turns render mode off.
        drawable = super.setupCodec();
        return drawable;
    }

    public int getRotation() {
        // Example: orientation 0x0102 gives rotation 2 here and mirror mode 1 from getMirrorMode.
        return orientation & 0xff;
    }

    public int getMirrorMode() {
        return orientation >> 8 & 0xff;
    }

    /**
     * Binding or unbind video view.
     *
     * @param view The video displays the view.
     */
    public abstract void bindVideoView(View view);

    /**
     * Returns the surface to show video data.
     *
     * @return The surface for the decoder output.
     */
    public abstract Surface getSurface2();
}
