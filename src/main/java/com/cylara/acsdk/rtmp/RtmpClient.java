/*
 * Each start runs one pull loop on a new thread. run opens the url from params and reads packets
 * while running is true and the link is up. Each audio or video packet becomes a sample, numbered
 * from 0 within the run, and goes to onSample. onError reports a failed connect or an exception,
 * and onClose follows once the connect has been tried. start, stop and close lock this object, and
 * run touches the shared connection field only under the same lock.
 */
package com.cylara.acsdk.rtmp;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.core.StreamSample;

import java.nio.ByteBuffer;

import app.util.LogHelper;

/**
 * Pulls an RTMP stream ("rtmp_pull_url") on its own thread and hands each audio (track 1) and
 * video (track 2) packet over as a StreamSample with its FLV tag header removed: subtype 3 is a
 * codec config, 1 a key frame, 0 any other frame.
 */
public abstract class RtmpClient implements Runnable {
    private static final String TAG = "RtmpClient";
    /**
     * Capacity of the single packet that run reuses for every read.
     */
    private static final int PACKET_SIZE = 2 * 1024 * 1024;

    private Bundle params = new Bundle();
    private Thread thread;
    /**
     * Volatile so that run sees a stop made on another thread at its next loop check.
     */
    private volatile boolean running;
    private RTMP rtmp;

    public abstract void onError(String errorMessage);

    public abstract void onClose();

    public abstract void onSample(StreamSample sample);

    public void setParams(Bundle params) {
        this.params = params;
    }

    public synchronized void start() {
        // A second start while a loop is running does nothing.
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this, TAG);
        thread.start();
    }

    public synchronized void stop() {
        // The loop ends at its next check, after the current readiness wait.
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public synchronized void close() {
        stop();
        if (rtmp != null) {
            rtmp.close();
            rtmp = null;
        }
    }

    @Override
    public void run() {
        String url = params.getString("rtmp_pull_url");
        if (TextUtils.isEmpty(url)) {
            onError("rtmp_pull_url is empty");
            return;
        }
        RTMP conn = new RTMP(url);
        // A connection still held from an earlier run is closed before this one replaces it.
        synchronized (this) {
            if (rtmp != null) {
                rtmp.close();
            }
            rtmp = conn;
        }
        RTMP.Packet packet = new RTMP.Packet(PACKET_SIZE);
        try {
            if (!conn.connect(0)) {
                onError("connect failed: " + url);
                return;
            }
            int sampleId = 0;
            while (running && conn.isConnected()) {
                if (!conn.isReadable(100)) {
                    continue;
                }
                packet.reset();
                RTMP.Packet read = conn.readPacket(packet);
                // Bodies under 2 bytes are skipped, since toSample reads the second byte.
                if (read == null || read.m_nBodySize < 2) {
                    continue;
                }
                StreamSample sample = toSample(read);
                if (sample != null) {
                    sample.id = sampleId++;
                    onSample(sample);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e.toString());
            onError(e.toString());
        } finally {
            packet.nativeFree();
            synchronized (this) {
                // Only a connection this run still owns is closed here; if close already took and
                // closed it, the field no longer points to it.
                if (rtmp == conn) {
                    rtmp = null;
                    conn.close();
                }
            }
            onClose();
        }
    }

    private static StreamSample toSample(RTMP.Packet packet) {
        // The duplicate moves its own position and limit and leaves the packet's buffer as it was.
        ByteBuffer body = packet.m_body.duplicate();
        body.position(0);
        body.limit(packet.m_nBodySize);
        StreamSample sample = new StreamSample();
        if (packet.m_packetType == 0x08) {
            // [sound format][AAC packet type: 0 config, 1 raw]
            sample.trackId = 1;
            sample.subtype = body.get(1) == 0 ? 3 : 0;
            body.position(2);
        } else if (packet.m_packetType == 0x09) {
            // [frame type | codec][AVC packet type: 0 config, 1 NALU][composition time, 3 bytes]
            byte head = body.get(0);
            sample.trackId = 2;
            if (body.get(1) == 0) {
                sample.subtype = 3;
            } else {
                // The frame type is the high nibble of the first byte: 0x17 gives 1, a key frame;
                // 0x27 gives 2, so subtype 0.
                sample.subtype = ((head >> 4) & 0x0F) == 1 ? 1 : 0;
            }
            body.position(5);
        } else {
            return null;
        }
        // The payload is copied out because the same packet is reset and refilled by the next
        // read.
        ByteBuffer data = ByteBuffer.allocateDirect(body.remaining());
        data.put(body);
        data.flip();
        sample.data = data;
        sample.perf.ticks[0] = packet.m_nTimeStamp;
        return sample;
    }
}
