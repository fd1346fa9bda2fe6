/*
 * Receives one incoming file for TransferManager, which creates the receiver on a ReqKnock and
 * then routes that task's packets to it. onReqKnock replies with the length already on disk so the
 * sender resumes there, writeChunk appends each Data payload and echoes the new offset, and
 * onReqEof closes the file, checks the optional MD5 and acknowledges. Each of these steps rejects
 * a target whose canonical path leaves the base directory. Any failure sends an Error packet back
 * and reports through listener.onError, and the open file and progress counters persist between
 * calls.
 */
package tf;

import android.os.SystemClock;
import android.text.TextUtils;

import app.util.CryptoUtil;
import app.util.FileHelper;
import util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public final class FileReceiver {
    // for track status
    public final File targetFile;
    public RandomAccessFile outputFile;
    private final File baseDir;

    // for callback
    public final TransferListener listener;

    // for progress report
    public final long intervalMillis;
    public long bytesSinceReport;
    public long nextReportTime;
    public long lastUptime;

    //--------------------------------------------------
    public FileReceiver(TransferListener l, TransferPacket pkt, File path, long intervalMs) {
        listener = l;
        // The relative path comes from the packet sent by the peer, which is why every entry point
        // checks isInsideBase before touching the file.
        targetFile = new File(path, pkt.filePath);
        baseDir = path;
        intervalMillis = intervalMs;
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test, and the added trailing
     * separator keeps a base of /in from accepting /inbox/x. A null base accepts everything, an
     * empty one means the filesystem root, and a canonicalization error rejects the target.
     */
    private boolean isInsideBase() {
        if (baseDir == null) {
            return true;
        }
        try {
            File base = baseDir.getPath().isEmpty() ? new File(File.separator) : baseDir;
            String basePath = base.getCanonicalPath();
            String targetPath = targetFile.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Returns the milliseconds since the previous call and moves the next progress report
     * intervalMillis ahead; onReqKnock calls it first to start the clock.
     */
    public final long elapsedSince(long now) {
        long elapsed = now - lastUptime;
        lastUptime = now;
        nextReportTime = now + intervalMillis;
        return elapsed;
    }

    /**
     * Overwrites req.json with the exception text, then encodes into a copy that owns a fresh
     * 32768-byte buffer, so the incoming packet's buffer is left untouched.
     */
    public void sendError(TransferPacket req, Exception ex) {
        //线程不安全
        req.json = ex.toString();
        req.jsonBytes = req.json.getBytes();
        ByteBuffer bb = new TransferPacket(req).encodeErrorPacket();
        ((Buffer) bb).flip();
        listener.sendBuffer(bb);
    }

    public void onReqEof(TransferPacket req) {
        try {
            Logger.info("FileReceiver", "onReqEof: " + req + "," + req.json);
            // Closing before hashing puts every written byte on disk. On success the order is:
            // check the path, verify the MD5, send RspEof, then call onFinished.
            closeFile();
            if (!isInsideBase()) {
                throw new IOException("invalid file path: " + req.filePath);
            }
            verifyMd5(req);
            ByteBuffer bb = req.encodeEofAck();
            ((Buffer) bb).flip();
            Logger.info("FileReceiver", "rspEof: " + req);
            listener.sendBuffer(bb);
            listener.onFinished(req.taskId, targetFile.getPath(), req.json);

        } catch (Exception ex) {
            sendError(req, ex);
            notifyFailure(req, ex);
        }
    }

    public void closeFile() {
        if (outputFile != null) {
            FileHelper.closeQuietly(outputFile);
            outputFile = null;
        }
    }

    public void writeChunk(TransferPacket req) {
        try {
            if (this.outputFile == null) {
                if (!isInsideBase()) {
                    throw new IOException("invalid file path: " + req.filePath);
                }
                if (!targetFile.exists()) {
                    targetFile.getParentFile().mkdirs();
                    targetFile.createNewFile();
                }
                this.outputFile = new RandomAccessFile(targetFile, "rw");
                // Appending at the current length matches the offset onReqKnock reported, so a
                // resumed transfer continues where the file ends.
                this.outputFile.seek(targetFile.length());
            }
            // decodeBody leaves the position just past the header, so the range from position to
            // limit is the Data payload.
            int offset = req.buffer.position();
            int length = req.buffer.remaining();
            byte[] data = req.buffer.array();
            outputFile.write(data, offset, length);
            // req.offset becomes the new end of file, and encodeOffset echoes it to the sender as
            // its acknowledged position.
            req.offset += length;
            bytesSinceReport += length;

            ByteBuffer bb = req.encodeOffset();
            ((Buffer) bb).flip();
            listener.sendBuffer(bb);

            long now0 = SystemClock.uptimeMillis();
            // The final chunk always forces a report, so progress reaches 1.0 even when the
            // interval has not elapsed.
            if (now0 >= nextReportTime || req.offset >= req.fileSize) {
                long elapsed = elapsedSince(now0);
                // Bytes times 8 divided by milliseconds gives kilobits per second: 400000 bytes in
                // 1000 ms reports 3200.
                float kbps = (elapsed > 0) ? (float)(bytesSinceReport * 8) / (float)elapsed : 0;
                bytesSinceReport = 0;
                listener.onProgress(req.taskId, targetFile.getPath(),
                        (float) req.offset / (float) req.fileSize, kbps);
            }

        } catch (Exception ex) {
            sendError(req, ex);
            notifyFailure(req, ex);
        }
    }

    /**
     * Checks only when json holds a non-empty fileMd5. On a mismatch the file is deleted and the
     * exception reaches onReqEof's handler, which sends an Error packet instead of the
     * acknowledgement.
     */
    public final void verifyMd5(TransferPacket req) throws Exception {
        if (!TextUtils.isEmpty(req.json)) {
            try {
                JSONObject obj = new JSONObject(req.json);
                String fileMd5 = obj.optString("fileMd5");
                if (!TextUtils.isEmpty(fileMd5)) {
                    String digest = CryptoUtil.hashFile(this.targetFile);
                    if (!digest.equals(fileMd5)) {
                        Logger.info("FileReceiver", "md5: "+fileMd5+", "+digest);
                        targetFile.delete();
                        throw new RuntimeException("@fileMd5 is not matched");
                    }
                }

            } catch (Exception ex) {
                throw ex;
            }
        }
    }

    public void notifyFailure(TransferPacket req, Exception ex) {
        closeFile();
        // The signature is null because the receiving side keeps no resume state.
        listener.onError(req.taskId, targetFile.getPath(), req.offset, null, ex);
    }

    public void onReqKnock(TransferPacket req) {
        if (!isInsideBase()) {
            IOException ex = new IOException("invalid file path: " + req.filePath);
            sendError(req, ex);
            notifyFailure(req, ex);
            return;
        }
        // Reporting the existing length tells the sender where to resume; 0 starts from the
        // beginning.
        if (targetFile.exists()) {
            req.offset = targetFile.length();
        } else {
            req.offset = 0;
        }
        Logger.info("FileReceiver", "onReqKnock: " + req);
        elapsedSince(SystemClock.uptimeMillis());
        ByteBuffer bb = req.encodeRspKnock();
        ((Buffer) bb).flip();
        Logger.info("FileReceiver", "rspKnock: " + req);
        if (!listener.sendBuffer(bb)) {
            notifyFailure(req, new IOException("sendBuffer() fail"));
        }
    }
}
