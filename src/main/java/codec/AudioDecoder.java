/*
 * Audio decoder on CodecDecoder. A reset releases the codec and tries to reset it in place. Only
 * if that fails does it release the codec and create a new one from the current MIME. setupCodec
 * then runs in both cases while resetting stays true.
 */
package codec;

import android.os.Bundle;

import app.camera.Sink;
import app.util.LogHelper;

public final class AudioDecoder extends CodecDecoder {

    public AudioDecoder(Sink listener) {
        super("MCAudioDecoder", 1, listener);
    }

    @Override
    public void handleReset() {
        LogHelper.info(name, "[handleResetCodec] enter.");

        resetting = true;

        handleRelease();

        // reset decoder instance
        if (!resetCodec(name, codec)) {
            LogHelper.info(name, "re-create MediaCodec");
            releaseCodec(name, codec);

            codec = createDecoder(getMime());
        }

        setupCodec();

        resetting = false;
        LogHelper.info(name, "[handleResetCodec] leave.");
    }

    @Override
    public boolean validateBundle(Bundle bundle) {
        return configureFromBundle(bundle);
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);

        if (!paused && forceSyncMode) {
            postWhat(104);
        }
    }
}
