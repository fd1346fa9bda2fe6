/*
 * Connects a DWebView page to native app features: the page calls this object under the "1Yuan"
 * name, and native code answers by invoking JavaScript handlers whose names are stored in fields.
 * Event-bus subscribers run on the main thread when a tagged event arrives, call the matching
 * stored handler, and most of them then clear the name so each registration fires once. Download
 * progress flows one way: registerBroadcast maps a game id to a handler and starts a single shared
 * receiver, which routes each download update through callGameDownStatus into a status code and
 * percentage for the page. Download tracking data is built from defaults or from page-supplied
 * JSON and is attached to downloads started by postStartDownload.
 */
package com.dalsalor.yiyuan.main.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.collect.BaseCollectBean;
import com.dalsalor.yiyuan.bean.homePopover.HomeWindowCallback;
import com.dalsalor.yiyuan.bean.init.EmptyBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll;
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM;
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.util.HashMap;

import app.util3.AppConfig;

import app.download.handler.DirectDownloadHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class NewPersonJsApi extends JsApi {

    private static final String TAG = "WebInterface";

    private TrackData downloadTrack;
    private WebViewVM mWebViewVM;
    /**
     * Handler names below start empty; an empty name means nothing is waiting. The welfare and
     * focus names are never cleared here, so they fire on every matching event, unlike the share
     * name, which is reset after one call.
     */
    String realnamecall = ""; //实名认证

    String welfareCenterCallBack = "";//福利中心

    String focusGameCallBack = "";//关注游戏

    String h5WeiXinShareMethod = ""; // h5唤起微信分享回调

    public NewPersonJsApi(Activity activity, DWebView dWebView, TrackData downloadTrack) {
        super(activity, dWebView,
                downloadTrack
        );
    }

    /**
     * Use this instead of the constructor when the page must reach the object, because it also
     * registers it with the bridge under the "1Yuan" namespace.
     */
    public static NewPersonJsApi addJavascriptObject(DWebView dWebView, Activity activity, TrackData downloadTrack) {
        NewPersonJsApi api = new NewPersonJsApi(activity, dWebView, downloadTrack);
        dWebView.addJavascriptObject(api, "1Yuan");
        return api;
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "change_realname")
    private void buymhfgdhfgdoneyc123ardsucc(String type) {
        // The stored name is cleared after the call, so one registration from the page gets at
        // most one real-name callback.
        if (!TextUtils.isEmpty(realnamecall)) {
            mDWebView.callHandler(realnamecall, null, null);
            realnamecall = "";
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "change_phone")
    private void buymoneyc123ardsucc(String obj) {
        if (!TextUtils.isEmpty(bindphone)) {
            mDWebView.callHandler(bindphone, null, null);
            bindphone = "";
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "buymoneycardsucc")
    private void buymoneycardsucc(String obj) {
        if (!TextUtils.isEmpty(gmsqk)) {
            mDWebView.callHandler(gmsqk, null, null);
            gmsqk = "";
        }
    }

    /**
     * 注册游戏下载状态的回调方法
     *
     * @param gameId 游戏ID
     */
    private void registerBroadcast(int gameId,String game_callback_method) {
        // A zero game id or an empty handler name is ignored. Registering the same id again
        // replaces its handler, so only the latest one is notified.
        if (gameId != 0 && !StringUtils.isEmpty(game_callback_method)) {
            if (mDownloadGameMap == null)
                mDownloadGameMap = new HashMap<Integer, String>();
            mDownloadGameMap.put(gameId, game_callback_method);
            // One receiver is created on first use and shared by every registered game, so later
            // registrations only add map entries.
            if (mDownloadBroadcastReceiver == null) {
                mDownloadBroadcastReceiver = new DownloadBroadcastReceiver(mActivity) {

                    @Override
                    public void onReceiveDeleteTask(int gameId, String packageName) {

                    }

                    @Override
                    public void onReceiveDownloader(DownloadEntity downloadTask) {
                        AppLogUtil.logDebug(TAG, " onReceiveDownloader downloadTask = " + downloadTask.toString());
                        // Updates for games the page never registered are dropped here, before any
                        // status is computed.
                        if (mDownloadGameMap.containsKey(downloadTask.getGameId()))
                            callGameDownStatus(downloadTask.getGameId(), downloadTask.getPackageName(), downloadTask);
                    }

                };
                mDownloadBroadcastReceiver.registerReceiver();
            }
        }
    }


    /**
     * 通过指定的gameID gameStatu 找到指定的回调方法
     *
     * @param gameId       游戏ID
     * @param packageName
     * @param downloadTask 下载实体类
     */
    private void callGameDownStatus(int gameId, String packageName, DownloadEntity downloadTask) {
        if (mDownloadGameMap == null) return;
        //没有包含 直接返回
        if (!mDownloadGameMap.containsKey(gameId)) return;
        String callBackMethod = mDownloadGameMap.get(gameId);
        if (StringUtils.isNotEmpty(callBackMethod)) {
            boolean isInstall = false;
            if (StringUtils.isNotEmpty(packageName)) {
                isInstall = DownloadEntityManager.isApkInstalled(BTApp.getContext(), packageName);
            }
            //安装了为5，状态为3时也保持5
            int downloadStatus = 5;
            long percentNum = 0;
            if (!isInstall) {
                if (downloadTask != null) {
                    if (downloadTask.getTotal() != 0) {
                        // Integer division truncates, e.g. offset 999 of total 1000 gives 99. A
                        // zero total leaves progress at 0 instead of dividing by zero.
                        percentNum = (downloadTask.getOffset() * 100 / downloadTask.getTotal());
                    }

                    if (downloadTask.getStatus() != 3) {
                        // Entity status 2 counts as finished only if the file still exists on
                        // disk; otherwise it falls through to code 1.
                        if (downloadTask.getStatus() == 2 && FileSystemUtils.isFileExists(downloadTask.getPath())) {
                            percentNum = 100;
                            downloadStatus = 4;
                        } else if (downloadTask.getStatus() == 1
                                || downloadTask.getStatus() == 6) {
                            downloadStatus = 2;
                        } else if (downloadTask.getStatus() == 7) {
                            downloadStatus = 3;
                        } else {
                            downloadStatus = 1;
                        }
                    }

                } else {
                    downloadStatus = 1;
                }
            }


            Object[] object = new Object[1];
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", downloadStatus);
                jsonObject.put("gameId", gameId);
                jsonObject.put("progress", percentNum);
                object[0] = jsonObject;
                AppLogUtil.logDebug(TAG, " callGameDownStatus object = " + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If building the JSON fails, the handler is still called, with a null argument.
            mDWebView.callHandler(callBackMethod, object, null);
        }
    }

    private void enterRoomResult(int result) {
        // One-shot: the enter-room handler is cleared only after a successful call.
        if (!TextUtils.isEmpty(enterRoomHandle)) {
            Object[] object = new Object[1];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("enterRoomResult", result);
                object[0] = jsonObject;
                mDWebView.callHandler(enterRoomHandle, object, null);
                enterRoomHandle = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lazily gets the shared view model with double-checked locking. The activity must be an
     * AppCompatActivity or the cast throws.
     */
    private WebViewVM getWebViewVM() {
        if (mWebViewVM == null) {
            synchronized (this) {
                if (mWebViewVM == null) {
                    mWebViewVM = new ViewModelProvider((AppCompatActivity) mActivity).get(WebViewVM.class);
                }
            }
        }
        return mWebViewVM;
    }

    private void postPlatformPoint(String eventName) {
        CollectBuriedPointManager.INSTANCE.collectBuriedPoint(null, BaseCollectBean.Companion.getPostWithBaseParams(eventName));
    }

    /**
     * With no tracking data yet, a generic H5 track is created. The current page URL is set again
     * on each call before the direct download handler processes the entity and the start-download
     * click is reported.
     */
    private void postStartDownload(DownloadEntity entity) {
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(null, "postStartDownload", "postStartDownload");
        }
        downloadTrack.withH5Url(url);
        new DirectDownloadHandler(mActivity, downloadTrack).process(entity);
        GGSMD.reportStartDownloadClick(entity, AppConfig.appSource);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Empty")
    private void abc(EmptyBean emptyBean) {
    }

    @Override
    public void setWebOnScroll(WebOnScroll webOnScroll) {
        super.setWebOnScroll(webOnScroll);
    }




    /**
     * With no JSON, the source is a fixed H5 label with the caller's tag and page name. Otherwise
     * fields come from the load_source keys, where a missing string becomes empty and a missing
     * index becomes 0.
     */
    private TrackData createDownloadTrack(JSONObject downloadTrackObj, String tag, String pageName) {
        if (downloadTrackObj == null) {
            return TrackData.create("H5页面", tag).withName(pageName).withH5Url(url);
        } else {
            return TrackData.create(downloadTrackObj.optString("load_source_1"), downloadTrackObj.optString("load_source_2"))
                    .withName(downloadTrackObj.optString("load_source_2_name"))
                    .withId(downloadTrackObj.optString("load_source_2_id"))
                    .withIndex(downloadTrackObj.optInt("load_source_3"))
                    .withH5Url(url);
        }
    }

    /**
     * Merges page-supplied tracking fields into an existing track, overwriting only keys that are
     * present and non-empty. The type key is applied only on this merge path.
     */
    private void downloadTrackAppendInfo(JSONObject downloadTrackObj, String tag, String pageName) {
        if (downloadTrackObj == null) return;
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(downloadTrackObj, tag, pageName);
        } else {
            String loadSource2Name = downloadTrackObj.optString("load_source_2_name");
            if (!TextUtils.isEmpty(loadSource2Name)) {
                downloadTrack.withName(loadSource2Name);
            }
            String loadSource2Id = downloadTrackObj.optString("load_source_2_id");
            if (!TextUtils.isEmpty(loadSource2Id)) {
                downloadTrack.withId(loadSource2Id);
            }
            String loadSource2Type = downloadTrackObj.optString("load_source_2_type");
            if (!TextUtils.isEmpty(loadSource2Type)) {
                downloadTrack.withType(loadSource2Type);
            }
            // The -1 default tells a missing index apart from a real index of 0.
            int loadSource3 = downloadTrackObj.optInt("load_source_3", -1);
            if (loadSource3 != -1) {
                downloadTrack.withIndex(loadSource3);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ttb_recharge_change")
    private void ttb_recharge_change(String obj) {
        if (!TextUtils.isEmpty(bbt_change_jshandl)) {
            mDWebView.callHandler(bbt_change_jshandl, null, null);
            bbt_change_jshandl = "";
        }
    }

    //福利中心回调
    @Subscriber(mode = ThreadMode.MAIN, tag = "reload_welfare_center")
    private void reloadWelfareCenter(String obj) {
        // No reset after the call, so the welfare page is reloaded on every such event.
        if (!TextUtils.isEmpty(welfareCenterCallBack)) {
            mDWebView.callHandler(welfareCenterCallBack, null, null);
        }
    }

    //关注游戏回调
    @Subscriber(mode = ThreadMode.MAIN, tag = "reload_focus_game")
    private void reloadFocusGame(String obj) {
        if (!TextUtils.isEmpty(focusGameCallBack)) {
            mDWebView.callHandler(focusGameCallBack, null, null);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "gamecollecttopicfinish")
    private void gamecollecttopicfinish(String obj) {
        if (!TextUtils.isEmpty(zty_method)) {
            mDWebView.callHandler(zty_method, null, null);
            zty_method = "";
        }
    }

    //微信分享回调
    @Subscriber(mode = ThreadMode.MAIN, tag = "h5_weixin_share_result")
    private void h5WeixinShareResult(boolean obj) {
        // Passes the boolean share result to the page, then clears the handler so later results
        // are not delivered to it.
        if (!TextUtils.isEmpty(h5WeiXinShareMethod)) {
            Object[] object = new Object[1];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareResult", obj);
                object[0] = jsonObject;
                mDWebView.callHandler(h5WeiXinShareMethod, object, null);
                h5WeiXinShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData userData) {
        // A null user data event does not trigger the login callback and leaves the stored name
        // for a later event.
        if (userData != null && !TextUtils.isEmpty(callMethod)) {
            mDWebView.callHandler(callMethod, null, null);
            callMethod = "";
        }
    }

    private void shareTypeResult(int shareType) {
        // Sends the chosen share type to the page once, then clears the handler.
        if (!TextUtils.isEmpty(shareTypeShareMethod)) {
            Object[] object = new Object[1];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareType", shareType);
                object[0] = jsonObject;
                mDWebView.callHandler(shareTypeShareMethod, object, null);
                shareTypeShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 唤起push大弹窗
    HomeWindowCallback mHomeWindowCallback;

    public void setHomeWindowCallback(HomeWindowCallback homeWindowCallback) {
        this.mHomeWindowCallback = homeWindowCallback;
    }

    @JavascriptInterface
    public void openHomeFullWindow(Object obj) {
        JSONObject jsonObject = transJson(obj);
        // Nothing happens until a window callback has been set and the argument converts to JSON.
        // A missing callHandler key is forwarded as an empty string.
        if (mHomeWindowCallback != null && jsonObject != null) {
            String callHandler = jsonObject.optString("callHandler");
            mHomeWindowCallback.h5LoadFinish(callHandler);
        }
    }

}
