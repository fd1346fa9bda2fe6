/*
 * Holds the noise suppressor and the echo canceller for one audio session. Callers set the two
 * enable flags first and then call attach with the recorder's session id. attach releases any
 * earlier effects before it creates new ones, and release frees them. An effect is created only
 * when its flag is set and the platform reports it as available.
 */
package app.camera2;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import app.util.LogHelper;

/**
 * The platform noise suppressor and echo canceller of a recording session, each switched on only
 * when the device offers it.
 */
public final class AudioEffects {
    public boolean noiseSuppressorEnabled;
    public boolean echoCancelerEnabled;
    public NoiseSuppressor noiseSuppressor;
    public AcousticEchoCanceler echoCanceler;

    public void setNoiseSuppressorEnabled(boolean enabled) {
        noiseSuppressorEnabled = enabled;
    }

    public void setEchoCancelerEnabled(boolean enabled) {
        echoCancelerEnabled = enabled;
    }

    /**
     * Creates the enabled effects on the recorder's audio session.
     */
    public void attach(int audioSessionId) {
        // Frees the effects of an earlier session, so calling attach twice does not leave the old
        // native effects alive.
        release();
        try {
            if (noiseSuppressorEnabled && NoiseSuppressor.isAvailable()) {
                noiseSuppressor = NoiseSuppressor.create(audioSessionId);
                // create may give null; the effect is then simply left off.
                if (noiseSuppressor != null) {
                    noiseSuppressor.setEnabled(true);
                }
            }
            if (echoCancelerEnabled && AcousticEchoCanceler.isAvailable()) {
                echoCanceler = AcousticEchoCanceler.create(audioSessionId);
                if (echoCanceler != null) {
                    echoCanceler.setEnabled(true);
                }
            }
        } catch (Exception e) {
            // A failure is only logged, and an effect created before the failure stays enabled.
            LogHelper.error("AudioEffects", e.toString());
        }
    }

    public void release() {
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
    }
}
