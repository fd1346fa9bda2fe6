/*
 * Holds static RTSA player-type settings: a type chosen by the upper layer, a type sent by the
 * server, and a one-shot flag for the server config request. requestSdkConfig fetches the config
 * once. When the reply's tenant id equals the current request's member id, it maps the
 * rtsaInterface string to a player type and passes an error limit to DangerousCodeCache.
 * getRtsaInterfaceName turns the user-chosen type back into an interface name.
 */
package com.zallevan.client.player;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.request.HttpRequester;

import app.util.LogHelper;

import org.json.JSONObject;

/**
 * rtsa 播放器类型配置
 */
public final class RtsaPlayerConfig {


    /**
     * 用户设置的rtsa播放器类型
     */
    public static PlayerType userSpecifyPlayerType;

    /**
     * 是否已请求过sdk配置，只请求一次
     */
    public static boolean sdkConfigRequested = false;

    /**
     * 服务端下发的rtsa类型
     */
    public static PlayerType updatedPlayerType;

    /**
     * 请求sdk 的配置，主要为了使用那边的下发动态切换RTSA 版本
     */
    public static void requestSdkConfig(Bundle bundle) {
        // The flag is set before the request goes out, so a request that ends in onError is not
        // repeated for the life of the process.
        if (!sdkConfigRequested) {
            sdkConfigRequested = true;
            HttpRequester.requestSdkConfigInit(bundle, new IRequestListener() {
                @Override
                public void onProgress(String url, float progress) {
                    // Delegates to the interface's default progress handling.
                    IRequestListener.super.onProgress(url, progress);
                }

                @Override
                public void onSuccess(String msg) {
                    LogHelper.info("ConfigHelp", " requestSdkConfigInit onSuccess " + msg);
                    JSONObject data;
                    try {
                        data = new JSONObject(msg);
                        // optInt returns 0 when the key is absent, so a missing tenant id only
                        // matches a member id of 0.
                        int tenantId = data.optInt("fkTenantId");
                        // A member id that is not a number throws here; the catch below prints it
                        // and leaves every setting unchanged.
                        if (Integer.parseInt(RequestFactory.currentRequest().getMemId()) ==  tenantId) {
                            String rtsaInterface = data.optString("rtsaInterface");
                            if (!TextUtils.isEmpty(rtsaInterface)) {

                                LogHelper.info("ConfigHelp", "update from sq-server setPlayerType  " + rtsaInterface);
                                // Matching ignores case, so "rtsa_V3" also selects PLAYER_RTSA_V3;
                                // any other non-empty value leaves updatedPlayerType as it was.
                                if ("RTSA".equalsIgnoreCase(rtsaInterface)) {
                                    updatedPlayerType = PlayerType.PLAYER_RTSA;
                                } else if ("RTSA_v3".equalsIgnoreCase(rtsaInterface)) {
                                    updatedPlayerType = PlayerType.PLAYER_RTSA_V3;
                                }
                            }
                            // Zero or negative values, including a missing key, keep the cache's
                            // current limit.
                            int errMaxTimes = data.optInt("errMaxTimesClearCache");
                            if (errMaxTimes > 0) {
                                DangerousCodeCache.getInstance().setMaxErrorTimes(errMaxTimes);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String error) {
                    LogHelper.info("ConfigHelp", "requestSdkConfigInit onError " + error);

                }
            });
        }

    }

    public static void setUserSpecifyPlayerType(PlayerType userSpecifyPlayerType) {
        LogHelper.info("ConfigHelp", "setUserSpecifyPlayerType from upLayer " + userSpecifyPlayerType);
        RtsaPlayerConfig.userSpecifyPlayerType = userSpecifyPlayerType;
    }


    /**
     * Returns "RTSA" when no type is set or the type is neither RTSA variant; only PLAYER_RTSA_V3
     * yields "RTSA_v3".
     */
    public static String getRtsaInterfaceName() {
        if (userSpecifyPlayerType != null) {
            if (userSpecifyPlayerType == PlayerType.PLAYER_RTSA) {
                return "RTSA";
            } else if (userSpecifyPlayerType == PlayerType.PLAYER_RTSA_V3) {
                return "RTSA_v3";
            } else {
                return "RTSA";
            }
        }
        return "RTSA";

    }
}
