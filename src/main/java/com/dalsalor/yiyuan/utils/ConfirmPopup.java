/*
 * Builds a centered, focusable confirmation popup from a layout and shows it over the given root
 * view, after checking that the title is set and that at least one button label is present. Empty
 * subtitle or button labels hide the matching views. Each button dismisses the popup through the
 * static field and then calls the matching listener method. The activity window is dimmed to half
 * alpha just before showing, and the dismiss listener restores full alpha however the popup
 * closes.
 */
package com.dalsalor.yiyuan.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norteria.kapaiougdt00.R;

//标题必须赋值，左右按钮文字不能同时为空；内容或按钮文字为空时，对应控件不显示
//左边按钮点击回调onCancel，右边按钮点击回调onConfirm
public class ConfirmPopup {

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Static and replaced on every show, so click handlers dismiss whichever popup was shown last,
     * not necessarily their own.
     */
    public static PopupWindow popupWindow;

    public static void showConfirmPopup(Activity context, String title, View rootView, ConfirmListener confirmListener, String subTitle, String leftText, String rightText) {

        if (TextUtils.isEmpty(title)) {
            AppLogUtil.log("ShowNoYesPopUtils", "title不能为空");
            return;
        }
        // When both labels are empty, nothing is inflated or shown and the listener is never
        // called.
        if (StringUtils.isEmpty(leftText) && StringUtils.isEmpty(rightText)) {
            AppLogUtil.log("ShowNoYesPopUtils", "按钮不能同时为空");
            return;
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_app_base, null);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_content = popView.findViewById(R.id.tv_content);
        TextView tv_cancel = popView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popView.findViewById(R.id.tv_confirm);
        View v = popView.findViewById(R.id.v);
        tv_title.setText(title);

        if (!StringUtils.isEmpty(subTitle)) {
            tv_content.setText(subTitle);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(leftText)) {
            tv_cancel.setText(leftText);
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
            // Hiding either button also hides view v, so v stays visible only when both buttons
            // are shown.
            v.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(rightText)) {
            tv_confirm.setText(rightText);
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
        }

        // Dismissing first fires the dismiss listener, which restores window alpha before the
        // caller's onCancel runs.
        tv_cancel.setOnClickListener(v1 -> {
            popupWindow.dismiss();
            confirmListener.onCancel();
        });

        tv_confirm.setOnClickListener(v1 -> {
            popupWindow.dismiss();
            confirmListener.onConfirm();
        });


        // The width is 8/9 of the cached screen width in integer math, for example 1080 * 8 / 9 =
        // 960 px, and the height wraps the content.
        popupWindow = new PopupWindow(popView, ScreenSizeUtils.getScreenWidth(context) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                AppUtils.setWindowAlpha(context, 1.0f);
            }
        });
        // Dimming happens before showing, and only onDismiss undoes it, so every path that closes
        // the popup returns alpha to 1.0.
        AppUtils.setWindowAlpha(context, 0.5f);

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

}
