/*
 * Coordinates per-user uploads of APKs, images and other files to a cloud device. connectUploader
 * must run first: it starts the worker thread, creates uiHandler on the main looper and opens the
 * user's UploadSocketClient, whose onOpened registers the TransferManager that submitFile needs.
 * startUpload validates a request, stores it as a JSON string in the user's pending set, persists
 * that set and posts a start message to the worker, which begins the transfer and maps its id to
 * an UploadTask. Progress, completion and failure come back through reportProgress, completeUpload
 * and handleUploadFailure, which notify the cloud app and post results for uiHandler to deliver to
 * listeners.
 */
package upload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.zallevan.client.api.FileMimeType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.adapter.JniNative;
import com.sq.sdk.cloudgame.R;

import app.util.AppContextHolder;
import app.util.BackgroundExecutor;
import app.util.CryptoUtil;
import app.util.LogHelper;
import app.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import launcher.PlayerLauncher;

import app.trace.ServiceInfoReporter;

import network.websocket.WebSocketClient;

import extend.ExtendHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import tf.TransferManager;

/**
 * Static upload coordinator keyed by userPhoneId. Requests are decoded on a dedicated worker
 * thread, and all listener callbacks are posted to the main looper through uiHandler. Per user it
 * keeps a pending set of task JSON strings, a map from transfer id to UploadTask, one WebSocketClient
 * and one TransferManager.
 */
public class ObsUploader {

    /**
     * Main-looper handler created once by connectUploader and set to null by release. Its messages
     * carry the task's IRequestListener in msg.obj. For progress, success and error codes, the
     * message is first broadcast to listeners and then passed to that callback when it is an
     * IRequestListener.
     */
    public static Handler uiHandler;
    /**
     * Recreated by connectUploader whenever it is null or no longer alive, so calling
     * connectUploader after release starts a fresh worker.
     */
    public static HandlerThread workerThread;
    /**
     * Assigned in onLooperPrepared on the worker thread, so it can still be null right after
     * workerThread.start(). startUpload posts its start message only when this is non-null;
     * otherwise the request stays persisted without a transfer.
     */
    public static Handler workerHandler;
    /**
     * Upload bandwidth limit in kbps passed to TransferManager.startUpload (100 * 1000 by default);
     * the SDK sets it through CloudAppClient.setUploadBandwidth.
     */
    public static int uploadBandwidth = 100 * 1000;
    /**
     * Pending uploads per userPhoneId, each a JSON string with userPhoneId, pkgName, session,
     * filePath, saveTargetDir and fileMimeType. Entries are compared as whole strings, so removal
     * works only with text serialized in the same key order and with the same values. startUpload
     * caps a user's set at five entries and refuses a second entry for the same pkgName.
     */
    public static volatile ArrayMap<String, Set<String>> pendingUploadSets = new ArrayMap<>();
    /**
     * Keyed by the id returned from TransferManager.startUpload. Progress, success and failure
     * callbacks look tasks up by that id.
     */
    public static volatile ArrayMap<String, Map<String, UploadTask>> uploadModels = new ArrayMap<>();
    /**
     * One socket per user. connectUploader replaces an entry that is missing or not opened, and
     * UploadSocketClient.onClosed removes the entry.
     */
    public static volatile ArrayMap<String, WebSocketClient> socketClients = new ArrayMap<>();
    /**
     * Filled by UploadSocketClient.onOpened, so a user has no TransferManager until the socket has
     * opened. Before that, submitFile gets null, its startUpload call throws, and the catch
     * reports the exception to the callback.
     */
    public static volatile ArrayMap<String, TransferManager> fileClients = new ArrayMap<>();
    /**
     * SharedPreferences file name per user, set by bindSpName. saveUploadList and reloadPending
     * fall back to getSpName when a user has none.
     */
    public static volatile ArrayMap<String, String> spNames = new ArrayMap<>();
    /**
     * Global listeners, added without de-duplication. uiHandler notifies them on every progress,
     * success and error message, before the per-task callback.
     */
    public static volatile List<IRequestListener> listeners = new ArrayList<>();

    /**
     * Collects sourceDir, title and iconPath for a package, from the installed app when present
     * and otherwise from the APK at apkPath. Any exception stops filling and the partial object is
     * returned, so callers read missing keys as empty strings through optString. For example, an
     * uninstalled package with an unparseable apkPath makes getPackageArchiveInfo return null, the
     * next line throws, and an empty object comes back.
     */
    public static JSONObject buildAppInfo(Context context, String packageName, String apkPath) {
        JSONObject appInfo = new JSONObject();
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo;
            if (Utils.isPackageInstalled(context, packageName)) {
                applicationInfo = pm.getApplicationInfo(packageName, 0);
            } else {
                PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    // An archive-parsed ApplicationInfo needs its source paths set to the APK so
                    // that loadLabel and loadIcon can read the archive's resources.
                    applicationInfo.sourceDir = apkPath;
                    applicationInfo.publicSourceDir = apkPath;
                }
            }
            if (applicationInfo != null) {
                appInfo.putOpt("sourceDir", applicationInfo.sourceDir);
                appInfo.putOpt("title", applicationInfo
                        .loadLabel(pm).toString());
                Drawable icon = applicationInfo.loadIcon(pm);
                if (icon != null) {
                    Bitmap iconBitmap = Utils.drawableToBitmap(icon);
                    if (iconBitmap == null) {
                        // Falls back to the bundled default icon when the drawable cannot be
                        // turned into a bitmap.
                        iconBitmap = BitmapFactory.decodeResource(AppContextHolder.getAppContext().getResources(), R.drawable.ic_default_upload);
                    }
                    // The icon is cached per package name in the external cache directory; an
                    // existing file is reused as it is and not rewritten.
                    File iconFile = new File(context.getExternalCacheDir() + File.separator + packageName + ".png");
                    if (!iconFile.exists()) {
                        FileOutputStream fos = new FileOutputStream(iconFile);
                        iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    }
                    appInfo.putOpt("iconPath", iconFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    public static JSONObject getAppInfo(Context context, String packageName, String apkPath) {
        return buildAppInfo(context, packageName, apkPath);
    }

    /**
     * Drops only the transfer record for pkgName; the pending set and the persisted list are left
     * as they are.
     */
    public static void finishUpload(String userPhoneId, String pkgName) {
        removeUploadByPkg(userPhoneId, pkgName);
    }

    /**
     * Cancels, by its transfer id, the first transfer of the request user whose task has this
     * package name. clearPendingUpload then reports the cancellation to the cloud app as an
     * install failure and removes the pending entry. When the task's user has no TransferManager,
     * nothing is cancelled or cleared and only the search result is logged.
     */
    public static void cancelUpload(String packageName) {
        LogHelper.info("OBSUploader", "cancelUpload " + packageName + " begin ");
        Bundle bundle = RequestFactory.getInstance().getBundle();
        String useId = bundle.getString("userPhoneId");
        Map<String, UploadTask> map = getUploadModelMap(useId);
        if (map == null) {
            LogHelper.info("OBSUploader", " mUploadModelMap" + " " + " is null");
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            LogHelper.info("OBSUploader", " pkgName" + " " + " is null");
            return;
        }
        String currentKey = null;
        for (String key : map.keySet()) {
            UploadTask model = map.get(key);
            if (model != null && UploadTask.getPkgName(model).equals(packageName)) {
                currentKey = key;
                LogHelper.info("OBSUploader", " find cancel pkg is " + model.toJson());
                TransferManager fileTransferClient = fileClients.get(UploadTask.getUserId(model));
                if (fileTransferClient != null) {
                    LogHelper.info("OBSUploader", " ========== cancel =========" + key);
                    fileTransferClient.cancelUpload(key);
                    // The message becomes the install_failed text sent to the cloud app. The loop
                    // breaks right after, which matters because clearPendingUpload removes this
                    // key from the map being iterated.
                    clearPendingUpload(UploadTask.getUserId(model), UploadTask.getPkgName(model), " 用户取消上传 ");
                }
                break;
            }
        }
        if (!TextUtils.isEmpty(currentKey)) {
            LogHelper.info("OBSUploader", " ========== remove =========" + currentKey);
        } else {
            LogHelper.info("OBSUploader", String.format(" ====== not found cancel pkg is %s  set is %s ====== ", packageName, map.toString()));
        }
    }

    /**
     * Sets up the shared worker and UI handlers on first use, then opens the user's upload socket.
     * The handlers are created before the userPhoneId check, so a bundle without a user still
     * leaves them ready. An already opened socket for the user is kept.
     */
    public static void connectUploader(Bundle bundle) {
        if (workerThread == null || !workerThread.isAlive()) {
            // The worker handler is built in onLooperPrepared so it is bound to this thread's
            // looper. Start and cancel requests are then handled one by one, in posting order, on
            // this single thread.
            workerThread = new HandlerThread("OBSUploader") {
                @Override
                public void onLooperPrepared() {
                    super.onLooperPrepared();
                    workerHandler = new Handler(getLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            switch (msg.what) {
                                // Start message posted by startUpload: the bundle holds the task
                                // fields and msg.obj holds the callback. FileMimeType.valueOf
                                // throws for an unknown or null name, and the catch then drops the
                                // request without notifying the callback.
                                case 65348:
                                    // 发起上传
                                    try {
                                        Bundle bundle1 = msg.getData();
                                        LogHelper.info("OBSUploader", " ===handleMessage== " + bundle1.toString());
                                        String userPhoneId = bundle1.getString("userPhoneId");
                                        String packageName = bundle1.getString("pkgName");
                                        String apkPath = bundle1.getString("filePath");
                                        long session = bundle1.getLong("session");
                                        String outputPath = bundle1.getString("saveTargetDir");
                                        String fileMimeType =
                                                bundle1.getString("fileMimeType");
                                        enqueueUpload(userPhoneId, packageName, session, apkPath, outputPath,
                                                FileMimeType.valueOf(fileMimeType), (IRequestListener) msg.obj);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                // Cancel message posted by requestCancel, with the package name in
                                // msg.obj.
                                case 65365:
                                    // 取消上传
                                    String packageName = (String) msg.obj;
                                    cancelUpload(packageName);
                                    break;
                            }
                            return false;
                        }
                    });
                }

                @Override
                public void run() {
                    super.run();
                    LogHelper.info("OBSUploader", " ===running== ");
                }
            };
            workerThread.start();

        }
        // 初始化 UI Handler
        if (uiHandler == null) {
            // Created once on the main looper, so every listener callback below runs on the main
            // thread.
            uiHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Object callback = msg.obj;
                    switch (msg.what) {
                        // 刷新进度
                        case 65314:
                            float progress = msg.getData().getFloat("data");
                            String model = msg.getData().getString("uploadModel");
                            onProgressUpdate(model, progress);
                            if (callback != null && callback instanceof IRequestListener) {
                                LogHelper.info("OBSUploader", String.format(" callback onProgress  %s , result is %s ", callback, progress));
                                ((IRequestListener) callback).onProgress(model, progress);
                            } else {
                                LogHelper.info("OBSUploader", String.format(" callback onProgress  %s", callback));
                            }
                            break;
                        // 刷新成功状态
                        case 65280:
                            String result = msg.getData().getString("data");
                            notifySuccess(result);
                            if (callback != null && callback instanceof IRequestListener) {
                                LogHelper.info("OBSUploader", String.format(" callback onSuccess  %s , result is %s ", callback, result));
                                ((IRequestListener) callback).onSuccess(result);
                            } else {
                                LogHelper.info("OBSUploader", String.format(" callback onSuccess  %s", callback));
                            }
                            break;
                        // 刷新失败状态
                        case 65297:
                            String error = msg.getData().getString("data");
                            notifyError(error);
                            if (callback != null && callback instanceof IRequestListener) {
                                LogHelper.info("OBSUploader", String.format(" callback onError  %s , result is %s ", callback, error));
                                ((IRequestListener) callback).onError(error);
                            } else {
                                LogHelper.info("OBSUploader", String.format(" callback onError  %s , result is %s ", callback, error));
                            }
                            break;
                        // 重新发起上传
                        case 65331:
                            reloadPending((String) msg.obj);
                            break;
                    }
                }
            };
        }

        // Only socket setup needs a user; an empty id ends the call here, after the handlers
        // already exist.
        String userId = bundle.getString("userPhoneId", "");
        if (TextUtils.isEmpty(userId)) {
            LogHelper.info("OBSUploader", " ==== userPhoneId is null , no handle ==== ");
            return;
        }
        // A new client is built when none exists or the old one is not opened. It replaces the old
        // map entry only after connectWithParams returns without throwing.
        if (socketClients.get(userId) == null || !socketClients.get(userId).isOpened()) {
            UploadSocketClient socketClient = new UploadSocketClient(userId, userId, bundle);
            try {
                socketClient.initSsl(JniNative.getKeyStoreInstance(), "<KEYSTORE_PASSWORD>");

                // Handshake parameters: a random 10-character token, the current time in
                // milliseconds as t, and sign as CryptoUtil.hashString of t, token and a fixed
                // salt joined by ampersands.
                Map<String, String> opt = new HashMap<>();
                opt.put("token", StringUtil.randomString(10));
                opt.put("t", "" + System.currentTimeMillis());
                opt.put("sign", CryptoUtil.hashString(opt.get("t") + "&" + opt.get("token") + "&<SIGN_SALT>"));

                int uploadPort = bundle.getInt("aport");
                String address = bundle.getString("address");
                // The port comes from aport and is raised by two unless AcsAdapter.getFeature()
                // returns 1. For example, aport 9000 with a feature value of 0 connects on port
                // 9002.
                if (AcsAdapter.getFeature() != 1) {
                    uploadPort += 2;
                }
                socketClient.connectWithParams(String.format("wss://%s:%s/setup/lfts", address, uploadPort), opt);
                socketClients.put(userId, socketClient);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上报上传列表
     */
    public static void sendUploadList() {
        // Sends syncUploadList to the cloud app. data is the JSON array of pending entries
        // serialized to a string, so it travels as a string inside the message; an empty set sends
        // an empty array string.
        try {
            Set<String> set = loadCurrentUploadSet();
            JSONObject result = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            result.putOpt("funcName", "syncUploadList");
            if (set != null && !set.isEmpty()) {
                for (String item : set) {
                    jsonArray.put(item);
                }
            }
            result.putOpt("data", jsonArray.toString());
            ExtendHandler.sendToCloudApp(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前用户是待上传队列
     */
    public static Set<String> getUploadSet(String userId) {
        // Returns the live set, creating and registering an empty one on first use, so callers'
        // adds and removes change the shared state directly.
        Set<String> set = getOrCreateSet(userId, false);
        return set;
    }

    /**
     * Never returns null: a user without a map gets a new empty HashMap registered under the id.
     */
    public static Map<String, UploadTask> getUploadModelMap(String userPhoneId) {
        Map<String, UploadTask> map = uploadModels.get(userPhoneId);
        if (map == null) {
            map = new HashMap<>();
            uploadModels.put(userPhoneId, map);
        }

        return map;
    }

    /**
     * 保存队列
     */
    public static void saveUploadList(String userPhoneId) {
        // Persists the user's live set under reload_list_key with a synchronous commit, then
        // reports the list with sendUploadList. sendUploadList reads the user from the request
        // bundle, so the reported set belongs to the request user, not necessarily to userPhoneId.
        // Without any SharedPreferences name, nothing is saved or reported.
        Context context = AppContextHolder.getAppContext();
        String spName = spNames.get(userPhoneId);
        if (TextUtils.isEmpty(spName)) {
            spName = getSpName();
        }
        if (TextUtils.isEmpty(spName)) {
            LogHelper.info("OBSUploader", " ===== spName is null ==== ");
            return;
        }
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
                .putStringSet("reload_list_key", getUploadSet(userPhoneId))
                .commit();
        sendUploadList();
    }

    /**
     * 上报上传进度
     */
    public static void reportProgress(float progress, UploadTask model) {
        // Sends update_progress to the cloud app for APK uploads only. At 100 or above, a non-APK
        // upload is complete here: its pending entry is removed and a success message is posted.
        // An APK upload stays pending until UploadSocketClient handles the installApk result. The
        // call then posts a progress message whenever uiHandler exists.
        LogHelper.info("OBSUploader", " onProgress = " + progress);
        try {
            JSONObject result = new JSONObject();
            result.putOpt("funcName", "update_progress");
            result.putOpt("userPhoneId", UploadTask.getUserId(model));
            result.putOpt("pkgName", UploadTask.getPkgName(model));
            result.putOpt("progress", progress);
            result.putOpt("session", UploadTask.getSession(model));
            result.putOpt("filePath", UploadTask.getFilePath(model));
            result.putOpt("saveTargetDir", UploadTask.getSaveTargetDir(model));
            result.putOpt("fileMimeType", UploadTask.getMimeType(model).toString());
            if (FileMimeType.APK == UploadTask.getMimeType(model)) {
                ExtendHandler.sendToCloudApp(result.toString());
            }
            if (progress >= 100.0f) {
                // Removing these two keys leaves userPhoneId, pkgName, session, filePath,
                // saveTargetDir and fileMimeType in the same insertion order as the entry built in
                // startUpload. The string therefore equals the stored entry when the values match.
                result.remove("funcName");
                result.remove("progress");
                if (FileMimeType.APK != UploadTask.getMimeType(model)) {
                    // 从队列中移除
                    removeUploadRecord(UploadTask.getPkgName(model), model, result.toString());
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("data", model.toJson().toString());
                    // The success message carries the task JSON and the task's listener.
                    Message message = uiHandler.obtainMessage(65280, UploadTask.getListener(model));
                    message.setData(bundle1);
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions above are only printed, so the progress message is still posted after them.
        if (uiHandler == null) {
            LogHelper.info("OBSUploader", " UI_CALLBACK_HANDLER is null");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putFloat("data", progress);
        bundle.putString("uploadModel", model.toJson().toString());
        Message message = uiHandler.obtainMessage(65314, UploadTask.getListener(model));
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 上传文件
     *
     * @param packageName  应用包名
     * @param filePath     文件上传路径
     * @param saveTargetDir 文件保存在云机的路径
     * @param fileMimeType 文件类型
     * @param callback     上传回调
     */
    public static void startUploadApp(String packageName, String filePath, String saveTargetDir, FileMimeType fileMimeType, IRequestListener callback) {
        // 开始上传
        Bundle bundle = new Bundle();
        // Copies the launcher bundle for the behavior report and adds the package name.
        bundle.putAll(PlayerLauncher.getInstance().getBundle2());
        bundle.putString("pkgName", packageName);
        ServiceInfoReporter.getInstance().reportBehavior(bundle, "UploadApp begin", "");
        // The user comes from the request bundle, and session -1 makes startUpload assign the
        // current time.
        startUpload(RequestFactory.getInstance().getBundle().getString("userPhoneId"), packageName, -1L, filePath, saveTargetDir, fileMimeType, callback, 0);
    }

    /**
     * 取消上传
     *
     * @param packageName 应用包名
     */
    public static void requestCancel(String packageName) {
        // Posting makes the cancel run on the worker thread, after any start requests already
        // queued there.
        workerHandler.obtainMessage(65365, packageName).sendToTarget();
    }

    /**
     * 获取当前用户的等待上传队列
     */
    public static Set<String> loadCurrentUploadSet() {
        // Returns a copy of the request user's set, so callers can iterate it while other code
        // removes entries from the live set.
        String userPhoneId = Utils.getRequestBaseBundle().getString("userPhoneId");
        Set<String> currentSet = new HashSet<>();
        Set<String> set = getUploadSet(userPhoneId);
        currentSet.addAll(set);
        LogHelper.info("OBSUploader", " getCurrentSet = " + currentSet.toString());
        return currentSet;
    }

    /**
     * Null entries in listeners are skipped.
     */
    public static void broadcastError(String errorMsg) {
        for (IRequestListener listener :
                listeners) {
            if (listener == null) {
                continue;
            }
            LogHelper.info("OBSUploader", String.format(" callback onError , listener is %s ", listener));
            listener.onError(errorMsg);
        }
    }

    public static void failUpload(String errorMsg, String pkgName, JSONObject root, UploadTask obj) {
        handleUploadFailure(errorMsg, pkgName, root, obj);
    }

    /**
     * Reports install_failed to the cloud app with the package name and message; JSON errors are
     * only printed.
     */
    public static void sendInstallFailed(String pkgName, String errorMsg) {
        try {
            JSONObject result = new JSONObject();
            result.putOpt("funcName", "install_failed");
            result.putOpt("pkgName", pkgName);
            result.putOpt("message", errorMsg);
            ExtendHandler.sendToCloudApp(result.toString());
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * 上传完成，从队列中删除
     *
     * @param packageName 包名
     * @param model       上传信息
     * @param json        数据json
     */
    public static void completeUpload(String packageName, UploadTask model, String json) {
        removeUploadRecord(packageName, model, json);
    }

    /**
     * 读取保存的等待上传队列并重新发起上传
     */
    public static void reloadPending(String userId) {
        // Restores pending uploads from SharedPreferences. If no set is stored under the name, the
        // cloud app is asked for its list with getLocalUploadList. A stored but empty set ends the
        // call here; otherwise each entry is started again.
        Context context = AppContextHolder.getAppContext();
        String spName = spNames.get(userId);
        if (TextUtils.isEmpty(spName)) {
            spName = getSpName();
        }
        if (TextUtils.isEmpty(spName)) {
            LogHelper.info("OBSUploader", " ===== spName is null ==== ");
            return;
        }
        Set<String> list = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
                .getStringSet("reload_list_key", null);
        if (list == null) {
            requestLocalUploadList();
            return;
        }
        if (list.isEmpty()) {
            LogHelper.info("OBSUploader", " no reload list");
            return;
        }
        reloadUploads(list);
    }

    public static void requestLocalUploadList() {
        try {
            JSONObject result = new JSONObject();
            result.putOpt("funcName", "getLocalUploadList");
            ExtendHandler.sendToCloudApp(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the version-based name to the request user, so later saves and reloads for that user
     * use it.
     */
    public static void bindSpName() {
        String spName = getSpName();
        spNames.put(RequestFactory.getInstance().getBundle()
                .getString("userPhoneId"), spName);
    }

    /**
     * Reports install_failed and, when there is a task, posts an error to the task's listener. It
     * then finds the JSON to remove: the task's own JSON, or else the first pending entry of the
     * request user with the same pkgName. If nothing matches, the root passed in is used
     * unchanged.
     */
    public static void handleUploadFailure(String errorMsg, String packageName, JSONObject root, UploadTask task) {
        sendInstallFailed(packageName, errorMsg);
        if (task != null) {
            sendTaskError(task, errorMsg, UploadTask.getListener(task));
        }
        try {
            if (task == null) {
                Set<String> set = loadCurrentUploadSet();
                for (String item : set) {
                    JSONObject entry = new JSONObject(item);
                    if (packageName.equals(entry.optString("pkgName"))) {
                        root = entry;
                        break;
                    }
                }
            } else {
                root = task.toJson();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 发送失败状态，移除队列
        completeUpload(packageName, task, root.toString());
    }

    public static void updateProgress(float progress, UploadTask model) {
        reportProgress(progress, model);
    }

    /**
     * Removes the exact JSON string from the task user's live set, drops the transfer record for
     * the package, then persists and reports the list. A string that differs in any value or in
     * key order leaves the set unchanged, though the set is still saved and reported.
     */
    public static void removeUploadRecord(String packageName, UploadTask model, String json) {
        Set<String> set = getUploadSet(UploadTask.getUserId(model));
        set.remove(json);
        removeUploadByPkg(UploadTask.getUserId(model), packageName);
        saveUploadList(UploadTask.getUserId(model));
        LogHelper.info("OBSUploader", " ======UPLOAD====== " + set.toString());
    }

    public static void queueUpload(String userPhoneId, String packageName, long session, String filePath, String saveTargetDir, FileMimeType fileMimeType, IRequestListener callback) {
        submitFile(userPhoneId, packageName, session, filePath, saveTargetDir, fileMimeType, callback, 0);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    public static void registerListener(IRequestListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns reload_list_ followed by the app version, for example reload_list_2.4.0 for version
     * 2.4.0, so each app version uses its own file. With no version it returns null, and callers
     * skip persistence.
     */
    public static String getSpName() {
        String versionName = Utils.getVersionName();
        if (TextUtils.isEmpty(versionName)) {
            return null;
        }

        return String.format("reload_list_%s", versionName);
    }

    /**
     * Starts each stored entry again through startUpload with no callback, so results reach only
     * the registered listeners. An entry that fails to parse or has an unknown fileMimeType is
     * skipped.
     */
    public static void reloadUploads(Set<String> list) {
        LogHelper.info("OBSUploader", " reload list == " + list.toString());
        // 循环加入队列，添加后发起上传请求
        for (String item : list) {
            try {
                LogHelper.info("OBSUploader", " start reload " + item);
                JSONObject obj = new JSONObject(item);

                String userPhoneId = obj.optString("userPhoneId");
                String packageName = obj.optString("pkgName");
                long session = obj.optLong("session");
                String filePath = obj.optString("filePath");
                String saveTargetDir = obj.optString("saveTargetDir");
                FileMimeType fileMimeType = FileMimeType.valueOf(
                        obj.optString("fileMimeType"));
                startUpload(userPhoneId, packageName, session, filePath, saveTargetDir, fileMimeType, null, 0);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    public static void notifyTaskError(UploadTask model, String error, IRequestListener listener) {
        sendTaskError(model, error, listener);
    }

    /**
     * Validates a request in a fixed order, then queues it. The checks are: user match, at most
     * five pending entries, blocklist and local fallback path for APKs, file existence, no
     * directories, a target directory for FILES and IMAGE, then one entry per pkgName. Rejections
     * post an error through sendTaskError, except a user mismatch, handled by clearPendingUpload,
     * and a missing file, handled by handleUploadFailure. Accepted requests are added to the
     * pending set, persisted and posted to the worker, and APKs also get a shortcut.
     */
    public static void startUpload(String userPhoneId, String packageName, long session, String filePath, String saveTargetDir, FileMimeType fileMimeType, IRequestListener callback, int retryCount) {
        String uid = Utils.getRequestBaseBundle().getString("userPhoneId");
        // When both users are set and differ, any stored entry for the package is dropped instead
        // of uploading.
        if (!TextUtils.isEmpty(userPhoneId) && !TextUtils.isEmpty(uid) && !userPhoneId.equals(uid)) {
            clearPendingUpload(userPhoneId, packageName, String.format("current userPhoneId %s  not equal  saved userPhoneId %s ", uid, userPhoneId));
            return;
        }
        UploadTask model = new UploadTask(userPhoneId, packageName, session, filePath, saveTargetDir, fileMimeType, callback);
        // 检测队列上传状态
        Set<String> set = getUploadSet(userPhoneId);
        // The limit counts entries already pending for this user; for example, five queued
        // packages make a sixth request fail.
        if (set.size() >= 5) {
            sendTaskError(model, String.format(" 最多支持5个应用同时上传，请稍后再试 ", packageName), callback);
            return;
        }
        // 判断文件是否存在
        File file = new File(filePath);
        if (FileMimeType.APK == fileMimeType) {
            // 黑名单判断
            if (Utils.isInstallBlocked(packageName)) {
                sendTaskError(model, String.format(" 应用包名%s在黑名单内，停止上传 ", packageName), callback);
                return;
            }
            // A missing APK path is replaced by the installed app's sourceDir. For a package that
            // is neither installed nor readable from filePath, sourceDir is empty and the
            // existence check below fails.
            if (!new File(filePath).exists()) {
                // 改用本机应用的安装路径
                JSONObject item = buildAppInfo(AppContextHolder.getAppContext(), packageName, filePath);
                String newFilePath = item.optString("sourceDir");
                LogHelper.info("OBSUploader", String.format(" origin file path %s not found , change to local path  %s ", filePath, newFilePath));
                // 重置上传路径
                UploadTask.setFilePath(model, newFilePath);
                filePath = newFilePath;
            }
        }
        // The task JSON is not yet in the pending set here, so handleUploadFailure reports the
        // error without finding an entry to remove.
        if (!new File(filePath).exists()) {
            handleUploadFailure(String.format(" file %s  not found ", filePath),
                    packageName, model.toJson(), model);
            return;
        }
        if (file.isDirectory()) {
            sendTaskError(model, String.format(" 不支持文件夹上传，请检查后重试 ", packageName), callback);
            return;
        }
        // Files and images need a directory on the cloud device; APKs do not.
        if (FileMimeType.FILES == fileMimeType || FileMimeType.IMAGE == fileMimeType) {
            if (TextUtils.isEmpty(saveTargetDir)) {
                sendTaskError(model, String.format(" 云机文件保存路径不能为空，请检查后重试 ", packageName), callback);
                return;
            }
        }
        // 修正session
        if (session == -1) {
            // Only -1 is replaced. For example, startUploadApp passes -1 and gets the current time
            // in milliseconds, while reloaded entries keep their stored session.
            session = System.currentTimeMillis();
        }
        // 是否存在该application
        boolean contain = false;
        Set<String> currentList = loadCurrentUploadSet();
        for (String item : currentList) {
            try {
                JSONObject obj = new JSONObject(item);
                if (packageName.equals(obj.optString("pkgName"))) {
                    contain = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (contain) {
            LogHelper.info("OBSUploader", " pkg has cache queue , no handle " + packageName);
            maybeCreateShortcut(userPhoneId, packageName, filePath, session, fileMimeType);
            return;
        }
        // Keys are inserted in the same order that UploadTask.toJson and reportProgress use, so
        // later removals can match this exact string.
        JSONObject itemObj = new JSONObject();
        try {
            itemObj.putOpt("userPhoneId", userPhoneId);
            itemObj.putOpt("pkgName", packageName);
            itemObj.putOpt("session", session);
            itemObj.putOpt("filePath", filePath);
            itemObj.putOpt("saveTargetDir", saveTargetDir);
            itemObj.putOpt("fileMimeType", fileMimeType.toString());
            set.add(itemObj.toString());
            LogHelper.info("OBSUploader", " ======UPLOAD====== " + set.toString());
            // 保存
            saveUploadList(userPhoneId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a worker handler, the entry stays persisted but no transfer starts until a later
        // reload.
        if (workerHandler != null) {
            Message msg = workerHandler.obtainMessage();
            msg.what = 65348;
            msg.obj = callback;
            Bundle bundle = new Bundle();
            bundle.putString("userPhoneId", userPhoneId);
            bundle.putString("pkgName", packageName);
            bundle.putString("filePath", filePath);
            bundle.putLong("session", session);
            bundle.putString("saveTargetDir", saveTargetDir);
            bundle.putString("fileMimeType", fileMimeType.toString());
            msg.setData(bundle);
            msg.sendToTarget();
        }
        maybeCreateShortcut(userPhoneId, packageName, filePath, session, fileMimeType);
    }

    public static void onProgressUpdate(String model, float progress) {
        broadcastProgress(model, progress);
    }

    /**
     * Stops the worker first so that no start or cancel is handled afterwards, then clears the UI
     * handler, closes each socket after 200 ms and cancels every transfer. Only the pending sets
     * are cleared here; uploadModels and listeners keep their entries.
     */
    public static void release() {
        // 停止文件上传
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler = null;
        }
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        for (String key : socketClients.keySet()) {
            WebSocketClient socketClient = socketClients.get(key);
            if (socketClient != null) {
                socketClient.closeDelayed(200L);
            }
        }
        for (String key : fileClients.keySet()) {
            TransferManager fileClient = fileClients.get(key);
            if (fileClient != null) {
                fileClient.cancelAll();
            }
        }
        pendingUploadSets.clear();
    }

    /**
     * 查询上传中的应用信息
     *
     * @param packageName 应用包名
     */
    public static UploadTask findUploadTask(String userId, String packageName) {
        // Returns the first task of the user whose pkgName matches, in HashMap iteration order, or
        // null when the user has no map or no match.
        Map<String, UploadTask> map = uploadModels.get(userId);
        if (map != null) {
            for (String key : map.keySet()) {
                UploadTask model = map.get(key);
                if (model != null && UploadTask.getPkgName(model).equals(packageName)) {
                    return model;
                }
            }
        }
        return null;
    }

    public static Map getModelMap(String tag) {
        return getUploadModelMap(tag);
    }

    public static Set<String> getCurrentUploadSet() {
        return loadCurrentUploadSet();
    }

    public static Handler getUiHandler() {
        return uiHandler;
    }

    public static void enqueueUpload(String userId, String packageName, long session, String filePath, String saveTargetDir, FileMimeType fileMimeType, IRequestListener listener) {
        queueUpload(userId, packageName, session, filePath, saveTargetDir, fileMimeType, listener);
    }

    public static ArrayMap getFileClientMap() {
        return fileClients;
    }

    public static void notifySuccess(String result) {
        broadcastSuccess(result);
    }

    public static void handleCancelMessage(String packageName) {
        cancelUpload(packageName);
    }

    /**
     * Builds the transfer request from the mime type's action, dir only when saveTargetDir is set,
     * pkgName and a fileMd5 of "0", and starts it at uploadBandwidth. The returned id keys the new
     * UploadTask, so UploadFileClient can find the task for that transfer's events; an empty id
     * leaves no task, and those events are ignored. Any exception, including a user without a
     * TransferManager, calls the callback's onError directly on the calling thread.
     */
    public static void submitFile(String userPhoneId, String packageName, long session, String filePath, String saveTargetDir, FileMimeType fileMimeType, IRequestListener callback, int retryCount) {
        // 开始上传
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("action", fileMimeType.getAction());
            if (!TextUtils.isEmpty(saveTargetDir)) {
                jsonObject.putOpt("dir", saveTargetDir);
            }
            jsonObject.putOpt("pkgName", packageName);
            jsonObject.putOpt("fileMd5", "0");
            LogHelper.info("OBSUploader", " ======submitFile====== " + jsonObject.toString());
            TransferManager client = fileClients.get(userPhoneId);
            String model = client.startUpload(filePath, jsonObject, uploadBandwidth);
            if (!TextUtils.isEmpty(model)) {
                getUploadModelMap(userPhoneId).put(model, new UploadTask(userPhoneId, packageName, session, filePath, saveTargetDir, fileMimeType, callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.toString());
            }
        }
    }

    /**
     * Removes at most one entry: the last key in iteration order whose task has this pkgName.
     */
    public static void removeUploadByPkg(String userId, String packageName) {
        Map<String, UploadTask> map = uploadModels.get(userId);
        if (map != null) {
            String currentKey = null;
            for (String key : map.keySet()) {
                UploadTask model = map.get(key);
                if (model != null && UploadTask.getPkgName(model).equals(packageName)) {
                    currentKey = key;
                }
            }
            if (!TextUtils.isEmpty(currentKey)) {
                map.remove(currentKey);
            }
        }
    }

    public static ArrayMap getSocketClientMap() {
        return socketClients;
    }

    public static Set getSpUploadSet(String userId) {
        return getUploadSet(userId);
    }

    @Deprecated
    public static void addListener(IRequestListener listener) {
        registerListener(listener);
    }

    /**
     * Merges the cloud app's list into the user's set and persists it, then empties the in-memory
     * set and schedules a reload. Emptying first keeps startUpload's duplicate check and
     * five-entry limit from rejecting the reloaded entries, which reloadPending reads back from
     * SharedPreferences.
     */
    public static void syncLauncherList(String userId, String uploadList) {
        LogHelper.info("OBSUploader", " syncLauncherUploadList is " + uploadList);
        try {
            JSONArray jsonArray = new JSONArray(uploadList);
            Set<String> set = getUploadSet(userId);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                set.add(jsonArray.optString(i));
            }
            // 保存列表
            saveUploadList(userId);
            set.clear();
            scheduleReload(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background executor. It builds the app info, which writes the icon PNG, then
     * sends the icon file as a transfer with the createShortcut action, the app title and the
     * session. No UploadTask is registered for that transfer, so its events are not mapped back to
     * a task.
     */
    public static void createShortcut(String userPhoneId, String packageName, String apkPath, long session) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject root = getAppInfo(AppContextHolder.getAppContext(), packageName, apkPath);
                try {
                    String title = root.optString("title");
                    String iconPath = root.optString("iconPath");
                    JSONObject obj = new JSONObject();
                    obj.putOpt("action", "createShortcut");
                    obj.putOpt("pkgName", packageName);
                    obj.putOpt("appName", title);
                    obj.putOpt("session", session);
                    LogHelper.info("OBSUploader", " submitFile == " + obj);
                    TransferManager client = (TransferManager) getFileClientMap().get(userPhoneId);
                    if (client == null) {
                        LogHelper.info("OBSUploader", " mLfts is null ");
                        return;
                    }
                    client.startUpload(iconPath, obj, uploadBandwidth);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts an error message whose data is JSON holding the message and the task JSON; when
     * uiHandler is null, the error is only logged. A task without a mimeType yields an uploadModel
     * without fileMimeType, because toJson catches that exception.
     */
    public static void sendTaskError(UploadTask model, String error, IRequestListener callback) {
        if (uiHandler == null) {
            LogHelper.info("OBSUploader", " UI_CALLBACK_HANDLER is null");
            return;
        }
        Bundle bundle1 = new Bundle();
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("message", error);
            obj.putOpt("uploadModel", model.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle1.putString("data", obj.toString());
        Message message = uiHandler.obtainMessage(65297, callback);
        message.setData(bundle1);
        message.sendToTarget();
    }

    /**
     * 查询上传中的应用信息
     *
     * @param packageName 应用包名
     */
    public static UploadTask getUploadTask(String userId, String packageName) {
        return findUploadTask(userId, packageName);
    }

    public static void broadcastSuccess(String result) {
        for (IRequestListener listener :
                listeners) {
            if (listener == null) {
                continue;
            }
            LogHelper.info("OBSUploader", String.format(" callback onSuccess , listener is %s ", listener));
            listener.onSuccess(result);
        }
    }

    /**
     * With isNew true, an existing set is returned as a copy, so callers can iterate it while the
     * live set changes. A missing set is always created, registered and returned live.
     */
    public static Set<String> getOrCreateSet(String userId, boolean isNew) {
        Set<String> set = pendingUploadSets.get(userId);
        if (set == null) {
            set = new HashSet<>();
            pendingUploadSets.put(userId, set);
            return set;
        }

        if (isNew) {
            Set<String> currentSet = new HashSet<>();
            currentSet.addAll(set);
            return currentSet;
        }

        return set;
    }

    /**
     * Only APK uploads get a shortcut.
     */
    public static void maybeCreateShortcut(String userId, String packageName, String filePath, long session, FileMimeType fileMimeType) {
        if (FileMimeType.APK == fileMimeType) {
            createShortcut(userId, packageName, filePath, session);
        }
    }

    /**
     * Reports failure and drops the pending record for pkgName. Iterating a copy lets
     * removeUploadRecord modify the live set. If no transfer is registered, a task is built from
     * the stored entry so that the user's set is still found.
     */
    public static void clearPendingUpload(String userId, String pkgName, String message) {
        sendInstallFailed(pkgName, message);
        Set<String> set = getOrCreateSet(userId, true);
        String currentKey = null;
        UploadTask model = null;
        for (String item : set) {
            try {
                JSONObject obj = new JSONObject(item);
                if (!TextUtils.isEmpty(pkgName) && pkgName.equals(obj.optString("pkgName"))) {
                    currentKey = item;
                    model = findUploadTask(userId, pkgName);
                    // A fallback task has no mimeType or listener. Removal still works because it
                    // uses the stored string itself, not this task's JSON.
                    if (model == null) {
                        model = new UploadTask(userId, pkgName, obj.optLong("session"), obj.optString("filePath"), obj.optString("saveTargetDir"), null, null);
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(currentKey)) {
            LogHelper.info("OBSUploader", " remove item is " + currentKey);
            removeUploadRecord(pkgName, model, currentKey);
            LogHelper.info("OBSUploader", " reload list is " + getUploadSet(userId));
        }
    }

    /**
     * Runs reloadPending on the main thread 2000 ms later through uiHandler, so connectUploader
     * must have created uiHandler before this is called.
     */
    public static void scheduleReload(String userId) {
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(65331, userId), 2000L);
    }

    public static void notifyError(String result) {
        broadcastError(result);
    }

    public static void broadcastProgress(String model, float progress) {
        for (IRequestListener listener :
                listeners) {
            if (listener == null) {
                continue;
            }
            LogHelper.info("OBSUploader", String.format(" callback onProgress , listener is %s , upload model is %s , progress is %s ", listener, model, progress));
            listener.onProgress(model, progress);
        }
    }

    /**
     * Replaces the worker handler that startUpload and requestCancel post to, and returns it.
     */
    public static Handler setWorkerHandler(Handler handler) {
        workerHandler = handler;
        return handler;
    }

    /**
     * Value holder for one upload. The static accessors take the task as an argument, and toJson
     * does not serialize the listener.
     */
    public static class UploadTask {
        public String userId;
        public String pkgName;
        public long session;
        public String filePath;
        public String saveTargetDir;
        public FileMimeType mimeType;
        public IRequestListener listener;

        public UploadTask(String userId, String pkg, long session, String apkPath, String savePath, FileMimeType type, IRequestListener listener) {
            this.userId = userId;
            this.pkgName = pkg;
            this.session = session;
            this.filePath = apkPath;
            this.saveTargetDir = savePath;
            this.mimeType = type;
            this.listener = listener;
        }

        public static String getSaveTargetDir(UploadTask model) {
            return model.saveTargetDir;
        }

        public static String getUserId(UploadTask model) {
            return model.userId;
        }

        public static String getFilePath(UploadTask model) {
            return model.filePath;
        }

        public static FileMimeType getMimeType(UploadTask model) {
            return model.mimeType;
        }

        public static String getPkgName(UploadTask model) {
            return model.pkgName;
        }

        public static String setFilePath(UploadTask model, String newPath) {
            model.filePath = newPath;
            return newPath;
        }

        public static IRequestListener getListener(UploadTask model) {
            return model.listener;
        }

        public static long getSession(UploadTask model) {
            return model.session;
        }

        /**
         * Keys follow the pending-entry order from startUpload. putOpt skips null values, and a
         * null mimeType throws inside the try, so the returned JSON then lacks fileMimeType.
         */
        public JSONObject toJson() {
            JSONObject result = new JSONObject();
            try {
                result.putOpt("userPhoneId", userId);
                result.putOpt("pkgName", pkgName);
                result.putOpt("session", session);
                result.putOpt("filePath", filePath);
                result.putOpt("saveTargetDir", saveTargetDir);
                result.putOpt("fileMimeType", mimeType.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }


}
