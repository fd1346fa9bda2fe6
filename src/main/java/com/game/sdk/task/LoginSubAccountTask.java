/*
 * Logs in a sub-account. It builds a JSON body from LoginSubParams with loginType fixed to 1,
 * posts it to Constants.LOGIN_SUB_ACCOUNT() through BaseNetTask, and parses the reply into a
 * LoginSubAccountBean for the callback.
 */
package com.game.sdk.task;

import com.game.sdk.bean.ask.LoginSubParams;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LoginSubAccountBean;
import com.game.sdk.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 登录子账号
 */
public class LoginSubAccountTask extends BaseNetTask<Void, Void, LoginSubAccountBean> {

    private LoginSubParams askParams;


    /**
     * params is read only later, on the background thread. If it is null, the NullPointerException
     * is caught by doInBackground and reported as Tip.NET_WORSE.
     */
    public LoginSubAccountTask(IBaseCallBack <LoginSubAccountBean> callBack, LoginSubParams params) {
        super(callBack);
        this.askParams = params;
    }

    @Override
    public String getParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameUserId", askParams.getGameUserId());
            jsonObject.put("username", askParams.getUsername());
            jsonObject.put("mobile", askParams.getMobile());
            jsonObject.put("token", askParams.getToken());
            // Fixed at 1, which the loginType note in LoginUserTokenTask lists as sub-account.
            jsonObject.put("loginType", 1);
    
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getUrl() {
        return Constants.LOGIN_SUB_ACCOUNT();
    }

    @Override
    public LoginSubAccountBean parse(String content) throws JSONException {
        return LoginSubAccountBean.parse(content);
    }
}
