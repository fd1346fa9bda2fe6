/*
 * Wraps a native JniCodec as an encoding sink. initWithBundle opens the codec and, only if that
 * succeeds, asks the adapter to open the microphone. offer then pushes FrameSample input into the
 * codec until the sink is released or stopped. Encoded output comes back through
 * JniCodec2.onStream, which tags each sample with this encoder's type and hands it to the
 * listener.
 */
package codec;

import android.os.Bundle;

import app.camera.BaseSink;
import app.camera.Sink;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import app.util.LogHelper;

public final class JniEncoder extends BaseSink {

    public final JniCodec jniCodec;
    public boolean released;

    public JniEncoder(int type, Sink listener) {
        super("JniEncoder", type, listener);
        jniCodec = new JniCodec2(type, true);
    }

    @Override
    public boolean offer(Object input) {
        // Returns false without touching the codec once released or stopped; any other input is
        // cast to FrameSample, so a different type throws ClassCastException.
        return !released && !stopped && jniCodec.encode((FrameSample) input);
    }

    @Override
    public void initWithBundle(Bundle parameters) {
        super.initWithBundle(parameters);
        MediaInfo mediaInfo = new MediaInfo().fromBundle(type, lastBundle);
        // debugInfo is a separate copy, so the codec and bit-depth overrides below leave
        // mediaInfo's other fields alone, while mediaInfo gets its own codec value.
        MediaInfo debugInfo = new MediaInfo().copyFrom(type, mediaInfo);
        debugInfo.codec = 101;
        debugInfo.bitsPerSample = 16;
        mediaInfo.codec = 62;
        boolean result = jniCodec.open(debugInfo, mediaInfo,6);
        LogHelper.info(name, "nativeEncOpen=" + result);

        if (result) {
            AcsAdapter.getInstance().openMicrophone(mediaInfo);
        }
    }

    class JniCodec2 extends JniCodec {
        public JniCodec2(int type, boolean enc) {
            super(type, enc);
        }

        // Forwards encoded samples, skipping config frames.
        @Override
        public void onStream(StreamSample sample) {
            if (sample.subtype != 3) {
                // Stamping the encoder's type as trackId lets the listener tell this stream apart
                // from others it receives.
                sample.trackId = JniEncoder.this.type;
                JniEncoder.this.listener.offer(sample);
            }
        }
    }

    @Override
    public void release() {
        // The flag is set before closing, so offer refuses input from this point instead of
        // encoding into a closed codec.
        released = true;
        jniCodec.close(true);
    }
}
