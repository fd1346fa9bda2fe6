/*
 * Builds one tab-bar cell in code: an icon over a small label, plus a red dot and a red pill badge
 * layered on top. setInfo decodes the two icon files and sets the label. setSelected and setColors
 * store state, then call refresh, which picks the label colour and the bitmap to show. The dot and
 * the badge start hidden and are toggled on their own by setRedDot and setBadge.
 */
package com.syvonix.lib.applet.page.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.lib.applet.model.TabItemInfo;

/** One item of the tab bar: icon (normal/selected), label and a red dot. */
public class TabItemView extends FrameLayout {

    private final ImageView iconView;
    private final TextView labelView;
    private final View redDot;
    private TabItemInfo info;
    private Bitmap icon;
    private Bitmap selectedIcon;
    private int color = Color.parseColor("#7A7E83");
    private int selectedColor = Color.parseColor("#3CC51F");
    private boolean selected;
    private final TextView badgeView;

    public TabItemView(Context context) {
        super(context);
        // The icon and label are stacked in a centred column that fills the frame, so the dot and
        // badge can be laid over it.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        // Sizes are dp values turned into pixels. With density 2.0 the icon is 48 px square.
        int iconSize = dp(24);
        column.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelView.setGravity(Gravity.CENTER);
        column.addView(labelView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL, the left margin moves the 8 dp dot 14 dp right of centre. Since
        // the 24 dp icon reaches 12 dp either side, the dot sits near its top-right corner.
        dotParams.leftMargin = dp(14);
        dotParams.topMargin = dp(4);
        addView(redDot, dotParams);
        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(Color.RED);
        pill.setCornerRadius(dp(8));
        badgeView.setBackground(pill);
        badgeView.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The badge starts 22 dp right of centre, further out than the dot, and grows to the right
        // as its text widens.
        badgeParams.leftMargin = dp(22);
        badgeParams.topMargin = dp(2);
        addView(badgeView, badgeParams);
    }

    private int dp(float value) {
        // Rounds instead of truncating: 24 dp at density 2.75 gives exactly 66 px, and 8 dp gives
        // 22 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public int getColor() { return color; }

    public int getSelectedColor() { return selectedColor; }

    public void setColors(int color, int selectedColor) {
        this.color = color;
        this.selectedColor = selectedColor;
        // Repaints at once so new colours apply to the current selection state.
        refresh();
    }

    /** Icons are file paths already resolved to local files (null: no icon). */
    public void setInfo(TabItemInfo info, String iconFile, String selectedIconFile) {
        this.info = info;
        labelView.setText(info.text);
        if (iconFile != null) icon = BitmapFactory.decodeFile(iconFile);
        if (selectedIconFile != null) selectedIcon = BitmapFactory.decodeFile(selectedIconFile);
        // The icon slot collapses only when neither bitmap is present, so the label moves up to
        // the centre.
        iconView.setVisibility(icon == null && selectedIcon == null ? GONE : VISIBLE);
        refresh();
    }

    public TabItemInfo getInfo() { return info; }

    public String getPagePath() { return info == null ? null : info.pagePath; }

    public void setLabel(String text) {
        // Writes the text into the info object as well, so getInfo reflects the new label.
        if (info != null) info.text = text;
        labelView.setText(text);
    }

    public void setRedDot(boolean show) { redDot.setVisibility(show ? VISIBLE : GONE); }

    /** The tab's badge text; null removes it. */
    public void setBadge(String text) {
        badgeView.setText(text);
        badgeView.setVisibility(text == null ? GONE : VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the View's own selected state; the field copy drives refresh.
        super.setSelected(selected);
        this.selected = selected;
        refresh();
    }

    private void refresh() {
        labelView.setTextColor(selected ? selectedColor : color);
        // A selected tab with no selected icon falls back to the normal icon.
        Bitmap bitmap = selected && selectedIcon != null ? selectedIcon : icon;
        iconView.setImageBitmap(bitmap);
    }
}
