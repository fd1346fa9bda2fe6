/*
 * Drives an Android MediaCodec decoder on a handler thread. It creates the codec when the looper
 * is prepared, then sets it up, drains it, resets it and releases it through posted request
 * messages, and feeds it the samples handed to offer. The bundle's mediaCodecForceSyncMode picks
 * one of two input modes. Synchronous mode dequeues input buffers directly and polls output with
 * repeated drain messages, while asynchronous mode takes input indexes from a MediaCodec.Callback
 * through a blocking queue. Input is gated until a config or key frame has been queued, and a
 * stored config frame is injected when none was. Perf records travel in a FIFO from each queued
 * sample to the matching decoded frame, which goes to the listener.
 */
package codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import app.camera.BufferPool;
import app.camera.CameraCodecUtils;
import app.camera.CodecFilter;
import app.camera.Sink;

import app.player2.StreamListener;
import app.util.LogHelper;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.AcsCore;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class CodecDecoder extends CodecFilter {
    /**
     * Message codes handled by handleMessage; scheduleReset also checks REQUEST_RESET with
     * hasPendingMessages to tell whether a reset is already queued.
     */
    private static final int REQUEST_SETUP = 100;
    private static final int REQUEST_RELEASE = 101;
    private static final int REQUEST_RESET = 103;
    private static final int REQUEST_DRAIN = 104;

    /**
     * Bits kept in trackIndex. After a config frame and a key frame are queued, trackIndex is 1 |
     * 2 = 3, so hasKeyFrame and hasConfigFrame both return true; setupCodec and handleRelease
     * clear it to 0.
     */
    private static final int FLAG_KEY_FRAME = 1;
    private static final int FLAG_CONFIG_FRAME = 2;

    /**
     * One frame object is reused for every decoded buffer, so its data and perf are overwritten by
     * the next output and the listener has to consume it within offer.
     */
    public final FrameSample frameSample = new FrameSample();

    /**
     * Filled by the async callback with free input indexes and taken by queueAsyncInput, which
     * waits up to 2000 ms for one; cleared on setup and release so indexes from an earlier codec
     * session are not reused.
     */
    public final BlockingQueue<Integer> availableInputIndexes =
            new LinkedBlockingQueue<>();

    /**
     * Set by scheduleReset from whether a reset message is pending; while true, both input paths
     * reject samples and no onBuffering(true) is sent.
     */
    public boolean resetting;
    public boolean waitingForKeyFrame;
    /**
     * Uptime in ms of the first key frame queued since setup; zero means none yet.
     */
    public long firstKeyFrameTime;

    public boolean forceSyncMode;
    /**
     * True only while queueSyncInput waits on lock, so setupCodec and interrupt notify only when a
     * thread is waiting.
     */
    public boolean waitingForLock;
    public final Object lock = new Object();

    /**
     * FIFO of perf copies, one per queued non-config, non-EOS sample, popped once per decoded
     * output by attachPerf so records pair with frames in order.
     */
    public final Queue<AcsStatistic.AcsPerf> perfQueue = new LinkedBlockingQueue<>();
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Fetched only in sync mode by setupCodec; null means setup has not finished yet, which
     * queueSyncInput waits on.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    /**
     * Makes onBuffering fire once per cycle: cleared with onBuffering(false) when the decoder is
     * created, set with onBuffering(true) on the first released output.
     */
    public boolean renderRequested;
    public StreamListener renderCallback;

    public CodecDecoder(String name, int type, Sink listener) {
        super(name, type, listener);
    }

    @Override
    public void onLooperPrepared2() {
        if (AcsCore.isFlag2Set(type)) {
            AcsStatistic.statsStreamingBegin("initDecoder");
        }
        int i = 0;
        while (i < 3) {
            if (Thread.interrupted()) {
                break;
            }
            codec = createDecoder(getMime());
            if (codec != null) {
                break;
            }
            try {
                LogHelper.info(name, " -- System.gc() --");
                System.gc();
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            i++;
        }
        if (codec == null) {
            released = true;
            stopped = true;
        } else {
            if (AcsCore.isFlag2Set(type)) {
                StreamListener callback = renderCallback;
                if (callback != null) {
                    renderRequested = false;
                    callback.onBuffering(false);
                }
            }
        }
    }

    /**
     * Returns the decoder to an unconfigured state without freeing it: indexes, flag bits and
     * buffer arrays are cleared before the codec is stopped, then pending perf records are
     * reported and recycled. onRelease runs it again before releasing the codec itself.
     */
    public void handleRelease() {
        LogHelper.info(name, typeTag + "[handleRelease] enter");
        availableInputIndexes.clear();
        configured = false;
        trackIndex = 0;
        outputBuffers = null;
        inputBuffers = null;
        stopCodec(name, codec);
        dropPerfQueue();
        LogHelper.info(name, typeTag + "[handleRelease] leave");
    }

    public abstract void handleReset();

    /**
     * Posts REQUEST_RESET with a 100 ms delay. A call with refresh false while a reset is pending
     * is ignored, so repeated errors collapse into one reset; refresh true, used when handleReset
     * throws, posts again. Afterwards resetting is true exactly when the message is queued.
     */
    public final void scheduleReset(boolean refresh) {
        if (stopped || codec == null) {
            return;
        }
        if (resetting && !refresh) {
            LogHelper.warn(name, "--- already resetting ---");
            return;
        }
        LogHelper.info(name, "--- ACTION_RESET_CODEC ---" + refresh);
        postWhatDelayed(REQUEST_RESET, 100);
        resetting = hasPendingMessages(REQUEST_RESET);
    }

    @Override
    public final void initWithBundle(Bundle params) {
        super.initWithBundle(params);
        ((Buffer) scratchBuffer).position(0).limit(0);
        forceSyncMode = lastBundle.getBoolean("mediaCodecForceSyncMode");
        postWhat(REQUEST_SETUP);
        AcsConfigEx.nativeSetDecodeType(
                type,
                MediaCodec.class.getSimpleName() + (forceSyncMode ? "-sync" : "-async"));
        AcsConfigEx.nativeSetRenderType(type, name);
    }

    @Override
    public void release() {
        // Both flags are set first so the input paths return false and drainOutput stops reposting
        // itself.
        released = true;
        stopped = true;
        super.release();
    }

    @Override
    public final void start() {
    }

    @Override
    public void onRelease() {
        handleRelease();
        // perfQueue 生命周期在这里结束。
        BufferPool.recycleAll(perfQueue);
        // The codec is released only after handleRelease has stopped it, then nulled so interrupt
        // and scheduleReset see no codec.
        releaseCodec(name, codec);
        codec = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST_SETUP:
                try {
                    if (!setupCodec()) {
                        requestReset();
                    }
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                    requestReset();
                }
                break;
            case REQUEST_RELEASE:
                try {
                    handleRelease();
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case REQUEST_DRAIN:
                try {
                    drainOutput(codec);
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                    requestReset();
                }
                break;

            case REQUEST_RESET:
                try {
                    handleReset();
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                    scheduleReset(true);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Clears per-session state, validates lastBundle through the subclass, then starts the codec.
     * In sync mode it fetches the buffer arrays, starts the drain loop and wakes a queueSyncInput
     * waiting on those arrays. The notify comes after the assignment because the waiter checks
     * inputBuffers again once it wakes. Returns false on a validation or start failure, which
     * makes handleMessage request a reset.
     */
    public boolean setupCodec() {
        LogHelper.info(name, typeTag + "[handleSetup] enter");
        availableInputIndexes.clear();
        outputSink.reset();
        trackIndex = 0;
        firstKeyFrameTime = 0;
        boolean ok = validateBundle(lastBundle);
        if (ok) {
            ok = startCodec(name, codec);
            if (ok) {
                configured = true;
                if (AcsCore.isFlag2Set(type)) {
                    AcsAdapter.getInstance().requestIframe();
                    AcsStatistic.statsStreamingEnd("initDecoder");
                }
                if (forceSyncMode) {
                    inputBuffers = codec.getInputBuffers();
                    outputBuffers = codec.getOutputBuffers();
                    postWhat(REQUEST_DRAIN);
                    if (waitingForLock) {
                        synchronized (lock) {
                            LogHelper.info(name, "mLock.notify()");
                            lock.notify();
                        }
                    }
                }
            }
        }
        LogHelper.info(name, typeTag + "[handleSetup] leave, result=" + ok);
        return ok;
    }

    @Override
    public boolean offer(Object val) {
        StreamSample sample = (StreamSample) val;
        boolean ok = false;
        if (forceSyncMode) {
            ok = queueSyncInput(sample);
        } else {
            ok = queueAsyncInput(sample);
        }
        if (!ok) {
            dropPerfQueue();
            AcsAdapter.getInstance().recordPerf(type, sample.perf, 5);
        }
        return ok;
    }

    /**
     * A config sample is copied to scratchBuffer before any check, so it is kept for injection
     * even when rejected. State is checked again after the wait of up to 2000 ms for an index,
     * since a reset or release may have begun meanwhile. Samples of subtype 1 or 2 are counted on
     * outputSink before the data is copied in and queued with flags from toCodecFlags and a zero
     * timestamp.
     */
    public final boolean queueAsyncInput(StreamSample sample) {
        if (sample.isCodecConfig()) {
            sample.copyDataInto(scratchBuffer);
        }
        if (released || stopped || resetting) {
            return false;
        }
        if (!canQueueSample(sample)) {
            onInputError("asyncInputError-1:", sample);
            return false;
        }
        Integer index;
        try {
            index = availableInputIndexes.poll(2000, TimeUnit.MILLISECONDS);
            if (index == null) {
                onInputError("asyncInputError-2:", sample);
                return false;
            }
        } catch (Exception e) {
            onInputError("asyncInputError-3:", sample);
            return false;
        }
        if (released || stopped || resetting) {
            return false;
        }
        // Config and key frames set their bits in trackIndex; a key frame also ends
        // waitingForKeyFrame and stamps firstKeyFrameTime once per setup.
        if (sample.isCodecConfig()) {
            trackIndex |= FLAG_CONFIG_FRAME;
            LogHelper.info(name, typeTag + "CONFIG_FRAME=" + sample.data.remaining());
        } else if (sample.isSubtype1()) {
            waitingForKeyFrame = false;
            if (firstKeyFrameTime == 0) {
                firstKeyFrameTime = SystemClock.uptimeMillis();
            }
            trackIndex |= FLAG_KEY_FRAME;
            LogHelper.info(name, typeTag + "KEY_FRAME=" + sample.data.remaining());
        }
        if (sample.isSubtype1() || sample.isSubtype2()) {
            outputSink.onSample(sample);
            outputSink.onFrame();
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        sample.copyDataInto(buffer);
        recordPerf(sample);
        int flag = toCodecFlags(sample.subtype);
        codec.queueInputBuffer(index,
                /*offset*/0,
                buffer.remaining(),
                /*presentationTimeUs*/0,
                flag);
        return true;
    }

    /**
     * Applies the same gating as the async path, but takes indexes from dequeueInputBuffer with a
     * 2 000 000 us (2 s) timeout and buffers from the array fetched at setup.
     */
    public final boolean queueSyncInput(StreamSample sample) {
        if (sample.isCodecConfig()) {
            sample.copyDataInto(scratchBuffer);
        }
        if (released || stopped || resetting) {
            return false;
        }
        if (inputBuffers == null) {
            // Wait until setup has fetched the input buffers.
            synchronized (lock) {
                // The null check is repeated under the lock so a setup that finished before the
                // lock was taken is not waited for. The wait lasts at most 1000 ms; an array still
                // null then fails the sample at the next check.
                if (inputBuffers == null) {
                    try {
                        waitingForLock = true;
                        LogHelper.info(name, "mLock.wait()");
                        lock.wait(1000);
                    } catch (Exception e) {
                    } finally {
                        waitingForLock = false;
                    }
                }
            }
        }
        if (!canQueueSample(sample) || inputBuffers == null) {
            onInputError("syncInputError-1:", sample);
            return false;
        }
        final int index;
        try {
            index = codec.dequeueInputBuffer(2 * 1000000);
            if (index < 0) {
                onInputError("syncInputError-2:", sample);
                return false;
            }
        } catch (Exception e) {
            onInputError("syncInputError-3:", sample);
            return false;
        }
        if (released || stopped || resetting) {
            return false;
        }
        if (sample.isCodecConfig()) {
            trackIndex |= FLAG_CONFIG_FRAME;
            LogHelper.info(name, typeTag + "CONFIG_FRAME=" + sample.data.remaining());
        } else if (sample.isSubtype1()) {
            waitingForKeyFrame = false;
            if (firstKeyFrameTime == 0) {
                firstKeyFrameTime = SystemClock.uptimeMillis();
            }
            trackIndex |= FLAG_KEY_FRAME;
            LogHelper.info(name, typeTag + "KEY_FRAME=" + sample.data.remaining());
        }
        if (sample.isSubtype1() || sample.isSubtype2()) {
            outputSink.onSample(sample);
            outputSink.onFrame();
        }
        ByteBuffer buffer = inputBuffers[index];
        // With no config frame queued yet, the stored config is queued first with
        // BUFFER_FLAG_CODEC_CONFIG. For a 30-byte config, put moves scratchBuffer's position from
        // 0 to 30, and flip resets it to position 0 and limit 30, so the bytes can be injected
        // again after a later setup. The sample is then resubmitted through offer, which now finds
        // the config bit set and dequeues a fresh buffer.
        if (!hasConfigFrame() && !sample.isCodecConfig()) {
            ((Buffer) buffer).clear();
            buffer.put(scratchBuffer);
            ((Buffer) scratchBuffer).flip();
            int bytes = buffer.position();
            trackIndex |= FLAG_CONFIG_FRAME;
            LogHelper.info(name, typeTag + "injectConfigFrame " + bytes);
            codec.queueInputBuffer(index,
                    /*offset*/0,
                    bytes,
                    /*presentationTimeUs*/0,
                    MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
            return offer(sample);
        }
        sample.copyDataInto(buffer);
        recordPerf(sample);
        int flag = toCodecFlags(sample.subtype);
        codec.queueInputBuffer(index,
                /*offset*/0,
                buffer.remaining(),
                /*presentationTimeUs*/0,
                flag);
        return true;
    }

    /**
     * Config samples are recorded at once with code 5 and never queued, and EOS samples are
     * neither recorded nor queued. Every other sample has a pooled copy of its perf reported and
     * queued; attachPerf or dropPerfQueue later recycles the copy.
     */
    public final void recordPerf(StreamSample sample) {
        if (sample.isCodecConfig()) {
            AcsAdapter.getInstance().recordPerf(type, sample.perf, 5);
        } else if (!sample.eos) {
            AcsStatistic.AcsPerf perf = BufferPool.obtainPerf();
            perf.copyFrom(sample.perf);
            AcsAdapter.getInstance().reportPerf(perf, 5);
            perfQueue.offer(perf);
        }
    }

    /**
     * One poll of the sync output side, waiting up to 100 000 us (100 ms) for a decoded buffer.
     * Format changes are forwarded and a buffer-set change refetches the array. A real index is
     * delivered unless the filter is stopped, and it is released either way, to the surface when
     * isRenderMode is true.
     */
    public final void drainOutput(MediaCodec codec) {
        MediaCodec.BufferInfo info = bufferInfo;
        int index = codec.dequeueOutputBuffer(info, 100 * 1000 /* timeoutUs */);
        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // Timed out waiting for a decoded buffer
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = this.codec.getOutputFormat();
            LogHelper.info(name, typeTag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
            handleOutputFormat(format);
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            // output buffers changed, need refetch output buffers
            outputBuffers = codec.getOutputBuffers();
        } else {
            if (index >= 0) {
                // render 模式 可以把数据 render到 surface 上，
                // 不render模式必须要调用 releaseOutputBuffer(index, false); 否则会出现内存泄露。
                // 这里保证数据能正常的释放。
                if (!stopped) {
                    ByteBuffer buffer;
                    ByteBuffer[] buffers = outputBuffers;
                    // outputBuffers is null after handleRelease; the frame is then skipped but
                    // still released below.
                    if (buffers != null) {
                        buffer = buffers[index];
                        outputSink.countSample();
                        deliverOutput(buffer, info);
                    }
                }
                codec.releaseOutputBuffer(index, isRenderMode());
                if (!renderRequested && !resetting && AcsCore.isFlag2Set(type)) {
                    StreamListener callback = renderCallback;
                    if (callback != null) {
                        renderRequested = true;
                        callback.onBuffering(true);
                    }
                }
            }
        }
        // 不管怎样 继续投递新的 排送渲染请求，直到 停止。
        if (!released && !stopped) {
            postWhat(REQUEST_DRAIN);
        }
    }

    /**
     * A perf record is popped for every output, even when the buffer is null, keeping the FIFO in
     * output order. The buffer is narrowed to the decoded bytes: for offset 0 and size 4096 it
     * spans position 0 to limit 4096.
     */
    public void deliverOutput(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        attachPerf(frameSample);
        if (buffer != null) {
            ((Buffer) buffer).position(info.offset);
            ((Buffer) buffer).limit(info.offset + info.size);
            frameSample.data = buffer;
            listener.offer(frameSample);
        }
    }

    /**
     * Pops the oldest queued perf, records it with code 6, copies it into the frame and returns it
     * to the pool; with an empty queue the frame keeps its previous perf.
     */
    public final void attachPerf(final FrameSample frameSample) {
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            AcsAdapter.getInstance().recordPerfStat(type, perf, 6);
            frameSample.perf.copyFrom(perf);
            BufferPool.recyclePerf(perf);
        }
    }

    /**
     * Drains the FIFO completely, recording each entry with code 5 and recycling it, so frames
     * decoded afterwards start from an empty queue.
     */
    public final void dropPerfQueue() {
        LogHelper.warn(name, "-- dropPerfQueue --" + released + "," + stopped + "," + resetting);
        for (; ; ) {
            AcsStatistic.AcsPerf perf = perfQueue.poll();
            if (perf != null) {
                AcsAdapter.getInstance().recordPerf(type, perf, 5);
                BufferPool.recyclePerf(perf);
            } else {
                break;
            }
        }
    }

    /**
     * Fills the shared frameSample from the new format: audio fields when isFlag1Set(type), or
     * video fields plus scale-to-fit scaling when isFlag2Set(type). The format is then passed on
     * through listener.dispatch.
     */
    public void handleOutputFormat(MediaFormat format) {
        frameSample.trackId = type;
        if (AcsCore.isFlag1Set(type)) {
            fillAudioSample(format, frameSample);
        } else if (AcsCore.isFlag2Set(type)) {
            fillVideoSample(format, frameSample);
            codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        listener.dispatch("onOutputFormatChanged", format);
    }

    /**
     * Empty hook called whenever a sample is rejected after the state checks; subclasses may
     * override it.
     */
    public void onInputError(String msg, StreamSample sample) {
    }

    /**
     * A non-refresh reset, ignored while one is already pending.
     */
    public final void requestReset() {
        scheduleReset(false);
    }

    public boolean hasKeyFrame() {
        return (trackIndex & FLAG_KEY_FRAME) == FLAG_KEY_FRAME;
    }

    public abstract boolean validateBundle(Bundle bundle);

    /**
     * Decoded buffers are released with render true, which sends them to the configured surface,
     * only when isFlag2Set(type).
     */
    public boolean isRenderMode() {
        return AcsCore.isFlag2Set(type);
    }

    /**
     * Builds a MediaInfo from the bundle and configures the codec with a surface;
     * configureFromBundle does the same without one.
     */
    public final boolean configure(Surface surface, Bundle params) {
        return configureSurface(surface, new MediaInfo().fromBundle(type, params), params);
    }

    public final boolean configureFromBundle(Bundle params) {
        return configureNoSurface(new MediaInfo().fromBundle(type, params), params);
    }

    /**
     * In async mode the callback is installed before configure, as MediaCodec requires for
     * asynchronous operation; sync mode leaves it unset so the dequeue calls can be used. This
     * variant configures a video decoder and configureNoSurface an audio decoder.
     */
    public final boolean configureSurface(Surface surface, MediaInfo track, Bundle params) {
        if (!forceSyncMode) {
            setCodecCallback(name, codec, createCallback());
        }
        return CameraCodecUtils.configVideoDecoder(codec, surface, track, params);
    }

    public final boolean configureNoSurface(MediaInfo track, Bundle params) {
        if (!forceSyncMode) {
            setCodecCallback(name, codec, createCallback());
        }
        return CameraCodecUtils.configAudioDecoder(codec, track, params);
    }

    /**
     * Gates input until decoding can start. isFlag1Set types pass only once a config frame is
     * queued or when the sample is one. isFlag2Set types pass after a key frame has been queued,
     * or for a config or subtype 1 sample. All other types pass. Flag1 is tested first, so a type
     * with both flags follows the flag1 rule.
     */
    public boolean canQueueSample(StreamSample sample) {
        boolean ret = true;
        if (AcsCore.isFlag1Set(type)) {
            ret = hasConfigFrame() || sample.isCodecConfig();
            return ret;
        }
        if (AcsCore.isFlag2Set(type)) {
            ret = hasKeyFrame()
                    || sample.isCodecConfig()
                    || sample.isSubtype1();
            return ret;
        }
        return ret;
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (forceSyncMode) {
            if (waitingForLock) {
                synchronized (lock) {
                    lock.notify();
                }
            }
            MediaCodec current = codec;
            if (current != null) {
                stopCodec(name, current);
            }
        } else {
            // Unblock a poll waiting in queueAsyncInput.
            if (availableInputIndexes.isEmpty()) {
                availableInputIndexes.add(0);
            }
        }
    }

    /**
     * True once a config frame has been queued or injected since the last setup or release.
     */
    public boolean hasConfigFrame() {
        return (trackIndex & FLAG_CONFIG_FRAME) ==
                FLAG_CONFIG_FRAME;
    }

    /**
     * Async-mode callback. Each free input buffer either carries the stored config frame, when
     * none has been queued and scratchBuffer holds bytes, or goes to queueAsyncInput through
     * availableInputIndexes. Output buffers are delivered and released as they arrive, and codec
     * errors request a reset.
     */
    public final MediaCodec.Callback createCallback() {
        return new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                try {
                    // Unlike the sync path, this injection also needs stored bytes; with an empty
                    // scratchBuffer the index is queued and the config bit stays unset.
                    if (!hasConfigFrame() && scratchBuffer.remaining() > 0) {
                        ByteBuffer inputBuffer = CodecDecoder.this.codec.getInputBuffer(index);
                        ((Buffer) inputBuffer).clear();
                        inputBuffer.put(scratchBuffer);
                        ((Buffer) scratchBuffer).flip();
                        int bytes = inputBuffer.position();
                        trackIndex |= FLAG_CONFIG_FRAME;
                        LogHelper.info(name, typeTag + "injectConfigFrame " + bytes);
                        CodecDecoder.this.codec.queueInputBuffer(index,
                                /*offset*/0,
                                bytes,
                                /*presentationTimeUs*/0,
                                MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    } else {
                        availableInputIndexes.add(index);
                    }
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                try {
                    if (!stopped) {
                        ByteBuffer buffer = codec.getOutputBuffer(index);
                        outputSink.countSample();
                        deliverOutput(buffer, info);
                        codec.releaseOutputBuffer(index, isRenderMode());
                        if (!renderRequested && !resetting && AcsCore.isFlag2Set(type)) {
                            StreamListener callback = renderCallback;
                            if (callback != null) {
                                renderRequested = true;
                                callback.onBuffering(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                LogHelper.info(name, typeTag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
                handleOutputFormat(format);
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                LogHelper.info(name, typeTag + "onError: " + e.toString());
                requestReset();
            }
        };
    }

}
