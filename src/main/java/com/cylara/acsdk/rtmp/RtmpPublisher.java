/*
 * Turns audio and video StreamSamples into RTMP packets and pushes them to every url listed in the
 * "rtmp_push_url" setting, running the network work on the handler thread. offer() runs on the
 * producer's thread: it caches config frames, waits for both config and key frames, then builds
 * packets from pooled buffers and adds them to per-track concurrent queues. handleMessage
 * dispatches integer message codes to open pending connections, pump the earliest queued packet to
 * each active connection, record per-connection timestamps and flag connections that time out.
 * onLooperPrepared2 must run first, since offer blocks in awaitInit until it does. start() only
 * registers the urls, and connections open once the first publishable sample posts message 101.
 */
package com.cylara.acsdk.rtmp;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.camera.FrameClock;
import camera.HandlerWorker;
import app.camera.StreamStats;

import app.util.LogHelper;

import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.StreamSample;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Publishes audio and video samples to one or more RTMP urls
 * (configured as a ';' separated "rtmp_push_url").
 */
public class RtmpPublisher extends HandlerWorker {

    /**
     * When set, each packet chosen by pumpNextPacket is logged before it is sent.
     */
    public static boolean debugEnabled;
    public static int maxConnections = 5;
    /**
     * When true, offer drops audio that lags the last video sample by more than the frame gate
     * tolerance, and any sample whose track pacer reports too many pending frames.
     */
    public static boolean asyncEnabled = true;

    /**
     * Monitor that awaitInit waits on and setInitialized notifies, so producers block until the
     * looper has prepared the native buffers.
     */
    public final Object lockObject = new Object();

    /**
     * Connections that get every pumped packet; a failed send moves one to pendingConns, where
     * message 101 retries it.
     */
    public final List<RTMP> activeConns = new ArrayList<>(RtmpPublisher.maxConnections);
    public final List<RTMP> pendingConns = new ArrayList<>(RtmpPublisher.maxConnections);
    /**
     * Per-url state and timestamps read by checkConnTimeouts; an entry is created only when a url
     * is set to state 0.
     */
    public final Map<String, ConnInfo> connStates = new HashMap<>();

    /**
     * These queues are concurrent because offer fills them on the caller's thread while the
     * handler thread drains them; packetPool holds used packets so later samples can reuse their
     * bodies.
     */
    public final Queue<RTMP.Packet> packetPool = new ConcurrentLinkedQueue<>();
    public final Queue<RTMP.Packet> audioQueue = new ConcurrentLinkedQueue<>();
    public final Queue<RTMP.Packet> videoQueue = new ConcurrentLinkedQueue<>();

    /**
     * Latest sequence-header packets, sent to each connection as it opens; they are never queued
     * or recycled.
     */
    public final RTMP.Packet audioConfigPacket = new RTMP.Packet();
    public final RTMP.Packet videoConfigPacket = new RTMP.Packet();
    /**
     * Scratch packet that every send copies into, so a queued packet can return to the pool once
     * all connections have been served.
     */
    public final RTMP.Packet chunkPacket = new RTMP.Packet();

    /**
     * Raw config bytes passed to nativeSendMetadata; cacheConfigFrame swaps in a larger buffer
     * when a config does not fit.
     */
    public ByteBuffer audioConfigBuffer = ByteBuffer.allocateDirect(16);
    public ByteBuffer videoConfigBuffer = ByteBuffer.allocateDirect(64);

    public final FrameGate frameGate = new FrameGate();
    public final FrameClock chunkSizer = new FrameClock();
    public final Clock clock = new Clock();

    /**
     * Audio header, depends on audio format.
     */
    public byte audioHeaderByte = (byte) 0xAE;
    /**
     * Set through setInitialized at the end of onLooperPrepared2; offer rejects samples while it
     * is false.
     */
    public boolean ready = false;

    /**
     * Bit masks by track id, bit 1 for audio and bit 2 for video: trackMask is the configured set,
     * receivedTrackMask has the tracks whose config frame arrived, and readyTrackMask has the
     * tracks that delivered a key frame.
     */
    public int trackMask, readyTrackMask, receivedTrackMask;
    /**
     * Counts consecutive processConnections rounds that left connections pending, and is reset to
     * zero whenever one opens.
     */
    public int retryCount = 0;

    public final StreamStats audioPacer = new StreamStats("a" + TAG, 1);
    public final StreamStats videoPacer = new StreamStats("v" + TAG, 2);


    public RtmpPublisher() {
        super("RtmpPublish", 0, null);
    }

    public static long getSampleTime(StreamSample sample) {
        return getSampleTicks(sample);
    }


    /**
     * Skips the start code in front of the h.264 data.
     *
     * @param sample raw data
     */
    public static final void skipStartCode(ByteBuffer sample) {
        // The third byte tells the start code apart: 00 00 01 has 0x01 there, while 00 00 00 01
        // has 0x00, so four bytes are skipped.
        int offset = sample.position();
        int n = ((sample.get(offset + 2) == 0x01) ? 3 : 4);// Check 0x000001 or 0x00000001
        sample.position(offset + n);
    }

    /**
     * Locates the first two NAL units: {offset1, length1, offset2, length2}.
     */
    public static final int[] findNalUnits(byte[] data) {
        int[] outpos = new int[4];
        int low, pos;
        // Four-byte start codes are tested before three-byte ones at each position. The first
        // match records where the first unit begins, and the second match closes it and records
        // the second unit, which runs to the end of the array.
        for (low = 0; low < data.length; low++) {
            pos = low;
            if (data[pos + 0] == 0x00 &&
                data[pos + 1] == 0x00 &&
                data[pos + 2] == 0x00 &&
                data[pos + 3] == 0x01) {
                // A zero offset means "not found yet", which works because the first unit always
                // begins at least three bytes in, just after its start code.
                if (outpos[0] == 0) {
                    pos += 4;
                    outpos[0] = pos;
                    // resume the scan right after the start code
                    low = pos - 1;
                } else if (outpos[1] == 0) {
                    // With 00 00 00 01, ten SPS bytes, 00 00 00 01 and four PPS bytes (22 bytes),
                    // the result is {4, 10, 18, 4}: the second code sits at 14, so length1 = 14 -
                    // 4.
                    outpos[1] = pos - outpos[0];
                    pos += 4;
                    outpos[2] = pos;
                    outpos[3] = data.length - pos;
                    break;
                }
            } else if (data[pos + 0] == 0x00 &&
                       data[pos + 1] == 0x00 &&
                       data[pos + 2] == 0x01) {
                if (outpos[0] == 0) {
                    pos += 3;
                    outpos[0] = pos;
                    // resume the scan right after the start code
                    low = pos - 1;
                } else if (outpos[1] == 0) {
                    outpos[1] = pos - outpos[0];
                    pos += 3;
                    outpos[2] = pos;
                    outpos[3] = data.length - pos;
                    break;
                }
            }
        }
        return outpos;
    }

    public static long getSampleTicks(StreamSample sample) {
        return sample.perf.ticks[2];
    }

    public final RTMP.Packet buildVideoPacket(StreamSample sample, RTMP.Packet packet) {
        if (sample.subtype == 3) {
            final byte[] data = new byte[sample.data.remaining()];
            sample.data.get(data);

            int[] indexes = findNalUnits(data);

            int lenSPS = indexes[1];
            int lenPPS = indexes[3];

            // An FLV video tag starts with 0x17 here, meaning key frame with AVC codec, followed
            // by packet type 0 for the sequence header and a three-byte composition time of zero.
            packet.m_body.put((byte) 0x17);
            /**
             * AVCPacketType:0=>HEADER,1=>NALU,2=>END OF SEQ.
             */
            packet.m_body.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0);
            /**
             * Configuration version
             */
            packet.m_body.put((byte) 0x01);
            // The three bytes after the SPS NAL header byte are profile, compatibility flags and
            // level, copied into the AVCDecoderConfigurationRecord.
            packet.m_body.put(data[indexes[0] + 1]);
            packet.m_body.put(data[indexes[0] + 2]);
            packet.m_body.put(data[indexes[0] + 3]);
            // 0xFF gives four-byte NAL length fields, which matches the putInt prefix on media
            // packets, and 0xE1 declares one SPS.
            packet.m_body.put((byte) 0xFF);
            packet.m_body.put((byte) 0xE1);
            /**
             * SPS length
             */
            packet.m_body.putShort((short) indexes[1]);
            packet.m_body.put(data, indexes[0], indexes[1]);
            // Declares one PPS, followed by its big-endian length and its bytes.
            packet.m_body.put((byte) 0x01);
            packet.m_body.putShort((short) indexes[3]);
            packet.m_body.put(data, indexes[2], indexes[3]);

            // The body size is taken from the write position because the body buffer is reused and
            // larger than the data.
            packet.m_nBodySize = packet.m_body.position();
            packet.m_headerType = 0;
            packet.m_nTimeStamp = 0;
        } else {
            // Subtype 1 marks a key frame (0x17); any other media subtype is sent as an inter
            // frame (0x27).
            packet.m_body.put(sample.subtype == 1 ? (byte) 0x17 : (byte) 0x27);
            /**
             * AVCPacketType:0=>HEADER,1=>NALU,2=>END OF SEQ.
             */
            packet.m_body.put((byte) 1).put((byte) 0).put((byte) 0).put((byte) 0);

            // Annex B start codes are replaced by a four-byte length prefix, so the start code
            // must not be copied into the body.
            skipStartCode(sample.data);
            /**
             * Size of remaining
             */
            sample.data.remaining();
            packet.m_body.putInt(sample.data.remaining());
            packet.m_body.put(sample.data);

            packet.m_nBodySize = packet.m_body.position();
            packet.m_headerType = 0;
            // Media timestamps go through the clock whose offset offer sets from the first
            // publishable sample; config packets keep timestamp 0.
            packet.m_nTimeStamp = clock.applyOffset(getSampleTicks(sample));
        }

        // Type 0x09 is RTMP video, while buildAudioPacket uses 0x08.
        packet.frameType = sample.subtype;
        packet.m_packetType = 0x09;
        packet.m_nChannel = 0x04;
        return packet;
    }

    public final void scheduleTasks(long delay) {
        if (!activeConns.isEmpty()) {
            // While any connection is active, message 105 keeps reposting itself through
            // pumpNextPacket, so packets are pumped about once per delay.
            postWhatDelayed(105, delay);
        }
        // The hasMessages check keeps retries from piling up, so at most one reopen attempt is
        // queued every 2000 ms (1000 << 1).
        if (!pendingConns.isEmpty() && !hasMessages(101)) {
            LogHelper.infoFormatted(TAG, "try again in 2s. conn=%d,%d", activeConns.size(), pendingConns.size());
            postWhatDelayed(101, 1000 << 1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101: // open pending connections
                processConnections();
                break;
            case 100: // connecting
                markConnecting((String) msg.obj);
                break;
            case 105: // push next packet
                pumpNextPacket();
                break;
            case 106: // mark connection timestamps
                markAllConns(msg.arg1);
                break;
            case 103: // reset
                resetConnections();
                break;
            case 102: // close by url
                closeByUrl((Bundle) msg.obj);
                break;
            case 107: // check connection timeouts
                checkConnTimeouts();
                break;
            default:
                break;
        }
        return true;
    }

    public final void checkConnTimeouts() {
        // This drops any duplicate check already queued before the single repost at the end.
        getHandler().removeMessages(107);
        long currentTime = System.currentTimeMillis();

        for (Map.Entry<String, ConnInfo> entry : connStates.entrySet()) {
            String url = entry.getKey();
            ConnInfo conn = entry.getValue();
            if (conn.state == 0) {
                // A connection entering state 0 at T is still incomplete at T+5.1s. With video
                // config recorded but audio enabled and no audio config, the reason given is
                // "no.audio.config.frame".
                if (currentTime - conn.timestamps[0] > 5 * 1000) {
                    String e = "";
                    if (conn.timestamps[1] == 0) {
                        e = "no.video.config.frame";
                    } else if (isTrackEnabled(1) && conn.timestamps[4] == 0) {
                        e = "no.audio.config.frame";
                    } else {
                        e = "no.video.key.frame";
                    }
                    updateConnState(url, 4, e);
                }
            } else if (conn.state == 5) {
                // Slot 3 holds the last video push and slot 6 the last audio push. Video silence
                // over 5 s or audio silence over 10 s marks state 4, which only changes the
                // reported state and leaves the connection lists alone.
                if (currentTime - conn.timestamps[3] > 5 * 1000) {
                    updateConnState(url, 4, "no.video.frame.pushing");
                } else if (isTrackEnabled(1) && currentTime - conn.timestamps[6] > 10 * 1000) {
                    updateConnState(url, 4, "no.audio.frame.pushing");
                } else if (currentTime - conn.timestamps[3] < 1000 && isTrackEnabled(1) && currentTime - conn.timestamps[6] < 1000) {
                    setConnState(url, 5);
                }
            }
        }
        // Rescheduling keeps the check running once a second until resetConnections removes it.
        postWhatDelayed(107, 1 * 1000);
    }

    public final boolean isTrackEnabled(int trackIds) {
        // Every requested bit must be set: with trackMask 2, isTrackEnabled(1) is false and
        // isTrackEnabled(3) is false too.
        return (trackMask & trackIds) == trackIds;
    }

    public final void sendMetadata(RTMP conn) {
        // Null is passed for a disabled track so the metadata describes only the configured
        // tracks.
        conn.nativeSendMetadata(isTrackEnabled(1) ? audioConfigBuffer : null, isTrackEnabled(2) ? videoConfigBuffer : null);
    }

    public final void markAllConns(int op) {
        // msg.arg1 from message 106 picks the timestamp slot, for example 6 for an audio push,
        // which is then stamped on every known connection.
        for (RTMP conn : pendingConns) {
            if (conn != null) {
                markConnTimestamp(conn.streamUrl, op);
            }
        }
        for (RTMP conn : activeConns) {
            if (conn != null) {
                markConnTimestamp(conn.streamUrl, op);
            }
        }
    }

    public final void closeByUrl(Bundle data) {
        if (data == null) {
            return;
        }
        // The bundle carries the target url under "url" and the close reason under "message"; the
        // reason is passed on with state 4.
        String url = data.getString("url");
        String by = data.getString("message");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Iterator<RTMP> it = activeConns.iterator();
        while (it.hasNext()) {
            RTMP conn = it.next();
            if (url.equals(conn.streamUrl)) {
                LogHelper.info(TAG, "close inactiveConn rtmp " + conn + ", by:" + by);
                it.remove();
                conn.close();
                updateConnState(conn.streamUrl, 4, by);
            }
        }
        it = pendingConns.iterator();
        while (it.hasNext()) {
            RTMP conn = it.next();
            if (url.equals(conn.streamUrl)) {
                LogHelper.info(TAG, "close inactiveConn rtmp " + conn + ", by:" + by);
                conn.close();
                updateConnState(conn.streamUrl, 4, by);
                it.remove();
            }
        }
    }

    public final void markConnecting(String url) {
        setConnState(url, 0);
    }

    public final boolean awaitInit() {
        // Blocks the caller for at most 2 s, then returns whatever ready holds, so false means the
        // looper was not prepared in time.
        if (!ready) {
            synchronized (lockObject) {
                try {
                    lockObject.wait(2000);
                } catch (Exception e) {
                    // keep running
                }
            }
        }
        return ready;
    }

    public void onStateChanged(String url, int state, String message) {
        LogHelper.infoFormatted(TAG, "state change(%s, %d, %s)", url, state, message);
    }

    public final void setConnState(String url, int state) {
        updateConnState(url, state, "");
    }

    public final void pumpNextPacket() {
        RTMP.Packet packet = null;

        final RTMP.Packet audioPkt = audioQueue.peek();
        final RTMP.Packet videoPkt = videoQueue.peek();
        // A packet with timestamp zero (a config packet) goes first; otherwise the earlier
        // timestamp wins and audio wins ties.
        if (null != audioPkt || null != videoPkt) {
            try {
                if (null == videoPkt) {
                    packet = pollAudioPacket();
                } else if (null == audioPkt) {
                    packet = pollVideoPacket();
                } else if (0L == audioPkt.m_nTimeStamp || audioPkt.m_nTimeStamp <= videoPkt.m_nTimeStamp) {
                    packet = pollAudioPacket();
                } else if (0L == videoPkt.m_nTimeStamp || videoPkt.m_nTimeStamp <= audioPkt.m_nTimeStamp) {
                    packet = pollVideoPacket();
                }

                if (packet == null) {
                    throw new RuntimeException("Fkkk, it must be code issue!!!");
                }
                if (debugEnabled) {
                    LogHelper.info(TAG, packet.toString());
                }

                // A connection whose send fails is moved to pendingConns, and scheduleTasks then
                // posts the retry for it.
                Iterator<RTMP> it = activeConns.iterator();
                while (it.hasNext()) {
                    RTMP conn = it.next();
                    if (!sendPacket(conn, packet)) {
                        it.remove();
                        pendingConns.add(conn);
                    }
                }
                // Recycling is safe only after the loop, because each send copies the packet into
                // chunkPacket first.
                recyclePacket(packet);
            } catch (Exception e) {
                LogHelper.error(TAG, e.toString());
                e.printStackTrace();
            }
        }
        // This keeps the pump loop alive and also schedules a reconnect if sends failed.
        scheduleTasks(1);
    }

    public final boolean sendPacket(RTMP conn, RTMP.Packet packet) {
        try {
            // Sending from the single 2 MiB native chunkPacket means queued packets never have to
            // be in native memory themselves.
            RTMP.Packet out = chunkPacket.copyFrom(packet);
            conn.sendPacket(out);
        } catch (Exception e) {
            LogHelper.error(TAG, e.toString());
            conn.close();
        }
        // A failed send closes the connection, so isConnected is what tells pumpNextPacket to move
        // it to pending.
        return conn.isConnected();
    }

    public final void setInitialized(boolean value) {
        // Only the first switch to ready takes effect, and notifyAll wakes every producer waiting
        // in awaitInit.
        if (!ready) {
            synchronized (lockObject) {
                try {
                    ready = value;
                    lockObject.notifyAll();
                } catch (Exception e) {

                }
            }
        }
    }

    public final RTMP.Packet obtainPacket(final int size) {
        // Only the head of the pool is checked: if it is too small it goes back to the tail and a
        // fresh packet is created.
        RTMP.Packet packet = packetPool.poll();
        if (null != packet && packet.m_body.capacity() < size) {
            packetPool.offer(packet);
            packet = null;
        }
        if (null == packet) {
            // New packets get at least 131072 bytes, so a 200000-byte sample (with 256 added by
            // offer) gets 200256.
            packet = new RTMP.Packet(Math.max(131072, size));
        }
        packet.reset();
        // The big-endian order makes the putShort and putInt lengths in the build methods come out
        // in network byte order.
        packet.m_body.order(ByteOrder.BIG_ENDIAN);

        return packet;
    }

    public final void resetConnections() {
        // Clearing every pending control message stops the pump, the retries and the timeout
        // checks during the reset.
        getHandler().removeMessages(100);
        getHandler().removeMessages(101);
        getHandler().removeMessages(105);
        getHandler().removeMessages(106);
        getHandler().removeMessages(107);
        // Each active connection is closed, reported as state 4 and parked in pendingConns, so a
        // later message 101 can reopen it.
        for (Iterator<RTMP> it = activeConns.iterator(); it.hasNext(); ) {
            RTMP conn = it.next();
            LogHelper.info(TAG, conn + "1-close");
            conn.close();
            setConnState(conn.streamUrl, 4);
            LogHelper.info(TAG, conn + "2-close");
            it.remove();
            pendingConns.add(conn);
        }

        RTMP.Packet packet = null;
        while ((packet = audioQueue.poll()) != null) {
            recyclePacket(packet);
        }
        while ((packet = videoQueue.poll()) != null) {
            recyclePacket(packet);
        }
        // Clearing readyTrackMask makes canPublish wait for a fresh video key frame, so streams
        // resume from a decodable point.
        readyTrackMask = 0;
        // reset pacer stats
        audioPacer.reset();
        videoPacer.reset();
    }

    public final void enqueueAudio(RTMP.Packet packet) {
        audioPacer.onFrame();
        audioQueue.offer(packet);
    }

    public final void markConnTimestamp(String url, int i) {
        // Urls with no ConnInfo are ignored, since entries are created only through state 0.
        ConnInfo conn = connStates.get(url);
        if (conn != null) {
            conn.timestamps[i] = System.currentTimeMillis();
        }
    }

    public final boolean openConnection(RTMP conn) {
        try {
            // Closing first lets the same RTMP object be reused on each retry.
            conn.close();
            LogHelper.info(TAG, conn + "1-open");
            // On success the order is onConnected, then metadata, then the cached sequence
            // headers, so a connection opened mid-stream gets headers before media.
            if (conn.connectWithMode(200, true)) {
                onConnected(conn);
                sendMetadata(conn);
                flushConfigPackets(conn);
            }
            LogHelper.info(TAG, conn + "2-open, isConnected() = " + conn.isConnected());
        } catch (Exception e) {
            LogHelper.error(TAG, e.toString());
            e.printStackTrace();
        }
        return conn.isConnected();
    }

    public void onConnected(RTMP conn) {
        throw null;
    }

    public final void enqueueVideo(RTMP.Packet packet) {
        videoPacer.onFrame();
        videoQueue.offer(packet);
    }

    public final boolean isQueueFull(int i) {
        if (i == 1) {
            // Track id 1 compares the audio pacer with 1380; any other id uses the video pacer
            // with 900.
            return audioPacer.getPendingFrames() > 1380L ? true : false;
        }
        return videoPacer.getPendingFrames() > 900L ? true : false;
    }

    public final boolean canPublish() {
        // With trackMask 3, both config frames received but no video key frame yet, the third
        // condition fails and publishing waits.
        return trackMask > 0
               && (receivedTrackMask & trackMask) == trackMask
               && ((receivedTrackMask & 2) != 2 || (readyTrackMask & 2) == 2);
    }

    @Override
    public boolean offer(Object element) {
        // Samples are refused until onLooperPrepared2 has marked the worker ready or the 2 s wait
        // runs out.
        if (!awaitInit()) {
            LogHelper.error(TAG, "Thread is not initialized");
            return false;
        }

        final StreamSample sample = (StreamSample) element;
        // Config frames are cached even after stop or release, so the latest headers are kept for
        // connections that open later.
        if (sample.subtype == 3) {
            cacheConfigFrame(sample);
        } else if (stopped || released) {
            return true;
        } else {
            // Subtype 1 is a key frame, and it sets the track's ready bit before canPublish is
            // checked.
            if (sample.subtype == 1) {
                markTrackReady(sample);
            }

            if (canPublish()) {
                // A zero offset means publishing has not begun: the first publishable sample sets
                // the offset from its own ticks and opens the pending connections.
                if (clock.getOffset() == 0) {
                    clock.setOffset(-getSampleTicks(sample));
                    LogHelper.warn(TAG, "=====canPublish, now send message:ACTION_OPEN");
                    postWhat(101);
                }
                if (asyncEnabled) {
                    // Video samples always pass and move the gate's base; audio is dropped when it
                    // falls too far behind.
                    if (!frameGate.accept(sample)) {
                        final long ticks = getSampleTicks(sample);
                        LogHelper.warn(TAG, "[ASync]" + frameGate + " drop sample=" + ticks);
                        return false;
                    }
                    if (isQueueFull(sample.trackId)) {
                        LogHelper.warn(TAG, "Queue is full. drop sample=" + sample);
                        return false;
                    }
                }

                // The extra 256 bytes leave room for the tag header bytes the build methods write
                // in front of the sample data.
                final RTMP.Packet packet = obtainPacket(sample.data.remaining() + 256);
                // Samples for tracks left out of trackMask return their packet to the pool.
                if (isTrackEnabled(sample.trackId)) {
                    if (sample.trackId == 1) {
                        enqueueAudio(buildAudioPacket(sample, packet));
                    } else if (sample.trackId == 2) {
                        enqueueVideo(buildVideoPacket(sample, packet));
                    }
                } else {
                    recyclePacket(packet);
                }
            } else {
                LogHelper.info(TAG, "trackIds=" + trackMask + "," + receivedTrackMask + "," + readyTrackMask + ", sample=" + sample);
            }
        }
        return true;
    }

    @Override
    public void onRelease() {
        // Each connection is closed and reported as state 4 before connStates is cleared, so
        // listeners still get the final state.
        for (RTMP conn : activeConns) {
            conn.close();
            setConnState(conn.streamUrl, 4);
        }
        for (RTMP conn : pendingConns) {
            conn.close();
            setConnState(conn.streamUrl, 4);
        }
        activeConns.clear();
        pendingConns.clear();
        connStates.clear();
        audioConfigPacket.nativeFree();
        videoConfigPacket.nativeFree();
        chunkPacket.nativeFree();
        // Queued and pooled packets have their native memory freed rather than recycled, and the
        // count is logged.
        int freed = 0;
        readyTrackMask = 0;
        receivedTrackMask = 0;
        ready = false;
        RTMP.Packet packet;
        while ((packet = audioQueue.poll()) != null) {
            freed++;
            packet.nativeFree();
        }
        while ((packet = videoQueue.poll()) != null) {
            freed++;
            packet.nativeFree();
        }
        while ((packet = packetPool.poll()) != null) {
            freed++;
            packet.nativeFree();
        }
        LogHelper.info(TAG, "mPktPool=" + freed);
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);
        // Pausing posts a reset, and resuming restarts the timeout checks; resuming also reopens
        // connections only if publishing had begun.
        if (paused) {
            postWhat(103);
        } else {
            postWhat(107);
            if (clock.getOffset() != 0) {
                postWhat(101);
            }
        }
    }

    @Override
    public void start() {
        LogHelper.info(TAG, "-- start -- " + signConfigState);
        audioPacer.reset();
        videoPacer.reset();
        int i = 0;
        retryCount = 0;
        // trackIds defaults to 3, both tracks, and syncTimeSlider sets the audio tolerance of the
        // frame gate.
        trackMask = signConfigState.getInt("trackIds", 3);
        String pushUrl = signConfigState.getString("rtmp_push_url");
        int syncTimeSlider = signConfigState.getInt("syncTimeSlider", 200);
        if (pushUrl != null && !pushUrl.isEmpty()) {
            frameGate.configure(syncTimeSlider);
            chunkSizer.setFps(46);
            String[] urls = pushUrl.split(";");
            // At most maxConnections urls are used, and message 100 creates each url's ConnInfo in
            // state 0, which starts its 5 s timeout.
            for (; i < urls.length && i < maxConnections; i++) {
                pendingConns.add(new RTMP(urls[i]));
                postMessage(Message.obtain(null, 100, urls[i]));
            }
            // Timeout checks start here even though connections open only after the first
            // publishable sample.
            postWhat(107);
        }
    }

    public final void flushConfigPackets(RTMP conn) {
        // A body size of zero means no config frame has been cached yet for that track, so nothing
        // is sent.
        if (audioConfigPacket.m_nBodySize > 0 && isTrackEnabled(1)) {
            LogHelper.info(TAG, conn + "flush audioCfgPkt=" + audioConfigPacket);
            sendPacket(conn, audioConfigPacket);
        }
        if (videoConfigPacket.m_nBodySize > 0 && isTrackEnabled(2)) {
            LogHelper.info(TAG, conn + "flush videoCfgPkt=" + videoConfigPacket);
            sendPacket(conn, videoConfigPacket);
        }
    }

    /**
     * Returns the packet to the pool; pooled packets are freed on release.
     *
     * @param packet packet object to be recycled
     */
    public final void recyclePacket(RTMP.Packet packet) {
        // Packets in the pool keep their bodies for reuse by obtainPacket until onRelease frees
        // them.
        packetPool.offer(packet);
    }

    @Override
    public void onLooperPrepared2() {
        // mono or stereo
        audioHeaderByte = signConfigState.getInt("channels", 1) == 1 ? (byte) 0xAE : (byte) 0xAF;

        // Channel count 1 selects the mono AAC header 0xAE; any other value selects stereo 0xAF.
        audioConfigPacket.reset();
        videoConfigPacket.reset();
        chunkPacket.reset();
        // The native buffers are allocated before setInitialized, so producers released from
        // awaitInit find them ready.
        audioConfigPacket.nativeAlloc(256);
        videoConfigPacket.nativeAlloc(256);
        chunkPacket.nativeAlloc(2 * 1024 * 1024);

        // A zero offset marks "not started", which offer relies on to trigger the first open.
        clock.setOffset(0);
        setInitialized(true);
    }

    public final RTMP.Packet pollAudioPacket() {
        RTMP.Packet packet = audioQueue.poll();
        if (packet != null) {
            // Message 106 with arg 6 stamps the audio-push slot on every connection, which
            // checkConnTimeouts reads.
            postMessage(Message.obtain(null, 106, 6, 0));
            audioPacer.logSample(toString());
            audioPacer.recordSample(packet.m_nTimeStamp, packet.m_nBodySize);
        }
        return packet;
    }

    public final RTMP.Packet buildAudioPacket(StreamSample sample, RTMP.Packet packet) {
        if (sample.subtype == 3) {
            // AAC packet type 0 marks the sequence header, carrying the AudioSpecificConfig bytes
            // with timestamp 0.
            packet.m_body.put(audioHeaderByte);
            packet.m_body.put((byte) 0);
            packet.m_body.put(sample.data);

            packet.m_nBodySize = packet.m_body.position();
            packet.m_headerType = 1;
            packet.m_nTimeStamp = 0;
        } else {
            // AAC packet type 1 carries a raw frame, timed through the publishing clock.
            packet.m_body.put(audioHeaderByte);
            packet.m_body.put((byte) 1);
            packet.m_body.put(sample.data);

            packet.m_nBodySize = packet.m_body.position();
            packet.m_headerType = 0;
            packet.m_nTimeStamp = clock.applyOffset(getSampleTicks(sample));
        }

        packet.frameType = sample.subtype;
        packet.m_packetType = 0x08;
        packet.m_nChannel = 0x04;
        return packet;
    }

    public final RTMP.Packet pollVideoPacket() {
        RTMP.Packet packet = videoQueue.poll();
        if (packet != null) {
            postMessage(Message.obtain(null, 106, 3, 0));
            videoPacer.logSample(toString());
            videoPacer.recordSample(packet.m_nTimeStamp, packet.m_nBodySize);
        }
        return packet;
    }

    @Override
    public String toString() {
        // This string is also the label passed to the pacers when a packet is polled.
        return String.format("conn=(%d,%d) queue=(%d,%d,%d)", activeConns.size(), pendingConns.size(), packetPool.size(), audioQueue.size(), videoQueue.size());
    }

    public final void cacheConfigFrame(StreamSample sample) {
        // The config bit is set even for tracks outside trackMask, but canPublish masks it with
        // trackMask.
        receivedTrackMask |= sample.trackId;
        // The original bounds are saved because copying into the config buffer consumes the sample
        // data.
        int begin = sample.data.position();
        int end = sample.data.limit();

        if (sample.trackId == 1) {
            postMessage(Message.obtain(null, 106, 4, 0));
            // The config buffers grow to fit a config larger than they hold.
            if (audioConfigBuffer.capacity() < sample.data.remaining()) {
                audioConfigBuffer = ByteBuffer.allocateDirect(sample.data.remaining());
            }
            audioConfigBuffer.clear();
            // After the copy the position and limit are restored, so buildAudioPacket reads the
            // same bytes again.
            audioConfigBuffer.put(sample.data).flip();
            sample.data.position(begin).limit(end);
            audioConfigPacket.reset();
            // The cached packet is rebuilt from scratch each time, so the newest config replaces
            // the old one.
            buildAudioPacket(sample, audioConfigPacket);
            LogHelper.info(TAG, "save audioCfgPkt=" + audioConfigPacket.m_nBodySize);
        } else if (sample.trackId == 2) {
            postMessage(Message.obtain(null, 106, 1, 0));
            if (videoConfigBuffer.capacity() < sample.data.remaining()) {
                videoConfigBuffer = ByteBuffer.allocateDirect(sample.data.remaining());
            }
            videoConfigBuffer.clear();
            videoConfigBuffer.put(sample.data).flip();
            sample.data.position(begin).limit(end);
            videoConfigPacket.reset();
            buildVideoPacket(sample, videoConfigPacket);
            LogHelper.info(TAG, "save videoCfgPkt=" + videoConfigPacket.m_nBodySize);
        }

        // The final restore undoes the reads done by the build methods, handing the sample back to
        // the caller unchanged.
        sample.data.position(begin).limit(end);
    }

    public final void markTrackReady(StreamSample sample) {
        // Message 106 stamps slot 5 for an audio key frame and slot 2 for a video one.
        readyTrackMask |= sample.trackId;
        if (sample.trackId == 1) {
            postMessage(Message.obtain(null, 106, 5, 0));
        } else if (sample.trackId == 2) {
            postMessage(Message.obtain(null, 106, 2, 0));
        }
    }

    public final void processConnections() {
        // Each pending connection is reported as state 1 and opened synchronously; a success moves
        // it to activeConns and resets retryCount.
        Iterator<RTMP> it = pendingConns.iterator();
        while (it.hasNext()) {
            RTMP conn = it.next();
            setConnState(conn.streamUrl, 1);
            if (openConnection(conn)) {
                it.remove();
                activeConns.add(conn);
                retryCount = 0;
            }
        }
        // Every active connection is reported as states 2 then 5, and its push timestamps are
        // reset to now so the 5 s and 10 s checks start fresh.
        for (RTMP conn : activeConns) {
            setConnState(conn.streamUrl, 2);
            setConnState(conn.streamUrl, 5);
            ConnInfo connInfo = connStates.get(conn.streamUrl);
            if (connInfo != null) {
                connInfo.timestamps[3] = System.currentTimeMillis();
                if (isTrackEnabled(1)) {
                    connInfo.timestamps[6] = System.currentTimeMillis();
                }
            }
        }
        // After more than 10 failing rounds in a row, all pending connections are closed, reported
        // as state 3 and forgotten.
        if (!pendingConns.isEmpty()) {
            retryCount++;
            if (retryCount > 10) {
                for (RTMP conn : pendingConns) {
                    setConnState(conn.streamUrl, 3);
                    conn.close();
                    connStates.remove(conn.streamUrl);
                }
                pendingConns.clear();
            }
        }
        scheduleTasks(0);
    }

    public final void updateConnState(String url, int state, String message) {
        ConnInfo ci = connStates.get(url);
        // A new entry is created only for state 0, and a state change for an unknown url is
        // dropped.
        if (ci == null && state == 0) {
            ci = new ConnInfo();
            connStates.put(url, ci);
        }
        if (ci != null) {
            // Listeners hear only real changes, except states 1 and 5, which are reported every
            // time they are set.
            if (ci.state != state || state == 5 || state == 1) {
                ci.state = state;
                if (state == 0) {
                    ci.timestamps[0] = System.currentTimeMillis();
                    ci.timestamps[1] = 0;
                    ci.timestamps[2] = 0;
                    ci.timestamps[3] = 0;
                    ci.timestamps[4] = 0;
                    ci.timestamps[5] = 0;
                    ci.timestamps[6] = 0;
                }
                onStateChanged(url, ci.state, message);
            }
        }
    }

    public static class ConnInfo {
        /**
         * State -1 means no state has been recorded yet. The timestamp slots are indexed by the
         * message 106 arg codes, with slot 0 set when the url enters state 0.
         */
        public int state = -1;
        public long[] timestamps = new long[7];
    }

    public static class FrameGate {
        public long baseTicks, lastTicks, tolerance;

        public boolean accept(StreamSample sample) {
            long newTicks = RtmpPublisher.getSampleTime(sample);

            // Track 1 (audio) is checked against the base, and every other track moves the base to
            // its own ticks.
            boolean result = sample.trackId == 1 ? checkTolerance(newTicks) : setBaseTicks(newTicks);
            return result;
        }

        public final boolean setBaseTicks(long ticks) {
            baseTicks = ticks;
            return true;
        }

        public final boolean checkTolerance(long ticks) {
            // With tolerance 200 and base 10000, audio at 9850 passes (-150 > -200) and audio at
            // 9700 is dropped; before any video arrives everything passes.
            if (baseTicks > 0) {
                lastTicks = ticks;
                return (ticks - baseTicks) > -tolerance;
            }
            return true;
        }

        public void configure(long tol) {
            // Clearing the ticks makes a restarted stream accept audio until its first video
            // sample arrives.
            this.tolerance = tol;
            this.baseTicks = 0;
            this.lastTicks = 0;
        }

        @Override
        public String toString() {
            return tolerance + "," + lastTicks + "," + baseTicks;
        }
    }
}
