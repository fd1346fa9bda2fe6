/*
 * Creates a sub-account with the given nickname. BaseNetTask posts the JSON body from getParams,
 * with the token header, to Constants.ADD_SUB_ACCOUNT(), and parse turns the reply into the
 * AddSubAccountBean handed to the callback.
 */
package com.game.sdk.task;

import com.game.sdk.bean.AddSubAccountBean;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 创建子账号请求
 */
public class AddSubAccountTask extends BaseNetTask<Void, Void, AddSubAccountBean> {

    private String nickName;
    private String token;

    /**
     * Uses the one-argument base constructor, so the request takes the body path with common
     * params added and user params not added.
     */
    public AddSubAccountTask(IBaseCallBack<AddSubAccountBean> callBack, String nickName, String token ) {
        super(callBack);
        this.nickName = nickName;
        this.token = token;

    }


    @Override
    public Map<String, String> getHeader() {
        // The token travels only as the "token" header, never in the body.
        HashMap<String, String> header = new HashMap<>(5);
        header.put("token",token);
        return header;
    }

    @Override
    public String getParams() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickName", nickName);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException leaves the body null, and BaseNetTask still sends the request.
        return null;
    }

    @Override
    public String getUrl() {
        return Constants.ADD_SUB_ACCOUNT();
    }

    @Override
    public AddSubAccountBean parse(String content) throws JSONException {
        return AddSubAccountBean.parse(content);
    }
}
