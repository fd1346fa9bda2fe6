/*
 * A logout confirmation built on OKDialog that changes only the four texts, after the parent has
 * set up its views.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 退出登录确认框：OKDialog 换上退出登录的文案，确认/取消交给监听
 */
public class LoginOutDialog extends OKDialog {

    public LoginOutDialog(@NonNull Context context, @NonNull OkDialogListener okDialogListener) {
        super(context, okDialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set after super.onCreate, so they replace whatever the parent put in the same
        // views.
        getBinding().titleText.setText("退出登录");
        getBinding().contentText.setText("确定要退出当前账号吗？");
        getBinding().tvOk.setText("退出");
        getBinding().cancelButton.setText("取消");
    }
}
