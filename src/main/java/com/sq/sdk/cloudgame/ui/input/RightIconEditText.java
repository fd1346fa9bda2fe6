/*
 * Edit text with a clear icon on its right. The icon is the right compound drawable present at
 * construction. It is shown only while the field has focus and holds text, and a tap on it empties
 * the field. The other three compound drawables are snapshotted once in initCleanIcon and
 * reapplied on every change, so only the right slot ever toggles.
 */
package com.sq.sdk.cloudgame.ui.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

// 自定义EditText，右边增加一个清除图标按钮
public class RightIconEditText extends AppCompatEditText implements View.OnFocusChangeListener,TextWatcher {
    public Drawable compoundRightDrawable;                        //右侧按钮图片
    /**
     * Snapshot in left, top, right, bottom order; index 2 is the right slot.
     */
    public Drawable[] compoundDrawables;                        //四个方向的图片

    public RightIconEditText(Context context) {
        this(context,null);
    }
    public RightIconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RightIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCleanIcon();
    }

    //初始化，增加焦点改变监听
    public final void initCleanIcon() {
        compoundDrawables = getCompoundDrawables();
        compoundRightDrawable = compoundDrawables[2];        //得到图片资源

        setCleanIconVisible(false);                            //默认不显示清除按钮
        setOnFocusChangeListener(this);                        //设置焦点监听
    }

    /**
     * Does nothing when no icon was captured or set.
     */
    public void setCleanIconVisible(boolean visible) {
        if (compoundRightDrawable == null) {
            return;
        }

        Drawable rightDrawable = visible ? compoundRightDrawable : null;                //控制显示

        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3]);
    }

    /**
     * Replaces the icon and shows it at once when the field holds text, whatever the focus. An
     * empty field leaves the right slot empty.
     */
    public void setCompoundRightDrawable(Drawable rightDrawable) {
        compoundRightDrawable = rightDrawable;
        Drawable compoundDrawable = null;
        String   text             = getText().toString();
        //有输入内容，显示清除按钮
        if (text != null && text.length() > 0) {
            compoundDrawable = compoundRightDrawable;
        }
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawable, compoundDrawables[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            String text = getText().toString();
            boolean visible = text.length() > 0;
            setCleanIconVisible(visible);
        } else {
            setCleanIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String s1 = s.toString();

        setCleanIconVisible(s1.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (compoundRightDrawable != null) {
                // Hit test for the right drawable's band: x must lie between width minus compound
                // right padding and width minus plain right padding. For width 400, compound
                // padding 60 and padding 10, only x in (340, 390) clears. The touch is then
                // consumed, so the base handler does not see it.
                if ((getWidth() - getCompoundPaddingRight() < event.getX()) && (getWidth() - getPaddingRight() > event.getX())) {
                    setText("");            //清空文本输入框
                    setCleanIconVisible(false);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextChangeListener(TextChangeListener l) {
    }
    public interface TextChangeListener {
    }
}
