/*
 * Shows the "login expired" dialog at most once per process and computes MD5 signatures of
 * parameter sets. The one-argument LoginOutDialog checks the static isExit flag, then posts the
 * two-argument version to the UI thread. That version inflates a layout looked up by name through
 * MResource and sets up its single button. signParamsByMD5 sorts the keys, joins them as k=v&,
 * appends the key and hashes the result with md5 into lowercase hex.
 */
package com.game.sdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class JSUtils {
    private static final String TAG = "----JSUtils----";


    /**
     * Set to true on the first accepted call and never reset in this class, so every later call
     * returns at once.
     */
    public static boolean isExit = false;

    public static void LoginOutDialog(final Activity activity) {
        // A null activity returns before isExit is set, so a later call with a real activity can
        // still show the dialog.
        if (activity == null) {
            return;
        }
        if (isExit) {
            return;
        }
        isExit = true;
        // Dialogs must be built on the UI thread, so the work is posted there; the click listener
        // only shows a toast while the activity is not finishing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginOutDialog(activity, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (!activity.isFinishing()) {
                            Toast toast = Toast.makeText(activity, "调用关闭小程序接口", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });

            }
        });

    }


    /**
     * Each digest byte becomes two lowercase hex characters, with padding added for values below
     * 0x10; for example 0x0a becomes "0a" rather than "a". The 16-byte MD5 gives 32 characters.
     * getBytes uses the platform default charset.
     */
    private static String md5(String q) {
        Log.e(TAG, "md5()");
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        final StringBuilder buf = new StringBuilder();
        md.reset();
        md.update(q.getBytes());
        final byte[] ba = md.digest();
        int i;
        buf.setLength(0);
        for (int j = 0; j < ba.length; j++) {
            i = ba[j] & 0xFF;
            if (i < 0x10) buf.append('0');
            buf.append(Integer.toHexString(i));
        }
        Log.e(TAG, "md5()q = [" + buf.toString() + "]");
        return buf.toString();
    }

    /**
     * The last argument, sign, is used as the signing key that is appended after the sorted pairs.
     */
    public static String sign(String uId, String roleId, String money, String attach, String serverId, String sign) {
        Map<String, Object> params = new HashMap<>();
        params.put("uId", uId);
        params.put("roleId", roleId);
        params.put("money", money);
        params.put("serverId", serverId);
        params.put("attach", attach);
        return signParamsByMD5(params, sign);
    }

    /**
     * 根据TreeMap的特性保证请求参数的key是按照字母序排列的。
     *
     * @param params   请求参数
     * @param signKey 签名密钥
     */
    public static String signParamsByMD5(Map<String, Object> params, String signKey) {
        // Throws for a null or empty map. The TreeMap sorts keys with String.compareTo, so
        // uppercase letters sort before lowercase. For example {uId:"7", money:"6"} with key "k"
        // hashes "money=6&uId=7&k". A null value is written as "null".
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params can't be empty");
        } else {
            Map<String, Object> sortedParams = new TreeMap(new Comparator<String>() {
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            sortedParams.putAll(params);
            StringBuilder paramBuilder = new StringBuilder();
            for (Map.Entry<String, Object> item : sortedParams.entrySet()) {
                paramBuilder.append((String) item.getKey() + "=" + item.getValue() + "&");
            }
            String originStr = paramBuilder.toString().concat(signKey);
            return md5(originStr);
        }
    }


    /**
     * Both button lookups use the id btn_cancel, so btnCancel and btnLogin are the same view. Its
     * text becomes 我知道了, and its click dismisses the dialog and then calls the given listener, if
     * one was passed.
     */
    public static void LoginOutDialog(final Activity activity, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(activity,
                MResource.getIdentifier(activity, "style", "YXFcustomDialog"));
        View view = LayoutInflater.from(activity).inflate(MResource.getLayoutID(activity, "a_sdk_float_tip_hide_dialog"), null);
        Button btnCancel = (Button) view.findViewById(MResource.getIdentifier(activity,
                "id", "btn_cancel"));

        View tvTipNone = view.findViewById(MResource.getIdentifier(activity, "id", "tv_tip_none"));
        if (tvTipNone != null) {
            tvTipNone.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTipNone, View.GONE);
        }
        ((TextView) view.findViewById(MResource.getIdentifier(activity, "id", "tv_tip_title"))).setText("登录失效");
        ((TextView) view.findViewById(MResource.getIdentifier(activity, "id", "tv_tip_content"))).setText("请退出游戏重新登录");
        Button btnLogin = (Button) view.findViewById(MResource.getIdentifier(activity, "id", "btn_cancel"));
        btnLogin.setText("我知道了");

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });

        // Back presses and outside touches do not close the dialog, so the button is the only way
        // to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

}
