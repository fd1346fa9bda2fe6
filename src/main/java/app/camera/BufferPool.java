package app.camera;

import app.util.LogHelper;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * BufferPool — unbounded object pools for {@link FrameSample},
 * {@link AcsStatistic.AcsPerf} and {@link ByteBuffer}.
 */
public final class BufferPool {

    /**
     * Unbounded: every recycled object is kept, so the pools only ever grow.
     */
    public static final Queue<FrameSample> frameQueue = new LinkedBlockingQueue<FrameSample>();
    public static final Queue<AcsStatistic.AcsPerf> perfQueue = new ConcurrentLinkedQueue<AcsStatistic.AcsPerf>();
    public static final Queue<ByteBuffer> bufferQueue = new ConcurrentLinkedQueue<ByteBuffer>();

    /** Return a {@link FrameSample} to the frame pool. */
    public static void recycleFrame(FrameSample frm) { frameQueue.offer(frm); }
    /** Return a {@link AcsStatistic.AcsPerf} to the perf pool. */
    public static void recyclePerf(AcsStatistic.AcsPerf perf) { perfQueue.offer(perf); }
    /** Return a {@link ByteBuffer} to the buffer pool. */
    public static void recycleBuffer(ByteBuffer buf) { bufferQueue.offer(buf); }

    /** Drops every pooled object, for the end of a session. */
    public static void release() {
        frameQueue.clear();
        perfQueue.clear();
        bufferQueue.clear();
    }

    /** Logs the size of each pool. */
    public static void logSizes() {
        LogHelper.info("Mempool","mFrameQueue.size() = " + frameQueue.size());
        LogHelper.info("Mempool","mPerfQueue.size() = " + perfQueue.size());
        LogHelper.info("Mempool","mBufferQueue.size() = " + bufferQueue.size());
    }

    /** Obtain a {@link FrameSample}; allocates if the pool is empty. */
    public static FrameSample obtainFrame(int trackId) {
        FrameSample frm = frameQueue.poll();
        if (frm == null) {
            frm = new FrameSample();
        } else {
            // Pooled frames are reset before reuse; new ones start in their default state.
            frm.reset2();
        }
        frm.trackId = trackId;
        return frm;
    }

    /** Obtain a {@link AcsStatistic.AcsPerf}; allocates if the pool is empty. */
    public static AcsStatistic.AcsPerf obtainPerf() {
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            perf.reset();
        } else {
            perf = new AcsStatistic.AcsPerf();
        }
        return perf;
    }

    /** Obtain a {@link ByteBuffer}; allocates if the pooled buffer capacity is too small. */
    public static ByteBuffer obtainBuffer(int minCapacity) {
        ByteBuffer buf = bufferQueue.poll();
        if (buf != null && buf.capacity() < minCapacity) {
            // The too-small buffer goes back into the pool. Only the one polled buffer is checked,
            // so a larger buffer further back is not found.
            bufferQueue.offer(buf);   // put back; too small
            buf = null;
        }
        if (buf == null) {
            // Allocates at least 2048 bytes; obtainBuffer(100) gives 2048, and obtainBuffer(4096)
            // gives 4096.
            buf = ByteBuffer.allocateDirect(Math.max(minCapacity, 2048));
        }
        // Resets position and limit so the whole capacity is writable.
        buf.clear();
        return buf;
    }

    /**
     * Drain every object from {@code queue}, dispatching by type
     * to the appropriate recycle method.
     */
    public static void recycleAll(Queue queue) {
        // Drains until poll returns null. Objects of any other type are removed and dropped.
        Object obj = queue.poll();
        while (obj != null) {
            if (obj instanceof FrameSample) {
                recycleFrame((FrameSample) obj);
            } else if (obj instanceof AcsStatistic.AcsPerf) {
                recyclePerf((AcsStatistic.AcsPerf) obj);
            } else if (obj instanceof ByteBuffer) {
                recycleBuffer((ByteBuffer) obj);
            }
            obj = queue.poll();
        }
    }
}
