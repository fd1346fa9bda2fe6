/*
 * Keeps this text view enabled only while each bound EditText that is shown, along with all its
 * ancestors, has text. bindInputs moves a shared TextWatcher from the old inputs to the new ones
 * and re-evaluates, and every later edit re-runs the check. Visibility changes alone do not
 * trigger it, so call bindInputs again after showing or hiding an input.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 提交按钮：绑定的输入框中显示的全部有内容时才可点击
 */
public class CommitTextView extends AppCompatTextView {

    private EditText[] inputs = new EditText[0];

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateEnabled();
        }
    };

    public CommitTextView(Context context) {
        super(context);
    }

    public CommitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindInputs(EditText... editTexts) {
        for (EditText input : inputs) {
            input.removeTextChangedListener(watcher);
        }
        // Null means no inputs; with an empty array nothing is missing and the view is enabled.
        inputs = editTexts == null ? new EditText[0] : editTexts;
        for (EditText input : inputs) {
            input.addTextChangedListener(watcher);
        }
        updateEnabled();
    }

    private void updateEnabled() {
        boolean filled = true;
        for (EditText input : inputs) {
            // An empty input blocks the button only when it is visible; a hidden empty field is
            // skipped.
            if (TextUtils.isEmpty(input.getText()) && !hidden(input)) {
                filled = false;
                break;
            }
        }
        setEnabled(filled);
    }

    /** The input or a view holding it is not visible (isShown() is false before the window is attached). */
    private static boolean hidden(View view) {
        // Climbs parent by parent and stops at the first parent that is not a View, such as the
        // window root.
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getVisibility() != VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
