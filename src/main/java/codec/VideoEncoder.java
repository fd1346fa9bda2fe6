/*
 * Video encoder that converts raw frames through a YUV converter before queuing them to the codec.
 * resetQueue picks an AVC color format, opens the codec with lastBundle and sets the converter's
 * source and destination size and format. startEncoding then starts the codec once. The codec
 * reports free input indices through onInputAvailable into a queue, and offer feeds a frame only
 * while that queue is non-empty. writeInput fills the given buffer and queues it with a
 * microsecond timestamp.
 */
package codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import app.camera.Sink;
import app.util.LogHelper;
import app.yuv.YuvConverter;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.libyuv.LibYUV;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Video encoder component.
 */
@TargetApi(21)
public final class VideoEncoder extends MediaCodecEncoder {

    /**
     * Filled by the codec's input callback; offer checks it before feeding, and an empty queue
     * makes it drop the frame.
     */
    public final Queue<Integer> freeInputBuffers = new LinkedBlockingQueue<>();
    public final YuvConverter yuvHelper = new YuvConverter();
    public int rotation = 0;

    public VideoEncoder(Sink listener) {
        super("MCVideoEncoder", 2, listener);

        sample.id = 1;
    }

    @Override
    public boolean resetQueue() {
        int srcFormat = lastBundle.getInt("src_format");
        int srcWidth = lastBundle.getInt("src_width");
        int srcHeight = lastBundle.getInt("src_height");
        int dstWidth = lastBundle.getInt("width");
        int dstHeight = lastBundle.getInt("height");

        int colorFormat = selectColorFormat("video/avc");
        // Stored in lastBundle before openMedia receives it, and the converter's destination
        // format is derived from the same value.
        lastBundle.putInt("colorFormat", colorFormat);

        // configure encoder instance
        if (!openMedia(lastBundle)) {
            return false;
        }

        // Rotation and converter setup are applied only after openMedia succeeds; on failure the
        // previous values stay.
        rotation = lastBundle.getInt("rotation");
        int dstFormat = YuvConverter.toColorFormat(colorFormat);

        yuvHelper.configureInput(srcFormat, srcWidth, srcHeight);
        yuvHelper.configureOutput(dstFormat, dstWidth, dstHeight);

        LogHelper.infoFormatted(name, "YUVHelper: %s(%dx%d) -> %s(%dx%d)",
                LibYUV.fourccToString(srcFormat), srcWidth, srcHeight,
                LibYUV.fourccToString(dstFormat), dstWidth, dstHeight);

        return super.resetQueue();
    }

    @Override
    public void startEncoding() {
        // configured guards against starting twice; it is set before the codec starts.
        if (configured) {
            return;
        }

        configured = true;
        outputSink.reset();
        clock = Clock.createSynced();

        startCodec(name, codec);
    }

    @Override
    public void onInputAvailable(MediaCodec codec, int index) {
        freeInputBuffers.add(index);
    }

    @Override
    public void writeInput(int index, ByteBuffer inputBuffer, byte[] data, int inLength) {
        // process data
        ((Buffer) inputBuffer).clear();

        // Only the first inLength bytes are read, and rotation comes from the last resetQueue.
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, inLength);
        yuvHelper.convert(buffer, inputBuffer, rotation);

        // feed data to input
        outputSink.onFrame();
        codec.queueInputBuffer(index,
                0,
                inputBuffer.limit(),
                Clock.currentMillis() * 1000L,
                0);
    }

    @Override
    public void onRestart() {
    }

    @Override
    public boolean offer(Object obj) {
        try {
            if (!stopped && !freeInputBuffers.isEmpty()) {
                ByteBuffer buffer = (ByteBuffer) obj;
                feedInputBuffer(buffer.array(), buffer.remaining());
            }
        } catch (Exception ex) {
            LogHelper.error(name, ex.toString());
            ex.printStackTrace();
        }

        // Always false, even when a frame was fed; exceptions, including a wrong object type, are
        // logged rather than thrown.
        return false;
    }
}
