/*
 * Logs in to the app with a token. Both constructors fix loginType at TYPE_APP (2); only the
 * second one also sets yyToken. The body is posted to Constants.LOGIN_USER_TOKEN() and the reply
 * is parsed into a LoginUserBean.
 */
package com.game.sdk.task;

import com.game.sdk.bean.LoginUserBean;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 登录App
 */
public class LoginUserTokenTask extends BaseNetTask<Void, Void, LoginUserBean> {

    public static final int TYPE_APP = 2;
    private String username;
    private String mobile;
    private String token;
    private String yyToken;
    private int loginType;  // 登录类型，1-子账号，2-App

    /**
     * yyToken stays null with this constructor.
     */
    public LoginUserTokenTask(IBaseCallBack<LoginUserBean> callBack, String username, String mobile, String token) {
        super(callBack);
        this.username = username;
        this.mobile = mobile;
        this.token = token;
        this.loginType = TYPE_APP;
    }

    public LoginUserTokenTask(IBaseCallBack<LoginUserBean> callBack, String username, String mobile, String token, String yyToken) {
        super(callBack);
        this.username = username;
        this.mobile = mobile;
        this.token = token;
        this.yyToken = yyToken;
        this.loginType = TYPE_APP;
    }


    @Override
    public String getParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("mobile", mobile);
            jsonObject.put("token", token);
            jsonObject.put("loginType", loginType);
            // org.json's put with a null value removes the key, so any null field, such as yyToken
            // from the first constructor, is left out of the body.
            jsonObject.put("yyToken", yyToken);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getUrl() {
        return Constants.LOGIN_USER_TOKEN();
    }

    @Override
    public LoginUserBean parse(String content) throws JSONException {
        return LoginUserBean.parse(content);
    }
}
