/*
 * Sends samples through the AcsAdapter singleton, choosing sendStream for stream samples and
 * sendFrameSample for frame samples. The listener receives each sent sample whether or not sending
 * succeeded, and success means a positive result.
 */
package sender.filter;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.StreamSample;

public final class SenderFilter extends app.camera.BaseSink {
    public SenderFilter() {
        super("SenderFilter", 0, null);
    }

    @Override
    public boolean offer(Object data) {
        if (data instanceof StreamSample) {
            StreamSample sample = (StreamSample)data;
            int result = com.cylara.acsdk.adapter.AcsAdapter.getInstance().sendStream(sample.trackId, sample);
            if (null != listener) {
                listener.offer(data);
            }
            return result > 0;
        }

        if (data instanceof FrameSample) {
            FrameSample sample = (FrameSample)data;
            int result = com.cylara.acsdk.adapter.AcsAdapter.getInstance().sendFrameSample(sample.trackId, sample);
            if (null != listener) {
                listener.offer(data);
            }
            return result > 0;
        }

        // Other object types are rejected without sending or notifying the listener.
        return false;
    }
}
