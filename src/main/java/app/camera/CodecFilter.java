/*
 * Supplies a base for codec-driven filters running on a HandlerWorker, plus static wrappers for
 * MediaCodec, Camera, AudioRecord and Surface calls. Each wrapper catches any exception, logs it
 * and reports the outcome as a boolean, or as null for codec creation, so callers branch on a
 * result instead of handling exceptions. Most wrappers also log the elapsed milliseconds of the
 * call. Other helpers convert between MediaCodec buffer flags and internal frame flags, copy
 * MediaFormat fields into a FrameSample, look up codec capabilities and map codec ids to MIME
 * types.
 */
package app.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;

import com.cylara.acsdk.core.FrameSample;
import camera.HandlerWorker;
import app.util.LogHelper;

import java.nio.ByteBuffer;

/**
 * Base class for MediaCodec based filters, with helpers for codecs, cameras and audio recording.
 */
@TargetApi(21)
public abstract class CodecFilter extends HandlerWorker {

    /**
     * Created once in the constructor as a fixed 4096-byte direct buffer; its capacity never
     * grows, so anything written into it must fit in 4096 bytes.
     */
    public final ByteBuffer scratchBuffer;
    public int trackIndex;

    /**
     * Not assigned by this class; createEncoder and createDecoder return null on failure, so a
     * codec taken from them must be checked before use.
     */
    public MediaCodec codec;

    public boolean configured;

    /**
     * Built from the stream id formed in the constructor together with the filter id.
     */
    public final StreamStats outputSink;

    public CodecFilter(String tag, int filterId, Sink sink) {
        super(tag, filterId, sink);

        scratchBuffer = ByteBuffer.allocateDirect(4096);

        // Filter id 1 gets an "a" prefix and every other id gets "v"; the suffix from syveBex
        // keeps stream ids of the two kinds apart for the same value.
        String streamId = (filterId == 1) ? "a" : "v";
        // For example, filter id 1 with tag "mic" gives "amic", while filter id 2 with the same
        // tag gives "vmic".
        streamId += tag;

        outputSink = new StreamStats(streamId, filterId);
    }

    /**
     * Reads the "mime" entry of the inherited lastBundle; Bundle.getString yields null when no
     * such entry was put.
     */
    public String getMime() {
        return lastBundle.getString("mime");
    }

    /**
     * An absent key gives 0 instead of an exception from getInteger unboxing a missing value.
     * fillVideoSample and fillAudioSample rely on this for optional keys such as the crop and
     * stride values.
     */
    public static int getFormatInt(MediaFormat fmt, String key) {
        return fmt.containsKey(key) ? fmt.getInteger(key) : 0;
    }

    /**
     * Returns false on any exception, for example an IllegalStateException from an AudioRecord
     * that failed to initialise. Timing uses elapsedRealtime, so wall-clock changes do not distort
     * the logged duration.
     */
    public static boolean startAudioRecording(String tag, AudioRecord audioRecord) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "audioRecord.startRecording()");
            audioRecord.startRecording();
            LogHelper.info(tag, "audioRecord.startRecording(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as startAudioRecording: a failed stop is logged and returned as false rather
     * than thrown.
     */
    public static boolean stopAudioRecord(String tag, AudioRecord audioRecord) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "audioRecord.stop()");
            audioRecord.stop();
            LogHelper.info(tag, "audioRecord.stop(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * After a true result the AudioRecord must not be used again; a false result means release
     * threw and the exception was only logged.
     */
    public static boolean releaseAudioRecord(String tag, AudioRecord audioRecord) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "audioRecord.release()");
            audioRecord.release();
            LogHelper.info(tag, "audioRecord.release(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * After a true result the codec instance is finished and must not be reused; a false result
     * means release threw and the error was only logged.
     */
    public static boolean releaseCodec(String tag, MediaCodec codec) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "codec.release()");
            codec.release();
            LogHelper.info(tag, "codec.release(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops a running codec; the codec must be configured and started again before it can process
     * more buffers.
     */
    public static boolean stopCodec(String tag, MediaCodec codec) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "codec.stop()");
            codec.stop();
            LogHelper.info(tag, "codec.stop(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * MediaCodec requires setCallback before configure for asynchronous operation, so this must
     * run before the codec is configured.
     */
    public static boolean setCodecCallback(String tag, MediaCodec codec, MediaCodec.Callback callback) {
        try {
            LogHelper.info(tag, "codec.setCallback()");
            codec.setCallback(callback);
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The whole bundle is logged before it is applied; if the codec rejects it, the exception is
     * logged and false is returned.
     */
    public static boolean setCodecParameters(String tag, MediaCodec codec, Bundle params) {
        try {
            LogHelper.info(tag, "codec.setParameters() " + params);
            codec.setParameters(params);
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when no encoder exists for the MIME type or creation throws. Logging uses the
     * fixed tag "MCFilter" because no caller tag is passed.
     */
    public static MediaCodec createEncoder(String mime) {
        try {
            MediaCodec encoder = MediaCodec.createEncoderByType(mime);
            LogHelper.info("MCFilter", "createEncoderByType(" + encoder.getName() + ", " + mime + ") = " + encoder);
            return encoder;
        } catch (Exception e) {
            LogHelper.error("MCFilter", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * reset returns the codec to its uninitialised state, so it must be configured again before
     * startCodec.
     */
    public static boolean resetCodec(String tag, MediaCodec codec) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "codec.reset()");
            codec.reset();
            LogHelper.info(tag, "codec.reset(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The codec must already be configured, otherwise start throws and this returns false.
     */
    public static boolean startCodec(String tag, MediaCodec codec) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "codec.start()");
            codec.start();
            LogHelper.info(tag, "codec.start(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A failed preview start is logged and returned as false, which lets callers abandon the
     * camera setup.
     */
    public static boolean startCameraPreview(String tag, Camera camera) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "camera.startPreview()");
            camera.startPreview();
            LogHelper.info(tag, "camera.startPreview(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops the preview without releasing the camera; releaseCamera is still needed afterwards.
     */
    public static boolean stopCameraPreview(String tag, Camera camera) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "camera.stopPreview()");
            camera.stopPreview();
            LogHelper.info(tag, "camera.stopPreview(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * After a true result the Camera object must not be used again.
     */
    public static boolean releaseCamera(String tag, Camera camera) {
        try {
            final long t = SystemClock.elapsedRealtime();
            LogHelper.info(tag, "camera.release()");
            camera.release();
            LogHelper.info(tag, "camera.release(), t=" + (SystemClock.elapsedRealtime() - t));
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null or already invalid surface counts as success, so repeated teardown calls on the same
     * surface return true.
     */
    public static boolean releaseSurface(String tag, Surface surface) {
        try {
            if ((surface != null) && surface.isValid()) {
                LogHelper.info(tag, "surface.release()");
                surface.release();
            }
            return true;
        } catch (Exception e) {
            LogHelper.error(tag, e.toString());
            e.printStackTrace();
        }
        return false;
    }

    // Maps internal frame flags to MediaCodec buffer flags (3: codec config, 1: key frame).
    public static int toCodecFlags(int nativeFlags) {
        // Only the exact values 3 and 1 are mapped, so combined or other bits give 0; for example
        // toCodecFlags(3) is 2 and toCodecFlags(2) is 0.
        if (nativeFlags == 3)
            return 2;
        if (nativeFlags == 1)
            return 1;
        return 0;
    }

    // Maps MediaCodec buffer flags to internal frame flags; codec config wins over key frame.
    public static int toNativeFlags(int codecFlags) {
        // Bit 2 is checked first, so codecFlags 3 gives 3, not 1. Other bits such as end-of-stream
        // (4) on their own give 0.
        if ((codecFlags & 2) == 2)
            return 3;
        if ((codecFlags & 1) == 1)
            return 1;
        return 0;
    }

    /**
     * Mirrors createEncoder: returns null when no decoder matches the MIME type or creation
     * throws.
     */
    public static MediaCodec createDecoder(String mime) {
        try {
            MediaCodec decoder = MediaCodec.createDecoderByType(mime);
            LogHelper.info("MCFilter", "createDecoderByType(" + decoder.getName() + ", " + mime + ") = " + decoder);
            return decoder;
        } catch (Exception e) {
            LogHelper.error("MCFilter", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Derives the visible size from the crop rectangle when one is present, and never reports a
     * plane smaller than the image.
     */
    public static void fillVideoSample(MediaFormat fmt, FrameSample sample) {
        final int format = getFormatInt(fmt, "color-format");
        final int cropLeft = getFormatInt(fmt, "crop-left");
        final int cropTop = getFormatInt(fmt, "crop-top");
        final int cropRight = getFormatInt(fmt, "crop-right");
        final int cropBottom = getFormatInt(fmt, "crop-bottom");
        int width = getFormatInt(fmt, "width");
        int height = getFormatInt(fmt, "height");
        final int planeWidth = getFormatInt(fmt, "stride");
        final int planeHeight = getFormatInt(fmt, "slice-height");
        // Crop bounds are inclusive: crop-left 0 and crop-right 1279 give 1280, capped at the
        // reported width. When crop-right is not above crop-left, for example when both keys are
        // absent and read as 0, the width is left unchanged.
        if (cropRight > cropLeft)
            width = Math.min(cropRight - cropLeft + 1, width);
        if (cropBottom > cropTop)
            height = Math.min(cropBottom - cropTop + 1, height);
        // Track id 2 here and 1 in fillAudioSample keep the two kinds of sample apart.
        sample.trackId = 2;
        sample.width = width;
        sample.height = height;
        // A missing stride reads as 0 and falls back to the width; stride 1536 with width 1280
        // gives a plane width of 1536.
        sample.planeWidth = Math.max(width, planeWidth);
        sample.planeHeight = Math.max(height, planeHeight);
        // 21 and 19 are MediaCodecInfo's COLOR_FormatYUV420SemiPlanar and
        // COLOR_FormatYUV420Planar. Any other colour format, including a missing key read as 0,
        // takes the default type.
        switch (format) {
            case 21:
                sample.type = 107;
                break;
            case 19:
                sample.type = 106;
                break;
            default:
                sample.type = 109;
                break;
        }
    }

    /**
     * A missing sample-rate or channel-count key leaves that field at 0 rather than failing.
     */
    public static void fillAudioSample(MediaFormat fmt, FrameSample sample) {
        sample.trackId = 1;
        sample.type = 101;
        sample.sampleRate = getFormatInt(fmt, "sample-rate");
        sample.channels = getFormatInt(fmt, "channel-count");
    }

    /**
     * Returns the capabilities of the first codec in the REGULAR_CODECS list whose direction
     * matches and whose supported types contain the MIME exactly. The comparison is
     * case-sensitive, and the result is null when no codec matches.
     */
    public static MediaCodecInfo.CodecCapabilities findCodecCapabilities(String mime, boolean encoder) {
        MediaCodecInfo.CodecCapabilities caps = null;
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos)
            if (codecInfo.isEncoder() == encoder) {
                String[] types = codecInfo.getSupportedTypes();
                for (String type : types)
                    if (type.equals(mime)) {
                        caps = codecInfo.getCapabilitiesForType(mime);
                        // This break only leaves the type loop; the caps check below stops the
                        // outer loop at the first match.
                        break;
                    }
                if (caps != null)
                    break;
            }

        return caps;
    }

    // Maps an internal codec id to its MIME type, or null if unknown.
    public static String getMimeType(int codecId) {
        // Only ids 31, 32, 61 and 62 are mapped. Passing the null result for any other id to
        // createEncoder or createDecoder makes them return null.
        switch (codecId) {
            case 31:
                return "video/avc";
            case 32:
                return "video/hevc";
            case 61:
                return "audio/mp4a-latm";
            case 62:
                return "audio/opus";
            default:
                return null;
        }
    }

}
