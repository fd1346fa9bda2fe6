/*
 * Serves the applet call scanCode, which scans a code with the camera and returns its content.
 * invoke first asks AppletScopeManager for the scope.camera scope. If that is granted,
 * requestCameraAndScan asks for the Android CAMERA permission and then starts a scan activity with
 * request code 32. onActivityResult picks up that result. When the scanned text is an http or
 * https URL, it tries to decode it with StartAppletDecryptor into launch info for the current
 * applet. Every result reply is built by buildScanResult, and onDestroy releases the decryptor if
 * one was created.
 */
package com.syvonix.lib.applet.api.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.StartAppletDecryptor;
import com.syvonix.lib.applet.model.StartAppletDecryptInfo;
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager;
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest;
import com.syvonix.lib.applet.modules.barcode.zxing.integration.android.IntentIntegrator;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.modules.permission.PermissionKt;
import com.syvonix.lib.applet.util.JsonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码
 */
public class ScanCodeApi extends BaseApi {

    /**
     * Supplies the app config whose id is required before scanning starts.
     */
    public final ApiListener apiContainer;
    public final FinAppHomeActivity activity;
    /**
     * Created on the first scanned network URL, reused for later scans and released in onDestroy.
     */
    public StartAppletDecryptor appletDecryptor;

    public ScanCodeApi(FinAppHomeActivity activity, ApiListener apiContainer) {
        super(activity);
        this.activity = activity;
        this.apiContainer = apiContainer;
    }

    @Override
    public String[] apis() {
        return new String[]{"scanCode"};
    }

    @Override
    public void invoke(String callbackId, JSONObject param, final ICallback callback) {
        // A null or empty app id fails the call before any scope or permission prompt.
        String appId = apiContainer.getAppConfig().getAppId();
        if (TextUtils.isEmpty(appId)) {
            callback.onFail();
            return;
        }
        // Scanning from the gallery stays allowed unless onlyFromCamera is true.
        final boolean onlyFromCamera = param.optBoolean("onlyFromCamera", false);
        final List<String> scanTypes = JsonUtils.toStringList(param.optJSONArray("scanType"));
        ScopeRequest request = new ScopeRequest();
        request.addScope("scope.camera");
        final AppletScopeManager scopeManager = new AppletScopeManager(activity, appId);
        // Refusing the scope records the denial under scope.camera and reports authDeny, so the
        // system permission is never requested.
        scopeManager.requestScope(request, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                if (result) {
                    requestCameraAndScan(callbackId, onlyFromCamera, scanTypes, scopeManager, callback);
                } else {
                    scopeManager.authResultCallback("scope.camera", false);
                    CallbackHandlerKt.authDeny(callback, callbackId);
                }
                return null;
            }
        });
    }
    
    /**
     * Request code 32 used here must match the check at the top of onActivityResult, or the scan
     * result is dropped.
     */
    public final void requestCameraAndScan(String callbackId, boolean onlyFromCamera, List<String> scanTypes, final AppletScopeManager scopeManager, final ICallback callback) {
        PermissionKt.askForPermissions(activity, Manifest.permission.CAMERA)
                .onGranted(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The grant is recorded under the Android permission name, while a refused
                        // scope in invoke is recorded under scope.camera.
                        scopeManager.authResultCallback(Manifest.permission.CAMERA, true);
                        IntentIntegrator intentIntegrator = new IntentIntegrator(activity).setOnlyFromCamera(onlyFromCamera);
                        // Maps applet type names to scanner formats: qrCode to QR_CODE, barCode to
                        // all BAR_CODE_TYPES, datamatrix to DATA_MATRIX and pdf417 to PDF_417.
                        // Unknown names are ignored, so qrCode and foo give only QR_CODE.
                        ArrayList<String> formats = new ArrayList<>();
                        if (scanTypes != null) {
                            if (scanTypes.contains("qrCode")) {
                                formats.add("QR_CODE");
                            }
                            if (scanTypes.contains("barCode")) {
                                formats.addAll(IntentIntegrator.BAR_CODE_TYPES);
                            }
                            if (scanTypes.contains("datamatrix")) {
                                formats.add("DATA_MATRIX");
                            }
                            if (scanTypes.contains("pdf417")) {
                                formats.add("PDF_417");
                            }
                        }
                        // When nothing maps (scanType missing, empty or only unknown names such as
                        // foo), it falls back to QR_CODE plus every bar code type.
                        if (formats.isEmpty()) {
                            formats.add("QR_CODE");
                            formats.addAll(IntentIntegrator.BAR_CODE_TYPES);
                        }
                        Intent intent = intentIntegrator.setDesiredBarcodeFormats(formats).createScanIntent();
                        callback.startActivityForResult(intent, 32);
                        return null;
                    }
                })
                .onDenied(new Function1<String[], Unit>() {
                    @Override
                    public Unit invoke(String[] permissions) {
                        scopeManager.authResultCallback(Manifest.permission.CAMERA, false);
                        CallbackHandlerKt.unauthorized(callback, callbackId, permissions);
                        return null;
                    }
                })
                .onDisallowByApplet(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        scopeManager.authResultCallback(Manifest.permission.CAMERA, false);
                        CallbackHandlerKt.disableAuthorized(callback, callbackId);
                        return null;
                    }
                })
                .go();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, final ICallback callback) {
        // Results for other request codes are left alone without calling back.
        if (requestCode != 32) {
            return;
        }
        // Any result other than RESULT_OK, such as the user backing out, is reported through
        // cancelAsFail.
        if (resultCode != Activity.RESULT_OK) {
            CallbackHandlerKt.cancelAsFail(callback);
            return;
        }
        if (data == null) {
            callback.onFail();
            return;
        }

        // The scanner returns the text in the result extra and the format in scanType; content may
        // be null.
        final String content = data.getStringExtra("result");
        final String scanType = data.getStringExtra("scanType");
        // URLUtil.isNetworkUrl accepts only http and https URLs, so only those are tried as applet
        // launch links.
        if (content != null && URLUtil.isNetworkUrl(content)) {
            FinAppConfig config = activity.finAppletContainer.getFinAppConfig();
            if (appletDecryptor == null) {
                appletDecryptor = new StartAppletDecryptor(config);
            }
            appletDecryptor.decrypt(activity, config, content, new FinSimpleCallback<StartAppletDecryptInfo>() {
                @Override
                public void onSuccess(StartAppletDecryptInfo result) {
                    String appletId = result.getAppId();
                    String cAppId = activity.getAppContext().getAppId();

                    JSONObject returnInfo = null;
                    // A link that decodes to the running applet gets a path. For example, pageURL
                    // pages/a with launchParams x=1 gives pages/a?x=1, and null launchParams gives
                    // pages/a?.
                    if (appletId != null && appletId.equals(cAppId)) {
                        FinAppInfo.StartParams startParams = result.startParams;
                        if (startParams != null) {
                            String path = startParams.pageURL;
                            String query = startParams.launchParams;
                            if (path != null) {
                                if (path.isEmpty()) {
                                    path = null;
                                } else {
                                    path += "?";
                                    if (query != null) {
                                        path += query;
                                    }
                                }
                            }
                            if (path != null) {
                                returnInfo = buildScanResult(content, scanType, path, null);
                            }
                        }
                        // For the same applet, missing start params or a null or empty pageURL
                        // still give an empty path, which differs from the null path used for
                        // other applets.
                        if (returnInfo == null) {
                            returnInfo = buildScanResult(content, scanType, "", null);
                        }
                    } else {
                        returnInfo = buildScanResult(content, scanType, null, null);
                    }
                    callback.onSuccess(returnInfo);
                }

                @Override
                public void onError(int code, @Nullable String msg) {
                    FLog.w("ScanCodeModule", "decrypt applet info fail:" + msg);
                    callback.onSuccess(buildScanResult(content, scanType, null, null));
                }
            });
        } else {
            callback.onSuccess(buildScanResult(content, scanType, null, null));
        }
    }

    /**
     * org.json drops a key whose value is put as null, so a null path or null content leaves path,
     * result and rawData out of the reply. rawData is the Base64 of the UTF-8 bytes with NO_WRAP,
     * so it has no line breaks.
     */
    public static JSONObject buildScanResult(String result, String scanType, String path, RectF scanArea) {
        JSONObject returnJson = new JSONObject();
        try {
            returnJson.put("charSet", "utf-8");
            returnJson.put("rawData", (result != null) ? Base64.encodeToString(result.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : null);
            returnJson.put("result", result);
            returnJson.put("scanType", scanType);
            returnJson.put("path", path);
            // scanArea is written as the array left, top, width, height; every call in this class
            // passes null, so it is never included here.
            if (scanArea != null) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put((double) scanArea.left);
                jsonArray.put((double) scanArea.top);
                jsonArray.put((double) scanArea.width());
                jsonArray.put((double) scanArea.height());
                returnJson.put("scanArea", jsonArray);
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return returnJson;
    }



    @Override
    public void onDestroy() {
        // If no network URL was ever scanned, no decryptor exists and nothing is released.
        if (appletDecryptor != null) {
            appletDecryptor.release();
        }
    }

}
