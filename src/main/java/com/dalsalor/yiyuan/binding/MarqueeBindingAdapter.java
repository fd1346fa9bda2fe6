package com.dalsalor.yiyuan.binding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Data binding adapters for single-line scrolling (marquee) text and the layout values that go
 * with it.
 */
public class MarqueeBindingAdapter {

    /**
     * A TextView scrolls only while it is single-line, ellipsized as marquee and selected, so all
     * three are set together. A null or false value turns the scrolling off again.
     */
    @BindingAdapter(value = "marquee_enabled", requireAll = false)
    public static void setMarqueeEnabled(TextView view, Boolean enabled) {
        if (view == null) {
            return;
        }
        boolean on = enabled != null && enabled;
        if (on) {
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setMarqueeRepeatLimit(-1);
        } else {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        view.setSelected(on);
    }

    // The selected state starts or stops a marquee that the view already has.
    @BindingAdapter(value = "marquee_selected")
    public static void setSelected(View view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
    }

    /**
     * Margins are in pixels. Views whose params don't support margins are left unchanged.
     */
    @BindingAdapter(value = {"marquee_margin_top", "marquee_margin_start"}, requireAll = false)
    public static void setMarqueeMargins(View view, int marginTop, int marginStart) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = marginTop;
        params.setMarginStart(marginStart);
        view.setLayoutParams(params);
    }
}
