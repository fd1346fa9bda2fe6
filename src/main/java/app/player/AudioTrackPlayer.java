/*
 * Plays 16-bit PCM audio through an AudioTrack on the filter's own thread. offer copies each
 * incoming frame into a pooled buffer and queues it, so the queued frame does not share the
 * caller's buffer. processOnce takes one frame at a time and either writes it or drops it,
 * returning the buffer and the frame to BufferPool in both cases. onThreadStart creates and starts
 * the track from lastBundle. onThreadExit stops and releases the track and returns any queued
 * frames to the pool. Muting arrives through the "setMute" command.
 */
package app.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;

import app.camera.BufferPool;
import app.camera.Callback;
import app.camera.ThreadFilter;
import app.player2.FrameDropper;
import util.LogUtil;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A thread runs in a playing state, accepts audio frames and sends them to the AudioTrack.
 */
public final class AudioTrackPlayer extends ThreadFilter {
    /**
     * Filled by offer and drained by processOnce, with onThreadExit emptying whatever is left.
     */
    public final BlockingQueue<FrameSample> frameQueue = new LinkedBlockingQueue<>();
    public final FrameDropper frameDropper = new FrameDropper();
    public AudioTrack audioTrack = null;
    public byte[] writeBuffer = null;
    /**
     * Number of sample frames still to drop at the start. createAudioTrack sets it to the sample
     * rate, so about one second of audio (48000 frames at 48 kHz) is discarded.
     */
    public int skipSamples;
    /**
     * Bytes per PCM frame at 16 bits per sample: 2 for mono, 4 for stereo. It is used to count
     * samples when a frame carries no sample count.
     */
    public int bytesPerFrame;
    public boolean muted = false;

    public AudioTrackPlayer() {
        super("AudioTrackPlayer", 1, null);
        registerCommands();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        AcsConfigEx.nativeSetRenderType(type, AudioTrack.class.getSimpleName());
    }

    @Override
    public void onThreadStart() {
        audioTrack = createAudioTrack(lastBundle);
        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    @Override
    public void processOnce() {
        try {
            // The 100 ms timeout lets processOnce return regularly when nothing arrives, instead
            // of blocking.
            FrameSample frame = frameQueue.poll(100, TimeUnit.MILLISECONDS);
            if (frame == null || audioTrack == null) {
                return;
            }

            // to check if this buffer will play in time.
            boolean willPlay = !paused && !muted &&
                    frameDropper.shouldKeepVideo(frame, frameQueue.size());

            // Drop frames until the initial number of samples has been skipped.
            if (skipSamples > 0) {
                // A frame that reports its sample count uses that count. Otherwise the count comes
                // from the byte size: 4096 stereo bytes / 4 = 1024 samples.
                if (frame.samples > 0) {
                    skipSamples -= frame.samples;
                } else {
                    skipSamples -= frame.data.remaining() / bytesPerFrame;
                }
                // The frame that brings the count to zero or below may still play. With 100 left
                // and a 1024-sample frame, the count becomes -924 and that frame is written; later
                // frames skip this block entirely.
                willPlay = willPlay && skipSamples <= 0;
            }

            if (willPlay) {
                writeFrame(frame);
            } else {
                discardFrame(frame);
            }
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked ones included, leave processOnce unchanged and
            // without wrapping.
            throw rethrow(t);
        }
    }

    @Override
    public void onThreadExit() {
        if (audioTrack != null) {
            LogUtil.info(name, "mAudioTrack.stop()");
            audioTrack.stop();

            LogUtil.info(name, "mAudioTrack.release()");
            audioTrack.release();

            audioTrack = null;
        }

        // Frames still in the queue hold pooled buffers, so each one is returned to BufferPool
        // before the count is logged.
        if (!frameQueue.isEmpty()) {
            int deserted = 0;
            FrameSample frame;
            while ((frame = frameQueue.poll()) != null) {
                deserted++;
                if (frame.data != null) {
                    BufferPool.recycleBuffer(frame.data);
                    frame.data = null;
                }

                BufferPool.recycleFrame(frame);
            }

            LogUtil.infoFormatted(name, "there are still %d entries in queue that not presented.", deserted);
        }

        writeBuffer = null;
    }

    public final void writeFrame(FrameSample frame) {
        int size = frame.data.remaining();
        ((Buffer) frame.data).mark();
        // Checked again here because paused or muted can change between the decision in
        // processOnce and this write.
        if (!paused && !muted) {
            // write data
            audioTrack.write(frame.data, size, 0);
        }
        ((Buffer) frame.data).reset();
        BufferPool.recycleBuffer(frame.data);
        frame.data = null;
        BufferPool.recycleFrame(frame);
    }

    public final void discardFrame(FrameSample frame) {
        BufferPool.recycleBuffer(frame.data);
        frame.data = null;
        BufferPool.recycleFrame(frame);
    }

    public final AudioTrack createAudioTrack(Bundle config) {
        // The bundle must hold "sampleRate" and "channels". A channel count of 1 selects mono;
        // every other value, including 0, selects stereo.
        int sampleRateInHz = config.getInt("sampleRate");
        int channels = config.getInt("channels");

        int channelConfig;
        if (channels == 1) {
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        } else {
            channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        }

        // The track's buffer size is the platform minimum for this rate and channel layout.
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        writeBuffer = new byte[minBufferSize];

        this.skipSamples = sampleRateInHz;
        this.bytesPerFrame = (channels << 1);

        LogUtil.infoFormatted(name, "createAudioTrack sampleRate:%d, channels:%d", sampleRateInHz, channels);
        return new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
    }

    @Override
    public boolean offer(Object object) {
        FrameSample original = (FrameSample) object;

        // The pooled clone gets its own pooled copy of the bytes. mark and reset leave the
        // original buffer's position where it was.
        FrameSample clone = BufferPool.obtainFrame(type);
        clone.copyFrom(original);

        int good = clone.data.remaining();
        ByteBuffer aliasBuffer = BufferPool.obtainBuffer(good);

        ((Buffer) clone.data).mark();
        ((Buffer) aliasBuffer.put(clone.data)).flip();
        ((Buffer) clone.data).reset();
        clone.data = aliasBuffer;

        // With no capacity set, the queue accepts the frame unless it already holds
        // Integer.MAX_VALUE entries.
        return frameQueue.offer(clone);
    }

    public final void registerCommands() {
        // A value other than a Boolean is ignored and leaves the mute state unchanged.
        callbacks.put("setMute", new Callback() {
            @Override
            public void deliver(Object o) {
                if (o instanceof Boolean) {
                    muted = (Boolean) o;
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
