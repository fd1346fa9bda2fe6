/*
 * Shows a gift code with a text label and, on tap, copies the raw code to the clipboard, shows a
 * confirmation message and closes. After closing it calls the optional callback, passing a null
 * view.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogGiftcopyBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import app.util3.ClipboardUtil;
import app.util3.MessageUtil;

public class GiftCopyDialog extends Dialog {
    public String giftCode;
    public View.OnClickListener copyCallback;

    public GiftCopyDialog(@NonNull Context context, String giftCode, View.OnClickListener copyCallback) {
        super(context, R.style.customDialog_1);
        this.giftCode = giftCode;
        this.copyCallback = copyCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGiftcopyBinding binding = DialogGiftcopyBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The label is only for display. The clipboard receives giftCode without it.
        binding.codeText.setText("礼包码  " + giftCode);

        binding.copyText.setOnClickListener((v) ->onCopyClick(v));
    }

    /**
     * The callback runs after dismiss() and receives null as its view, so it must not rely on the
     * view argument.
     */
    private void onCopyClick(View v) {
        VdsAgent.lambdaOnClick(v);
        ClipboardUtil.copyText(getContext(), giftCode);
        MessageUtil.showMessageWithContext(getContext(), "已复制到粘贴板");
        dismiss();
        if (copyCallback != null){
            copyCallback.onClick(null);
        }
    }
}
