/*
 * Decodes video into an EglRender and draws each output buffer with a texture rotation derived
 * from the frame orientation, the rotation, the mirror mode and the output size. The renderer is
 * created on the looper thread in onLooperPrepared2, before subclasses register their callbacks.
 * getSurface2 then fixes the bundle's size to the rotation and asks the renderer for the decoder's
 * input surface. handleOutputFormat sets the renderer's input type and texture size. The
 * changeOrientation callback and messages 105 and 106 keep frameWidth, frameHeight and texRotation
 * current, and they request a decoder reset when the change makes the current configuration stale.
 */
package app.player;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import app.camera.BufferPool;
import app.camera.CameraCodecUtils;
import app.camera.Callback;
import app.camera.Sink;
import app.util.LogHelper;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.gles.EglRender;
import com.cylara.acsdk.media.MediaHelper;

import codec.VideoDecoderBase;

import java.nio.ByteBuffer;

public abstract class RotatingSurfacePlayer extends VideoDecoderBase {
    public EglRender eglRender;
    public int texRotation;
    public int frameWidth;
    public int frameHeight;

    public RotatingSurfacePlayer(String name, Sink component) {
        super(name, component);
        registerChangeListener();
    }

    /**
     * Subclasses add their callbacks here; it runs from onLooperPrepared2, once eglRender exists.
     */
    abstract void registerCallbacks();

    /**
     * Called from the constructor, so the changeOrientation callback is present before any message
     * is handled.
     */
    private void registerChangeListener() {
        callbacks.put("changeOrientation", new Callback() {
            @Override
            public void deliver(Object object) {
                // frameOrientation is updated on every Point delivery. Anything further happens only when
                // the height is positive and differs from the stored one, so repeated identical
                // sizes never trigger a reset.
                if (object instanceof Point) {
                    Point viewSize = (Point) object;
                    int cx = viewSize.x;
                    frameOrientation = cx;
                    int cy = viewSize.y;
                    if (cy > 0 && orientation != cy) {
                        orientation = cy;
                        if (drawable) {
                            drawable = false;
                        }
                        String description = CameraCodecUtils.describeRotation(frameOrientation, getRotation(), getMirrorMode());
                        LogHelper.info(name, description + ", mDrawable = " + drawable);
                        // A reset is requested only once a bundle has been received; before that
                        // only the rotation is recomputed.
                        if (null != lastBundle) {
                            requestReset();
                        }
                        updateTexRotation();
                    }
                }
            }
        });
    }

    public void drawFrame() {
        // The field is read once, so the null check and the draw use the same renderer.
        EglRender render = eglRender;
        if (render != null) {
            render.drawAndSwap(null, texRotation);
        }
    }

    public void updateTexRotation() {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.frameOrientation = frameOrientation;
        mediaInfo.orientation = getRotation();
        int mirrorMode = getMirrorMode();
        // 2 = landscape, 1 = portrait
        int targetOrientation = frameWidth > frameHeight
                ? 2
                : 1;
        // Every later drawAndSwap uses this value until the next orientation or surface change.
        texRotation = MediaHelper.nativeGetTexRotation(mediaInfo, mirrorMode, targetOrientation);
        String from = "nativeGetTexRotation("
                + mediaInfo.frameOrientation + ":"
                + MediaHelper.orientationToString(mediaInfo.frameOrientation) + ", "
                + mediaInfo.orientation + ":"
                + MediaHelper.orientationToString(mediaInfo.orientation) + ", "
                + mirrorMode + ":"
                + mirrorMode + ", "
                + targetOrientation + ":"
                + MediaHelper.orientationToString(targetOrientation) + ")";
        LogHelper.info(name, from + " = " + texRotation
                + ":" + MediaHelper.glRotationToString(texRotation));
    }

    public void setSurface(Surface surface, int width, int height) {
        frameWidth = width;
        frameHeight = height;
        updateTexRotation();
        // Short-circuiting means isValid is called only when a renderer exists; without one, only
        // the size and the rotation are updated.
        if (null != eglRender && surface.isValid()) {
            eglRender.setOutputSurface(surface, frameWidth, frameHeight);
        }
    }

    @Override
    public void handleOutputFormat(MediaFormat format) {
        super.handleOutputFormat(format);
        // The input type must be settled before setInputType and before the sample is built from
        // frame sample. Without GLESYuv it is forced to 109.
        if (!lastBundle.getBoolean("GLESYuv")) {
            frameSample.type = 109;
        }
        eglRender.setInputFormat(frameSample.type);
        // Adapting a copy leaves frameSample untouched for later format changes.
        FrameSample sample = new FrameSample();
        sample.copyFrom(frameSample);
        sample.nativeTexAdaptColorFormat(format.getInteger(MediaFormat.KEY_COLOR_FORMAT));
        eglRender.setTextureInfo(sample.width, sample.height, sample.planeWidth, sample.planeHeight);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Surface failures are logged and turn into a reset rather than escaping the message
            // loop.
            case 105: {
                try {
                    // Message 105 carries the surface in obj, the width in arg1 and the height in
                    // arg2.
                    setSurface((Surface) message.obj, message.arg1, message.arg2);
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                    requestReset();
                }
                // The message counts as handled even after a failure, because recovery goes
                // through the reset.
                return true;
            }
            case 106: {
                try {
                    // The surface is gone: detach it so nothing is drawn or swapped to it.
                    if (eglRender != null) {
                        eglRender.clearOutputSurface();
                    }
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                    requestReset();
                }
                return true;
            }
            default:
                return super.handleMessage(message);
        }
    }

    @Override
    public void deliverOutput(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // One perf record is taken per output buffer; when the queue is empty, the buffer is only
        // drawn.
        AcsStatistic.AcsPerf perf = this.perfQueue.poll();
        if (null != perf) {
            // The record is reported with 6 and 7 before the draw, recorded with 8 after it, then
            // returned to the pool, so it must not be used past recyclePerf.
            AcsAdapter.getInstance().reportPerf(perf, 6);
            AcsAdapter.getInstance().reportPerf(perf, 7);
            if (isRenderMode()) {
                eglRender.drawAndSwap(buffer, texRotation);
            }
            AcsAdapter.getInstance().recordPerfStat(type, perf, 8);
            BufferPool.recyclePerf(perf);
            // The flag makes markKeyframeSent fire only for the first perf-backed output on a
            // valid surface while it stays set.
            if (surfaceValid && !keyframeSent) {
                keyframeSent = true;
                AcsAdapter.getInstance().markKeyframeSent();
            }
        } else if (isRenderMode()) {
            eglRender.drawAndSwap(buffer, texRotation);
        }
    }

    @Override
    public void release() {
        // The renderer is released before the base class; eglRender must already exist from
        // onLooperPrepared2.
        eglRender.release();
        super.release();
    }

    @Override
    public void onLooperPrepared2() {
        super.onLooperPrepared2();
        eglRender = new EglRender();
        registerCallbacks();
    }

    @Override
    public Surface getSurface2() {
        // lastBundle is changed in place before the surface is created; the renderer gets true
        // when GLESYuv is off.
        applyOrientation(lastBundle, getRotation());
        return eglRender.createInputSurface(!lastBundle.getBoolean("GLESYuv"));
    }

    // Rotation 2 forces a landscape size, 1 a portrait size.
    public static void applyOrientation(Bundle options, int rotation) {
        // For example, rotation 2 with width 720 and height 1280 stores width 1280 and height 720.
        // Any other positive rotation only records orientation, and zero, a negative rotation or a
        // null bundle leave the bundle untouched.
        if (rotation > 0 && options != null) {
            options.putInt("orientation", rotation);
            final int width = options.getInt(MediaFormat.KEY_WIDTH);
            final int height = options.getInt(MediaFormat.KEY_HEIGHT);
            if (rotation == 2) {
                options.putInt(MediaFormat.KEY_WIDTH, Math.max(width, height));
                options.putInt(MediaFormat.KEY_HEIGHT, Math.min(width, height));
            } else if (rotation == 1) {
                options.putInt(MediaFormat.KEY_WIDTH, Math.min(width, height));
                options.putInt(MediaFormat.KEY_HEIGHT, Math.max(width, height));
            }
        }
    }

}
