/*
 * Static helpers for a media pipeline. They write 7-byte AAC ADTS headers and compute the view
 * transform for a video frame from the frame's and the device's orientation. They also pack
 * display metrics into longs, copy flat JSON values into a Bundle, and turn orientation and
 * rotation codes into log labels. sampleRateIndex looks up a rate in the ADTS frequency table and
 * returns the index that buildAdtsHeader writes into its sampling field.
 */
package com.cylara.acsdk.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;
import android.view.WindowManager;

import com.cylara.acsdk.core.MediaInfo;

import app.util.AppContextHolder;
import app.util.DisplayHelper;
import app.util.LogHelper;

import java.nio.ByteBuffer;
import java.util.Iterator;

import org.json.JSONObject;

@TargetApi(21)
public class MediaHelper {

    /**
     * The order follows the ADTS sampling-frequency index, so a rate's position is its 4-bit
     * header code: 44100 is 4 and 7350 is 12. Indices 13 and 14 hold 0.
     */
    public static final int[] sampleRates = new int[] { 96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350, 0, 0 };

    /**
     * Fills the first seven bytes of the caller's array, which must hold at least 7, and returns
     * that array. Bytes 0-1 hold the sync word, MPEG-4 ID and no-CRC flag, and byte 2 holds
     * profile aot-1, the sampling index and the top channel bit. len becomes the 13-bit frame
     * length across bytes 3-5, which ADTS counts including the 7 header bytes. Buffer fullness
     * 0x7FF and one raw block follow. For example, aot 2, srate 4 and ch 2 give byte 2 = 0x50 and
     * byte 3 = 0x80 + (len >> 11).
     */
    public static byte[] buildAdtsHeader(byte[] header, int aot, int srate, int ch, int len) {
        header[0] = (byte) 0xff;
        header[1] = (byte) 0xf1;
        header[2] = (byte) (((aot - 1) << 6) + (srate << 2) + (ch >> 2));
        header[3] = (byte) (((ch & 0x3) << 6) + (len >> 11));
        header[4] = (byte) ((len & 0x7ff) >> 3);
        header[5] = (byte) (((len & 7) << 5) + 0x1f);
        header[6] = (byte) 0xfc;
        return header;
    }

    /**
     * Picks a rotation angle, then builds a matrix that stretches the view onto its own rotated
     * bounds and rotates it back, so rotated content still fills the view. When publishing, a
     * portrait frame on a non-portrait device turns 270, and a landscape frame on a non-landscape
     * device turns 90. In playback, a landscape frame always turns 90. A frame with neither
     * orientation only has its width and height reordered to match the device, and it turns 90 in
     * playback on a landscape device.
     */
    public static Matrix computeViewMatrix(MediaInfo info, boolean publish, int viewWidth, int viewHeight) {
        Matrix matrix = new Matrix();
        int srcWidth = info.width;
        int srcHeight = info.height;
        int degree = 0;
        if (publish) {
            if (isPortrait(info.frameOrientation)) {
                if (!isPortrait(info.orientation)) {
                    degree = 270;
                }
            } else if (isLandscape(info.frameOrientation)) {
                if (!isLandscape(info.orientation)) {
                    degree = 90;
                }
            } else {
                if (isLandscape(info.orientation)) {
                    srcWidth = Math.max(info.width, info.height);
                    srcHeight = Math.min(info.width, info.height);
                } else {
                    srcWidth = Math.min(info.width, info.height);
                    srcHeight = Math.max(info.width, info.height);
                }
            }
        } else {
            if (isPortrait(info.frameOrientation)) {
                // do nothing.
            } else if (isLandscape(info.frameOrientation)) {
                degree = 90;
            } else {
                if (isLandscape(info.orientation)) {
                    srcWidth = Math.max(info.width, info.height);
                    srcHeight = Math.min(info.width, info.height);
                } else {
                    srcWidth = Math.min(info.width, info.height);
                    srcHeight = Math.max(info.width, info.height);
                }
                if (isLandscape(info.orientation)) {
                    degree = 90;
                }
            }
        }

        LogHelper.infoFormatted("MediaHelper", "view=%d,%d, frame=%d,%d,%d,%d, rotationDegree=%d"
            , viewWidth, viewHeight, srcWidth, srcHeight, info.frameOrientation, info.orientation, degree);

        RectF src = new RectF(0, 0, srcWidth, srcHeight);
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        RectF view = new RectF(dst);

        // The centre uses integer halves, so an odd view size puts it half a pixel off.
        matrix.postRotate(degree, viewWidth >> 1, viewHeight >> 1);

        // dst becomes the bounds of the rotated view. For 1080x1920 at 90 degrees that is
        // (-420,420)-(1500,1500), a 1920x1080 box with the same centre.
        matrix.mapRect(dst);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);

        // setRectToRect dropped the rotation, and mapping src through the fit yields those bounds.
        // The view is then stretched onto them (x by 1920/1080, y by 1080/1920) and rotated back,
        // so it lands exactly on itself. With degree 0 every step is the identity.
        matrix.mapRect(src);
        matrix.setRectToRect(view, src, Matrix.ScaleToFit.FILL);
        matrix.postRotate(degree, viewWidth >> 1, viewHeight >> 1);

        return matrix;
    }

    /**
     * The fields are not masked, so a width or height above 0xFFFF overlaps its neighbour.
     * Rotation 1, orientation 2 and 1080x1920 give 0x010204380780.
     */
    public static long getBaseDisplaySize() {
        Point p = DisplayHelper.getBaseDisplaySize();
        // display rotation << 40 | screen orientation << 32 | screen width << 16 | screen height
        Configuration config = AppContextHolder.getAppContext().getResources().getConfiguration();
        long rotation = ((WindowManager) AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        return rotation << 40 | (long) config.orientation << 32 | (long) p.x << 16 | p.y;
    }

    /**
     * Keeping only the low 32 bits stops a negative height from sign-extending into the upper
     * half, and 1080x1920 gives 0x04380780.
     */
    public static long getInitialDisplaySize() {
        Point p = DisplayHelper.getInitialDisplaySize();
        // screen width << 16 | screen height
        return ((long) p.x << 16 | p.y) & 0xffffffffL;
    }

    /**
     * Any other value, including ORIENTATION_UNDEFINED, is false, which sends computeViewMatrix
     * into its width/height reordering branch.
     */
    public static boolean isPortrait(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Fills the given bundle in place and returns it.
     */
    public static Bundle jsonToBundle(JSONObject json, Bundle bundle) {
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            putJsonValue(json, bundle, keys.next());
        }
        return bundle;
    }

    public static Bundle putJsonValue(JSONObject json, Bundle bundle, String key) {
        // opt gives null for a missing key. That null, and Double, nested objects, arrays and
        // JSONObject.NULL, match no branch, so nothing is stored for them.
        Object value = json.opt(key);

        if (value instanceof Boolean) {
            bundle.putBoolean(key, (boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (int) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        }
        return bundle;
    }

    public static String rotationToString(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0: return "ROTATION_0";
            case Surface.ROTATION_90: return "ROTATION_90";
            case Surface.ROTATION_180: return "ROTATION_180";
            case Surface.ROTATION_270: return "ROTATION_270";
            default: return "ROTATION_UNKNOWN";
        }
    }

    /**
     * Only 0, 1, 2 and 4 are named, and 3 or any other value gives ROTATION_UNKNOWN.
     */
    public static String glRotationToString(int rotation) {
        switch (rotation) {
            case 0: return "GLPROG_ROTATION_0";
            case 1: return "GLPROG_ROTATION_90";
            case 2: return "GLPROG_ROTATION_180";
            case 4: return "GLPROG_ROTATION_270";
            default: return "ROTATION_UNKNOWN";
        }
    }

    public static String orientationToString(int orientation) {
        switch (orientation) {
            case 0: return "ORIENTATION_NORMAL";
            case 1: return "ORIENTATION_PORTRAIT";
            case 2: return "ORIENTATION_LANDSCAPE";
            default: return "ORIENTATION_UNKNOWN";
        }
    }

    public static String mirrorModeToString(int mode) {
        switch (mode) {
            case 0: return "MIRROR_NONE";
            case 1: return "MIRROR_HORIZONTAL";
            case 2: return "MIRROR_VERTICAL";
            default: return "MIRROR_UNKNOWN";
        }
    }

    public static String screenToString(int screen) {
        switch (screen) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: return "SCREEN_LANDSCAPE";
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: return "SCREEN_PORTRAIT";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: return "SCREEN_REVERSE_LANDSCAPE";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT: return "SCREEN_REVERSE_PORTRAIT";
            default: return "SCREEN_UNKNOWN";
        }
    }

    /**
     * A linear scan. An unlisted rate returns 0, the index of 96000, and a rate of 0 first matches
     * index 13.
     */
    public static int sampleRateIndex(int srate) {
        for (int i = 0; i < sampleRates.length; i++) {
            if (sampleRates[i] == srate) {
                return i;
            }
        }
        return 0;
    }

    public static native void nativeClassInit();

    public native static void nativeConfigVideoDecoder(MediaCodec codec, MediaFormat format, Surface surface, int type);

    public static native int nativeGetTexRotation(MediaInfo view, int img, int rotation);

    public static native int nativeGetTexRotation2(int imgOrientation, int rotation, int facing);

    public static native int nativeGetCodecRotation(MediaInfo info, int orientaton, boolean portrait);

    public static native int nativeGetActivityOrientation(int naturalOrientation, int rotaton);

    public static native int nativeStereoToMono(ByteBuffer pcmBuf);
}
