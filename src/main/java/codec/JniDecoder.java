/*
 * Wraps a native JniCodec as a Sink. initWithBundle builds a request MediaInfo from lastBundle and
 * a response copy with codec set to 101, then opens the native decoder. offer hands samples to it.
 * Decoded frames come back through onFrame, which passes them to the listener between two
 * performance reports. release closes the native codec after the base release.
 */
package codec;

import android.os.Bundle;

import app.camera.BaseSink;
import app.camera.Sink;
import app.util.LogHelper;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

public final class JniDecoder extends BaseSink {

    /**
     * Field initializers run after the superclass constructor, so type is already set when this
     * codec is built.
     */
    public final JniCodec codec = new JniCodec(type, false) {
        @Override
        public void onFrame(FrameSample frame) {
            AcsAdapter.getInstance().reportPerf(frame.perf, 7);
            listener.offer(frame);
            AcsAdapter.getInstance().recordPerfStat(type, frame.perf, 8);
        }
    };

    public JniDecoder(int type, Sink listener) {
        super("JniDecoder", type, listener);
    }

    @Override
    public void initWithBundle(Bundle b) {
        super.initWithBundle(b);

        MediaInfo reqInfo = new MediaInfo().fromBundle(type, lastBundle);
        MediaInfo resInfo = new MediaInfo().copyFrom(type, reqInfo);
        resInfo.codec = 101;

        boolean nativeDecOpen = codec.open(reqInfo, resInfo, 7);
        LogHelper.info(name, "nativeDecOpen=" + nativeDecOpen);
    }

    @Override
    public boolean offer(Object object) {
        StreamSample sample = (StreamSample) object;

        // Stopped decoders and non-direct buffers are refused before decode is called, and the
        // cast fails for anything but a StreamSample.
        return !stopped && sample.data.isDirect() && codec.decode(sample);
    }

    @Override
    public void release() {
        super.release();
        codec.close(true);
    }
}
