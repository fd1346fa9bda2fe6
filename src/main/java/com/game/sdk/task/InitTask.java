/*
 * Sends the device initialisation request and reports to an ArouteCallBack. A null result, from a
 * network or parse failure, asks the caller to switchRoute; code 0 calls onSuccess; any other code
 * calls onFail with the server message. A reply containing "responseCode=502" is reported from
 * parse already, and isCallBack then keeps onPostExecute from reporting it a second time.
 */
package com.game.sdk.task;

import android.os.Build;

import com.game.sdk.bean.InitBean;
import com.game.sdk.domain.ArouteCallBack;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.PhoneInfoUtils;
import com.game.sdk.utils.UserLoginUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 初始化请求
 */
public class InitTask extends BaseNetTask<Void, Void, InitBean> {

    private ArouteCallBack <InitBean> mArouteCallBack;

    private static final String TAG = "-----初始化-----";

    private boolean isCallBack = false;

    public InitTask(ArouteCallBack <InitBean> callBack) {
        // The base callback is null; the onPostExecute override never calls super, so it is never
        // used.
        super(null);
        this.mArouteCallBack = callBack;
    }


    @Override
    public String getParams() {
        JSONObject jsonObject = null;
        try {

            jsonObject = new JSONObject();
            // mac is always sent as an empty string.
            jsonObject.put("mac", "");
            jsonObject.put("networkType",UserLoginUtils.getInstance().getBaseInfoBean().getNetType()); //网络获取方式
            // The "manufacturer" key is filled from PhoneInfoUtils' getBoard value.
            jsonObject.put("manufacturer", PhoneInfoUtils.Companion.getINSTANCE().getBoard());  //设备制造商
            jsonObject.put("model",PhoneInfoUtils.Companion.getINSTANCE().getMODE());   //设备型号
            jsonObject.put("systemVersion", Build.VERSION.RELEASE);  //系统版本号
            jsonObject.put("ua",UserLoginUtils.getInstance().getBaseInfoBean().getUserua());   //用户的ua信息
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public String getUrl() {
        return Constants.INIT();
    }

    @Override
    public InitBean parse(String content) throws JSONException {

        // parse runs inside doInBackground, so this onFail runs on the background thread, before
        // onPostExecute. Parsing still continues afterwards.
        if (content != null && content.contains("responseCode=502")){

            mArouteCallBack.onFail("responseCode=502");
            isCallBack = true;
        }

        return InitBean.parse(content);
    }

    @Override
    public void onPostExecute(InitBean result) {

        // Set only by parse, when the 502 case has already been reported.
        if (isCallBack){

            return;
        }


        if (result == null ) {

            // 请求失败
            mArouteCallBack.switchRoute();

        }else if (result.code == 0) {

           // 请求成功 通知调用者
            mArouteCallBack.onSuccess(result);

        } else {

            // 请求失败 ，code非0  错误信息需友好展示
            mArouteCallBack.onFail(result.message);
        }
    }
}
