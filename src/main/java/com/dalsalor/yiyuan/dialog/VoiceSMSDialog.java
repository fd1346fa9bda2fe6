/*
 * Small dialog with a close button and a confirm button. Close only dismisses it; confirm
 * dismisses it and forwards the click to the listener passed in.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogVoicesmsBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class VoiceSMSDialog extends Dialog {
    public View.OnClickListener onClickListener;

    public VoiceSMSDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context, R.style.customDialog_1);
        this.onClickListener = onClickListener;
    }

    private void onCloseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    /**
     * Without a listener the confirm tap does nothing at all, not even dismiss, so only the close
     * button can close the dialog. With a listener, the dialog is dismissed before the callback
     * runs.
     */
    private void onConfirmClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (onClickListener != null) {
            dismiss();
            onClickListener.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogVoicesmsBinding binding = DialogVoicesmsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }
}
