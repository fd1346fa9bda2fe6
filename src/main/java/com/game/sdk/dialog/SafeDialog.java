/*
 * Shows a full-screen popup whose title, description and one or two buttons come from a JSON
 * string. The constructor is private, so the static show method is the only way to build it.
 * show() creates and displays the dialog, which makes onCreate inflate the layout and fill the
 * views from the "popupWindow" object; show() then reads the same JSON again to set whether the
 * back key may cancel it. Each button carries an "action" and an "actionType", and handClick maps
 * the type to a plain close, a web dialog, or a view intent for the action URI.
 */
package com.game.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.game.sdk.GameSDKApi;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.MResource;
import com.game.sdk.utils.UserLoginUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONObject;

public class SafeDialog extends Dialog {
    private SafeDialog(Activity activity, String json){
        super(activity, MResource.getIdentifier(activity, "style", "YXFcustomDialog"));
        mActivity = activity;
        this.json = json;
    }


    /**
     * Host activity, used for resource lookup, inflation and starting the view intent.
     */
    private Activity mActivity;
    /**
     * Raw response text, kept until onCreate parses it on the first show() rather than in the
     * constructor.
     */
    String json;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at run time through MResource rather than
        // through generated R constants.
        int layoutId = MResource.getLayoutID(mActivity, "a_sdk_dialog_safe_exit");
        View inflate = LayoutInflater.from(mActivity).inflate(layoutId, null);
        int width = DimensionUtil.getWidth(mActivity);
        int height = DimensionUtil.getHeight(mActivity);
        // The root is given the width and height DimensionUtil reports for the activity, so the
        // layout covers that area instead of wrapping its content.
        setContentView(inflate, new ViewGroup.LayoutParams(width,height));

        //判断是否联网
        if (UserLoginUtils.getInstance().getUserInfoBean() != null && !TextUtils.isEmpty(UserLoginUtils.getInstance().getUserInfoBean().getSdkToken())) {
            // True only when a user record exists and its sdk token is non-empty.
            isNet = true;
        }else {
            isNet = false;
        }
            // Views are looked up before parsing; "no" and "yes" are used when the "yxf_safe_two"
            // group is shown, and "yxf_safe_bt_big" is the single button.
            TextView nobtN =  inflate.findViewById(MResource.getIdentifier(mActivity, "id", "no"));
            TextView yesbtN =  inflate.findViewById(MResource.getIdentifier(mActivity, "id", "yes"));
            TextView title  =  inflate.findViewById(MResource.getIdentifier(mActivity, "id", "yxf_safe_title"));
            TextView des  =  inflate.findViewById(MResource.getIdentifier(mActivity, "id", "yxf_safe_des"));
            View two =  inflate.findViewById(MResource.getIdentifier(mActivity, "id", "yxf_safe_two"));
            Button one =  inflate.findViewById(MResource.getIdentifier(mActivity, "id", "yxf_safe_bt_big"));
        try {
            // A parse error, or a view id that was not found and left a view null, lands in the
            // catch below and leaves the layout with its own texts.
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            // A missing or non-3 "code" reads as 0 or another value and leaves the views unfilled;
            // the dismiss here is ignored, as the dialog is not showing yet, so show() closes it.
            if (code!=3){
                dismiss();
                return;
            }
            int popupWindowType = jsonObject.optInt("popupWindowType");
            // For type 0, a tap anywhere on the root view closes the dialog.
            if (popupWindowType == 0){
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dismiss();
                    }
                });
            }
            // optJSONObject gives null for a missing or non-object "popupWindow", and then every
            // view keeps what the layout defines.
            JSONObject popupWindow = jsonObject.optJSONObject("popupWindow");

            if (popupWindow != null){
                String text_title = popupWindow.optString("title");
                String text_des = popupWindow.optString("description");
                des.setText(text_des);
                title.setText(text_title);
                // isCenter stays true only when there is no "button2"; it decides whether
                // "button1" goes on the single big button or on the "no" view of the pair.
                boolean isCenter = true;
                JSONObject button2 = popupWindow.optJSONObject("button2");
                // Example: with both "button1" and "button2" present, the pair replaces the single
                // button, "yes" shows the button2 text and "no" shows the button1 text.
                if (button2!=null){
                    isCenter = false;
                    two.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(two, View.VISIBLE);
                    one.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(one, View.GONE);
                    // optString returns an empty string for a missing key, and an empty
                    // "actionType" matches no case in handClick, so the button then does nothing.
                    String nb = button2.optString("text");
                    String go = button2.optString("action");
                    String bt = button2.optString("actionType");
                    yesbtN.setText(nb);
                    // go and bt are effectively final locals captured by the listener and passed
                    // to handClick on each click.
                    yesbtN.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            handClick(go,bt);
                        }
                    });
                }else {
                    two.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(two, View.GONE);
                    one.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(one, View.VISIBLE);
                }

                JSONObject button1 = popupWindow.optJSONObject("button1");
                // Without "button1", the visible single button or "no" view keeps its layout text
                // and gets no listener.
                if (button1!=null){
                    String nb = button1.optString("text");
                    String go = button1.optString("action");
                    String bt = button1.optString("actionType");

                    if (isCenter){
                        one.setText(nb);
                        one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                handClick(go,bt);
                            }
                        });
                    }else {
                        nobtN.setText(nb);
                        nobtN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                handClick(go,bt);
                            }
                        });
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isNet;
    /**
     * Switching on a String compares with equals. "0", "3" and "4" only close the dialog. "1"
     * opens go in a FloatWebDialog and then closes. "2" sends go to whatever app can view that URI
     * and then closes. Any other value, including an empty string, leaves the dialog open.
     */
    private void handClick(String go,String bt) {
        switch (bt){
            case "0":
                dismiss();
                break;
            case "1":
                // The web dialog uses the context held by GameSDKApi rather than mActivity, with
                // isCenter set to "false". It opens before this dialog closes.
                FloatWebDialog.showSDK(GameSDKApi.getAcontext(), go, Settings.create().isCenter("false"), true);
                dismiss();
                break;
            case "2":
                // 通过Action和Data属性新建一个Intent对象
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);    // 为Intent设置Action属性
                intent.setData(Uri.parse(go));        // 为Intent设置DAta属性
                mActivity.startActivity(intent);
                dismiss();
                break;
            case "3":
            case "4":
                dismiss();
                break;
            default:

                break;
        }
    }

    /**
     * The JSON is parsed a second time after show(); a "code" other than 3 closes the dialog,
     * type 1 blocks back-key cancel, type 0 allows it, and other types keep the Dialog default.
     */
    public static void show(Activity activity, String json){
        // The window gravity is set before show() so the first layout is already centred.
        Dialog dialog = new SafeDialog(activity, json);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The first show() runs onCreate, so the views are filled before the checks below.
        dialog.show();
        VdsAgent.showDialog(dialog);
        // A parse error is dropped silently here; onCreate's parse of the same text has already
        // printed it.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // This dismiss takes effect because the dialog is already showing by now.
            if (jsonObject.optInt("code") != 3){
                dialog.dismiss();
            }
            int popupWindowType = jsonObject.optInt("popupWindowType");
            if (popupWindowType == 0){
                dialog.setCancelable(true);
            }else if (popupWindowType == 1){
                dialog.setCancelable(false);
            }
        } catch (Exception e) {

        }

    }




}
