/*
 * Starts a payment for the game. startPay takes the order fields out of a map, validates them, and
 * stores them as a JSON string in SDKAppService.payParams. pay then checks the network, the login
 * state and the amount before opening the recharge page in a FloatWebDialog. That dialog is kept
 * in payDialog and returned by getPayDialog, which gives null until the first page opens.
 */
package com.game.sdk.business;

import android.content.Context;
import android.util.Log;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.NetworkImpl;
import com.game.sdk.utils.Tip;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayLogic {
    private static final String TAG = "----PayLogic----";
    private static PayLogic mPayLogic;
    /**
     * Set only by pay, and replaced each time a recharge page opens.
     */
    private FloatWebDialog payDialog = null;
    public static PayLogic getInstance() {
        if (mPayLogic == null) {
            mPayLogic = new PayLogic();
        }
        return mPayLogic;
    }

    private PayLogic() {

    }
    /**
     * Each failed check shows a toast and returns before the dialog opens, so payDialog keeps its
     * previous value. The URL is fixed and carries none of the order fields.
     */
    private void pay(Context activity, String roleId, String money, String serverId, String goodName
            ,String goodDec, String attach,String sign,String orderId){


        //网络较差时
        if (!NetworkImpl.isNetWorkConneted(activity)) {
            ToastUtils.showToast(activity, Tip.NET_WORSE);
            return;
        }
        //是否登录
        if(!SDKAppService.isLogin){
            ToastUtils.showToast(activity, "请先登录！");
            return;
        }


        // 游戏传来的金额不能为空,必须为数字
        if (money == null || "".equals(money) || !money.matches("[0-9]+") ) {
            ToastUtils.showToast(activity, "请输入金额,金额为数字");
            return;
        }

        String url = Constants.WEBVIEWURL + "/cp/recharge?miniGame=0";

        Settings settings = Settings
                .create().isCenter("true").isClip(true).isPay(true).canFinishTouchOutside(false);

        //打开充值
        payDialog =  FloatWebDialog.showSDK(activity, url, settings,true);


    }

    /**
     * Maps each argument to a fixed JSON key, for example sign to payCpSign and uId to cpUid. If a
     * JSONException occurs, it returns an empty string.
     */
    private String toPayParams(String serverId, String roleId, String money, String attach,
                               String productName, String productDesc, String sign,String uId) {
        JSONObject object = new JSONObject();
        try {
            object.put("serverid", serverId);
            object.put("roleid", roleId);
            object.put("money", money);
            object.put("attach", attach);
            object.put("productname", productName);
            object.put("productdesc", productDesc);
            object.put("payCpSign", sign);
            object.put("cpUid", uId);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public FloatWebDialog getPayDialog() {
        return payDialog;
    }

    /**
     * A null context or null params only logs and returns, with no toast. Each value is cast to
     * String, so a non-String value under one of these keys throws ClassCastException. A missing
     * key gives null, which is passed on to Utils.checkPayParam.
     */
    public void startPay(Context context,HashMap<String, Object> params){
        if(context==null){
            Log.e("djh_p","context==null");
            return;
        }

        if(params==null){
            Log.e("djh_p","params==null");
            return;
        }

        String roleId = (String) params.get("roleId");
        String money = (String) params.get("money");
        String serverId = (String) params.get("serverId");
        String productName = (String) params.get("productName");
        String producDec = (String) params.get("productDesc");
        String attach = (String) params.get("attach");
        String sign = (String) params.get("sign");
        String uId = (String) params.get("uId");

        if (!Utils.checkPayParam(context, roleId, money, serverId, productName, producDec,
                attach, sign,uId)) {
            return ;
        }
        LogUtil.getInstance().e(TAG,"pay params = " +  params);
        // Written before pay checks the network and login, so payParams holds this order even when
        // pay stops early.
        SDKAppService.payParams = toPayParams(serverId,roleId,money,attach
                ,productName,producDec,sign,uId);
        pay(context,roleId,money,serverId,productName,producDec,attach,sign,uId);
    }
}
