/*
 * Feeds stream samples to the Amlogic decoder and records each one in a StreamStats first.
 * initWithBundle resets the stats and initializes the decoder, so it has to run before offer, and
 * release frees the decoder.
 */
package app.player;

import android.os.Bundle;

import app.camera.BaseSink;
import app.camera.StreamStats;

import com.cylara.acsdk.codec.Amlogic;
import com.cylara.acsdk.core.StreamSample;

public final class AmlogicPlayer extends BaseSink {
    public final StreamStats player;

    public AmlogicPlayer() {
        super("AmlogicVideoPlayer", 2, null);
        player = new StreamStats(name, type);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        player.reset();
        Amlogic.initialize();
    }

    @Override
    public boolean offer(Object object) {
        // Only StreamSample is accepted; any other object throws ClassCastException here.
        StreamSample sample = (StreamSample) object;
        player.onSample(sample);
        return Amlogic.inject(sample);
    }

    @Override
    public void release() {
        Amlogic.release();
    }

}
