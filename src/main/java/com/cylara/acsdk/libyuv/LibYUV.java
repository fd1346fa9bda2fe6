/*
 * Java front end for a native image-format library. It builds four-character format codes, sizes
 * and names I420 buffers, and passes conversion, scaling and rotation requests to native methods.
 * The convert and scale wrappers set both buffer offsets to 0, so they work on whole buffers from
 * index 0 and return the native int result unchanged. The colour converters take (src, srcOffset,
 * dst, dstOffset, width, height). The scale and rotate natives put each offset after its buffer's
 * dimensions, so arguments must follow the exact signature being called.
 */
package com.cylara.acsdk.libyuv;

import java.nio.ByteBuffer;

public final class LibYUV {
    /**
     * Each code packs its four characters little-endian, with the first character in the lowest
     * byte, so fourccToString can compare codes with ==.
     */
    public final static int fourccI420 = makeFourcc('I', '4', '2', '0');
    public final static int fourccNV21 = makeFourcc('N', 'V', '2', '1');
    public final static int fourccNV12 = makeFourcc('N', 'V', '1', '2');
    public final static int fourccYV12 = makeFourcc('Y', 'V', '1', '2');

    /**
     * @noinspection SameParameterValue
     */
    public static int makeFourcc(char a, char b, char c, char d) {
        // Each char is shifted into its own byte, so 'I','4','2','0' (0x49, 0x34, 0x32, 0x30)
        // gives 0x30323449. A char above 0xFF would spill into the next byte, and a fourth char of
        // 0x80 or more makes the int negative.
        return a | (b << 8) | (c << 16) | (d << 24);
    }

    public static int calcI420Size(int width, int height) {
        // A full Y plane plus two quarter-size chroma planes comes to 1.5 bytes per pixel, so
        // 640x480 gives 921600 >> 1 = 460800. The multiply is done in int before the shift, and an
        // odd product is floored, so 3x3 gives 13.
        return width * height * 3 >> 1;
    }

    /**
     * The four known constants are checked in turn, and any other value, including 0, yields
     * UNKNOWN.
     */
    public static String fourccToString(int fourcc) {
        if (fourcc == fourccI420) {
            return "I420";
        }
        if (fourcc == fourccNV21) {
            return "NV21";
        }
        if (fourcc == fourccNV12) {
            return "NV12";
        }
        if (fourcc == fourccYV12) {
            return "YV12";
        }
        return "UNKNOWN";
    }

    public static int convertI420ToNv21(ByteBuffer src, ByteBuffer dst, int srcwidth, int srcheight) {
        return I420ToNV21(src, 0, dst, 0, srcwidth, srcheight);
    }

    public static int convertI420ToNv12(ByteBuffer src, ByteBuffer dst, int srcwidth, int srcheight) {
        return I420ToNV12(src, 0, dst, 0, srcwidth, srcheight);
    }


    public static int convertNv21ToI420(ByteBuffer src, ByteBuffer dst, int width, int height) {
        return NV21ToI420(src, 0, dst, 0, width, height);
    }

    public static int convertNv12ToI420(ByteBuffer src, ByteBuffer dst, int width, int height) {
        return NV12ToI420(src, 0, dst, 0, width, height);
    }

    /**
     * Both offsets are 0 and come after the dimensions in I420Scale's signature, unlike in the
     * conversion natives.
     */
    public static int scaleI420(ByteBuffer src, int srcWidth, int srcHeight, ByteBuffer dst, int dstWidth, int dstHeight) {
        return I420Scale(src, srcWidth, srcHeight, 0, dst, dstWidth, dstHeight, 0);
    }

    public static native int I420ToABGR(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int ABGRToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int BGRAToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int version();

    public static native int I420ToRGB24(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int I420ToARGB(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int ARGBToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int ARGBToNV21(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int ARGBToNV12(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int NV21ToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int NV21ToRGB24(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int NV12ToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int NV12ToRGB24(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int RGBAToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int RGB24ToI420(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int I420ToNV21(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int I420ToNV12(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int I420Scale(ByteBuffer src, int srcWidth, int srcHeight, int srcOffset, ByteBuffer dst, int dstWidth, int dstHeight, int dstOffset);

    public static native int NV12Scale(ByteBuffer src, int srcWidth, int srcHeight, int srcOffset, ByteBuffer dst, int dstWidth, int dstHeight, int dstOffset);

    /**
     * rotation goes to native code as given and is neither checked nor mapped here.
     */
    public static native int I420Rotate(ByteBuffer src, int srcWidth, int srcHeight, int srcOffset, ByteBuffer dst, int dstWidth, int dstHeight, int dstOffset, int rotation);

    public static native int ABGRToNV21(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    public static native int ABGRToNV12(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int width, int height);

    private static native void nativeClassInit();
}
