/*
 * Shows a modal message dialog that only its "btn_yes" button can close: onCreate turns off
 * back-key and outside-tap cancel, and onClick dismisses only for that button. The window dims
 * what lies behind it to half strength.
 */
package com.game.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.game.sdk.utils.MResource;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SubAccountExplainDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View content;

    public SubAccountExplainDialog(@NonNull Context context) {
        super(context, MResource.getIdentifier(context, "style", "YXFcustomDialog"));
        this.context = context;
    }

    private Button yes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = LayoutInflater.from(context).inflate(MResource.getLayoutID(context, "a_sdk_dialog_message"), null);
        setContentView(content);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.5f);//设置透明度，范围是0~1，值越小，越透明
        yes = content.findViewById(MResource.getIdentifier(context, "id", "btn_yes"));
        // The dialog itself is the listener, so onClick compares the view to pick out this button.
        yes.setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view == yes) {
            this.dismiss();
        }
    }


}
