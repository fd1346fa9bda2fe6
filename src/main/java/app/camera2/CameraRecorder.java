/*
 * Drives a legacy Camera as the frame source for a MediaCodec encoder. resetQueue picks the
 * camera, sizes, frame rate and bitrate from the last bundle and the device preview settings,
 * opens the codec and the camera, and routes preview callbacks to this object. Each preview frame
 * arrives in onPreviewFrame and enters the encoder input path; writeInput copies it, hands it raw
 * to frameSender, then converts and rotates it into a codec buffer. Named callbacks and surface
 * events post message codes that handleMessage serves, so view binding, keys, touches, sync
 * requests and pausing all run through the message loop, while startEncoding and stopEncoding
 * bracket the preview and frameSender lifetime.
 */
package app.camera2;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.camera.CameraCodecUtils;
import app.camera.Callback;
import app.camera.Sink;
import app.camera.StreamController;
import app.camera.TouchEventHolder;
import app.player2.CameraListener;
import device.DeviceInfoHolder;
import device.DeviceSettings;
import app.util.AppContextHolder;
import app.util.LogHelper;
import app.yuv.YuvConverter;

import codec.MediaCodecEncoder;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.libyuv.LibYUV;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class CameraRecorder extends MediaCodecEncoder
        implements Camera.ErrorCallback, Camera.PreviewCallback, Camera.AutoFocusCallback {

    public int cameraId;
    public int colorFormat;
    public int previewFormat;

    public int previewWidth;
    public int previewHeight;
    public int videoWidth;
    public int videoHeight;
    public ByteBuffer yuvBuffer;
    /**
     * Rotation passed to both the converter and frameSender: 270 for the front camera, 90
     * otherwise, set in resetQueue.
     */
    public int yuvRotation;

    public Camera camera;
    public SurfaceView previewView;
    /**
     * stopEncoding releases inputSurface only when this is true.
     */
    public boolean ownsSurface;
    public SurfaceTexture surfaceTexture;
    public Surface inputSurface;
    public CameraListener recordCallback;

    /**
     * Pointer span seen at the previous pinch event, compared with the next ACTION_MOVE span to
     * choose the zoom direction.
     */
    public float pinchDistance;
    public boolean continuousFocus;

    public final YuvConverter yuvConverter;
    public final StreamController frameSender = new StreamController();
    /**
     * Creation and destruction of the bound view's surface both post message 103, so the handler
     * reacts to either; size changes are ignored.
     */
    public final SurfaceHolder.Callback surfaceHolderCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            postWhat(103);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            postWhat(103);
        }
    };

    /**
     * The color format is chosen once here for "video/avc" and copied into the bundle on each
     * resetQueue, so it stays fixed for the life of the object.
     */
    public CameraRecorder(Sink p) {
        super("CameraRecorder", 2, p);
        this.yuvConverter = new YuvConverter();
        this.registerCallbacks();
        this.colorFormat = this.selectColorFormat("video/avc");
    }

    /**
     * Each named callback except setRecordCallback only posts a message, so the work runs later in
     * handleMessage; setRecordCallback assigns the listener directly on the calling thread. onKey
     * and onTouch drop payloads of the wrong type instead of posting them.
     */
    public final void registerCallbacks() {
        this.callbacks.put("reqIframe", new Callback() {
            @Override
            public void deliver(Object o) {
                postWhat(105);
            }
        });
        this.callbacks.put("bindCameraView", new Callback() {
            @Override
            public void deliver(Object o) {
                postMessage(Message.obtain(null, 104, o));
            }
        });
        this.callbacks.put("onKey", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof KeyEvent) {
                    postMessage(Message.obtain(null, 107, o));
                }
            }
        });
        this.callbacks.put("onTouch", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof TouchEventHolder) {
                    postMessage(Message.obtain(null, 108, o));
                }
            }
        });
        this.callbacks.put("setRecordCallback", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof CameraListener) {
                    CameraRecorder.this.recordCallback = (CameraListener) o;
                }
            }
        });
    }

    public static boolean isFrontCamera(int id) {
        return id == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Returns the first of YV12 or NV21 in the order the camera lists its formats; with neither
     * present the exception ends resetQueue with false.
     */
    public static int findPreviewFormat(Camera camera) {
        List<Integer> formats = camera.getParameters().getSupportedPreviewFormats();
        for (Integer format : formats) {
            if (format == ImageFormat.YV12 || format == ImageFormat.NV21) {
                return format;
            }
        }
        throw new RuntimeException("Preview format not found");
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        AcsConfigEx.nativeSetRecordType(this.type, this.name);
    }

    /**
     * A positive device setting overrides the bundle value, and a still non-positive value falls
     * back to a default: with no configured fps and 0 in the bundle, fps becomes 15, which
     * findClosestFps then snaps to a rate the camera supports. Bitrate falls back to 1200 and the
     * key-frame interval to 3; width and height always come from videoWidth and videoHeight, set
     * by configureFromBundle.
     */
    public final void fillMediaInfo(MediaInfo info) {
        DeviceSettings.PreviewConfig previewConfig = DeviceInfoHolder.getInstance().getPreviewConfig();
        if (previewConfig.fps > 0) {
            info.fps = previewConfig.fps;
        }
        if (info.fps <= 0) {
            info.fps = 15;
        }
        info.fps = CameraCodecUtils.findClosestFps(this.cameraId, info.fps);
        if (previewConfig.bitrate > 0) {
            info.bitrate = previewConfig.bitrate;
        }
        if (info.bitrate <= 0) {
            info.bitrate = 1200;
        }
        if (info.iframeInterval <= 0) {
            info.iframeInterval = 3;
        }
        info.width = this.videoWidth;
        info.height = this.videoHeight;
        info.codec = 31;
    }

    /**
     * Must run before fillMediaInfo, which reads the video size set here. The chosen camera id is
     * written back into the bundle so later readers see the camera actually opened.
     */
    public final void configureFromBundle(Bundle bundle) {
        int preferCameraId = bundle.getInt("cameraId");
        this.cameraId = CameraCodecUtils.findAvailableCamera(preferCameraId);
        LogHelper.info(this.name, "preferCameraId(" + preferCameraId + ") = " + this.cameraId);
        bundle.putInt("cameraId", this.cameraId);

        int targetWidth = bundle.getInt("width");
        int targetHeight = bundle.getInt("height");
        DeviceSettings.PreviewConfig previewConfig = DeviceInfoHolder.getInstance().getPreviewConfig();

        // A positive preview size configured for this camera's facing replaces the requested width
        // and height.
        if (isFrontCamera(this.cameraId)) {
            if (previewConfig.frontPreviewSize.x > 0 && previewConfig.frontPreviewSize.y > 0) {
                targetWidth = previewConfig.frontPreviewSize.x;
                targetHeight = previewConfig.frontPreviewSize.y;
                LogHelper.info(this.name, "frontPreviewSize=" + targetWidth + "," + targetHeight);
            }
        } else {
            if (previewConfig.backPreviewSize.x > 0 && previewConfig.backPreviewSize.y > 0) {
                targetWidth = previewConfig.backPreviewSize.x;
                targetHeight = previewConfig.backPreviewSize.y;
                LogHelper.info(this.name, "backPreviewSize=" + targetWidth + "," + targetHeight);
            }
        }
        this.continuousFocus = previewConfig.continuousFocus;

        // The preview size is requested larger side first: a request of 720x1280 becomes 1280x720
        // before findPreviewSize picks a supported size.
        int preferPreviewWidth = Math.max(targetWidth, targetHeight);
        int preferPreviewHeight = Math.min(targetWidth, targetHeight);
        int[] previewSize = CameraCodecUtils.findPreviewSize(this.cameraId, preferPreviewWidth, preferPreviewHeight);
        LogHelper.infoFormatted(this.name, "preferPreviewSize(%dx%d) = %dx%d",
                preferPreviewWidth, preferPreviewHeight,
                previewSize[0], previewSize[1]);
        this.previewWidth = previewSize[0];
        this.previewHeight = previewSize[1];

        // With portraitSensor the video keeps the larger side as height, so 720x1280 gives
        // videoWidth 720 and videoHeight 1280; without it the same request gives 1280x720.
        this.videoHeight = previewConfig.portraitSensor ? Math.max(targetWidth, targetHeight) : Math.min(targetWidth, targetHeight);
        this.videoWidth = previewConfig.portraitSensor ? Math.min(targetWidth, targetHeight) : Math.max(targetWidth, targetHeight);

        int previewFrameSize = LibYUV.calcI420Size(this.previewWidth, this.previewHeight);
        int videoFrameSize = LibYUV.calcI420Size(this.videoWidth, this.videoHeight);
        // A staging direct buffer is made only when a raw preview frame is larger than a video
        // frame, for example a 1920x1080 preview for 1280x720 video; with equal sizes it stays
        // null and writeInput copies straight into the codec buffer.
        this.yuvBuffer = previewFrameSize > videoFrameSize ? ByteBuffer.allocateDirect(previewFrameSize) : null;
        LogHelper.info(this.name, "i1=" + previewFrameSize + ", i2=" + videoFrameSize + ", yuvBuffer=" + this.yuvBuffer);
    }

    /**
     * Null or any view that is not a SurfaceView detaches the current view. A new SurfaceView
     * first detaches the old one through the recursive call, so only one holder carries
     * surfaceHolderCallback at a time.
     */
    public final void setPreviewView(View view) {
        if (view instanceof SurfaceView) {
            if (view != this.previewView) {
                this.setPreviewView(null);
                this.previewView = (SurfaceView) view;
                this.previewView.getHolder().addCallback(this.surfaceHolderCallback);
                this.postWhat(103);
            }
        } else if (this.previewView != null) {
            this.previewView.getHolder().removeCallback(this.surfaceHolderCallback);
            this.previewView = null;
        }
    }

    /**
     * Order matters here. Sizes and media info are settled and written back into lastBundle before
     * openMedia, the preview surface is chosen before Camera.open, and parameters are applied only
     * once format, size and frame rate are known. Any exception is logged and reported as false
     * rather than thrown.
     */
    @Override
    public boolean resetQueue() {
        try {
            this.configureFromBundle(this.lastBundle);

            MediaInfo info = new MediaInfo().fromBundle(this.type, this.lastBundle);
            this.fillMediaInfo(info);
            info.toBundle(this.type, this.lastBundle);
            this.lastBundle.putInt("colorFormat", this.colorFormat);
            if (!this.openMedia(this.lastBundle)) {
                return false;
            }

            Object previewObject = this.createPreviewSurface();

            this.camera = Camera.open(this.cameraId);
            this.previewFormat = findPreviewFormat(this.camera);
            int src = YuvConverter.toYuvFormat(this.previewFormat);
            int dst = YuvConverter.toColorFormat(this.colorFormat);
            this.yuvConverter.configureInput(src, this.previewWidth, this.previewHeight);
            this.yuvConverter.configureOutput(dst, this.videoWidth, this.videoHeight);
            this.yuvRotation = isFrontCamera(this.cameraId) ? 270 : 90;
            LogHelper.infoFormatted(this.name,
                    "YUVHelper: %s(%dx%d) -> %s(%dx%d) yuvRotation: %d",
                    LibYUV.fourccToString(src), this.previewWidth, this.previewHeight,
                    LibYUV.fourccToString(dst), this.videoWidth, this.videoHeight,
                    this.yuvRotation
            );

            Camera.Parameters params = this.camera.getParameters();
            params.setPreviewFormat(this.previewFormat);
            params.setPreviewSize(this.previewWidth, this.previewHeight);
            // The legacy Camera API expresses frame rates scaled by 1000, so 15 fps becomes the
            // fixed range 15000 to 15000.
            params.setPreviewFpsRange(info.fps * 1000, info.fps * 1000);

            // One callback buffer sized for an I420 preview frame is registered, and
            // onPreviewFrame hands it back after every frame to keep callbacks flowing. With
            // neither a texture nor a view, no frame callback is installed.
            if (this.surfaceTexture != null) {
                this.camera.addCallbackBuffer(new byte[LibYUV.calcI420Size(this.previewWidth, this.previewHeight)]);
                this.camera.setPreviewCallbackWithBuffer(this);
                this.camera.setPreviewTexture(this.surfaceTexture);
            } else {
                if (this.previewView != null) {
                    this.camera.addCallbackBuffer(new byte[LibYUV.calcI420Size(this.previewWidth, this.previewHeight)]);
                    this.camera.setPreviewCallbackWithBuffer(this);
                }
                if (previewObject instanceof SurfaceHolder) {
                    this.camera.setPreviewDisplay((SurfaceHolder) previewObject);
                } else if (previewObject instanceof SurfaceTexture) {
                    this.camera.setPreviewTexture((SurfaceTexture) previewObject);
                }
            }

            // Focus modes are set only for cameras that are not front-facing; an empty choice
            // leaves the camera's mode unchanged.
            if (!isFrontCamera(this.cameraId)) {
                String focusMode = CameraCodecUtils.chooseFocusMode(this.camera, this.continuousFocus);
                if (!focusMode.isEmpty()) {
                    params.setFocusMode(focusMode);
                }
            }
            this.camera.setParameters(params);
            this.camera.setErrorCallback(this);

            int displayOrientation = CameraCodecUtils.getDisplayOrientation(AppContextHolder.getAppContext(), this.cameraId);
            this.camera.setDisplayOrientation(displayOrientation);
            AcsAdapter.getInstance().openCamera(this.cameraId, info);
            return super.resetQueue();
        } catch (Exception e) {
            LogHelper.info(this.name, e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Frames reach the codec as byte arrays, so a codec configured for surface input is rejected.
     * A bound view's holder is preferred; otherwise a new SurfaceTexture is kept in
     * surfaceTexture, which makes resetQueue install the frame callback.
     */
    public final Object createPreviewSurface() {
        if (this.colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
            throw new RuntimeException("Unsupported operation");
        }
        Object previewObject;
        if (this.previewView != null) {
            LogHelper.info(this.name, "[createPreviewSurface] = previewView");
            previewObject = this.previewView.getHolder();
        } else {
            this.surfaceTexture = new SurfaceTexture(36197);
            previewObject = this.surfaceTexture;
            LogHelper.info(this.name, "[createPreviewSurface] = surfaceTexture");
        }
        return previewObject;
    }

    /**
     * Returns early once configured is set, so repeated start requests do not restart the preview.
     * frameSender gets the raw preview size, format and rotation because writeInput feeds it
     * unconverted frames.
     */
    @Override
    public void startEncoding() {
        if (this.configured) {
            return;
        }
        super.startEncoding();
        startCameraPreview(this.name, this.camera);
        this.frameSender.start(this.previewWidth, this.previewHeight, YuvConverter.toYuvFormat(this.previewFormat), this.yuvRotation);
        if (this.recordCallback != null) {
            this.recordCallback.onCameraBound(this.cameraId, new WeakReference<>(this.camera));
        }
        // Dump preview
        int dumpSize = DeviceInfoHolder.getInstance().getPreviewConfig().dumpSize;
        // A positive dumpSize opens a "dump.264" target in configCache with that size.
        if (dumpSize > 0) {
            this.configCache.openDefault("dump.264", dumpSize);
        }
    }

    /**
     * The base encoder stops first, then the camera is stopped and released and the listener is
     * told. Clearing camera makes a second call skip that part. yuvBuffer is dropped here and
     * reallocated by configureFromBundle on the next resetQueue.
     */
    @Override
    public void stopEncoding() {
        super.stopEncoding();
        if (this.camera != null) {
            stopCameraPreview(this.name, this.camera);
            releaseCamera(this.name, this.camera);
            this.camera = null;
            if (this.recordCallback != null) {
                this.recordCallback.onCameraClosed(this.cameraId);
            }
        }
        if (this.ownsSurface) {
            releaseSurface(this.name, this.inputSurface);
        }
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }
        this.frameSender.stop();
        this.yuvBuffer = null;
    }

    /**
     * Runs after the autofocus started by a tap and restores continuous video focus or macro
     * focus, depending on continuousFocus, so a tap focuses only once.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Camera.Parameters params = camera.getParameters();
        params.setFocusMode(this.continuousFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_MACRO);
        camera.setParameters(params);
        LogHelper.info(this.name, "onAutoFocus=" + success + ", currentFocusMode=" + params.getFocusMode());
    }

    @Override
    public void onError(int error, Camera camera) {
        LogHelper.error(this.name, "[Camera.onError] error=" + error);
    }

    /**
     * Frames arriving after stopped is set are dropped, but the finally block returns the buffer
     * to the camera every time; otherwise the single buffer would be lost and no more frames
     * delivered. syncMode selects queueInput, otherwise feedInputBuffer.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            try {
                if (!this.stopped) {
                    if (this.syncMode) {
                        this.queueInput(data, data.length);
                    } else {
                        this.feedInputBuffer(data, data.length);
                    }
                }
            } finally {
                camera.addCallbackBuffer(data);
            }
        } catch (Exception e) {
            LogHelper.error(this.name, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * After the switch every message also goes to the superclass, so codes not listed here, such
     * as 103, are served only there.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 108:
                this.handleTouch((TouchEventHolder) msg.obj);
                break;
            case 107:
                this.handleKey((KeyEvent) msg.obj);
                break;
            case 105:
                this.requestSync();
                break;
            case 104:
                this.setPreviewView((View) msg.obj);
                break;
            case 106:
                this.setPreviewEnabled(msg.arg1 != 0);
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Key code 1000 calls adjustZoom with true and 1001 with false; other keys are ignored.
     */
    public final void handleKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == 1000) {
            CameraCodecUtils.adjustZoom(this.camera, true);
        } else if (keyCode == 1001) {
            CameraCodecUtils.adjustZoom(this.camera, false);
        }
    }

    /**
     * One pointer means tap to focus: any running autofocus is cancelled, the tap focus area is
     * applied, and autofocus reports back to onAutoFocus. Two or more pointers mean pinch zoom.
     */
    public final void handleTouch(TouchEventHolder event) {
        if (isFrontCamera(this.cameraId)) {
            return;
        }
        try {
            if (event.motionEvent.getPointerCount() == 1) {
                this.camera.cancelAutoFocus();
                Camera.Parameters params = this.camera.getParameters();
                this.camera.setParameters(CameraCodecUtils.applyTapFocus(event.view, event.motionEvent, params));
                this.camera.autoFocus(this);
            } else {
                float distance;
                switch (event.motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    // The extra finger going down records the starting span without zooming.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        this.pinchDistance = CameraCodecUtils.getPointerSpan(event.motionEvent);
                        break;
                    // Each move zooms one step in the direction the span changed: a span of 200
                    // followed by 230 calls adjustZoom with true and stores 230, while an equal
                    // span does nothing.
                    case MotionEvent.ACTION_MOVE:
                        distance = CameraCodecUtils.getPointerSpan(event.motionEvent);
                        if (distance > this.pinchDistance) {
                            CameraCodecUtils.adjustZoom(this.camera, true);
                        } else if (distance < this.pinchDistance) {
                            CameraCodecUtils.adjustZoom(this.camera, false);
                        }
                        this.pinchDistance = distance;
                        break;
                }
            }
        } catch (Exception e) {
            LogHelper.error(this.name, e.toString());
            e.printStackTrace();
        } finally {
            // The holder is recycled whether handling succeeded or threw.
            event.recycle();
        }
    }

    @Override
    public void onInputAvailable(MediaCodec codec, int index) {
        // Only records the free index; no frame is written here.
        this.freeInputIndices.add(index);
    }

    /**
     * The raw frame goes to frameSender before conversion, then is converted and rotated into the
     * codec buffer. The timestamp is Clock.currentMillis() scaled by 1000, assumed here to be milliseconds
     * converted to microseconds.
     */
    @Override
    public void writeInput(int index, ByteBuffer byteBuffer, byte[] data, int len) {
        // The internal buffer exists only when the preview frame is larger than the video frame
        ByteBuffer dst = (this.yuvBuffer != null) ? this.yuvBuffer : byteBuffer;
        // clear, put and flip leave position 0 and limit len, so frameSender and the converter
        // each see the whole raw frame.
        dst.clear();
        dst.put(data, 0, len);
        dst.flip();
        this.frameSender.feed(dst);
        this.yuvConverter.convert(dst, byteBuffer, this.yuvRotation);
        this.outputSink.onFrame();
        // The queued size is the codec buffer's limit after conversion, not len, because
        // conversion and rotation may change the frame size.
        this.codec.queueInputBuffer(index, 0, byteBuffer.limit(), Clock.currentMillis() * 1000L, 0);
    }

    /**
     * Stops the camera and encoding and swaps in a new encoder for the same mime type. It then
     * posts 100 followed by 102.
     */
    @Override
    public void onRestart() {
        this.stopEncoding();
        LogHelper.info(this.name, "re-create MediaCodec");
        releaseCodec(this.name, this.codec);
        this.codec = createEncoder(this.getMime());
        this.postWhat(100);
        this.postWhat(102);
    }

    /**
     * The argument comes from message 106, whose arg1 is 1 after setPaused(true). That case stops
     * the preview and the codec, while false posts 103 after 100 ms. Nothing happens without an
     * open camera.
     */
    public final void setPreviewEnabled(boolean enabled) {
        if (this.camera != null) {
            if (enabled) {
                // Stop preview
                stopCameraPreview(this.name, this.camera);
                stopCodec(this.name, this.codec);
            } else {
                this.postWhatDelayed(103, 100L);
            }
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // Acts only on a real change, then queues 106 so the preview reacts on the message loop.
        if (this.paused != paused) {
            super.setPaused(paused);
            this.postMessage(Message.obtain(null, 106, paused ? 1 : 0, 0));
        }
    }

    /**
     * Detaching the view after the base release removes surfaceHolderCallback, so later surface
     * events no longer post to this object.
     */
    @Override
    public void release() {
        super.release();
        this.setPreviewView(null);
    }

}
