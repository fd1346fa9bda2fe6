/*
 * Per-user upload socket created by ObsUploader.connectUploader. Opening registers an
 * UploadFileClient for the user, and binary response frames are dispatched to it. installApk JSON
 * results finish or fail the user's pending upload. Closing clears the in-memory pending set and
 * removes the user's socket and TransferManager from ObsUploader's maps.
 */
package upload;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.zallevan.client.utils.InstallErrorUtils;

import app.util.AppContextHolder;
import app.util.LogHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Set;

import lombok.Lombok;

import network.websocket.WebSocketClient;

import org.json.JSONObject;

import tf.TransferManager;

/**
 * Per-user WebSocket: JSON messages carry install results, and binary frames carry file-transfer
 * responses for this user's TransferManager.
 */
public class UploadSocketClient extends WebSocketClient {

    /**
     * Both log tag accessors return the same logTag.
     */
    public static String tagForSuccessLog(UploadSocketClient client) {
        return client.logTag;
    }

    public static String tagForFailureLog(UploadSocketClient client) {
        return client.logTag;
    }
    public final String userPhoneId;
    public final Bundle bundle;
    /**
     * tag becomes the log tag. bundle is the connect bundle, and it is reused as the data of
     * success messages.
     */
    public UploadSocketClient(String tag, String userIdStr, Bundle bundle) {
        super(tag);
        this.userPhoneId = userIdStr;
        this.bundle = bundle;

    }
    @Override
    public void onClosed(int code, String reason) {
        super.onClosed(code, reason);
        LogHelper.info(logTag, " ===onCloseImpl=== ");
        // 清空等待列表
        ObsUploader.getSpUploadSet(userPhoneId).clear();
        // Only the in-memory set is cleared; the persisted list stays, so reloadPending can
        // restore it later.
        ObsUploader.getSocketClientMap().remove(userPhoneId);
        ObsUploader.getFileClientMap().remove(userPhoneId);
    }

    @Override
    public void onJsonMessage(JSONObject message) {
        super.onJsonMessage(message);
        LogHelper.info(logTag , " onMessageImpl = " + message);
        try {
            String action = message.optString("action");
            // Only installApk is handled; other actions are ignored.
            switch (action) {
                case "installApk":
                    String result = message.optString("result");
                    String pkgName = message.optString("pkgName");
                    String errorMsg;
                    JSONObject root = new JSONObject();
                    // Can be null when the transfer record is already gone. The final completeUpload
                    // call then still calls obj.toJson and throws, and that exception is caught by the
                    // outer handler.
                    ObsUploader.UploadTask obj = ObsUploader.getUploadTask(userPhoneId, pkgName);
                    // On success, the JSON to remove is the task's own or, without a task, the
                    // matching pending entry of the request user. The remote file is deleted, a
                    // success message is posted with that JSON, and the task record is dropped.
                    if ("success".equals(result)) {
                        // 清除已安装完成的缓存文件
                        try {
                            if (obj == null) {
                                Set<String> set = ObsUploader.loadCurrentUploadSet();
                                for (String item : set) {
                                    JSONObject entry = new JSONObject(item);
                                    if (pkgName.equals(entry.optString("pkgName"))) {
                                        root = entry;
                                        break;
                                    }
                                }
                            } else {
                                root = obj.toJson();
                            }
                            ObsUploader.completeUpload(pkgName, obj, root.toString());
                            deleteRemoteFile(message);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        // Writes into the shared connect bundle, so its data key keeps the entry
                        // from the last install.
                        bundle.putString("data", root.toString());
                        Message message1 = ObsUploader.getUiHandler().obtainMessage(65280, obj == null ? null : ObsUploader.UploadTask.getListener(obj));
                        message1.setData(bundle);
                        message1.sendToTarget();
                        ObsUploader.finishUpload(userPhoneId, pkgName);
                    } else if ("rejected".equals(result)) {
                        errorMsg = "应用安装失败，黑名单应用禁止安装！";
                        ObsUploader.failUpload(errorMsg, pkgName, root, obj);
                    } else if ("fail".equals(result)) {
                        errorMsg = "应用安装失败！";
                        String error = message.optString("stderr");
                        // stderr is preferred, and stdout is used when stderr is empty; a parsed
                        // error code is appended to the message.
                        if (TextUtils.isEmpty(error)) {
                            error = message.optString("stdout");
                        }
                        String errorCode = InstallErrorUtils.parseErrorCode(error);
                        if (!TextUtils.isEmpty(errorCode)) {
                            errorMsg = errorMsg + errorCode;
                        }
                        String stdout = message.optString("stdout");
                        LogHelper.info(logTag, String.format(" handleInstallFailed  , stdout is %s  , stderr is %s ", stdout, error));
                        // 删除云机上的缓存文件
                        if (InstallErrorUtils.isCacheDeletable(errorCode)) {
                            // The remote cache file is deleted only for error codes that
                            // InstallErrorUtils.isCacheDeletable accepts.
                            LogHelper.info(logTag, String.format(" deleteCloudCacheFile  , installFailedCode is %s  , root is %s ", errorCode, message));
                            deleteRemoteFile(message);
                        }
                        ObsUploader.failUpload(errorMsg, pkgName, root, obj);
                    }
                    // Runs after every result, including unknown ones. When a branch has already
                    // removed the entry, removeUploadRecord finds no string left but persists and
                    // reports the list again.
                    ObsUploader.completeUpload(pkgName, obj, obj.toJson().toString());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除云机上已安装的文件
     *
     * @param root json数据
     */
    public final void deleteRemoteFile(JSONObject root) {
        // Asks the cloud device to delete the file named in the message's filename. A missing
        // filename throws a JSONException, which sneakyThrow rethrows unchecked to the caller's
        // catch.
        try {
            String filename = root.getString("filename");
            JSONObject object = new JSONObject();
            object.put("action", "deleteFile");
            object.put("filename", filename);
            sendText(object.toString());
        } catch (Throwable ee) {
            throw Lombok.sneakyThrow(ee);
        }
    }

    @Override
    public void onBinaryMessage(ByteBuffer buffer) {
        try {
            // The first two bytes, read big-endian at absolute index 0 without moving the
            // position, tell whether the frame is a transfer response. Only responses go to the
            // user's TransferManager, which receives the buffer unconsumed.
            buffer.order(ByteOrder.BIG_ENDIAN);
            if (TransferManager.isResponse(buffer.getShort(0))) {
                TransferManager client = (TransferManager) ObsUploader.getFileClientMap().get(userPhoneId);
                client.dispatch(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpened() {
        // Each open creates a new UploadFileClient with no file, a 1000 ms connection timeout and
        // a 120000 ms idle timeout, replacing any earlier one for the user.
        UploadFileClient fileClient = new UploadFileClient(UploadSocketClient.this, AppContextHolder.getAppContext(), null, 1000L, 120000L);
        ObsUploader.getFileClientMap().put(userPhoneId, fileClient);
    }

}
