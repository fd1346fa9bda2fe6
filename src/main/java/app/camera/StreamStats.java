package app.camera;

import app.util.LogHelper;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.StreamSample;

/**
 * Tracks per-stream quality metrics and periodically logs:
 * <ul>
 *   <li>Average frame rate (fps)</li>
 *   <li>Average bitrate (kbps)</li>
 *   <li>Freeze events (both wall-clock and sample-tick based)</li>
 * </ul>
 * <p>
 * Freeze detection: if the elapsed time (by wall clock or by sample ticks)
 * between consecutive samples reaches the threshold (200 ms for mode 1,
 * 500 ms otherwise), it is counted as a freeze event.
 */
public final class StreamStats {

    public final String tag;
    public final int freezeThresholdMs;

    public long lastTicks;
    public long lastTimeMs;
    public long totalBytes;
    public long sampleTotal;
    public long tickFreezeCount;

    public long timeFreezeEvents;

    public long windowBytes;
    public long windowFrames;
    public long windowStartMs;
    public long tickFreezeEvents;
    public long timeFreezeCount;
    public long sampleCount;

    public long frameCount;

    public boolean logEnabled = true;
    public int logIntervalMs = 30000;

    /** Construct a stats tracker for {@code tag} in the given {@code mode}. */
    public StreamStats(String tag, int mode) {
        this.tag = tag;
        // Mode 1 gives 200 ms; any other mode gives 500 ms.
        this.freezeThresholdMs = mode == 1 ? 200 : 500;
    }

    /** Record a new {@link StreamSample}. */
    public void onSample(StreamSample sample) {
        long ticks = sample.perf.ticks[2];
        recordSample(ticks, sample.data.remaining());
    }

    /** Increment the frame count. */
    public void onFrame() {
        this.frameCount += 1;
    }

    /** Difference between the frame count and the sample count. */
    public long getPendingFrames() {
        return this.frameCount - this.sampleCount;
    }

    /** Increments the sample count and logs the counts every 1024 samples. */
    public void logSample(String arg) {
        long f = ++this.sampleCount;
        // Logs when the count is a multiple of 1024 (0x3FF masks the low 10 bits).
        if (logEnabled && (f & 0x3FF) == 0) {
            LogHelper.infoFormatted(this.tag, "frmCount=(%d,%d,%d) %s", this.frameCount, this.sampleCount, this.getPendingFrames(), arg);
        }
    }

    /** Reset all accumulators. */
    public void reset() {
        sampleCount = 0;
        lastTicks = 0;
        lastTimeMs = 0;
        totalBytes = 0;
        sampleTotal = 0;
        tickFreezeCount = 0;
        timeFreezeEvents = 0;
        windowBytes = 0;
        windowFrames = 0;
        windowStartMs = 0;
        tickFreezeEvents = 0;
        timeFreezeCount = 0;
        frameCount = 0;
    }

    /** Increment the sample count. */
    public void countSample() {
        sampleCount += 1;
    }

    /** Records one sample and logs the window statistics once the log interval has passed. */
    public void recordSample(long ticks, long bytes) {

        long timeMs = Clock.currentMillis();

        // Zero means unset, so the first sample seeds the baselines and is never counted as a
        // freeze.
        if (lastTimeMs <= 0) {
            lastTimeMs = timeMs;
        }

        if (lastTicks <= 0) {
            lastTicks = ticks;
        }

        if (windowStartMs <= 0) {
            windowStartMs = timeMs;
        }

        sampleTotal += 1;
        totalBytes += bytes;

        windowFrames += 1;
        windowBytes += bytes;

        if (timeMs - lastTimeMs >= freezeThresholdMs) {
            timeFreezeEvents += 1;
            timeFreezeCount += 1;
        }

        // Compares ticks against a millisecond threshold; this only holds if the ticks are in
        // milliseconds.
        if (ticks - lastTicks >= freezeThresholdMs) {
            tickFreezeCount += 1;
            tickFreezeEvents += 1;
        }

        lastTimeMs = timeMs;
        lastTicks = ticks;

        long delta = timeMs - windowStartMs;

        if (delta > logIntervalMs) {

            // Example: 900 frames and 3,600,000 bytes over 30,001 ms give 29 fps and 959 kbps
            // (bytes*8/ms equals kbit/s).
            long frmRate = (windowFrames * 1000) / delta;
            long brKbps = (windowBytes << 3) / delta; // * 8.

            if (logEnabled) {
                if (frameCount > 0 && sampleCount > 0) {
                    LogHelper.infoFormatted(this.tag, "frmRate=%d,brKbps=%d,freeze=(%d,%d),(%d,%d),frmCount=(%d,%d,%d)", frmRate, brKbps, timeFreezeEvents, timeFreezeCount, tickFreezeCount, tickFreezeEvents, frameCount, sampleCount, getPendingFrames());
                } else {
                    LogHelper.infoFormatted(this.tag, "frmRate=%d,brKbps=%d,freeze=(%d,%d),(%d,%d)", frmRate, brKbps, timeFreezeEvents, timeFreezeCount, tickFreezeCount, tickFreezeEvents);
                }
            }


            windowStartMs = timeMs;
            windowBytes = 0;
            windowFrames = 0;
            // Only these window counters reset; timeFreezeEvents and tickFreezeCount keep
            // accumulating until reset().
            tickFreezeEvents = 0;
            timeFreezeCount = 0;
        }
    }
}
