/*
 * Adapts the BasePlatform interface onto GameSDKApi. init hands the SDK device and channel base
 * info, and login chains the SDK login into NetHandle.getuid. pay fetches a server signature
 * before starting GameSDKApi.pay, and role events are reported through getRoleInfo with an action
 * number. A simple state field moves to INIT in init and to LOGIN after a successful SDK login.
 * Results flow back through the listeners passed to each call and through mCallback from
 * BasePlatform.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

import android.app.Activity;
import android.text.TextUtils;

import com.game.sdk.GameSDKApi;
import com.game.sdk.bean.AppLoginInfoBean;
import com.game.sdk.bean.BaseInfoBean;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.bean.RoleInfo;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLogOutListener;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPayStatusChanged;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.utils.ToastUtils;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.platform.BasePlatform;
import com.dralato.release.boxlibrary.sdk.platform.FunctionSupport;
import com.dralato.release.boxlibrary.sdk.service.CreateRoleService;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.dralato.release.boxlibrary.sdk.service.LevelUpdateService;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.service.OrderGenerateService;
import com.dralato.release.boxlibrary.sdk.service.SetGameInfoService;
import com.dralato.release.boxlibrary.sdk.util.SDKLog;

import java.util.HashMap;

public class YXFPlatform extends BasePlatform {

    public static final String TAG = YXFPlatform.class.getSimpleName();

    /**
     * States are ordered numerically so that atLeastState can compare them: EXIT 0 < INIT 1 <
     * LOGIN 2.
     */
    public static final int EXIT = 0;
    public static final int INIT = 1;
    public static final int LOGIN = 2;
    private int curState;
    /**
     * Placeholder written into every RoleInfo field that the game leaves null or empty.
     */
    private static final String NO_VALUE = "-1";

    /**
     * 状态判断;
     *
     * @param state 状态;
     * @return true or false;
     */
    private boolean atLeastState(int state) {
        // True when the current state is the given one or a later one; for example, after login
        // atLeastState(INIT) is true.
        return currentState() >= state;
    }

    private int currentState() {
        return curState;
    }

    @Override
    public String getPlatformId() {
        // login sends this to getuid as platformId, and it is stored as pid on the logged-in user.
        return "234";
    }

    private RoleInfo getRoleInfoInstance(GameInfo gameInfo) {
        RoleInfo roleInfo = new RoleInfo();
        // A null model yields a RoleInfo with every field set to the placeholder, so this method
        // always returns a fully filled object.
        if (gameInfo == null) {
            roleInfo.setRoleName(NO_VALUE);
            roleInfo.setRoleVIP(NO_VALUE);
            roleInfo.setRoleLevel(NO_VALUE);
            roleInfo.setServerID(NO_VALUE);
            roleInfo.setServerName(NO_VALUE);
            roleInfo.setRoleID(NO_VALUE);
            return roleInfo;
        }

        roleInfo.setRoleName(TextUtils.isEmpty(gameInfo.getRoleName()) ? NO_VALUE : gameInfo.getRoleName());
        roleInfo.setRoleVIP(TextUtils.isEmpty(gameInfo.getVipLevel()) ? NO_VALUE : gameInfo.getVipLevel());
        roleInfo.setRoleLevel(TextUtils.isEmpty(gameInfo.getRoleLevel()) ? NO_VALUE : gameInfo.getRoleLevel());
        // The game's zone id and zone name fill the SDK's server id and server name.
        roleInfo.setServerID(TextUtils.isEmpty(gameInfo.getZoneId()) ? NO_VALUE : gameInfo.getZoneId());
        roleInfo.setServerName(TextUtils.isEmpty(gameInfo.getZoneName()) ? NO_VALUE : gameInfo.getZoneName());
        roleInfo.setRoleID(TextUtils.isEmpty(gameInfo.getRoleId()) ? NO_VALUE : gameInfo.getRoleId());
        // Both the game data and the RoleInfo built from it are logged for each role report.
        SDKLog.e("GameInfo_RoleInfo", gameInfo.toString() + "\n\n" + roleInfo.toString());
        return roleInfo;
    }

    private void moveState(int curState) {
        this.curState = curState;
    }

    @Override
    public void init(Activity activity, InitService.GameInitListener l, ICallback callback) {
        super.init(activity, l, callback);
        SDKLog.e(TAG, "Method->init");

        // Initialization is reported as successful at once, before the SDK base info is set and
        // the logout listener is registered.
        l.initSuccess(false, null);
        setGameInterfaceBaseInfo();

        // When logout is not supported the SDK listener is cleared with null, so logOutListener
        // only receives events if the flag is set at init time.
        if (FunctionSupport.supportLogOut) {
            GameSDKApi.getInstance().setLogOutListener(logOutListener);
        } else {
            GameSDKApi.getInstance().setLogOutListener(null);
        }
        // The state becomes INIT only after the SDK has its base info.
        moveState(INIT);
    }

    /**
     * 首先设置sdk 的必要参数  ;
     */
    private void setGameInterfaceBaseInfo() {
        // Every value is looked up in BaseInfoOptUtils by mGameId; init calls this method after
        // super.init.
        AppLoginInfoBean appBaseInfo = new AppLoginInfoBean();
        appBaseInfo.setToken(BaseInfoOptUtils.getInstance().getYYToken(mGameId));
        appBaseInfo.setGameToken(BaseInfoOptUtils.getInstance().getGameToken(mGameId));


        BaseInfoBean baseInfoBean = new BaseInfoBean();
        baseInfoBean.setGameId(mGameId);

        baseInfoBean.setChannelInfo(BaseInfoOptUtils.getInstance().getChannelInfo(mGameId));
        baseInfoBean.setOaid(BaseInfoOptUtils.getInstance().getOaid(mGameId));
        baseInfoBean.setAgentid(BaseInfoOptUtils.getInstance().getAgentid(mGameId));
        baseInfoBean.setUserua(BaseInfoOptUtils.getInstance().getUserua(mGameId));
        baseInfoBean.setDeviceinfo(BaseInfoOptUtils.getInstance().getDeviceinfo(mGameId));
        baseInfoBean.setDevice(BaseInfoOptUtils.getInstance().getDevice(mGameId));
        baseInfoBean.setNetType(BaseInfoOptUtils.getInstance().getNetType(mGameId));
        baseInfoBean.setAndroid_id(BaseInfoOptUtils.getInstance().getAndroid_id(mGameId));
        baseInfoBean.setOaid(BaseInfoOptUtils.getInstance().getOaid(mGameId));
        baseInfoBean.setUserip(BaseInfoOptUtils.getInstance().getUserip(mGameId));
        baseInfoBean.setGuestId(BaseInfoOptUtils.getInstance().getGuestId(mGameId));



        // Both beans go to the SDK in one call, once they are fully filled.
        GameSDKApi.getInstance().setSDKBaseInfo(appBaseInfo, baseInfoBean);
        // No box process answers save_open_info for a packaged game: its open info is this game, with no default or last sub-account.
        FinAppProcessDataManager.INSTANCE.setMiniGameInfo(new MiniGameInfo(mGameId, "", "", "", false, -1, -1, null));
    }


    @Override
    public void createRole(Activity activity, GameInfo model, CreateRoleService.CreateRoleListener listener) {
        SDKLog.e(TAG, "Method->createRole " + model.toString());

        RoleInfo roleInfo = getRoleInfoInstance(model);
        // 1: create role
        GameSDKApi.getInstance().getRoleInfo(activity, roleInfo, 1, new OnRoleListener() {
            @Override
            public void onError(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->createRole error");

                // The SDK's error message is passed to the game's listener unchanged.
                listener.onFail(rolecallBack.msg);
            }

            @Override
            public void onSuccess(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->createRole succ");

                listener.onSuccess();
            }
        });
    }

    /**
     * Reports an exit event for the role. Results are only logged, and nothing is returned to the
     * caller.
     */
    public void exitGameReportGameInfo(Activity activity, GameInfo model) {
        RoleInfo roleInfo = getRoleInfoInstance(model);

        // 5: exit game
        GameSDKApi.getInstance().getRoleInfo(activity, roleInfo, 5, new OnRoleListener() {
            @Override
            public void onError(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->exit error");
            }

            @Override
            public void onSuccess(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->exit succ");
            }
        });
    }

    @Override
    public void levelUpdate(Activity activity, GameInfo model, LevelUpdateService.LevelUpdateListener listener) {
        SDKLog.e(TAG, "Method->levelUpdate 角色升级");

        RoleInfo roleInfo = getRoleInfoInstance(model);
        // 4: level up
        GameSDKApi.getInstance().getRoleInfo(activity, roleInfo, 4, new OnRoleListener() {
            @Override
            public void onError(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->levelUpdate 角色升级 error");

                // A level-up failure carries no message to the game's listener.
                listener.LevelUpdateFail();
            }

            @Override
            public void onSuccess(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->levelUpdate 角色升级 succ");

                listener.LevelUpdateSuccess();
            }
        });

    }

    @Override
    public void login(Activity activity, final LoginService.GameLoginListener l) {
        SDKLog.e(TAG, "Method->login");

        // The first non-null activity is kept as mActivity; later logins do not replace it.
        if (mActivity == null && activity != null) {
            mActivity = activity;
        }
        GameSDKApi.getInstance().login(activity, new OnLoginListener() {
            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                SDKLog.e(TAG, "Method->login->loginError->" + loginErrorMsg.msg);

                // Failures are reported as the code, a dash and the message; for example, code 1
                // with message x becomes 1-x.
                l.LoginFail(loginErrorMsg.code + "-" + loginErrorMsg.msg);
            }

            @Override
            public void loginSuccess(final LogincallBack logincallBack) {
                SDKLog.e(TAG, "Method->login->loginSuccess");
                // The state becomes LOGIN as soon as the SDK login succeeds, before getuid
                // answers, and it stays LOGIN if the uid lookup fails.
                moveState(LOGIN);

                // The SDK's cpToken is exchanged on the server for the user record. The game's
                // listener gets LoginSuccess or LoginFail from getuid, not from here.
                NetHandle.getuid(getAppId(), getPlatformId(), logincallBack.cpToken, l);

            }
        });

    }

    @Override
    public void pay(final Activity activity, final GamePayInfo payInfo, final String orderId, final GameInfo model, String lcdata, final OrderGenerateService.OrderGenerateListener listener) {
        SDKLog.e(TAG, "Method->pay " + payInfo.toString() + " " + model.toString() + " " + lcdata + " " + orderId);

        // Money must be a whole multiple of 100. 600 passes, while 650 is rejected with a toast, a
        // failed listener and a code 8 callback; a string that is not an integer makes parseInt
        // throw.
        int payMoney = Integer.parseInt(payInfo.getMoney());
        if (payMoney % 100 != 0) {
            ToastUtils.showToast(activity, "不支持小数金额");
            listener.onFail("不支持小数金额");
            mCallback.onError(8, "PAY_JUST_FINISHED");
            return;
        }

        // The status listener is set before the signature request, so it is already in place when
        // GameSDKApi.pay is started from the OnGetSign callback.
        GameSDKApi.setOnPayStatusChanged(new OnPayStatusChanged() {
            @Override
            public void onPayStatusChanged(PayResult payResult) {
                // 0 finished, 1 success, 2 fail, 3 cancel, 4 error, 5 other
                switch (payResult.getResultCode()) {
                    case 1:
                        listener.onSuccess("");
                        break;
                    case 2:
                        listener.onFail("PAY_FAIL,code =" + payResult.getResultCode() + ",msg = " + payResult.getMsg());
                        break;
                    case 3:
                        listener.onFail("PAY_CANCEL");
                        break;
                    case 4:
                        listener.onFail("PAY_ERROR,code =" + payResult.getResultCode() + ",msg = " + payResult.getMsg());
                        break;
                    case 5:
                        listener.onFail("PAY_OTHER,code =" + payResult.getResultCode() + ",msg = " + payResult.getMsg());
                        break;
                    // A finished status reaches only mCallback, as code 8. The order listener gets
                    // no call for it, nor for any code not listed.
                    case 0:
                        mCallback.onError(8, "PAY_JUST_FINISHED, code =" + payResult.getResultCode() + ",msg = " + payResult.getMsg());
                        break;
                    default:
                        break;
                }
            }
        });
        // Uses integer division by 100; for example, 600 becomes the string 6, and the check above
        // ensures nothing is lost.
        final String amountyuan = String.valueOf(Integer.valueOf(payInfo.getMoney()).intValue() / 100);
        // appId, pid and id are read from InitService.mUserInfoModel. The role id goes in the
        // server_id slot and the server id in role_Id, which checkSign sends as roleId and
        // serverId.
        NetHandle.checkSign(mCallback, activity, InitService.mUserInfoModel.appId, InitService.mUserInfoModel.pid, model.getRoleId(),
                amountyuan, model.getServerId(), orderId, InitService.mUserInfoModel.id, new OnGetSign() {
                    @Override
                    public void get(String sign) {
                        // The SDK order carries the signed values plus the product name, the
                        // product id under productDesc and the game's order id under attach.
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("roleId", model.getRoleId());
                        params.put("money", amountyuan);
                        params.put("serverId", model.getServerId());
                        params.put("productName", payInfo.getProductName());
                        params.put("productDesc", payInfo.getProductId());
                        params.put("attach", orderId);
                        params.put("sign", sign);
                        params.put("uId", InitService.mUserInfoModel.id);
                        GameSDKApi.getInstance().pay(activity, params);
                    }
                });

    }

    /**
     * Registered with the SDK in init only when FunctionSupport.supportLogOut is set. A logout
     * failure reaches mCallback as code 6.
     */
    OnLogOutListener logOutListener = new OnLogOutListener() {
        @Override
        public void onFail(String msg) {
            mCallback.onError(6, msg);
        }

        @Override
        public void onSuccess() {
            mCallback.logoutSuccess();

        }
    };

    @Override
    public void setGameInfo(Activity activity, final GameInfo model, final SetGameInfoService.SetGameInfoListener listener) {
        SDKLog.e(TAG, "Method->setGameInfo ");

        // Errors pass the SDK message to onFail, and success calls onSuccess with no data.
        RoleInfo roleInfo = getRoleInfoInstance(model);
        // 3: enter game
        GameSDKApi.getInstance().getRoleInfo(activity, roleInfo, 3, new OnRoleListener() {
            @Override
            public void onError(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->setGameInfo error");

                listener.onFail(rolecallBack.msg);
            }

            @Override
            public void onSuccess(RolecallBack rolecallBack) {
                SDKLog.e(TAG, "Method->setGameInfo succ");
                listener.onSuccess();
            }
        });
    }
}
