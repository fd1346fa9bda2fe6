package proxy;

import app.camera.Sink;

import com.cylara.acsdk.rtmp.RtmpPublisher;

/**
 * The RTMP push stage of the re-stream pipelines: the encoded samples offered to it go to the
 * RTMP address of its bundle ("rtmp_push_url"). It handles audio and video alike and is the last
 * stage of its chain.
 */
public class ProxySource extends RtmpPublisher {

    public ProxySource(int type, Sink listener) {
        super();
    }
}
