// Stand-in for Android-PickerView's BasePickerView: the pop-up at the bottom of the screen that holds
// the custom layout (or a cancel/confirm bar) and a row of wheels. The wheels are framework
// NumberPickers: text size (Android 10+), labels, offsets and gravity apply; line spacing and divider
// colour are kept in the options but the NumberPicker draws its own rows and dividers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final Dialog dialog;
    /** The row the wheels are added to. */
    protected final LinearLayout wheelsLayout;

    protected BasePickerView(PickerOptions options, String wheelsContainerIdName) {
        mPickerOptions = options;
        context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ViewGroup wheelsParent = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            int id = context.getResources().getIdentifier(wheelsContainerIdName, "id", context.getPackageName());
            View container = id != 0 ? custom.findViewById(id) : null;
            if (container instanceof ViewGroup) wheelsParent = (ViewGroup) container;
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            root.addView(createButtonBar());
        }
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(options.gravity);
        wheelsParent.addView(wheelsLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    private View createButtonBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(12);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(context);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        return bar;
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** A wheel for column index (0-based), with the text size and offset of the options. */
    protected NumberPicker addWheel(int index) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (mPickerOptions.textSizeContent > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        if (index < mPickerOptions.xOffsets.length) wheel.setTranslationX(mPickerOptions.xOffsets[index]);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = dp(8);
        lp.rightMargin = dp(8);
        wheelsLayout.addView(wheel, lp);
        return wheel;
    }

    /** Sets the wheel to min..max, showing texts[i] for min + i. */
    protected static void setWheelValues(NumberPicker wheel, int min, int max, String[] texts) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(texts);
    }

    /** Calls the select listener with what the wheels show. */
    public abstract void returnData();

    public void show() {
        dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
