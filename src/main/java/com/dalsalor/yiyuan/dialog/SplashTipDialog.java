/*
 * Decides at startup whether to show the privacy agreement and records what the user agreed to.
 * showIfNeeded reads the stored version under "first_open_private_1", where -1 means nothing
 * agreed yet. It then shows this dialog, shows SplashUpdateDialog, or calls the agree listener
 * straight away. Inside the dialog, agreeing stores the version, dismisses the dialog and calls
 * the listener. Cancelling finishes the bound activity. onCreate builds the agreement text with
 * two tappable, coloured ranges that open web pages.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.databinding.DialogSplashBinding;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.CollectToGioManager;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

import z1.UrlConstants;

/**
 * 启动隐私协议弹窗
 */
public class SplashTipDialog extends Dialog {
    public DialogSplashBinding binding;
    //确定
    public View.OnClickListener onClickListener;
    //绑定的activity
    public Activity activity;
    /**
     * Null when no protocol info was available; onAgreeClick then stores version 1 instead of a
     * real version code.
     */
    public final ProtocolBean bean;

    public SplashTipDialog(@NonNull Activity context, View.OnClickListener onClickListener, ProtocolBean bean) {
        super(context, R.style.customDialog_1);
        this.activity = context;
        this.onClickListener = onClickListener;
        this.bean = bean;
    }

    // 根据已同意的协议版本决定是否弹窗
    public static void showIfNeeded(ProtocolBean bean, Activity context, View.OnClickListener onAgree) {
        // A null bean or a non-zero code counts as "no protocol info", so only the first-open
        // check applies and no update dialog is possible.
        if (bean == null || bean.getCode() != 0) {
            // 无协议信息：首次打开时弹出基础弹窗；否则直接回调
            int savedVersion1 = MmkvPrefs.getIntWithContext(BTApp.getContext(), "first_open_private_1", -1);
            if (savedVersion1 == -1) {
                Dialog dialog = new SplashTipDialog(context, onAgree, null);
                dialog.show();
                VdsAgent.showDialog(dialog);
            } else {
                // The listener gets a null view here, so it must not rely on its argument.
                if (onAgree != null) onAgree.onClick(null);
            }
            return;
        }
        int savedVersion = MmkvPrefs.getIntWithContext(BTApp.getContext(), "first_open_private_1", -1);
        // 首次（未保存过）——直接走 SplashTipDialog 首次协议展示
        if (savedVersion == -1) {
            Dialog dialog = new SplashTipDialog(context, onAgree, bean);
            dialog.show();
            VdsAgent.showDialog(dialog);
            return;
        }
        // Example: stored version 2 and ysVersionCode 3 shows SplashUpdateDialog. Stored 3 or
        // higher skips all dialogs and calls onAgree directly.
        if (savedVersion < bean.getYsVersionCode()) {
            Dialog upd = new SplashUpdateDialog(context, onAgree, bean);
            upd.show();
            VdsAgent.showDialog(upd);
        } else {
            if (onAgree != null) onAgree.onClick(null);
        }
    }



    /**
     * Cancel neither stores anything nor calls the listener, so the dialog appears again on the
     * next launch.
     */
    private void onCancelClick(View view) {
        VdsAgent.lambdaOnClick(view);
        CollectToGioManager.INSTANCE.uploadWithLogin("satrt_page_privacy_cancel_click_count");
        //退出app
        activity.finish();
    }

    private void onAgreeClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (bean != null) {
            // The version is saved before dismiss and the callback, so a later showIfNeeded call
            // already sees the agreed version.
            MmkvPrefs.putInt("first_open_private_1", bean.getYsVersionCode());
        } else {
            MmkvPrefs.putInt("first_open_private_1", 1);
        }
        MmkvPrefs.putBoolean("first_private_agree", true);
        dismiss();
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        CollectToGioManager.INSTANCE.uploadWithLogin("satrt_page_privacy_agree_click_count");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        if (win != null) {
            // Zero decor padding and MATCH_PARENT width make the dialog span the full screen
            // width.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        binding = DialogSplashBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        
        String serviceText = BTApp.getInstances().getString(R.string.string_agreement_first);
        final SpannableStringBuilder style = new SpannableStringBuilder(serviceText);
        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                // 服务协议
                WebActivity.jump(activity, "https://share.example/protocol/services");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                // 隐私政策
                WebActivity.jump(activity, UrlConstants.PRIVACY_POLICY_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        };

        // The offsets are fixed character positions in the string resource: 14 to 20 and 21 to 27,
        // with the end index exclusive. SpannableStringBuilder throws IndexOutOfBoundsException if
        // the text is shorter than 27 characters, so changing the string needs matching offsets.
        style.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#1A8EF1")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#1A8EF1")), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the ranges
        // are only coloured.
        binding.firstText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.firstText.setText(style);
        // A transparent highlight hides the background flash a tapped span would otherwise get.
        binding.firstText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        binding.noText.setOnClickListener(this::onCancelClick);
        binding.okText.setOnClickListener(this::onAgreeClick);
        // With cancel and outside-touch disabled, the only ways out are the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        CollectToGioManager.INSTANCE.uploadWithLogin("satrt_page_privacy_pageview_count");
    }


}
