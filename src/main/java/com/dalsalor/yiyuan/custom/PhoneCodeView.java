/*
 * Four-character verification code input in which an EditText collects typing and every change is
 * moved into the codes list, with the field then cleared. updateViews mirrors that list into four
 * text boxes, highlights the underline of the next slot and tells the listener whether the code is
 * complete. A delete key press removes the last entry. initView must run first, since every view
 * field and listener comes from its binding.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.yiyuan.databinding.LayoutPhoneCodeBinding;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.norteria.webgame.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeView extends RelativeLayout {
    public Context context;
    public LayoutPhoneCodeBinding binding;
    /**
     * Stored characters in entry order, never more than four; the digit boxes and getPhoneCode
     * both read only this list.
     */
    public List<String> codes = new ArrayList<>();
    public InputMethodManager inputMethodManager;
    public TextView code1;
    public TextView code2;
    public TextView code3;
    public TextView code4;
    public EditText inputEdit;
    public OnInputListener listener;
    public View underline1;
    public View underline2;
    public View underline3;
    public View underline4;

    public PhoneCodeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding = LayoutPhoneCodeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindViews();
        setupListeners();
    }

    public final void bindViews() {
        code1 = binding.codeText1;
        code2 = binding.codeText2;
        code3 = binding.codeText3;
        code4 = binding.codeText4;
        inputEdit = binding.codeEdit;
        underline1 = binding.divider1;
        underline2 = binding.divider2;
        underline3 = binding.divider3;
        underline4 = binding.divider4;
    }


    public final void setupListeners() {
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below calls this method again with empty text, and this early
                // return ends that second pass.
                if (s == null || s.length() <= 0) {
                    return;
                }
                //把当前输入框清空，
                inputEdit.setText("");
                // Once four characters are stored, new input is still cleared from the field but
                // dropped, and the views are not refreshed.
                if (codes.size() < 4) {
                    if (s.toString().length() > 1) {
                        // 处理粘贴过来的字符;
                        for (int i = 0; i < s.toString().length(); i++) {
                            // Pasted text fills only the free slots; e.g. with "9" stored, pasting
                            // "123456" stores 9,1,2,3 and discards the rest.
                            if (codes.size() < 4) {
                                codes.add("" + s.toString().charAt(i));
                            }
                        }
                    } else {
                        codes.add(s.toString());
                    }
                    updateViews();
                }
            }
        });

        inputEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down DEL is consumed, and only while a character is stored; with an
                // empty list it returns false so the EditText handles the key normally.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        updateViews();
                        return true;
                    }
                }
                return false;
            }

        });
    }


    /***
     * 通知监听器
     */
    public final void notifyListener() {
        if (listener == null) {
            return;
        }

        // Runs after every edit, so onCodeIncomplete is sent on each keystroke before the fourth
        // and again whenever a character is removed from a full code.
        if (codes.size() == 4) {
            listener.onCodeComplete(getPhoneCode());
        } else {
            listener.onCodeIncomplete();
        }
    }

    /**
     * 更新下划线的颜色
     */
    public final void updateUnderlines() {
        int grey = Color.parseColor("#CACACC");
        int color = ColorConvertUtils.getColor(R.color.appColor);
        //先全部都更新成灰色
        underline1.setBackgroundColor(grey);
        underline2.setBackgroundColor(grey);
        underline3.setBackgroundColor(grey);
        underline4.setBackgroundColor(grey);
        // After resetting all four to grey, the underline of the slot the next character goes into
        // is highlighted; sizes 3 and 4 both highlight the fourth underline, as there is no fifth
        // slot.
        if (codes.size() == 0) {
            underline1.setBackgroundColor(color);
        }
        if (codes.size() == 1) {
            underline2.setBackgroundColor(color);
        }
        if (codes.size() == 2) {
            underline3.setBackgroundColor(color);
        }
        if (codes.size() >= 3) {
            underline4.setBackgroundColor(color);
        }
    }

    public void showKeyboard() {
        if (inputMethodManager != null) {
            if (inputEdit != null) {
                // The keyboard request and focus change run 200 ms later through the edit field's
                // message queue, and only when both the input method manager and the field exist.
                inputEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputMethodManager.showSoftInput(inputEdit, 0);
                        inputEdit.setFocusable(true);
                        inputEdit.setFocusableInTouchMode(true);
                        inputEdit.requestFocus();
                    }
                }, 200L);
            }
        }
    }


    public interface OnInputListener {
        /***
         * 输入完成回调
         *
         * @param code
         */
        void onCodeComplete(String code);

        /***
         * 输入不完整回调
         */
        void onCodeIncomplete();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /**
     * Joins the stored entries in order; the result is empty when nothing is entered and shorter
     * than four characters while incomplete.
     */
    public String getPhoneCode() {
        StringBuilder phoneCode = new StringBuilder();
        for (String code : codes) {
            phoneCode.append(code);
        }
        return phoneCode.toString();
    }
    /**
     * Slots past the current count are blanked so a removed character's box empties; every edit
     * path ends here, which also refreshes the underlines and notifies the listener.
     */
    public final void updateViews() {
        String text1 = codes.size() >= 1 ? codes.get(0) : "";
        String text2 = codes.size() >= 2 ? codes.get(1) : "";
        String text3 = codes.size() >= 3 ? codes.get(2) : "";
        String text4 = codes.size() >= 4 ? codes.get(3) : "";
        //更新数字
        code1.setText(text1);
        code2.setText(text2);
        code3.setText(text3);
        code4.setText(text4);
        //更新下划线颜色
        updateUnderlines();
        notifyListener();
    }

}
