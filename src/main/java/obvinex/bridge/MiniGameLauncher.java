/*
 * Starts mini games for a logged-in, identity-verified user and keeps track of opened games by app
 * id. A launch checks login, requests an SDK login token with the game id and the user's two
 * tokens on an io thread, and handles the reply on the main thread. For a verified user it then
 * stores device and session base info under the game id and opens either the scan-to-start applet
 * page (type 1) or the mini game by app id (type 0); an unverified user goes to VerifyIDActivity
 * instead. launchGameWithInfo stores a game in pendingGame, which openMiniGame moves into the
 * games map once the float helper accepts it. showGameFloat, getAppIdByGameId and removeGame read
 * or drop those entries.
 */
package obvinex.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util3.MessageUtil;
import app.util3.NetworkStatus;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.game.sdk.obvinex.activity.ScanStartAppletActivity;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;
import com.dralato.release.boxlibrary.coreBox.net.utils.GetBaseInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class MiniGameLauncher {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile MiniGameLauncher instance;

    public static MiniGameLauncher getInstance() {
        if (instance==null){
            synchronized (MiniGameLauncher.class){
                // The second check stops two threads that both passed the first check from each
                // creating an instance.
                if (instance==null){
                    instance=new MiniGameLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Set by launchGameWithInfo and read by openMiniGame after the asynchronous token request.
     * Nothing here clears it, so later openMiniGame calls see the same value until it is
     * overwritten.
     */
    public H5GameInfo pendingGame = null;

    /**
     * Filled only by openMiniGame; opening the same app id again replaces the entry.
     */
    public Map<String,H5GameInfo> games = new HashMap<>();


    public H5GameInfo getGame(String appId){
        return games.get(appId);
    }


    /**
     * Uses type 1 with an empty app id, because the scan path does not use the app id; nothing is
     * requested when the login check returns false.
     */
    public void launchGame(Activity activity,int gameId) {
            if (AppSessionHelper.checkLoginOrJump(activity)) {
                requestGameToken(activity, gameId,"",1);
            }
    }


    public void launchGameWithInfo(Activity activity,int gameId, H5GameInfo gameInfo, String appId){
        // Stored before the login check, so it stays set even when no token is requested.
        pendingGame = gameInfo;
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            requestGameToken(activity, gameId, appId,0);
        }

    }



    /**
     * Returns silently without login data. The request runs on the io scheduler and its result is
     * handled on the main thread, so the handlers can show messages and start activities. The
     * returned Disposable is discarded, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    public final void requestGameToken(Activity activity, int gameId,String appId,int type) {
        LoginData loginData = AppSessionHelper.loadLoginData();
        if (loginData == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("gameid", gameId);
        params.put("appToken", loginData.getToken());
        params.put("yyToken", loginData.getYyToken());

        BTApp.getInstances().getHttpServer().getSdkLoginToken(BasePresenter.getCommonHeaders(), BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(tokenBean -> handleTokenResponse(activity, gameId, appId,type,tokenBean), throwable -> onOpenGameError(activity, throwable));
    }

    private void handleTokenResponse(Activity activity, int gameId, String appId,int type,TokenBean tokenBean) throws Exception {
        // Only code 0 counts as success; a null bean or any other code shows the failure message
        // and opens nothing.
        if (tokenBean != null && tokenBean.getCode() == 0) {
            startGame(activity, gameId, appId,tokenBean.getData().getToken(),type);
        } else {
            MessageUtil.showMessageWithContext(activity, "打开游戏失败");
        }
    }

    /**
     * A request error shows the same text with a trailing tilde, which tells it apart from a
     * non-zero code; the throwable itself is not used.
     */
    public static void onOpenGameError(Activity activity,Throwable throwable) throws Exception{
        MessageUtil.showMessageWithContext(activity,"打开游戏失败~");
    }

    public final void startGame(Activity activity, int gameId, String appId,String gameToken,int type) {
        UserData userData = AppSessionHelper.getUserData();
        if (userData == null) {
            return;
        }
        if (userData.isAuth()) {
            // Base info is stored before either page opens, so the launched game can read it under
            // this game id.
            uploadBaseInfo(gameId, gameToken);
            // type 为 1 时打开扫码启动小程序页面,否则直接按 appId 打开小游戏
            if(type==1){
                startScanApplet(activity);
            }else {
                openMiniGame(activity,appId);
            }

        } else {
            VerifyIDActivity.jump(activity, 1);
        }
    }


    /**
     * 构建打盒使用的基本信息,需要宿主获取.
     */
    public final void uploadBaseInfo(int gameId, String gameToken) {
        // Builds the bean and hands it to the instance returned by
        // GetBaseInfoUtils.getInstance(gameId); no network request is made here.
        BoxBaseInfoBean boxBaseInfo = new BoxBaseInfoBean();

        // The guest id fills both the device id and the guest id fields.
        String guestId = GuestIdManager.getInstance().getGuestId();
        boxBaseInfo.setDeviceId(guestId);
        // IMSI, country ISO and SIM operator get the literal text "null", not a Java null.
        boxBaseInfo.setImsi("null");
        boxBaseInfo.setBrand(Build.BRAND);
        boxBaseInfo.setPhoneModel(Build.MODEL);
        boxBaseInfo.setNetworkCountryIso("null");
        boxBaseInfo.setPhoneType(getPhoneType());
        // "1" on Wi-Fi, otherwise "0".
        boxBaseInfo.setNetworkType(new NetworkStatus(BTApp.getContext()).isWifi() ? "1" : "0");
        boxBaseInfo.setReleaseVersion(getOsVersion());
        boxBaseInfo.setResolution(getResolution());
        boxBaseInfo.setSimOperatorName("null");
        boxBaseInfo.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
        boxBaseInfo.setAndroid_id(AppSessionHelper.getGlobalConfig(AppSessionHelper.getAppContext()));
        boxBaseInfo.setDeviceinfo(getDeviceInfo());
        boxBaseInfo.setUserip(NetworkStatus.getIp(BTApp.getContext()));
        boxBaseInfo.setUserua(BTApp.getUa());

        boxBaseInfo.setNetType(NetworkUtils.getNetworkType(BTApp.getContext()));

        boxBaseInfo.setGuestId(guestId);
        boxBaseInfo.setAgentid("default");
        boxBaseInfo.setChannelInfo(ChannelManager.Companion.getInstance().getChannelName());
        boxBaseInfo.setOaid(GlobalDataManager.getInstance().getOaid());

        LoginData loginData = AppSessionHelper.loadLoginData();
        // Without login data, the game token passed in is dropped and both token fields keep the
        // bean's defaults.
        if (loginData!=null){
            boxBaseInfo.setGameToken(gameToken);
            boxBaseInfo.setYyToken(loginData.getYyToken());
        }
        GetBaseInfoUtils
                .getInstance(gameId)
                .setBoxBaseInfo(boxBaseInfo);

        AppLogUtil.log("----JumpMiniGameUtils----", "初始化参数,setBaseData,gameId = " + gameId);
    }


    /**
     * Starts the page with no extras, so neither game id nor app id reaches it.
     */
    public final void startScanApplet(Activity activity){
        Intent intent = new Intent(activity, ScanStartAppletActivity.class);
        activity.startActivity(intent);
    }



    /**
     * Yields "||android" followed directly by Build.VERSION.RELEASE, with no separator.
     */
    public final String getDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("||");
        deviceInfo.append("android");
        deviceInfo.append(Build.VERSION.RELEASE);
        return deviceInfo.toString();
    }


    public final String getPhoneType() {
        // The label becomes the bean's phone type: one value for an emulator, the other for a real
        // device.
        if (AppSessionHelper.isEmulator(BTApp.getContext())) {
            return "模拟器";
        } else {
            return "真机";
        }
    }

    /**
     * 当前系统版本
     *
     * @return eg:Android 6.1
     */
    public final String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }


    /**
     * Height comes first: a height of 2340 and a width of 1080 give "2340 x 1080".
     */
    public final String getResolution() {
        StringBuilder resolution = new StringBuilder();
        resolution.append(DimensionUtils.getScreenHeight(BTApp.getContext()));
        resolution.append(" x ");
        resolution.append(DimensionUtils.getScreenWidth(BTApp.getContext()));
        return resolution.toString();
    }


    public void showGameFloat(String appId) {
        // Only app ids recorded by openMiniGame show a float; a null entry returns without change.
        if (games.containsKey(appId)) {
            H5GameInfo h5GameInfo = games.get(appId);
            if (h5GameInfo == null) {
                return;
            }
            WebGameEntranceFloatHelper.getInstance().addMiniGame(PlayingH5GameBean.createMiniGameBean(h5GameInfo, appId));
            WebGameEntranceFloatHelper.getInstance().showFloat();
        }
    }

    /**
     * Scans every entry and returns the first matching key in HashMap order, or null when no game
     * matches.
     */
    public String getAppIdByGameId(Integer gameId){
        for (Map.Entry<String, H5GameInfo> entry : games.entrySet()) {
            if(entry.getValue().getGameId()==gameId){
              return entry.getKey();
            }
        }
        return null;
    }

    public void openMiniGame(Activity  activity,String appId){
        int gameId=0;
        String gameName="";
        String gameIcon="";
        // Without pendingGame, the game opens with id 0 and an empty name and icon, and nothing is
        // recorded in games.
        if (pendingGame!=null) {
            gameId=pendingGame.getGameId();
            if (WebGameEntranceFloatHelper.getInstance().tryAddGame(gameId)) {
                gameName=pendingGame.getGameName();
                gameIcon=pendingGame.getGameIcon();
                games.put(appId,pendingGame);
            }else {
                // When the float helper rejects the game id, the open is abandoned and no entry is
                // stored.
                return;
            }
        }
        OpenMiniGameUtils.Companion.getINSTANCE().openMiniGameWithAppId(activity, appId,gameId,gameName,gameIcon);
    }


    public void removeGame(String appId){
        games.remove(appId);
    }

    /**
     * The game's entry is dropped once its applet is finished.
     */
    public void finishMiniGame(String appId){
        // Only the map entry is dropped; the float helper is not updated here.
        removeGame(appId);
    }
}
