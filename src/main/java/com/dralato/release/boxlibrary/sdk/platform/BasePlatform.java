/*
 * Shared base for channel platforms: stores the activity, callback and game id, and trades a
 * channel login for this platform's token. getToken copies the caller's login data into a new
 * GetTokenApi with this platform's app and platform ids, derives a birthday from age when needed,
 * and posts the request. jsonResponse then turns the reply into onGetTokenListener or onError on
 * the listener saved by the latest getToken call.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.GetTokenApi;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.service.ITokenListener;
import com.dralato.release.boxlibrary.sdk.service.InitService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 所有平台的父类
 */
public abstract class BasePlatform implements Iplatform {

    private static final String TAG = "BasePlatform";

    /**
     * Stays 0 until setGameId is called; getAppId looks up the app id by this value.
     */
    protected int mGameId = 0;

    public Activity mActivity;


    protected ICallback mCallback;


    @Override
    public void init(Activity activity, InitService.GameInitListener listener, ICallback iCallback) {
        this.mActivity = activity;
        this.mCallback = iCallback;
    }

    @Override
    public void setGameId(int aid) {
        this.mGameId = aid;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getAppId() {
        return BaseInfoOptUtils.getInstance().getAppId(mGameId);
    }


    @Override
    public abstract String getPlatformId();

    /**
     * Each getToken call overwrites this, so a reply goes to whichever listener was set last.
     */
    private ITokenListener iTokenListener;


    /*
     * 渠道登录成功后，获取本平台游戏token
     * */
    public void getToken(GetTokenApi getTokenApi, ITokenListener iTokenListener) {
        this.iTokenListener = iTokenListener;
        GetTokenApi getTokenApiModel = new GetTokenApi();
        getTokenApiModel.setAppId(getAppId());
        getTokenApiModel.setPlatformId(getPlatformId());
        getTokenApiModel.setUid(getTokenApi.getUid());
        getTokenApiModel.setIsAuthenticated(getTokenApi.getIsAuthenticated());
        getTokenApiModel.setAge(getTokenApi.getAge());
        getTokenApiModel.setRealName(getTokenApi.getRealName());
        getTokenApiModel.setId(getTokenApi.getId());
        getTokenApiModel.setBirthday(getTokenApi.getBirthday());
        /* 未认证（"2"）且未传生日时，用年龄换算生日；年龄也未传则报错 */
        if (getTokenApiModel.getIsAuthenticated().equals("2") && TextUtils.isEmpty(getTokenApiModel.getBirthday())) {
            // The age must parse as an integer, because Integer.parseInt throws
            // NumberFormatException otherwise.
            if (!TextUtils.isEmpty(getTokenApiModel.getAge())) {
                //将年龄转成生日格式 yyyyMMdd
                String birthday = _age2Birthday(Integer.parseInt(getTokenApiModel.getAge()));
                getTokenApiModel.setBirthday(birthday);
            } else {
                // A missing age goes through the same handler as server errors, so onError fires
                // and no request is sent.
                jsonResponse.requestError("缺少年龄参数");
                return;
            }

        }
        getTokenApiModel.setResponse(jsonResponse);
        new NetTask().postExecute(getTokenApiModel);
    }

    /**
     * Uses only the current year: the year minus age, followed by 1230. For example, age 20 in
     * year Y gives (Y−20)1230, which is always 30 December.
     */
    public String _age2Birthday(int age) {
        //获取当前年份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String format = sdf.format(new Date(System.currentTimeMillis()));
        int year = Integer.parseInt(format);
        int birthYear = year - age;
        return birthYear + "1230";
    }


    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String errorMsg) {
            iTokenListener.onError(errorMsg);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            Log.e(TAG, "回传jsonObject" + jsonObject.toString());
            // A reply with no "code" reads as 0 and so counts as success. Code 8 shows the
            // server's own message, and any other nonzero code shows a generic login error.
            int code = jsonObject.optInt("code");
            //code提示词
            String msg = jsonObject.optString("msg");
            if (iTokenListener != null) {
                if (code == 0) {//返回0，表示请求接口成功
                    String token = jsonObject.optString("token");
                    iTokenListener.onGetTokenListener(token);
                } else if (code == 8) {
                    //直接提示返回的msg
                    Toast toast=Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
toast.show();VdsAgent.showToast(toast);
                    iTokenListener.onError(msg);
                } else {
                    Toast toast=Toast.makeText(mActivity, "登陆异常", Toast.LENGTH_SHORT);
toast.show();VdsAgent.showToast(toast);
                    iTokenListener.onError("登陆异常");
                }
            } else {
                // Without a listener, the reply only produces a toast.
                Toast toast=Toast.makeText(mActivity, "iTokenListener不能为空！", Toast.LENGTH_SHORT);
toast.show();VdsAgent.showToast(toast);
            }
        }
    };
}
