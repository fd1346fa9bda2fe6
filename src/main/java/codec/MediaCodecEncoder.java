/*
 * Drives an Android MediaCodec encoder from a handler looper: message 102 starts it, 101 stops it,
 * 100 resets the queue state, 110 drains output and 103 restarts it. The codec is created in
 * onLooperPrepared2; initWithBundle reads the sync flag and posts a reset; start posts the actual
 * start. In async mode, input indices and output buffers arrive through the MediaCodec callback.
 * In sync mode, drainOutput re-posts itself and queueInput dequeues with a timeout. Every output
 * goes through processOutput, which caches config frames in scratchBuffer and forwards ordinary
 * frames only after a config frame has been accepted by the listener.
 */
package codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import app.camera.CodecFilter;
import app.camera.Sink;
import app.camera.CameraCodecUtils;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import app.util.DumpFile;
import app.util.LogHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class MediaCodecEncoder extends CodecFilter {

    /**
     * Reused for every outgoing frame and reset before each use, so its contents are overwritten
     * by the next output.
     */
    public final StreamSample sample = new StreamSample();
    /**
     * While open, receives the raw bytes of every output buffer before they are processed.
     */
    public final DumpFile configCache = new DumpFile();
    /**
     * Consumed by feedInputBuffer; cleared on reset and on stop.
     */
    public final BlockingQueue<Integer> freeInputIndices = new LinkedBlockingQueue<>();
    public final MediaCodec.BufferInfo outputInfo = new MediaCodec.BufferInfo();
    /**
     * configSent gates forwarding of ordinary frames; syncMode is fixed in initWithBundle from the
     * bundle.
     */
    public boolean configSent, syncMode;
    public ByteBuffer[] inputBuffers, outputBuffers;
    public Clock clock;

    public MediaCodecEncoder(String name, int type, Sink listener) {
        super(name, type, listener);
        sample.trackId = this.type;
    }

    public abstract void onInputAvailable(MediaCodec codec, int index);

    public abstract void onRestart();

    public abstract void writeInput(int index, ByteBuffer buffer, byte[] data, int size);

    @Override
    public boolean offer(Object input) {
        // Direct offers are always refused; in the shown code input reaches the codec only through
        // feedInputBuffer or queueInput.
        return false;
    }

    @Override
    public void onRelease() {
        // Stops before releasing, then closes the dump and drops the reference, so later messages
        // see a null codec.
        stopEncoding();
        releaseCodec(name, codec);
        configCache.close();
        codec = null;
    }

    @Override
    public void release() {
        // Flags are raised before super.release so the drain loop and the codec callbacks stop
        // doing work.
        released = true;
        stopped = true;
        super.release();
    }

    @Override
    public final void start() {
        // Only posts message 102, so startEncoding runs on the handler thread, not on the
        // caller's.
        postWhat(102);
    }

    @Override
    public void onLooperPrepared2() {
        codec = createEncoder(getMime());
    }

    // Picks the first planar or semi-planar YUV420 format the encoder supports, semi-planar otherwise.
    public int selectColorFormat(String mime) {
        MediaCodecInfo.CodecCapabilities codecCapabilities = findCodecCapabilities(mime, true);
        if (codecCapabilities != null) {
            String colorFormatString = "colorFormats = ";
            for (int i = 0; i < codecCapabilities.colorFormats.length; i++) {
                colorFormatString += codecCapabilities.colorFormats[i] + ", ";
            }
            // Trims the trailing two characters; with formats [21, 19] the log reads "colorFormats
            // = 21, 19".
            colorFormatString = colorFormatString.substring(0, colorFormatString.length() - 2);
            LogHelper.info(name, colorFormatString);

            // The first match in the codec's own order wins: for [21, 19] the result is 21
            // (semi-planar) even though 19 (planar) is also listed.
            for (int j = 0; j < codecCapabilities.colorFormats.length; j++) {
                int result = codecCapabilities.colorFormats[j];
                if ((result == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)
                        || (result == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)) {
                    return result;
                }
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 102:
                try {
                    startEncoding();
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 101:
                try {
                    stopEncoding();
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 100:
                try {
                    resetQueue();
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 110:
                try {
                    drainOutput(codec);
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            case 103:
                try {
                    onRestart();
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public void requestSync() {
        Bundle bundle = new Bundle();
        // The presence of this key is what asks the codec for an immediate sync frame; the value 0
        // carries no meaning here.
        bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        setCodecParameters(name, codec, bundle);
    }

    public boolean resetQueue() {
        freeInputIndices.clear();
        released = false;
        stopped = false;
        // Clearing configSent makes the first output after a reset go through sendConfigFrame
        // before any ordinary frame is forwarded.
        configSent = false;
        return true;
    }

    public final void drainOutput(MediaCodec encoder) {
        MediaCodec.BufferInfo info = outputInfo;

        // Blocks for up to 100000 µs (100 ms) waiting for output.
        int index = encoder.dequeueOutputBuffer(info, 100000);
        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // no output ready yet
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = codec.getOutputFormat();
            LogHelper.info(name, typeTag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
            listener.dispatch("onOutputFormatChanged", format);
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            outputBuffers = encoder.getOutputBuffers();
        } else if (index >= 0) {
            // Uses the array captured at start or refreshed on INFO_OUTPUT_BUFFERS_CHANGED.
            ByteBuffer buffer = outputBuffers[index];
            processOutput(info, buffer);
            encoder.releaseOutputBuffer(index, false);
        }

        // Re-posting 110 forms the sync-mode drain loop, which ends once released or stopped is
        // set.
        if (!released && !stopped) {
            postWhat(110);
        }
    }

    public void startEncoding() {
        configured = true;
        outputSink.reset();
        // recordTicks relies on this clock, so it must exist before the codec starts producing
        // output.
        clock = Clock.createSynced();
        startCodec(name, codec);
        // Sync mode captures the buffer arrays and starts the drain loop; async mode instead
        // relies on the callback installed by openCodec or openCodecWithInfo.
        if(syncMode){
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
            postWhat(109);
            postWhat(110);
        }
    }

    public void stopEncoding() {
        configured = false;
        released = true;
        stopped = true;
        ((Buffer) scratchBuffer).position(0).limit(0);
        freeInputIndices.clear();
        stopCodec(name, codec);
        outputBuffers = null;
        inputBuffers = null;
    }

    /**
     * Each callback ignores work once stopped and logs exceptions, so a failure is logged instead
     * of being thrown out of the codec's callback.
     */
    public final MediaCodec.Callback createCodecCallback() {
        return new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                try {
                    if (!stopped) {
                        onInputAvailable(mediaCodec, index);
                    }
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
                try {
                    if (!stopped) {
                        ByteBuffer buffer = mediaCodec.getOutputBuffer(index);
                        processOutput(info, buffer);
                        mediaCodec.releaseOutputBuffer(index, false);
                    }
                } catch (Exception e) {
                    LogHelper.error(name, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                LogHelper.error(name, e.toString());
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                LogHelper.info(name, "onOutputFormatChanged() " + mediaFormat);
                listener.dispatch("onOutputFormatChanged", mediaFormat);
            }
        };
    }

    public final boolean openCodec(MediaInfo info, Bundle parameters) {
        // MediaCodec requires the callback to be set before configure, so it is installed first;
        // this path configures an AAC encoder.
        if (!syncMode) setCodecCallback(name, codec, createCodecCallback());
        return CameraCodecUtils.configAacEncoder(codec, info, parameters);
    }

    public final boolean openCodecWithInfo(MediaInfo info, Bundle parameters) {
        if (!syncMode) setCodecCallback(name, codec, createCodecCallback());
        // Same ordering as openCodec, but configures an AVC encoder.
        return CameraCodecUtils.configAvcEncoder(codec, info, parameters);
    }

    public final boolean openMedia(Bundle parameters) {
        // Builds the media info from the given parameters rather than from lastBundle.
        MediaInfo info = new MediaInfo().fromBundle(type, parameters);
        return openCodecWithInfo(info, parameters);
    }

    @Override
    public void initWithBundle(Bundle parameters) {
        super.initWithBundle(parameters);
        // Read from lastBundle after the superclass has stored it; the reset then runs on the
        // handler thread through message 100.
        syncMode = lastBundle.getBoolean("mediaCodecForceSyncMode");
        postWhat(100);
        AcsConfigEx.nativeSetEncodeType(type, MediaCodec.class.getSimpleName() + (syncMode ? "-sync" : "-async"));
    }

    public final void feedInputBuffer(byte[] data, int size) {
        // Input is skipped when no free index is queued or size is zero.
        if (!freeInputIndices.isEmpty() && size > 0) {
            int index = freeInputIndices.poll();
            ByteBuffer buffer = codec.getInputBuffer(index);
            writeInput(index, buffer, data, size);
        }
    }

    public final void queueInput(byte[] data, int size) {
        if (inputBuffers != null && data.length > 0) {
            // Blocks for up to 2000000 µs (2 s); on a timeout the index is negative and the data
            // is skipped. The check uses data.length, while writeInput receives size.
            int index = codec.dequeueInputBuffer(2000000);
            if (index >= 0 && index < inputBuffers.length) {
                writeInput(index, inputBuffers[index], data, size);
            }
        }
    }

    public final void sendConfigFrame(MediaCodec.BufferInfo info) {
        sample.reset();
        sample.data = scratchBuffer;
        // Sends the bytes cached in scratchBuffer as subtype 3. Without a positive timestamp, the
        // current time is used and perf kinds 1 and 2 are both reported.
        sample.subtype = 3;
        if (info.presentationTimeUs > 0) {
            recordTicks(sample.perf, info);
        } else {
            sample.perf.ticks[0] = Clock.currentMillis();
            AcsAdapter.getInstance().reportPerf(sample.perf, 1);
            AcsAdapter.getInstance().reportPerf(sample.perf, 2);
        }

        // configSent follows the listener's answer, so a refused config frame is sent again on the
        // next output.
        configSent = listener.offer(sample);
        if (!configSent) LogHelper.error(name, "AcsPlayer.send(CONFIG_FRAME) failed");
    }

    public final void processOutput(MediaCodec.BufferInfo info, ByteBuffer buffer) {
        ((Buffer) buffer).position(info.offset).limit(info.offset + info.size);

        if (configCache.isOpen()) {
            configCache.write(buffer);
        }

        int subtype = toNativeFlags(info.flags);
        if (subtype == 3) {
            LogHelper.info(name, "CONFIG_FRAME=" + buffer.remaining());
            ((Buffer) scratchBuffer).clear();
            ((Buffer) buffer).mark();
            ((Buffer) scratchBuffer.put(buffer)).flip();
            ((Buffer) buffer).reset();

            sendConfigFrame(info);
        } else {
            if (subtype == 1) LogHelper.info(name, "KEY_FRAME=" + buffer.remaining());
            // Until a config frame is accepted, each ordinary frame is dropped and the cached
            // config is sent in its place.
            if (!configSent) {
                sendConfigFrame(info);
            } else if (!released) {
                sample.reset();
                sample.data = buffer;
                sample.subtype = subtype;
                recordTicks(sample.perf, info);
                // Codec-config samples skip the counting and the outputSink, but the listener
                // still receives every sample.
                if (!sample.isCodecConfig()) {
                    outputSink.countSample();
                    outputSink.onSample(sample);
                }
                listener.offer(sample);
            }
        }
    }

    public final void recordTicks(AcsStatistic.AcsPerf perf, MediaCodec.BufferInfo info) {
        long time = info.presentationTimeUs;
        if (time > 0) {
            // Microseconds become milliseconds: 33366 µs gives 33, which subtractOffset then maps
            // through the synced clock.
            time /= 1000;
            perf.ticks[0] = Clock.currentMillis();
            perf.ticks[1] = clock.subtractOffset(time);
            AcsAdapter.getInstance().reportPerf(perf, 2);
        } else {
            perf.ticks[0] = Clock.currentMillis();
            AcsAdapter.getInstance().reportPerf(perf, 1);
            AcsAdapter.getInstance().reportPerf(perf, 2);
        }
    }
}
