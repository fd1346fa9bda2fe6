/*
 * Exposes six named calls to mini-games and passes each one to an ObviNexListener, together with
 * the host activity and the game id. The host asks apis() for the names it may route, then calls
 * invoke(), which dispatches by name to a private handler. Every handler first checks that the
 * listener and the activity exist. It then reads gameId from the parameters and forwards the call.
 * sdkInit also shows the floating view and sends a view report before it does this.
 */
package com.game.sdk.obvinex.api;

import android.app.Activity;
import android.text.TextUtils;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.obvinex.customFloat.FloatManager;
import com.game.sdk.obvinex.helper.DataReportBean;
import com.game.sdk.obvinex.helper.GGSMDHelper;
import com.game.sdk.obvinex.listener.ObviNexListener;
import com.game.sdk.manager.FinAppProcessDataManager;

import org.json.JSONObject;

/**
 * Bridges mini-game SDK calls to the ObviNexListener, passing the host activity and the game id.
 */
public class GameApi extends AbsApi {
    private Activity mActivity;
    private ObviNexListener mObviNexListener;
    /**
     * JSON keys read from the call parameters.
     */
    private String gameIdName = "gameId";
    private String YG_APPID_NAME = "YG_APPID";

    public GameApi(Activity context, ObviNexListener obviNexListener) {
        super();
        mActivity = context;
        mObviNexListener=obviNexListener;
        FloatManager.getInstance().canAddFloatView();
    }

    @Override
    public String[] apis() {
        // Must stay in step with the switch in invoke; a name listed here but missing there is
        // accepted and then ignored.
        return new String[]{
                ObviNexApiName.sdkInit,
                ObviNexApiName.sdkLogin,
                ObviNexApiName.sdkCreateRole,
                ObviNexApiName.sdkEnterGame,
                ObviNexApiName.sdkLevelUpgrade,
                ObviNexApiName.sdkPay,
        };
    }

    @Override
    public void invoke(String api, JSONObject param, ICallback callback) {
        // A name that matches no case does nothing and never calls the callback.
        switch (api) {
            case ObviNexApiName.sdkInit:
                sdkInit(param, callback);
                break;
            case ObviNexApiName.sdkLogin:
                sdkLogin(param, callback);
                break;
            case ObviNexApiName.sdkCreateRole:
                sdkCreateRole(param, callback);
                break;
            case ObviNexApiName.sdkEnterGame:
                enterGame(param, callback);
                break;
            case ObviNexApiName.sdkLevelUpgrade:
                levelUpgrade(param, callback);
                break;
            case ObviNexApiName.sdkPay:
                pay(param, callback);
                break;
        }
    }

    private void sdkInit(JSONObject param, ICallback callback) {
        // Runs before the null check, so the floating view appears and the report is sent even
        // when the call itself goes nowhere.
        showFloatView();

        // Returning here leaves the callback uncalled, so the caller gets no response at all. The
        // other handlers do the same.
        if (mObviNexListener == null || mActivity == null) {
            return;
        }
        // optInt gives 0 if gameId is missing or not a number, and optString gives an empty string
        // if YG_APPID is missing.
        int gameId = param.optInt(gameIdName);
        String yg_appId = param.optString(YG_APPID_NAME);
        //游戏初始化
       mObviNexListener.sdkInit(mActivity, gameId, yg_appId, callback);
    }

    private void sdkLogin(JSONObject param, ICallback callback) {
        if (mObviNexListener == null || mActivity == null) {
            return;
        }
        int gameId = param.optInt(gameIdName);
        //游戏登录
        mObviNexListener.sdkLogin(mActivity, gameId, callback);
    }

    private void sdkCreateRole(JSONObject param, ICallback callback) {
        if (mObviNexListener == null || mActivity == null) {
            return;
        }
        int gameId = param.optInt(gameIdName);
        //游戏创建角色
        mObviNexListener.sdkCreateRole(mActivity, gameId, param.toString(), callback);
    }

    private void enterGame(JSONObject param, ICallback callback) {
        if (mObviNexListener == null || mActivity == null) {
            return;
        }
        int gameId = param.optInt(gameIdName);
        //游戏进入某个具体的游戏
        mObviNexListener.sdkEnterGame(mActivity, gameId, param.toString(), callback);
    }

    private void levelUpgrade(JSONObject param, ICallback callback) {
        if (mObviNexListener == null || mActivity == null) {
            return;
        }
        int gameId = param.optInt(gameIdName);
        //游戏角色升级
        mObviNexListener.sdkLevelUpgrade(mActivity, gameId, param.toString(), callback);
    }

    private void pay(JSONObject param, ICallback callback) {
        if (mObviNexListener == null || mActivity == null) {
            return;
        }
        int gameId = param.optInt(gameIdName);
        //游戏支付
        mObviNexListener.sdkPay(mActivity, gameId, param.toString(), param.toString(), callback);
    }

    private void showFloatView() {
        if (mActivity != null) {
            FloatManager.getInstance().createFloatView(mActivity);
            FloatManager.getInstance().show(mActivity);

            //这里是上报gio用的
            MiniGameInfo appInfo = FinAppProcessDataManager.INSTANCE.getMiniGameInfo();
            if (appInfo!=null){
                int gameId = appInfo.getGameId();
                String gameName = appInfo.getGameName();
                // A null or empty name is sent as an empty string.
                if (TextUtils.isEmpty(gameName)){
                    gameName = "";
                }
                DataReportBean dataReportBean = new DataReportBean(gameId, gameName,"","");
                GGSMDHelper.INSTANCE.reportData("gio_sdk_view_amount",dataReportBean);
            }

        }
    }
}
