/*
 * Reports the play time: posts SDKAppService.onlineTime as "onlineTime" to Constants.ONLINE() and
 * parses the reply into an OnlineBean.
 */
package com.game.sdk.task;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.OnlineBean;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:在线时长
 */
public class OnlineTask extends BaseNetTask<Void, Void, OnlineBean> {

    public OnlineTask(IBaseCallBack <OnlineBean> callBack) {
        super(callBack);
    }


    @Override
    public String getParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Read when getParams runs in doInBackground, not when the task is built.
            jsonObject.put("onlineTime", SDKAppService.onlineTime);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getUrl() {
        return Constants.ONLINE();
    }

    @Override
    public OnlineBean parse(String content) throws JSONException {
        return OnlineBean.parse(content);
    }
}
