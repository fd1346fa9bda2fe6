/*
 * Bridges a web page running in the SDK's WebView to the native game SDK: each
 * @JavascriptInterface method is callable from page script, taking and returning plain strings,
 * JSON text, booleans or numbers. Bridge calls arrive off the UI thread, so methods that touch
 * windows or views hop to it via runOnUiThread or View.post before acting. The stored Activity
 * serves as the Context for dialogs, intents, the clipboard and SDK calls, while the optional
 * Dialog decides how close requests end: dismiss the dialog when one was given, otherwise finish
 * the Activity. Outbound data is read from shared SDK singletons and statics such as
 * UserLoginUtils, SDKAppService and GameSDKApi. setWebView must run before script evaluation or
 * back navigation have any effect, and releaseSource clears the Activity, which only showToast and
 * getPackageInfo check for null.
 */
package com.game.sdk.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.ClipboardManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.game.sdk.GameSDKApi;
import com.game.sdk.SDKAppService;
import com.game.sdk.bean.ChangeAntiAddictionBean;
import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.dialog.SafeDialog;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.PayResult;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.GetDataImpl;
import com.game.sdk.utils.JSUtils;
import com.game.sdk.utils.KeFuUtil;
import com.game.sdk.utils.PhoneInfoUtils;
import com.game.sdk.utils.SignUtils;
import com.game.sdk.utils.Tip;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.UserLoginUtils;
import com.game.sdk.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IX implements IxReceive {
    private final static String TAG = "ix_log";
    /**
     * Context for every native action started from the page; set by both constructors and nulled
     * by releaseSource.
     */
    private Activity instance;
    /**
     * Only the two-argument constructor sets this; when non-null, close, exit and logout requests
     * dismiss it instead of finishing the Activity.
     */
    private Dialog dialog;
    /**
     * Stays null until setWebView runs, and _evaluateJavascript and webviewGoBack return early
     * while it is null.
     */
    private WebView mWebView;
    /**
     * Receives page-type values from setWebPageType, which forwards only when this is non-null.
     */
    private PageTypeListen pageTypeListen;

    /**
     * Leaves dialog null, so every close path ends by finishing the Activity.
     */
    public IX(Activity instance) {
        this.instance = instance;
    }

    /**
     * For pages hosted inside a Dialog; closing then dismisses that dialog and leaves the Activity
     * running.
     */
    public IX(Activity instance, Dialog dialog) {
        this.instance = instance;
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void jumpWebViewTrans(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String isLand = jsonObject.optString("isLand");
            String url = jsonObject.optString("jumpUrl");
            String transparent = jsonObject.optString("transparent");
            boolean isTransparent = "true".equals(transparent);
            Settings settings = Settings.create().orientation(isLand).setBackgroundTransparent(isTransparent).isCenter("false");
            // Readiness is checked on the SDK's current Activity, not on instance, and the dialog
            // is skipped entirely while that Activity is finishing.
            if (!GameSDKApi.getAcontext().isFinishing())
                GameSDKApi.getAcontext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //第一个参数上下文 第二个参数 网页 第三个参数 竖屏的中心设置
                        FloatWebDialog.showSDK(instance, url + "", settings, false);
                    }
                });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void jumpNewFullWebView(String s, String orientation) {
        if (!GameSDKApi.getAcontext().isFinishing())
            GameSDKApi.getAcontext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //第一个参数字符串 第二个参数 屏幕竖屏小窗 第三个参数 竖屏的中心设置
                    Settings settings = Settings.create().orientation(orientation).isCenter("false");
                    FloatWebDialog.showSDK(GameSDKApi.getAcontext(), s + "", settings, true);
                }
            });
    }

    @JavascriptInterface
    public JSONObject getGIOBaseData() {
        return null;
    }

    /**
     * Silently drops the script until setWebView has run, and passes a null callback so any result
     * is discarded. WebView requires this call on the UI thread, so bridge-thread callers must
     * post to it first.
     */
    public void _evaluateJavascript(String str) {
        if (mWebView == null) {
            return;
        }
        mWebView.evaluateJavascript(str, null);
    }

    /**
     * Stores the view used by _evaluateJavascript and webviewGoBack, then runs initDownload, which
     * only writes a log line.
     */
    public void setWebView(WebView webView) {
        mWebView = webView;
        initDownload();
    }

    //设置当前页面的状态
    @JavascriptInterface
    @Override
    public void setWebPageType(int type) {
        if (pageTypeListen != null) {
            pageTypeListen.setPageType(type);
        }
    }

    private void initDownload() {
        LogUtil.getInstance().e(TAG, "initDownload");
    }

    @JavascriptInterface
    @Override
    public void antiAddiction() {
        LogUtil.getInstance().e(TAG, "antiAddiction is call");
        FloatWebDialog.closeFromWebAtAddiction = true;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkLoginLogic.getInstance().LoginSuccess(instance, 1);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void downloadApk() {
        LogUtil.getInstance().e(TAG, "downloadApk");
    }

    @JavascriptInterface
    @Override
    public String getDownloadProcess4Url(String url) {
        return "";
    }

    @JavascriptInterface
    @Override
    public void installApk() {
        LogUtil.getInstance().e(TAG, "installApk");

    }

    @JavascriptInterface
    @Override
    public void cancelApk() {
        LogUtil.getInstance().e(TAG, "cancelApk");

    }

    @JavascriptInterface
    @Override
    public String checkDownloadStatus() {

        return "";
    }

    @JavascriptInterface
    @Override
    public void callShareQQ() {
        LogUtil.getInstance().e(TAG, "callShareQQ");
    }

    @JavascriptInterface
    @Override
    public void callShareWX() {
        LogUtil.getInstance().e(TAG, "callShareWX");
    }

    @JavascriptInterface
    public void changeWebTitle(String title) {
        LogUtil.getInstance().e(TAG, "changeWebTitle");

    }

    @JavascriptInterface
    @Override
    public String getBuildLastTime() {
        return "202310131528";
    }

    @JavascriptInterface
    @Override
    public void chec_provider_self_toast() {
        LogUtil.getInstance().e(TAG, "chec_provider_self_toast");
    }

    @JavascriptInterface
    @Override
    public String chec_provider() {
        return "1";
    }

    @JavascriptInterface
    @Override
    public void webviewGoBack() {
        // Copying the field into a final local means the posted Runnable acts on the view current
        // at call time even if setWebView replaces it; canGoBack is then checked on the UI thread
        // when the Runnable runs, not when the page called.
        final WebView webView = mWebView;
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void clear_token() {
        LogUtil.getInstance().e(TAG, "clear_token");
    }

    @JavascriptInterface
    @Override
    public void userEven(String str) {
        LogUtil.getInstance().e(TAG, "userEven text==" + str);
        if ("packages".equals(str)) {
            LogUtil.getInstance().e(TAG, "packages");
        } else if ("pay".equals(str)) {
            LogUtil.getInstance().e(TAG, "pay");

        } else if ("floatball".equals(str)) {
            LogUtil.getInstance().e(TAG, "floatball");
        } else if ("account".equals(str)) {
            LogUtil.getInstance().e(TAG, "account");
        } else if ("message".equals(str)) {
            LogUtil.getInstance().e(TAG, "message");
        } else if ("strategy".equals(str)) {
            LogUtil.getInstance().e(TAG, "strategy");
        } else if ("service".equals(str)) {
            LogUtil.getInstance().e(TAG, "service");
        }
    }

    @JavascriptInterface
    @Override
    public void setDownSource(int value) {
        LogUtil.getInstance().e(TAG, "setDownSource,site = " + value);
    }

    @JavascriptInterface
    @Override
    public int getUnreadCount() {
        return 0;
    }

    @JavascriptInterface
    @Override
    public String getPackageInfo() {
        Context context = instance;
        JSONObject jsonObject = new JSONObject();
        if (context == null) {
            return "";
        }
        try {
            String packageName = context.getPackageName();
            jsonObject.put("packageName", "" + packageName);
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            jsonObject.put("versionCode", "" + packageInfo.versionCode);
            jsonObject.put("versionName", "" + packageInfo.versionName);
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    @Override
    public String getBaseData() {
        // Values come from the login singletons, SDKAppService statics and PhoneInfoUtils.
        // Android's org.json drops a key whose put value is null, so a missing field is absent
        // rather than null. Only JSONException is caught, and on it the fields gathered so far are
        // still returned. The object is passed to GetDataImpl.addCommonParam before it is
        // serialized.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserLoginUtils.getInstance().getUserInfoBean().getSdkToken());
            jsonObject.put("username", UserLoginUtils.getInstance().getUserInfoBean().getUsername());
            jsonObject.put("gameUserid", SDKAppService.logincallBack.userId);
            jsonObject.put("netEnv", UserLoginUtils.getInstance().getBaseInfoBean().getNetType());
            jsonObject.put("userid", UserLoginUtils.getInstance().getUserInfoBean().getUserId());
            PhoneInfoUtils.Companion companion = PhoneInfoUtils.Companion;
            jsonObject.put("phoneSupplier", companion.getINSTANCE().getBrand());
            jsonObject.put("phoneModel", companion.getINSTANCE().getMODE());
            jsonObject.put("phoneOS", "android");
            jsonObject.put("imeil", UserLoginUtils.getInstance().getBaseInfoBean().getGuestId());
            jsonObject.put("phoneOSVer", Build.VERSION.RELEASE);
            jsonObject.put("isAutoLogin", "no");
            jsonObject.put("closeStatus", SDKAppService.closeStatus);
            jsonObject.put("sdkDevice", "8");
            GetDataImpl.addCommonParam(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the json carries the login token, so only its size is logged
        LogUtil.getInstance().e(TAG, "getBaseData json fields == " + jsonObject.length());
        return jsonObject.toString();
    }

    @JavascriptInterface
    @Override
    public String getRechargeParams() {
        LogUtil.getInstance().e(TAG, "payParams = " + SDKAppService.payParams);
        return SDKAppService.payParams;
    }

    @JavascriptInterface
    @Override
    public void exitGame_now(String spvalue) {
        if (isDialog()) {
            closeFloatDialog();
        } else {
            instance.finish();
        }
        JSUtils.LoginOutDialog(GameSDKApi.getAcontext());
    }

    @JavascriptInterface
    @Override
    public void exitGame(String value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance).setMessage(value + "").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                if (isDialog()) {
                    closeFloatDialog();
                } else {
                    instance.finish();
                }
                JSUtils.LoginOutDialog(GameSDKApi.getAcontext());
            }
        }).setCancelable(false);
        //安全起见 不点击空白处关闭
        VdsAgent.showAlertDialogBuilder(builder, builder.show());
    }

    @JavascriptInterface
    @Override
    public void onCloseView() {
        if (isDialog()) {
            closeFloatDialog();
        } else {
            instance.finish();
        }
    }

    @JavascriptInterface
    @Override
    public boolean getDisturbStatus() {
        return false;
    }

    @JavascriptInterface
    @Override
    public void setDisturbStatus(boolean value) {
        LogUtil.getInstance().e(TAG, "setDisturbStatus");

    }

    @JavascriptInterface
    @Override
    public boolean getEnterRoomStatus() {
        return false;
    }

    @JavascriptInterface
    @Override
    public void leaveWebview(String intent) {
        Log.e("yiyuan", "leaveWebview: " + intent);
        try {
            Intent intent1 = Intent.parseUri(intent, Intent.URI_INTENT_SCHEME);
            intent1.addCategory("android.intent.category.BROWSABLE");
            intent1.setComponent(null);
            intent1.setSelector(null);
            instance.startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public long gotoDownload(String url, String name, String version) {
        return 0;
    }

    @JavascriptInterface
    @Override
    public String hasPermission() {
        JSONObject jsonObject=new JSONObject();
        if (Utils.hasRequestStorePermission(Utils.getStorePath())) {
            try {
                jsonObject.put("status",false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        } else {
            try {
                jsonObject.put("status",true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
    }

    @JavascriptInterface
    public String newHasPermission() {
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("status",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    @Override
    public void killGameProcess() {
        int i = android.os.Process.myPid();
        android.os.Process.killProcess(i);
    }

    @JavascriptInterface
    @Override
    public void loginOut(final int defaultSubAccountId) {
        Log.e("TAG", "defaultSubAccountId:" + defaultSubAccountId);
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDKApi.getInstance().logOut(false);
                //有浮球就游戏退出页 无浮球就退出界面
                if (isDialog()) {
                    closeFloatDialog();
                } else {
                    instance.finish();
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void onChangeUserAvatar() {

    }

    @JavascriptInterface
    @Override
    public void onCustomerService(String param) {
        LogUtil.getInstance().e(TAG, "onCustomerService jsonString==" + param);
        try {
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.isNull("type") ? "" : jsonObject.getString("type");
            String value = jsonObject.isNull("value") ? "" : jsonObject.getString("value");
            if ("wechat".equals(type)) {
                KeFuUtil.initWeChat(instance, value);
            } else if ("phone".equals(type)) {
                LogUtil.getInstance().e(TAG, "没有手机号这个模块");
            } else if ("qq".equals(type)) {
                KeFuUtil.initQQ(instance, value);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void onPayStatusChange(String rechargeOrder, String payStatus) {
        Log.e(TAG, "onPayStatusChange() called with: order = [" + rechargeOrder + "], status = [" + payStatus + "]");
        if (GameSDKApi.sOnPayStatusChanged != null) {
            switch (payStatus) {
                case "0":
                    GameSDKApi.sOnPayStatusChanged.onPayStatusChanged(new PayResult(1, rechargeOrder));
                    break;
                case "1":
                    GameSDKApi.sOnPayStatusChanged.onPayStatusChanged(new PayResult(2, rechargeOrder));
                    break;
                case "2":
                    GameSDKApi.sOnPayStatusChanged.onPayStatusChanged(new PayResult(3, rechargeOrder));
                    break;
                case "3":
                    GameSDKApi.sOnPayStatusChanged.onPayStatusChanged(new PayResult(5, rechargeOrder));
                    break;
            }
        }
    }

    @JavascriptInterface
    @Override
    public void onTabClick(String jsonStr) {
        LogUtil.getInstance().e(TAG, "onTabClick,jsonStr:" + jsonStr);
    }

    @JavascriptInterface
    @Override
    public void onHandleTip(String param) {
        LogUtil.getInstance().e(TAG, "onHandleTip jsonString==" + param);
    }

    @JavascriptInterface
    @Override
    public void shareToTimeLine(String imgUrl) {
        KeFuUtil.shareToTimeLine(instance, new File(imgUrl));
    }

    @JavascriptInterface
    @Override
    public void shareToWxFriend(String imgUrl_wx) {
        KeFuUtil.shareToWxFriend(instance, imgUrl_wx);
    }

    @JavascriptInterface
    @Override
    public void shareToQQFriend(String qqimgl) {
        KeFuUtil.shareToQQFriend(instance, qqimgl);
    }

    @JavascriptInterface
    @Override
    public void hideRedPoint() {
        LogUtil.getInstance().e(TAG, "hideRedPoint");
    }

    @JavascriptInterface
    @Override
    public String isAppAvailable(String pack_name) {
        if (KeFuUtil.isAppAvailable(instance, pack_name)) {
            return "true";
        }
        return "false";
    }

    @JavascriptInterface
    @Override
    public String isGuardianAvailable() {
        if (KeFuUtil.isContainsPackageName(instance, "com.dalsalor.guardian")) {
            return "true";
        }
        return "false";
    }

    @JavascriptInterface
    @Override
    public String isYiYuanAvailable() {
        return "false";
    }

    @JavascriptInterface
    @Override
    public String isContainsPackageName(String pack_name) {
        if (KeFuUtil.isContainsPackageName(instance, pack_name)) {
            return "true";
        }
        return "false";
    }

    @JavascriptInterface
    @Override
    public void openApp(String pack_name) {
        KeFuUtil.openApp(instance, pack_name);
    }

    @JavascriptInterface
    @Override
    public void openAppActivity(String pack_name, String activity_name) {
        KeFuUtil.openAppActivity(instance, pack_name, activity_name);
    }

    @JavascriptInterface
    @Override
    public void onClipboard(String str) {
        ClipboardManager cm = (ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(str);
        ToastUtils.showToast(instance, Tip.COPY_SUCC);

    }

    @JavascriptInterface
    @Override
    public String getsignSHA1String() {
        String sha1 = SignUtils.getSHA1(instance);
        Log.e("sign_value sha1", "" + sha1);
        return sha1;
    }

    @JavascriptInterface
    @Override
    public String getsignMD5String() {
        String sign = SignUtils.getSign(instance);
        Log.e("sign_value", "" + sign);
        return sign;
    }

    @JavascriptInterface
    @Override
    public String getsignSHA1String_pack(String pack_na) {
        String sha1 = SignUtils.getSHA1(instance, pack_na);
        Log.e("sign_value sha1", "getsignMD5String_pack   " + sha1);

        return sha1;
    }

    @JavascriptInterface
    @Override
    public String getsignMD5String_pack(String pack_na) {
        String sign = SignUtils.getSign(instance, pack_na);
        Log.e("sign_value", "getsignMD5String_pack   " + sign);

        return sign;
    }

    @JavascriptInterface
    public void onDestroyClickTool() {
        LogUtil.getInstance().e(TAG, "onDestroyClickTool");
    }

    @JavascriptInterface
    public void openClickToolDialog(String jsonString) {
        LogUtil.getInstance().e(TAG, "openClickToolDialog");
    }

    @JavascriptInterface
    public void showClickToolFloat(String jsonString, int x, int y) {
        LogUtil.getInstance().e(TAG, "showClickToolFloat");
    }

    @JavascriptInterface
    @Override
    public void jumpAppMessageCenter() {
        LogUtil.getInstance().e(TAG, "jumpAppMessageCenter");
    }

    @JavascriptInterface
    @Override
    public void collectUserEventWithJson(String jsonString) {
        LogUtil.getInstance().e(TAG, "collectUserEventWithJson");
    }

    @JavascriptInterface
    @Override
    public void changeAntiAddiction(String msg) {
        LogUtil.getInstance().e(TAG, "changeAntiAddiction = " + msg);
        try {
            ChangeAntiAddictionBean changeAntiAddictionBean = ChangeAntiAddictionBean.parse(msg);
            if (changeAntiAddictionBean.code != 0) {
                GameSDKApi.antiAddictionCallBack.onFail(changeAntiAddictionBean.message);
            } else {
                GameSDKApi.antiAddictionCallBack.onSuccess(changeAntiAddictionBean.getCpToken());
            }
        } catch (Exception e) {
            GameSDKApi.antiAddictionCallBack.onFail("未知错误");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void chartScreenState(boolean state) {
        LogUtil.getInstance().e(TAG, "chartScreenState");

    }

    @JavascriptInterface
    public boolean getChartScreenState() {
        LogUtil.getInstance().e(TAG, "getChartScreenState");
        return false;
    }

    @JavascriptInterface
    public boolean getGameScreenState() {
        // Passes through GameSDKApi's landscape flag, so page script can adapt its layout to the
        // game's orientation.
        return GameSDKApi.getInstance().isLandscape();
    }

    @JavascriptInterface
    public String getRedPointState() {
        LogUtil.getInstance().e(TAG, "getRedPointState");
        return "";
    }

    @JavascriptInterface
    public String getPlanJson() {
        LogUtil.getInstance().e(TAG, "getPlanJson");
        return null;
    }

    @JavascriptInterface
    public void jumpWikipediaWebActivity(String url, String uid, String title, String planId) {
        LogUtil.getInstance().e(TAG, "jumpWikipediaWebActivity");
    }

    @JavascriptInterface
    @Override
    public void setFloatBallShowStatus() {
        LogUtil.getInstance().e(TAG, "setFloatBallShowStatus");
    }

    /**
     * 选择文件回调
     */
    @JavascriptInterface
    @Override
    public void selectFileSuccess() {
        LogUtil.getInstance().e(TAG, "selectFileSuccess");
    }

    @JavascriptInterface
    @Override
    public void addChoiceVideo(boolean isChoiceVideo) {
        LogUtil.getInstance().e(TAG, "addChoiceVideo");
    }

    /**
     * Every close path uses this check to choose between dismissing the dialog and finishing the
     * Activity.
     */
    private boolean isDialog() {
        return dialog != null;
    }

    private void closeFloatDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void onRequestPermission(ArrayList<String> arrayList) {
    }

    /**
     * Callback for tab selection by index.
     */
    public interface TabClick {
        void onTabClick(int indext);
    }

    /**
     * Implemented by the host to receive page-type integers that page script sends through
     * setWebPageType.
     */
    public interface PageTypeListen {
        void setPageType(int type);
    }

    @JavascriptInterface
    @Override
    public void showSafetyDialog(String link) {
        // Forwards the link unchanged to SafeDialog together with the held Activity.
        SafeDialog.show(instance, link);
    }


    @JavascriptInterface
    @Override
    public void invoke_android_log(String msg) {
        Log.e(TAG, "" + msg);
    }

    @JavascriptInterface
    @Override
    public void showToast(String msg) {
        if (instance == null) return;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(instance, msg, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }, 100);//延迟100毫秒
            }
        });
    }

    /**
     * Drops only the Activity reference; dialog and mWebView keep their values. After this, only
     * showToast and getPackageInfo guard against the null Activity.
     */
    public void releaseSource() {
        this.instance = null;
    }
}
