/*
 * Parses the online-status response and, as a side effect, reacts to code 1001. On code 0 it fills
 * status and warnText from data, the red-point fields from redPointData and a WebControlBean from
 * floatingWindowData. The last two are looked up on the top-level object next to data, not inside
 * it. Separately, code 1001 runs tokenIsLose, which calls into GameSDKApi and JSUtils, so parse is
 * not a pure function.
 */
package com.game.sdk.bean;

import com.game.sdk.GameSDKApi;
import com.game.sdk.utils.JSUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineBean extends BaseBean {

    private int status;
    private String warnText; //文案提示
    private int redStatus = 0;
    private String redPointText = "";

    private WebControlBean webControlBean;


    public OnlineBean(int code, String message) {
        super(code, message);
    }

    public static OnlineBean parse(String result) throws JSONException {
        JSONObject baseJson = new JSONObject(result);
        int code = baseJson.optInt("code", 1);
        String message = baseJson.optString("message");
        OnlineBean bean = new OnlineBean(code, message);
        if (code == 0) {
            JSONObject dataJson = baseJson.optJSONObject("data");
            bean.status = dataJson.optInt("status");
            // isNull is true for both a missing key and a JSON null, so warnText becomes an empty
            // string rather than the text "null".
            bean.warnText = dataJson.isNull("warnText") ? "" : dataJson.optString("warnText");
            // When redPointData is missing, redStatus stays 0 and redPointText keeps its empty
            // default.
            JSONObject redPointData = baseJson.optJSONObject("redPointData");
            if (redPointData != null) {
                bean.redStatus = redPointData.optInt("status");
                bean.redPointText = redPointData.isNull("redPointText") ? "" : redPointData.optString("redPointText");
            }
            JSONObject floatingWindowData = baseJson.optJSONObject("floatingWindowData");
            // Without floatingWindowData, webControlBean stays null, so callers of
            // getWebControlBean must check for null.
            if (null != floatingWindowData) {
                int canShow = floatingWindowData.optInt("status");
                int webViewType = floatingWindowData.optInt("webViewType");
                int jumpType = floatingWindowData.optInt("jumpType");
                String jumpUrl = floatingWindowData.optString("jumpUrl");
                int screenType = floatingWindowData.optInt("screenType");
                bean.webControlBean = new WebControlBean(canShow, webViewType, jumpType, jumpUrl, screenType);
            }
        }
        // Checked after and outside the success branch. Since 1001 is not 0, a bean with this code
        // carries only code and message.
        if (code == 1001) {
            bean.tokenIsLose();
        }
        return bean;
    }

    private void tokenIsLose() {
        // Without a stored context, neither reMoveOnline nor LoginOutDialog runs, and parse just
        // returns the bean.
        if (GameSDKApi.getAcontext() == null) {
            return;
        }
        GameSDKApi.getInstance().reMoveOnline();
        JSUtils.LoginOutDialog(GameSDKApi.getAcontext());
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWarnText() {
        return warnText;
    }

    public void setWarnText(String warnText) {
        this.warnText = warnText;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }

    public String getRedPointText() {
        return redPointText;
    }

    public void setRedPointText(String redPointText) {
        this.redPointText = redPointText;
    }

    public WebControlBean getWebControlBean() {
        return webControlBean;
    }

}
