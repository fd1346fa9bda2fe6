/*
 * Sets the contract each channel platform implements: initialization, login, payment, and
 * reporting game, role-creation and level data, each step with its own listener. BasePlatform
 * supplies init and setGameId and leaves the rest to subclasses.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.service.CreateRoleService;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.dralato.release.boxlibrary.sdk.service.LevelUpdateService;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.service.OrderGenerateService;
import com.dralato.release.boxlibrary.sdk.service.SetGameInfoService;

/**
 * 各个渠道需要实现的功具
 */

public interface Iplatform {
    /*当前渠道*/
    String getPlatformId();

    /**
     * BasePlatform uses the id set here to look up the app id sent with token requests.
     */
    void setGameId(int gameId);

    /*初始化*/
    void init(Activity activity, InitService.GameInitListener listener, ICallback iCallback);

    /*登录*/
    void login(Activity activity, LoginService.GameLoginListener loginListener);

    /*支付*/
    void pay(final Activity mActivity, GamePayInfo gamePayInfo, final String uid, GameInfo gameInfo, final String sessionId, final OrderGenerateService.OrderGenerateListener orderGenerateListener);

    /*设置游戏信息*/
    void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener gameInfoListener);

    /*角色创建*/
    void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener createRoleListener);

    /*角色等级提升*/
    void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdateListener);

}
