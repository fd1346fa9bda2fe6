/*
 * Routes decoded packets to per-task FileSender or FileReceiver objects, held in a concurrent map
 * keyed by task id, and serves as their listener. Uploads start through startUpload, which builds
 * a fresh sender or one resumed from a signature stored in SharedPreferences. An incoming ReqKnock
 * creates a receiver under rootDir; other packets reach the session already registered for their
 * task id and are dropped if there is none. onError, onFinished and cancelUpload all end the
 * session and remove it from the map, keeping or deleting the saved signature so a later upload
 * can resume.
 */
package tf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import util.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class TransferManager implements TransferListener {

    public final File rootDir;

    public final Map<String, Object> sessions;
    public final SharedPreferences prefs;
    public final long reportIntervalMillis;
    public final long knockTimeoutMillis;

    public TransferManager(Context ctx, File rootDir, long reportIntervalMs, long knockTimeoutMs) {
        this.rootDir = rootDir;
        this.sessions = new ConcurrentHashMap<>();
        // Sets floors of 600 ms between progress reports and 3000 ms for the knock timeout.
        this.reportIntervalMillis = Math.max(600L, reportIntervalMs);
        this.knockTimeoutMillis = Math.max(3000L, knockTimeoutMs);
        this.prefs = ctx.getSharedPreferences("lfts", Context.MODE_PRIVATE);
    }

    /**
     * Responses (RspKnock, Offset, RspEof, Error) go to the sender side and requests (ReqKnock,
     * Data, ReqEof) go to the receiver side. Each cast relies on the session registered for that
     * task id being of the matching side.
     */
    public void dispatch(ByteBuffer data) {
        TransferPacket pkt = new TransferPacket(data, null);
        pkt.decodeBody();

        if (pkt.type == 302) { // RspKnock
            Object obj = this.sessions.get(pkt.taskId);
            if (obj != null) {
                FileSender agent = (FileSender) obj;
                agent.onRspKnock(pkt);
            }

        } else if (pkt.type == 306) { // RspEof
            Object obj = this.sessions.get(pkt.taskId);
            if (obj != null) {
                FileSender agent = (FileSender) obj;
                agent.onRspEof(pkt);
            }

        } else if (pkt.type == 304) { // Offset
            Object obj = this.sessions.get(pkt.taskId);
            if (obj != null) {
                FileSender agent = (FileSender) obj;
                agent.onOffsetSync(pkt);
            }
        } else if (pkt.type == 307) { // Error
            Object obj = this.sessions.get(pkt.taskId);
            if (obj != null) {
                FileSender agent = (FileSender) obj;
                agent.onRemoteError(pkt);
            }
        } else if (pkt.type == 301) { // ReqKnock
            // A ReqKnock always creates a new receiver, replacing any session already stored under
            // that task id; rootDir is created first.
            ensureDir(this.rootDir);
            FileReceiver agent = new FileReceiver(this, pkt, this.rootDir, this.reportIntervalMillis);
            this.sessions.put(pkt.taskId, agent);
            agent.onReqKnock(pkt);

        } else if (pkt.type == 305) { // ReqEof
            Object obj = this.sessions.get(pkt.taskId);
            if (obj != null) {
                FileReceiver agent = (FileReceiver) obj;
                agent.onReqEof(pkt);
            }

        } else if (pkt.type == 303) { // Data
            Object obj = this.sessions.get(pkt.taskId);
            if (obj != null) {
                FileReceiver agent = (FileReceiver) obj;
                agent.writeChunk(pkt);
            }
        }
    }

    //---------------------------------------------------------
    @Override
    public boolean sendBuffer(ByteBuffer buf) {
        return false;
    }

    //---------------------------------------------------------
    // 上传方
    public String startUpload(String filePath, JSONObject obj, int brKbps) {
        // Uses the same task id formula as TransferPacket, so if the file's length has changed the
        // id differs and any old saved signature is not found.
        String taskId = TransferPacket.makeTaskId(filePath, new File(filePath).length());
        // A task already in the map is not started twice; in that case the method logs and returns
        // null.
        if (!this.sessions.containsKey(taskId)) {
            FileSender agent;
            String savedSignature = this.prefs.getString(taskId, ""); // get saved packet signature
            // Without a saved signature, a new sender is created and its signature, with offset 0,
            // is stored at once. Otherwise the packet is rebuilt from the saved path and json, and
            // the actual resume offset still comes from the receiver's RspKnock.
            if (TextUtils.isEmpty(savedSignature)) {
                agent = new FileSender(this, filePath, obj, this.reportIntervalMillis, this.knockTimeoutMillis);
                // store out packet signature
                this.prefs.edit()
                        .putString(agent.packet.taskId, agent.packet.computeSignature())
                        .commit();
            } else {
                // 从保存的签名续传
                agent = new FileSender(this, savedSignature, this.reportIntervalMillis, this.knockTimeoutMillis);
            }

            this.sessions.put(taskId, agent);

            Bundle bundle = new Bundle();
            bundle.putInt("brKbps", brKbps);
            // The bitrate travels in the Bundle under brKbps, which onWorkerReady reads.
            agent.start3(bundle);

            return taskId;
        }

        Logger.info("Lfts", "文件已经在上传队列: "+filePath);
        return null;
    }

    @Override
    public void onProgress(String taskId, String filePath, float progress, float kbps) {
        Logger.infoFormatted("Lfts", "%s,%s,%.2f,%.2f", taskId, filePath, progress, kbps);
    }

    // 下载方发现传输错误
    // 上传方接受远程错误
    // 上传方本地异常
    // 上传方发现传输错误
    @Override
    public void onError(String taskId, String filePath, long offset, String signature, Exception ex) {
        // Only a sender that made progress keeps its signature, which now carries the failed
        // offset; a receiver just has its file closed. The session is removed either way.
        Object obj = this.sessions.get(taskId);
        if (obj instanceof FileSender) {
            FileSender agent = (FileSender) obj;
            finishSender(agent);
            if (offset > 0) {
                this.prefs.edit().putString(taskId, signature).commit();
            }
        } else if (obj instanceof FileReceiver) {
            FileReceiver agent = (FileReceiver) obj;
            closeReceiver(agent);
        }
        this.sessions.remove(taskId);
    }

    @Override
    public void onFinished(String taskId, String filePath, String json) {
        Object obj = this.sessions.get(taskId);
        if (obj instanceof FileSender) {
            FileSender agent = (FileSender) obj;
            finishSender(agent);
            // A completed upload's signature is deleted, so the next upload of the same file
            // starts fresh.
            this.prefs.edit().remove(taskId).commit();

        } else if (obj instanceof FileReceiver) {
            FileReceiver agent = (FileReceiver) obj;
            closeReceiver(agent);
        }
        this.sessions.remove(taskId);
    }

    public void cancelAll() {
        // Iterating a ConcurrentHashMap key set while cancelUpload removes entries is allowed,
        // because its iterators are weakly consistent.
        for (String taskId : this.sessions.keySet()) {
            cancelUpload(taskId);
        }
        this.sessions.clear();
    }

    public void cancelUpload(String taskId) {
        Object obj = this.sessions.get(taskId);
        if (obj instanceof FileSender) {
            FileSender agent = (FileSender) obj;
            finishSender(agent);
            // Saves the current offset in the signature only when some bytes were sent.
            if (agent.packet.offset > 0) {
                this.prefs.edit()
                        .putString(agent.packet.taskId, agent.packet.computeSignature())
                        .commit();
            }

        } else if (obj instanceof FileReceiver) {
            FileReceiver agent = (FileReceiver) obj;
            closeReceiver(agent);
        }
        this.sessions.remove(taskId);
    }

    public final void closeReceiver(FileReceiver agent) {
        agent.closeFile();
    }

    public final void finishSender(FileSender agent) {
        agent.interrupt();
        agent.quit();
    }

    public static boolean isResponse(int protocolType) {
        // These are the packet types the receiver sends back to the sender.
        return protocolType == 302
                || protocolType == 304
                || protocolType == 306
                || protocolType == 307
                ;
    }

    public static void ensureDir(File temp) {
        // New directories are made readable, writable and executable for all users, because
        // ownerOnly is false.
        if (temp != null && !temp.exists()) {
            boolean bok = temp.mkdirs();
            Logger.info("Lfts", "mkdir("+temp.getPath()+") = "+bok);
            //noinspection ResultOfMethodCallIgnored
            temp.setReadable(true, false);
            //noinspection ResultOfMethodCallIgnored
            temp.setWritable(true, false);
            //noinspection ResultOfMethodCallIgnored
            temp.setExecutable(true, false);
        }
    }
}
