package codec;

import android.os.Bundle;

import app.camera.CodecUtils;
import app.camera.CodecWorker;
import app.util.LogUtils;

/**
 * Audio decoder whose setup is taken from the bundle without a surface.
 */
public final class AudioDecoder extends MediaDecoderBase {

    public AudioDecoder(CodecWorker listener) {
        super("MCAudioDecoder", 1, listener);
    }

    @Override
    public void handleReset() {
        LogUtils.info(name, "[handleResetCodec] enter.");

        // resetting stays true from here until setupCodec returns, so handleRelease and setup both
        // run with the flag set.
        resetting = true;

        handleRelease();

        // reset decoder instance
        if (!CodecUtils.resetCodec(name, codec)) {
            // A codec that cannot be reset in place is released and a new one is created for the
            // same mime type before setupCodec runs again.
            LogUtils.info(name, "re-create MediaCodec");
            CodecUtils.releaseCodec(name, codec);

            codec = CodecUtils.createDecoder(getMime());
        }

        setupCodec();

        resetting = false;
        LogUtils.info(name, "[handleResetCodec] leave.");
    }

    @Override
    public boolean validateBundle(Bundle bundle) {
        return configureFromBundle(bundle);
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);

        // After an unpause in forced sync mode, message 104 is posted so the loop starts again; in
        // async mode nothing is posted.
        if (!paused && forceSyncMode) {
            postWhat(104);
        }
    }
}
