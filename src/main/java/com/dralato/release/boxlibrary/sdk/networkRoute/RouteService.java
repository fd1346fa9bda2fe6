/*
 * Fetches a route address from the server and hands it to a RouteCallBack. initRoute stores the
 * activity and callback, then posts a RouteApi request whose reply goes to jsonResponse. That
 * handler Base64-decodes the "result" field and calls onSuccess, and every failure goes through
 * reposeFail.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.game.sdk.networkRoute.Base64Util;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import org.json.JSONObject;

public class RouteService{
    private final String TAG = "----RouteService----";

    private RouteCallBack mCallback = null;
    private Activity mActivity = null;


    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String e) {
            super.requestError(e);
            reposeFail(e);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            super.requestSuccess(jsonObject);
            if (jsonObject != null) {
                String result = jsonObject.optString("result");
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Drops the first and last characters before decoding, e.g. a quoted "XYZ"
                        // becomes XYZ.
                        String base64Url = result.substring(1, result.length() - 1);
                        String decodeUrl = Base64Util.decode(base64Url);

                        // Any exception here, from slicing, decoding or the callback, is turned
                        // into a reposeFail call.
                        mCallback.onSuccess(decodeUrl);
                    } catch (Exception e) {
                        reposeFail(e.toString());
                    }
                } else {
                    reposeFail("result is empty");
                }
            }else {
                reposeFail("jsonObject is null");
            }
        }
    };


    /**
     * With no callback, a toast is shown only if an activity is known; otherwise the failure is
     * dropped without notice.
     */
    private void reposeFail(String msg) {
        if (mCallback == null && mActivity != null) {
            Toast toast=Toast.makeText(mActivity, "RouteCallBack不能为空！", Toast.LENGTH_SHORT);
toast.show();VdsAgent.showToast(toast);
            return;
        }
        if (mCallback != null) {
            mCallback.onFail(msg);
        }
    }

    /**
     * Strips surrounding brackets when both are present, then splits on commas, e.g. "[a,b]" gives
     * {"a","b"}. An exception, such as one from null input, is reported through reposeFail, and
     * the method returns null.
     */
    private String[] subReposeData(String result) {
        String[] resultURL = null;
        try {
            if (result.startsWith("[") && result.endsWith("]")){
                String subResult = result.substring(1, result.length() - 1);
                resultURL = subResult.split(",");
            }else {
                resultURL = result.split(",");
            }
        } catch (Exception e) {
            Log.e(TAG, "切割失败,e=" + e.toString());
            reposeFail(e.toString());
        }
        return resultURL;
    }

    public void initRoute(Activity activity, RouteCallBack callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        // Activity and callback are stored before the request is posted, so the response handler
        // sees them.
        StringRequest stringRequest = new RouteApi();
        stringRequest.setResponse(jsonResponse);
        new NetTask().postExecute(stringRequest);
    }
}
