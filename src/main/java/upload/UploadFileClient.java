/*
 * Bridges one user's TransferManager to ObsUploader: each transfer event looks up its UploadTask
 * by transfer id in the owner user's task map, and outgoing frames go out over that user's
 * WebSocket. Events whose id has no task, such as shortcut icon transfers, reach only the base
 * class and, on finish, the behavior report.
 */
package upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.LogHelper;

import java.io.File;
import java.nio.ByteBuffer;

import launcher.PlayerLauncher;

import app.trace.ServiceInfoReporter;

import network.websocket.WebSocketClient;

import tf.TransferManager;

/**
 * Routes TransferManager events to ObsUploader and sends its frames over the owner's socket.
 */
public class UploadFileClient extends TransferManager {
    /**
     * Supplies the userPhoneId used for every map lookup, and the log tag.
     */
    public final UploadSocketClient owner;
    public UploadFileClient(UploadSocketClient owner, Context context, File file, long connectionTimeout, long idleTimeout) {
        super(context, file, connectionTimeout, idleTimeout);
        this.owner = owner;
    }

    @Override
    public void onProgress(String id, String filePath, float currentBytes, float totalBytes) {
        super.onProgress(id, filePath, currentBytes, totalBytes);
        try {
            ObsUploader.UploadTask obj = (ObsUploader.UploadTask) ObsUploader.getModelMap(owner.userPhoneId).get(id);
            if (obj != null) {
                // currentBytes is scaled by 100 before reporting; for example, 0.42 becomes 42.
                ObsUploader.updateProgress(currentBytes * 100f, obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean sendBuffer(ByteBuffer data) {
        ((WebSocketClient) ObsUploader.getSocketClientMap().get(owner.userPhoneId)).sendBinary(data);
        // Reports the frame as sent without checking the socket result.
        return true;
    }

    @Override
    public void onError(String id, String sha256, long code, String errorMsg, Exception exception) {
        super.onError(id, sha256, code, errorMsg, exception);
        LogHelper.info(UploadSocketClient.tagForFailureLog(owner), "onFailure: " + id + ", " + sha256 + ", " + code + ", " + exception);
        try {
            ObsUploader.UploadTask obj = (ObsUploader.UploadTask) ObsUploader.getModelMap(owner.userPhoneId).get(id);
            if (obj != null) {
                String errorParams = exception.getMessage();
                String message = "上(续)传应用失败,请退出重试或联系客服!" + (TextUtils.isEmpty(errorParams) ? "" : errorParams);
                // Order: error to the task listener, install_failed to the cloud app, a failure
                // behavior report, then completeUpload, which removes the pending entry and the
                // task record.
                ObsUploader.notifyTaskError(obj, message, ObsUploader.UploadTask.getListener(obj));
                ObsUploader.sendInstallFailed(ObsUploader.UploadTask.getPkgName(obj), message);
                Bundle data = new Bundle();
                data.putAll(PlayerLauncher.getInstance().getBundle2());
                data.putString("pkgName", ObsUploader.UploadTask.getPkgName(obj));
                ServiceInfoReporter.getInstance().reportBehavior(data, "UploadApp failure", "");
                ObsUploader.completeUpload(ObsUploader.UploadTask.getPkgName(obj), obj, obj.toJson().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished(String id, String sha256, String errorMsg) {
        super.onFinished(id, sha256, errorMsg);
        try {
            ObsUploader.UploadTask obj = (ObsUploader.UploadTask) ObsUploader.getModelMap(owner.userPhoneId).get(id);
            if (obj != null) {
                // Forcing 100 runs reportProgress's completion branch, which finishes non-APK
                // uploads; APKs wait for the installApk result.
                ObsUploader.updateProgress(100f, obj);
            }
            Bundle data = new Bundle();
            data.putAll(PlayerLauncher.getInstance().getBundle2());
            // Without a task, the sha256 value is reported under pkgName.
            data.putString("pkgName",  obj == null ? sha256 : ObsUploader.UploadTask.getPkgName(obj));
            ServiceInfoReporter.getInstance().reportBehavior(data, "UploadApp success", "");
            LogHelper.info(UploadSocketClient.tagForSuccessLog(owner), "onSuccess: " + id + ", " + sha256 + ", " + errorMsg + "," + ObsUploader.getCurrentUploadSet().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
