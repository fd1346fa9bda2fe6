/*
 * Decides for each sample whether a buffered audio or video frame is kept or dropped, by comparing
 * a caller-supplied buffering level against performance thresholds read once at construction.
 * shouldKeep routes by trackId: 1 goes to the audio rule, 2 to the video rule, and any other track
 * is kept. Audio drops outright above the direct threshold. Above the periodic threshold it drops
 * at most one sample per aPeriodicDropInterval, using lastDropTime as shared state.
 */
package app.player2;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.MediaInfoProvider;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

public final class FrameDropper {
    public AcsConfigEx.AcsCfgPerformance perfConfig = null;
    public MediaInfo mediaInfo = null;
    public FrameStats frameStats;
    public long lastDropTime = 0;

    public FrameDropper() {
        perfConfig = AcsConfigEx.getPerformance();
        mediaInfo = MediaInfoProvider.getInstance().readProfile(2);
        frameStats = new FrameStats();
        // FrameStats keeps its 33 ms default unless the profile reports a positive fps, which also
        // avoids dividing by zero; for example 1000 / 30 gives 33.
        if (null != mediaInfo && mediaInfo.fps > 0) {
            frameStats.setIntervalMs(1000 / mediaInfo.fps);
        }
    }


    public final boolean shouldKeepAudio(FrameSample sample, int bufferingLevel) {
        if (bufferingLevel > perfConfig.aDirectDropThreshold) {
            // A direct drop also resets the periodic timer, so the periodic branch then waits a
            // full interval before its next drop.
            lastDropTime = System.currentTimeMillis();
            return false;
        } else if (bufferingLevel > perfConfig.aPeriodicDropThreshold) {
            long current = System.currentTimeMillis();
            if (current - lastDropTime > perfConfig.aPeriodicDropInterval) {
                lastDropTime = current;
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    public final boolean shouldKeepVideo(FrameSample sample, int bufferingLevel) {
        // Samples whose perf stream type is 2 are dropped regardless of the buffering level.
        if (sample.perf.streamType == 2) {
            return false;
        }
        if (bufferingLevel > perfConfig.vDirectDropThreshold) {
            return false;
        } else {
            return true;
        }
    }

    public boolean shouldKeep(FrameSample sample, int bufferingLevel) {
        switch (sample.trackId) {
            case 1:
                return shouldKeepAudio(sample, bufferingLevel);
            case 2:
                return shouldKeepVideo(sample, bufferingLevel);
            default:
                break;
        }
        return true;
    }

    public static class FrameStats {
        public long frameCount;
        public long lastFrameTime;
        public int dropCount;
        public long intervalMs;

        public FrameStats() {
            frameCount = 0;
            lastFrameTime = 0;
            dropCount = 0;
            intervalMs = 33;
        }

        long setIntervalMs(long ms) {
            this.intervalMs = ms;
            return ms;
        }
    }
}
