/*
 * Confirmation dialog that reuses OKDialog's layout and listener, shows the given message in the
 * body, hides the title and relabels the confirm and cancel buttons.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.norteria.webgame.R;

public class XiaoHaoDialog extends OKDialog {

    public String message;
    public XiaoHaoDialog(@NonNull Context context, @NonNull OkDialogListener okDialogListener, String message) {
        super(context, okDialogListener);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogOkBinding binding = getBinding();

        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to setText.
        binding.contentView.setText(""+message);

        binding.titleView.setTextColor(Color.parseColor("#141C20"));
        binding.titleView.setText("");
        binding.titleView.setVisibility(View.GONE);
        binding.titleView.setTextSize(15);

        binding.confirmButton.setText("确定");
        binding.confirmButton.setTextColor(ColorConvertUtils.getColor(R.color.appColor));
        binding.cancelButton.setText("我想想");
    }
}
