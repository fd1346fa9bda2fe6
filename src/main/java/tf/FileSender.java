/*
 * Sends one file to the peer on its own HandlerWorker thread. onWorkerReady clamps the bitrate,
 * derives the pacing interval, optionally hashes the file into the json, sends ReqKnock and arms a
 * knock timeout; TransferManager then routes the peer's replies here. onRspKnock cancels that
 * timeout, adopts the receiver's offset and queues MSG_SEND_CHUNK, which reads and sends one Data
 * packet per interval while at most 512 KiB are unacknowledged. At end of file MSG_SEND_EOF sends
 * ReqEof and arms a size-based timeout that onRspEof cancels. Every failure goes through
 * onFailure, which sets quitting and reports a resume signature.
 */
package tf;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.CryptoUtil;
import app.util.FileHelper;
import app.util.HandlerWorker;
import util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public final class FileSender extends HandlerWorker {

    private static final int MSG_KNOCK_TIMEOUT = 1;
    private static final int MSG_EOF_TIMEOUT = 2;
    private static final int MSG_SEND_CHUNK = 303;
    private static final int MSG_SEND_EOF = 305;

    /**
     * @param listener 委托监听
     * @param filePath 文件路径
     * @param obj 额外信息
     * @param reportIntervalMs 进度回调时间间隔
     * @param knockTimeoutMs 对方的敲门响应超时值
     */
    public FileSender(TransferListener listener, String filePath, JSONObject obj, long reportIntervalMs, long knockTimeoutMs) {
        super("FileSender");

        this.listener = listener;
        String json = obj != null ? obj.toString() : null;
        // fileSize is read from disk now, and the task id is derived from the absolute path and
        // that size.
        packet = new TransferPacket(new File(filePath), json);
        this.reportIntervalMillis = reportIntervalMs;
        this.knockTimeoutMillis = knockTimeoutMs;
    }

    /**
     * @param listener 委托监听
     * @param packetSignature 保存的传输关键信息签名
     * @param reportIntervalMs 进度回调时间间隔
     * @param knockTimeoutMs 对方的敲门响应超时值
     */
    public FileSender(TransferListener listener, String packetSignature, long reportIntervalMs, long knockTimeoutMs) {
        super("FileSender");

        this.listener = listener;
        // A packet with no buffer serves only to parse the saved signature. The rebuilt packet
        // takes its path and json but not its offset or size; those come from the receiver's
        // RspKnock and from the file on disk.
        TransferPacket pkt = new TransferPacket((ByteBuffer)null, null);
        pkt.parseSignature(packetSignature);
        packet = new TransferPacket(new File(pkt.filePath), pkt.json);
        this.reportIntervalMillis = reportIntervalMs;
        this.knockTimeoutMillis = knockTimeoutMs;
    }

    public void onFailure(Exception ex) {
        // ensureFileMd5 and hashCallback check quitting during hashing. The reported signature
        // carries the current offset so TransferManager can store it for resuming.
        quitting = true;
        listener.onError(packet.taskId, packet.filePath, packet.offset, packet.computeSignature(), ex);
    }

    public void onRemoteError(TransferPacket req) {
        // The receiver's Error packet carries its exception text in json.
        onFailure(new RuntimeException(req.json));
    }

    public void onRspEof(TransferPacket req) {
        Handler hdl = getHandler();
        if (hdl != null) {
            hdl.removeMessages(MSG_EOF_TIMEOUT);
        }

        Logger.info(tag, "onRspEof: " + req);
        quitting = true;
        listener.onFinished(packet.taskId, packet.filePath, packet.json);
    }

    public void onRspKnock(TransferPacket req) {
        try {
            Handler hdl = getHandler();
            if (hdl != null) {
                hdl.removeMessages(MSG_KNOCK_TIMEOUT);
            }

            // Starting ackedOffset at the resume point makes the unacknowledged window empty. If
            // the receiver already holds the whole file, the sender goes straight to EOF.
            this.packet.offset = req.offset;
            this.ackedOffset = this.packet.offset;
            measureElapsed(SystemClock.uptimeMillis());
            if (this.packet.offset < this.packet.fileSize) {
                Logger.info(tag, "onRspKnock: " + this.packet);
                // The file is opened only here, once a knock reply arrives; onWorkerRun closes it.
                this.fileInput = new RandomAccessFile(this.packet.filePath, "r");
                this.fileInput.seek(this.packet.offset);
                sendMessage(MSG_SEND_CHUNK);
            } else {
                sendMessage(MSG_SEND_EOF);
            }

        } catch (Exception ex) {
            onFailure(ex);
        }
    }

    public final TransferListener listener;
    public final TransferPacket packet;
    public RandomAccessFile fileInput;

    public long bytesSent;
    public long ackedOffset;

    public long lastTickMillis;
    public long nextReportMillis;

    public final long reportIntervalMillis;
    public final long knockTimeoutMillis;

    @Override
    public void onWorkerReady() {
        // brKbps comes from the Bundle passed to start3 and is clamped to 256..80000 before the
        // pacing is derived.
        bitrateKbps = startBundle.getInt("brKbps");
        bitrateKbps = Math.min(80000, bitrateKbps);
        bitrateKbps = Math.max(256, bitrateKbps);
        // fixed chunk, fixed interval
        this.scheduleIntervalMillis = calcIntervalMillis(bitrateKbps, 32768);

        Logger.info(tag,
                "brKbps:"+bitrateKbps
                +", chunk:32768, schedInterval:"+ scheduleIntervalMillis);

        // 计算MD5期间被取消时不发送敲门请求
        if (ensureFileMd5(packet)) {
            ByteBuffer reqKnock = packet.encodeReqKnock();
            ((Buffer) reqKnock).flip();
            Logger.info(tag, "reqKnock: " + packet);
            listener.sendBuffer(reqKnock);
        }
        // This timeout is armed even when the knock was skipped because hashing was cancelled.
        sendDelayedMessage(MSG_KNOCK_TIMEOUT, knockTimeoutMillis);
    }

    @Override
    public void onWorkerRun() {
        FileHelper.closeQuietly(fileInput);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_KNOCK_TIMEOUT:
                onFailure(new RuntimeException("rspKnockTimeout"));
                break;

            case MSG_EOF_TIMEOUT:
                onFailure(new RuntimeException("rspEofTimeout"));
                break;

            case MSG_SEND_CHUNK:
                try {
                    sendChunk();
                } catch (Exception ex) {
                    onFailure(ex);
                }
                break;
            case MSG_SEND_EOF:
                try {
                    sendEof();
                } catch (Exception ex) {
                    onFailure(ex);
                }
                break;
        }
        return true;
    }

    public void onOffsetSync(TransferPacket req) {
        // Offset packets from the receiver advance ackedOffset, which sendChunk uses to limit how
        // far sending runs ahead.
        this.ackedOffset = req.offset;
    }

    /**
     * Returns the milliseconds between chunks for a target bitrate. For example, 8000 kbps gives
     * 1000000 bytes/s, which is 30.52 chunks of 32768 per second, or 32.77 ms; adding 1 and
     * truncating gives 33. The 80000 clamp keeps brKbps*1000 within int range.
     */
    public static int calcIntervalMillis(int brKbps, int chunkBytes) {
        int bytesPerSecond = (brKbps*1000) >> 3;
        float chunksPerSecond = (float)bytesPerSecond / (float)chunkBytes;
        int interval = (int)((float)1000 / chunksPerSecond + 1);
        return interval;
    }

    public int scheduleIntervalMillis;
    public int bitrateKbps;

    public final void sendChunk() throws Exception {
        // When more than 524288 bytes have been sent but not yet echoed back, the chunk waits one
        // interval and retries without reading.
        if (packet.offset - ackedOffset > 524288L) {
            sendDelayedMessage(MSG_SEND_CHUNK, scheduleIntervalMillis);
            return;
        }

        // encodeData leaves the position after the header, so the payload space is 32768 minus the
        // header, task id and path lengths, not a full 32768.
        ByteBuffer bufAck = packet.encodeData();
        int chunkOffset = bufAck.position();
        int chunkSize = bufAck.remaining();

        //读入数据，填入包内的数据块区域
        int chunkLen = this.fileInput.read(packet.backingArray, chunkOffset, chunkSize);
        //將byteBuffer标记移到数据末尾
        ((Buffer) bufAck).position(chunkOffset + chunkLen).flip();
        if (!listener.sendBuffer(bufAck)) {
            throw new IOException("sendBuffer() fail");
        }

        packet.offset += chunkLen;
        bytesSent += chunkLen;

        // The EOF is queued immediately without a delay; otherwise the next chunk is scheduled one
        // interval later.
        if (packet.offset >= packet.fileSize) {
            sendMessage(MSG_SEND_EOF);

        } else {
            // max bitrate = bytes-per-chunk / schedule-interval-of-chunk
            sendDelayedMessage(MSG_SEND_CHUNK, scheduleIntervalMillis);
        }

        long now0 = SystemClock.uptimeMillis();
        // Uses the same reporting rule as the receiver: once per interval and always at the final
        // chunk, with kbps computed as bits per millisecond.
        if (now0 >= nextReportMillis || packet.offset >= packet.fileSize) {
            long elapsed = measureElapsed(now0);
            float kbps = (elapsed > 0) ? (float)(bytesSent * 8) / (float)elapsed : 0;
            bytesSent = 0;

            listener.onProgress(packet.taskId, packet.filePath,
                    (float) packet.offset / (float) packet.fileSize, kbps);
        }
    }

    public final void sendEof() throws Exception {
        ByteBuffer bb = packet.encodeEof();
        ((Buffer) bb).flip();

        Logger.info(tag, "reqEof: " + packet + ","+ packet.json);
        if (!listener.sendBuffer(bb)) {
            throw new IOException("sendBuffer() fail");
        }

        // 结束时机 是在 sendBuffer 那一刻起算
        // 超时按每MiB一秒计，限制在10~3600秒
        long sec = Math.min(3600, Math.max(10, packet.fileSize >> 20));
        Logger.info(tag, "timeout = " + sec + "s");
        sendDelayedMessage(MSG_EOF_TIMEOUT, sec*1000);
    }

    /**
     * Returns the milliseconds since the previous tick and schedules the next progress report
     * reportIntervalMillis later; onRspKnock resets it when the transfer starts.
     */
    public final long measureElapsed(long now) {
        long elapsed = now - lastTickMillis;
        lastTickMillis = now;
        nextReportMillis = now + reportIntervalMillis;
        return elapsed;
    }

    /**
     * Only a json with a fileMd5 key triggers hashing, and its value is replaced with the digest
     * before ReqKnock is encoded. Returns false only when hashing ended with quitting set or
     * produced an empty digest. A parse or hash exception is logged and still returns true, so the
     * knock goes out.
     */
    public final boolean ensureFileMd5(TransferPacket req) {
        if (!TextUtils.isEmpty(req.json)) {
            try {
                JSONObject obj = new JSONObject(req.json);
                if (obj.has("fileMd5")) {
                    String digest = CryptoUtil.hashFileWithProgress(
                            new File(req.filePath), this.hashCallback);
                    if (quitting || TextUtils.isEmpty(digest)) {
                        return false;
                    }
                    obj.put("fileMd5", digest); // 把包内的JSON字符串 替换为完整的MD5信息
                    req.json = obj.toString();
                    req.jsonBytes = req.json.getBytes();

                    Logger.info(tag, "rebuildFileMd5: "+req+","+req.json);
                }

            } catch (Exception ex) {
                Logger.error(tag, ex.toString());
                ex.printStackTrace();
            }
        }
        return true;
    }

    public final CryptoUtil.ProgressCallback hashCallback = new CryptoUtil.ProgressCallback() {
        @Override
        public boolean onProgress(long sourceSize, long readSize) {
            // Reports whether the sender is still running; it returns false once quitting is set.
            return !FileSender.this.quitting;
        }
    };
}
