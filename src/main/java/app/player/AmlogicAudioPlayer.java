/*
 * Feeds encoded audio samples to the Amlogic decoder, each one prefixed with a 7-byte header.
 * initWithBundle must run first. It reads the sample rate index and channel count that offer
 * writes into every header, and it initializes the decoder that offer injects into and release
 * tears down. offer copies the header and the payload into one reused direct buffer and briefly
 * swaps that buffer into the sample.
 */
package app.player;

import android.os.Bundle;

import app.camera.BaseSink;

import com.cylara.acsdk.codec.Amlogic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AmlogicAudioPlayer extends BaseSink {
    public final byte[] headerBytes = new byte[7];
    public int sampleRateIndex, channels;
    public ByteBuffer outBuffer;

    public AmlogicAudioPlayer() {
        super("AmlogicAudioPlayer", 1, null);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // Parses this.lastBundle after the super call rather than reading the bundle argument
        // directly.
        MediaInfo info = new MediaInfo().fromBundle(type, this.lastBundle);
        sampleRateIndex = MediaHelper.sampleRateIndex(info.sampleRate);
        channels = info.channels;
        Amlogic.initialize();
    }

    @Override
    public boolean offer(Object object) {
        StreamSample input = (StreamSample) object;
        if (input.isCodecConfig()) {
            return true;
        }

        // Each sample is handed to the decoder with a 7-byte header in front of it.
        final int bodySize = input.data.remaining();
        final int outBufferSize = bodySize + headerBytes.length;
        MediaHelper.buildAdtsHeader(headerBytes, 1, sampleRateIndex, channels, outBufferSize);
        // The buffer is reused and only ever grows, to no less than 1024 bytes. A 500-byte body
        // needs 507 bytes and gets 1024; a later 2000-byte body gets a new 2007-byte buffer.
        if (outBuffer == null || outBuffer.capacity() < outBufferSize) {
            outBuffer = ByteBuffer.allocateDirect(Math.max(1024, outBufferSize));
        }

        final ByteBuffer body = input.data;
        ((Buffer) outBuffer).clear();
        ((Buffer) outBuffer.put(headerBytes)
                .put(body))
                .flip();
        try {
            // The swap is undone in finally, so the caller gets its own buffer object back even if
            // inject throws. Because put has already consumed that buffer, it comes back with no
            // bytes remaining.
            input.data = outBuffer;
            return Amlogic.inject(input);
        } finally {
            input.data = body;
        }
    }

    @Override
    public void release() {
        Amlogic.release();
    }
}
