/*
 * A process-wide singleton connects an H5 game running in the web game library with the app's own
 * screens. Its ServiceListener is handed to the library through WebGameLauncher.jumpToWebGame and
 * receives the game's requests to verify identity, log in, open app pages, return to the app or
 * close a game activity. jumpToPage maps a page name to an activity and stores the raw params in
 * paramsJson. Pages opened with reloadCallback can later call startH5Game, which re-parses the
 * last paramsJson and relaunches the game through WebGameLauncher. The autoLaunch flag is written
 * here and by WebGameLauncher, and WebGameLauncher.finishLaunch reads it.
 */
package com.dalsalor.yiyuan.utils.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity;
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.main.welfare2.detail.WelfareDetailActivity;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.JsonUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.norteria.webgame.domin.ServiceListener;

import java.util.HashMap;

import app.util3.ToastUtil;

import kefu.KefuHelper;

import miniapp.MiniAppManager;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import callback.ActionCallback;

/**
 * description: H5游戏跳转页面桥梁
 */

public class WebGameBridge {

    /**
     * Volatile lets the double-checked lazy creation in getInstance publish a fully built object
     * to other threads.
     */
    public volatile static WebGameBridge instance = null;

    /**
     * WebGameLauncher.resumeLaunch sets this to true and launch clears it. When it is true,
     * finishLaunch rewrites the saved game URL.
     */
    public boolean autoLaunch = false;//自动启动
    /**
     * sourceType and pageName are only passed unchanged to the GGSMD reporting calls in backToApp
     * and finishAct.
     */
    public int sourceType = 0;
    public String pageName = "";
    /**
     * This holds the last params string given to jumpToPage. Every jump overwrites it, so
     * reloadCallback always relaunches from the most recent page's params.
     */
    public String paramsJson = null;//页面JSON参数

    public static WebGameBridge getInstance() {
        if (instance == null) {
            synchronized (WebGameBridge.class) {
                if (instance == null) {
                    instance = new WebGameBridge();
                }
            }
        }
        return instance;
    }

    /**
     * This is passed to app pages when jumpToPage is called with isAddReloadCallback true.
     * Invoking it restarts the game from the current paramsJson.
     */
    public ActionCallback reloadCallback = () -> WebGameBridge.this.startH5Game();

    /**
     * This reads h5JumpUrl, gameId, gameName, gameIcon and gameScreen from paramsJson and hands
     * them to WebGameLauncher.launch. Missing keys give "" or 0. For example, a missing gameScreen
     * gives 0, so the portrait activity classes are chosen.
     */
    private void startH5Game() {
        Activity activity = AppUtils.getCurrentActivity();
        // The method returns early only when there is no current activity and no params at the
        // same time. If only one of the two is missing, execution continues.
        if (activity == null && TextUtils.isEmpty(paramsJson)) {
            return;
        }

        //游戏H5跳转游戏，启动游戏
        try {
            JSONObject jsonObject = new JSONObject(paramsJson);
            String h5Url = jsonObject.optString("h5JumpUrl");
            int gameId = jsonObject.optInt("gameId", 0);
            String gameName = jsonObject.optString("gameName");
            String gameIcon = jsonObject.optString("gameIcon");
            int screenOrientation = jsonObject.optInt("gameScreen");

            H5GameInfo userGameInfo = new H5GameInfo(gameId, gameName, gameIcon);

            WebGameLauncher.getInstance().launch(activity, h5Url, userGameInfo, screenOrientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These are callbacks invoked by the web game library. Except for the void methods, each
     * returns true right away, even when its real work finishes later on the main thread.
     */
    public ServiceListener serviceListener = new ServiceListener() {
        @Override
        public boolean auth() {
            // VerifyIDActivity is opened in mode 2 when the user is already authed, and in mode 1
            // otherwise. Nothing opens if no activity is current.
            boolean hasUserAuth = AppSessionHelper.isUserAuthed();

            Activity activity = AppUtils.getCurrentActivity();
            if (activity != null) {
                VerifyIDActivity.jump(activity, hasUserAuth ? 2 : 1);
            }
            return true;
        }


        @Override
        public boolean jumpAppPager(@NonNull String bodyString) {
            try {
                JSONObject jsonObject = new JSONObject(bodyString);
                String name = jsonObject.optString("name");
                String pageParams = jsonObject.optString("params");
                AppLogUtil.logDebug("H5GameRedirectPage", "name=" + name + ", bodyString = " + pageParams.toString());

                jumpToPage(name, pageParams, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        @SuppressLint("CheckResult")
        public boolean login() {
            // This refreshes member info from the server and handles the result on the main
            // thread. Errors go to onLoginError, which ignores them.
            BTApp.getInstances().getHttpServer().getMemberInfo(BasePresenter.buildPostBody(new HashMap<>()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onLoginSuccess, this::onLoginError);
            return true;
        }

        @Override
        public void logout() {
        }

        @Override
        public void backToApp() {
            // The floating game entrance is shown in a task posted after the app is brought to the
            // front. It does not run inline.
            bringAppToFront();
            TaskUtils.instance.post2(this::refreshWebGame);
            GGSMD.trackH5GameCornerCollapse(sourceType, pageName);
        }

        @Override
        public void killProcess() {

        }


        @Override
        public void finishAct(@NonNull String simpleName) {
            // Closing the game activity named simpleName is likewise posted after the app comes
            // forward.
            bringAppToFront();
            TaskUtils.instance.post2(() -> sendToWebGame(simpleName));
            GGSMD.reportH5RightCornerCloseClick(sourceType, pageName);
        }


        @Override
        @NonNull
        public String getDevice() {
            // getDevice and getUser return JSON text built by WebRequestParams, for the game to
            // read.
            return WebRequestParams.buildDeviceParams().toString();
        }

        @Override
        @NonNull
        public String getUser() {
            return WebRequestParams.buildUserParams().toString();
        }

        // When the response has data, the user counts as logged in and only a toast is shown.
        // Otherwise the game is asked to move its task back, and the launcher is marked pending so
        // the launch can continue after PhoneAuthActivity.
        public void onLoginSuccess(BaseDataModel model) throws Exception {
            if (model != null && model.getData() != null) {
                ToastUtil.showAsync("\u5df2\u767b\u5f55");
            } else {
                WebGameLauncher.getInstance().callGameFunction("moveTaskToBack");
                WebGameLauncher.getInstance().setPendingLaunch(true);
                //用户取消授权跳转到登录页面
                Activity activity = AppUtils.getCurrentActivity();
                if (activity != null) {
                    PhoneAuthActivity.jump(activity);
                }
            }
        }

        public void onLoginError(Throwable t) throws Exception {
        }

        public void sendToWebGame(String simpleName) {
            WebGameEntranceFloatHelper.getInstance().finishActivityBySimpleName(simpleName);
        }

        public void refreshWebGame() {
            WebGameEntranceFloatHelper.getInstance().showFloat();
        }
    };

    @NonNull
    public final TrackData buildTrackData(JSONObject statisticsJSON, String pageName, String title, String url) {
        TrackData trackData;
        if (statisticsJSON == null) {
            trackData = TrackData.create("H5\u9875\u9762", pageName).withName(title).withH5Url(url);
        } else {
            trackData = TrackData.create(statisticsJSON.optString("load_source_1"), statisticsJSON.optString("load_source_2"))
                    .withName(statisticsJSON.optString("load_source_2_name")).withId(statisticsJSON.optString("load_source_2_id"))
                    .withIndex(statisticsJSON.optInt("load_source_3")).withAutomaticOrNot(statisticsJSON.optBoolean("automatic_download_or_not"))
                    .withAutomaticSource(statisticsJSON.optString("automatic_download_source")).withH5Url(url);
        }
        return trackData;
    }

    public ServiceListener getServiceListener() {
        return serviceListener;
    }

    public final void bringAppToFront() {
        AppUtils.bringAppToFront();
    }

    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    public void setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
    }


    /**
     * The params are stored and miniAppId is read before the null check. Because of this, a call
     * with no current activity still replaces paramsJson, but it opens neither a page nor a mini
     * app.
     */
    public void jumpToPage(String name, String bodyString, boolean isAddReloadCallback) {
        paramsJson = bodyString;
        Activity topActivity = AppUtils.getCurrentActivity();

        AppLogUtil.logDebug("H5GameRedirectPage", "jumpToApp,topActivity=" + topActivity);

        JsonUtils instance = JsonUtils.INSTANCE;
        String miniAppId = instance.getStringParam(paramsJson, "miniAppId");

        // Only some pages below receive this callback. welfare_detail, jump_moneycard,
        // game_gift_page, jumpToGiftDetail, jumpqiyu and the search and recharge pages never get
        // it.
        ActionCallback callback = (isAddReloadCallback ? reloadCallback : null);

        if (null == topActivity) {
            return;
        }
        switch (name) {
            case "mygiftlist":
                //我的礼包
                MyGiftListActivity.h5Jump(topActivity, callback);
                break;
            case "myvoucher":
                //我的代金券
                MyVoucherActivity.h5GameJump(topActivity, callback);
                break;
            case "voucher_page":
                //跳转某个游戏的代金券列表
                int game_id2 = instance.getIntParam(paramsJson, "gameId");
                VoucherListActivity.h5Jump(topActivity, game_id2, callback);
                break;
            case "welfare_page":
                //游戏内页面-游戏福利列表页
                int game_id = instance.getIntParam(paramsJson, "gameId");
                String game_name = instance.getStringParam(paramsJson, "gameName");
                WelfareListActivity.h5Jump(topActivity, game_id, game_name, callback);
                break;
            case "welfare_detail":
                //游戏内页面-福利详情页
                try {
                    JSONObject jsonObject = new JSONObject(paramsJson);
                    int welfareId = jsonObject.optInt("welfareId");
                    int gameId = jsonObject.optInt("gameId");
                    String gameName = jsonObject.optString("gameName");
                    WelfareDetailActivity.jump(topActivity, welfareId, gameName, gameId, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "applywelfarelist":
                //游戏内页面-已申请福利列表页
                ApplyWelfareListActivity.h5Jump(topActivity, callback);
                break;
            case "jump_moneycard":
                MyFragment.Companion.openMoneyCardIfEligible(topActivity);
                break;
            case "game_gift_page":
                WebActivity.jump(topActivity, "https://share.portal.example/game/my/gift/" + instance.getIntParam(paramsJson, "gameId"));
                break;
            case "jumpToH5Activity":
                //游戏H5页面里跳转H5页面
                try {
                    JSONObject jsonObject = new JSONObject(paramsJson);
                    String url1 = jsonObject.optString("url");
                    // download_track, when present, becomes the statistics object for
                    // buildTrackData. Without it, the generic openWebView track data is used.
                    WebActivity.h5Jump(topActivity, url1, buildTrackData(jsonObject.optJSONObject("download_track"), "openWebView", "openWebView", url1), callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "jumpToGiftDetail":
                //游戏H5页面里跳转礼包详情
                try {
                    JSONObject jsonObject = new JSONObject(paramsJson);
                    int giftId = jsonObject.optInt("gift_id");
                    GiftMainActivity.Companion.startByGiftId(topActivity, giftId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "jumpqiyu":
                KefuHelper.startConsult(topActivity, paramsJson);
                break;
            case "searchgame":
                SearchActivity.Companion.start(topActivity);
                break;
            case "rechargedlist":
                RechargedListActivity.Companion.start(topActivity);
                break;
            case "rechargeact":
                YYRechargeActivity.Companion.start(topActivity);
                break;
            // An unknown name opens no page, but the mini app call below still runs.
            default:

                break;

        }

        // This runs after every switch branch with whatever miniAppId the params held, including
        // an empty one when the key is absent.
        MiniAppManager.instance.openMiniApp(miniAppId);
    }

}
