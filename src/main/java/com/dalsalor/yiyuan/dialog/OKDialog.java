/*
 * Base confirm/cancel dialog that inflates DialogOkBinding in onCreate. It wires every
 * confirm-like view to one handler and every cancel-like view to another, and each handler closes
 * the dialog before calling the listener. The binding field is only assigned in onCreate, so
 * getBinding() and custom() both return null until the dialog has been created.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.norteria.kapaiougdt00.R;

/**
 * 确认/取消对话框：子类在 super.onCreate 之后通过 getBinding() 改文案，按钮点击交给监听并关闭
 */
public class OKDialog extends Dialog {

    public interface OkDialogListener {
        void onOk();

        void onCancel();
    }

    /**
     * 以 onConfirm 表示确认的监听
     */
    public interface OnDialogClickListener extends OkDialogListener {
        /**
         * Lets a caller implement only the confirm callback under this name: the default onOk
         * forwards to it, while onCancel still has to be written.
         */
        void onConfirm();

        @Override
        default void onOk() {
            onConfirm();
        }
    }

    /**
     * Fixed at construction and declared non-null; both click handlers call it after dismiss().
     */
    protected final OkDialogListener okDialogListener;
    private DialogOkBinding binding;

    public OKDialog(@NonNull Context context, @NonNull OkDialogListener okDialogListener) {
        super(context, R.style.customDialog_1);
        this.okDialogListener = okDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogOkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View.OnClickListener confirm = v -> {
            dismiss();
            okDialogListener.onOk();
        };
        View.OnClickListener cancel = v -> {
            dismiss();
            okDialogListener.onCancel();
        };
        // 布局中确认/取消按钮的各个别名都接到同一处理
        binding.okButton.setOnClickListener(confirm);
        binding.confirmButton.setOnClickListener(confirm);
        binding.confirmText.setOnClickListener(confirm);
        binding.btnConfirm.setOnClickListener(confirm);
        binding.tvOk.setOnClickListener(confirm);
        binding.cancelButton.setOnClickListener(cancel);
        binding.cancelText.setOnClickListener(cancel);
        binding.btnCancel.setOnClickListener(cancel);
        binding.tvCancel.setOnClickListener(cancel);
    }

    public DialogOkBinding getBinding() {
        return binding;
    }

    public DialogOkBinding custom() {
        return binding;
    }
}
