package app.yuv;

import android.graphics.ImageFormat;
import android.media.MediaCodecInfo;

import com.cylara.acsdk.libyuv.LibYUV;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts a raw YUV frame (camera preview or played picture) into the encoder's input: to I420,
 * rotated by 0/90/180/270 degrees, scaled to the output size, then into the output layout.
 * Formats are LibYUV fourcc codes.
 */
public final class YuvConverter {
    public int srcFormat, srcWidth, srcHeight;
    public int dstFormat, dstWidth, dstHeight;
    public ByteBuffer i420, rotated, scaled;

    /**
     * The fourcc of a camera preview format (ImageFormat); 0 when it has none.
     */
    public static int toYuvFormat(int imageFormat) {
        switch (imageFormat) {
            case ImageFormat.NV21:
                return LibYUV.fourccNV21;
            case ImageFormat.YV12:
                return LibYUV.fourccYV12;
            case ImageFormat.YUV_420_888:
                return LibYUV.fourccI420;
            default:
                return 0;
        }
    }

    /**
     * The fourcc of an encoder colour format (planar: I420, semi-planar: NV12); 0 when it has none.
     */
    public static int toColorFormat(int colorFormat) {
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return LibYUV.fourccI420;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return LibYUV.fourccNV12;
            default:
                return 0;
        }
    }

    public void configureInput(int format, int width, int height) {
        srcFormat = format;
        srcWidth = width;
        srcHeight = height;
        i420 = ByteBuffer.allocateDirect(LibYUV.calcI420Size(width, height));
        rotated = ByteBuffer.allocateDirect(LibYUV.calcI420Size(width, height));
    }

    public void configureOutput(int format, int width, int height) {
        dstFormat = format;
        dstWidth = width;
        dstHeight = height;
        scaled = ByteBuffer.allocateDirect(LibYUV.calcI420Size(width, height));
    }

    /**
     * Writes the converted frame into dst from position 0 and limits dst to its size.
     */
    public void convert(ByteBuffer src, ByteBuffer dst, int rotation) {
        toI420(src, i420);
        int width = srcWidth;
        int height = srcHeight;
        ByteBuffer frame = i420;
        if (rotation % 360 != 0) {
            if (rotation % 180 != 0) {
                width = srcHeight;
                height = srcWidth;
            }
            LibYUV.I420Rotate(i420, srcWidth, srcHeight, 0, rotated, width, height, 0, rotation);
            frame = rotated;
        }
        if (width != dstWidth || height != dstHeight) {
            LibYUV.I420Scale(frame, width, height, 0, scaled, dstWidth, dstHeight, 0);
            frame = scaled;
        }
        int size = LibYUV.calcI420Size(dstWidth, dstHeight);
        ((Buffer) dst).clear();
        if (dstFormat == LibYUV.fourccNV12) {
            LibYUV.I420ToNV12(frame, 0, dst, 0, dstWidth, dstHeight);
        } else if (dstFormat == LibYUV.fourccNV21) {
            LibYUV.I420ToNV21(frame, 0, dst, 0, dstWidth, dstHeight);
        } else {
            ((Buffer) frame).position(0).limit(size);
            dst.put(frame);
        }
        ((Buffer) dst).position(0).limit(size);
    }

    private void toI420(ByteBuffer src, ByteBuffer out) {
        int offset = src.position();
        if (srcFormat == LibYUV.fourccNV21) {
            LibYUV.NV21ToI420(src, offset, out, 0, srcWidth, srcHeight);
        } else if (srcFormat == LibYUV.fourccNV12) {
            LibYUV.NV12ToI420(src, offset, out, 0, srcWidth, srcHeight);
        } else {
            // I420 and YV12 share the layout; YV12 has the V plane before the U plane.
            int ySize = srcWidth * srcHeight;
            int cSize = ySize / 4;
            ((Buffer) out).clear();
            ByteBuffer in = src.duplicate();
            ((Buffer) in).limit(offset + ySize);
            out.put(in);
            int first = offset + ySize;
            int second = first + cSize;
            if (srcFormat == LibYUV.fourccYV12) {
                first = second;
                second = offset + ySize;
            }
            ((Buffer) in).limit(first + cSize).position(first);
            out.put(in);
            ((Buffer) in).limit(second + cSize).position(second);
            out.put(in);
            ((Buffer) out).flip();
        }
    }
}
