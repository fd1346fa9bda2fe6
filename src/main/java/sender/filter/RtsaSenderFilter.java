/*
 * Sends encoded stream samples through the AcsAdapter singleton. Codec-config samples are not
 * sent: their bytes are kept and prepended to each later subtype-1 sample, which is copied into a
 * reusable direct buffer, swapped into the sample for the send and then swapped back. Other
 * samples are sent as they are. The listener receives each sent sample, and success means a
 * positive send result.
 */
package sender.filter;

import com.cylara.acsdk.core.StreamSample;

import app.camera.BaseSink;

import java.nio.ByteBuffer;

public class RtsaSenderFilter extends BaseSink {

    /**
     * Flipped right after allocation, so the limit is 0 and nothing is prepended until a codec
     * config arrives.
     */
    private final ByteBuffer headerBuffer = (ByteBuffer) ByteBuffer.allocate(128).flip();
    private ByteBuffer directBuffer;

    public RtsaSenderFilter() {
        super("RtsaSenderFilter", 0, null);
    }

    @Override
    public boolean offer(Object data) {
        StreamSample sample = (StreamSample)data;
        // Keep the codec config so it can be prepended to key frames.
        if (sample.isCodecConfig()) {
            headerBuffer.clear();
            // mark and reset restore the sample's position, so its data stays readable after the
            // copy.
            sample.data.mark();
            headerBuffer.put(sample.data).flip();
            sample.data.reset();
            // Config samples count as accepted without being sent and without notifying the
            // listener.
            return true;
        }
        int result;
        if (sample.isSubtype1()) {
            int capacity = sample.data.capacity();
            // Grows to 1.5 times the frame capacity, but never below header plus frame capacity;
            // for example, 1000 bytes gives 1500.
            if (directBuffer == null || directBuffer.capacity() < headerBuffer.capacity() + capacity)
                directBuffer = ByteBuffer.allocateDirect(Math.max(headerBuffer.capacity() + capacity, capacity + (capacity>>1)));

            directBuffer.clear();
            // Marks restore both positions after the copy, so the header can be prepended again to
            // the next frame.
            headerBuffer.mark();
            sample.data.mark();
            directBuffer.put(headerBuffer).put(sample.data);
            headerBuffer.reset();
            sample.data.reset();
            directBuffer.flip();
            ByteBuffer raw = sample.data;
            // The swap means the send and the listener see the combined buffer; finally restores
            // the original data even if the send throws.
            sample.data = directBuffer;
            try {
                result = com.cylara.acsdk.adapter.AcsAdapter.getInstance().sendStream(sample.trackId, sample);
                if (null != listener) {
                    listener.offer(data);
                }
            } finally {
                sample.data = raw;
            }
        } else {
            result = com.cylara.acsdk.adapter.AcsAdapter.getInstance().sendStream(sample.trackId, sample);
            if (null != listener) {
                listener.offer(data);
            }
        }

        return result > 0;
    }
}
