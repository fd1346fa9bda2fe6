/*
 * Builds one TabItemView per tab listed in AppConfig, with colours from the config style strings
 * and icon paths resolved to local files. A tap only forwards the tab's index and current info to
 * the listener. The highlighted tab changes solely through selectTab, which records currentIndex.
 * Later updates (setStyle, updateItem and the label, badge and dot setters) edit the existing
 * items in place, and a top border is drawn in onDraw once setStyle gives a border style.
 */
package com.syvonix.lib.applet.page.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.model.TabItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar of an applet (app-config "tabBar"): one item per tab page; a tap tells the
 * listener, the page selects the tab it shows (selectTab).
 */
public class TabBarView extends LinearLayout {

    public interface TabBarListener {
        void onTabItemTap(int index, @Nullable TabItemInfo tabItemInfo);
    }

    private final AppConfig appConfig;
    private final List<TabItemView> items = new ArrayList<>();
    private TabBarListener listener;
    /**
     * -1 until selectTab finds a tab, and getCurrentTabItemView returns null while it is.
     */
    private int currentIndex = -1;

    public TabBarView(Context context, AppConfig appConfig) {
        super(context);
        this.appConfig = appConfig;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // An unparsable config value falls back, for example an invalid background string gives
        // white.
        setBackgroundColor(parse(appConfig.getTabBarStyle("backgroundColor", "#FFFFFF"), Color.WHITE));
        int color = parse(appConfig.getTabBarStyle("color", "#7A7E83"), Color.GRAY);
        int selectedColor = parse(appConfig.getTabBarStyle("selectedColor", "#3CC51F"), Color.GREEN);
        List<TabItemInfo> list = appConfig.getTabItemList();
        for (int i = 0; i < list.size(); i++) {
            TabItemInfo info = list.get(i);
            TabItemView item = new TabItemView(context);
            item.setColors(color, selectedColor);
            item.setInfo(info, localFile(info.iconPath), localFile(info.selectedIconPath));
            final int index = i;
            // Reads the item's info at tap time, so text or icons changed by updateItem reach the
            // listener; the tap itself selects nothing.
            item.setOnClickListener(v -> {
                if (listener != null) listener.onTabItemTap(index, items.get(index).getInfo());
            });
            items.add(item);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * Any RuntimeException from parsing, such as an unknown colour name, returns the fallback.
     */
    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Nullable
    private String localFile(String path) {
        // Null or empty paths skip the lookup and give null.
        if (path == null || path.isEmpty()) return null;
        return appConfig.getLocalFileAbsolutePath(getContext(), path);
    }

    public void setTabBarListener(TabBarListener listener) { this.listener = listener; }

    /** Selects the tab of the given index, or (index < 0) the one whose page is url. */
    public void selectTab(String url, int index) {
        // An out-of-range index falls back to matching url by page path: with path "pages/a", url
        // "pages/a" and "pages/a?id=1" match but "pages/ab" does not, because a prefix counts only
        // when "?" follows it.
        if (index < 0 || index >= items.size()) {
            index = -1;
            for (int i = 0; i < items.size(); i++) {
                String path = items.get(i).getPagePath();
                if (path != null && url != null && (url.equals(path) || url.startsWith(path + "?"))) {
                    index = i;
                    break;
                }
            }
        }
        // No match leaves both the highlighted tab and currentIndex unchanged.
        if (index < 0) return;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        currentIndex = index;
    }

    @Nullable
    public TabItemView getCurrentTabItemView() {
        return currentIndex >= 0 && currentIndex < items.size() ? items.get(currentIndex) : null;
    }

    /** setTabBarStyle: text colours, background and top border ("black"/"white"); empty keeps the current one. */
    public void setStyle(String color, String selectedColor, String backgroundColor, String borderStyle) {
        for (TabItemView item : items) {
            // Integer.MIN_VALUE marks a colour that is missing or fails to parse, and the item
            // then keeps its current colour.
            int normal = color == null || color.isEmpty() ? Integer.MIN_VALUE : parse(color, Integer.MIN_VALUE);
            int selected = selectedColor == null || selectedColor.isEmpty() ? Integer.MIN_VALUE : parse(selectedColor, Integer.MIN_VALUE);
            item.setColors(normal == Integer.MIN_VALUE ? item.getColor() : normal,
                    selected == Integer.MIN_VALUE ? item.getSelectedColor() : selected);
        }
        if (backgroundColor != null && !backgroundColor.isEmpty()) {
            setBackgroundColor(parse(backgroundColor, Color.WHITE));
        }
        // Other border values leave the border as it is; "black" draws a translucent dark line.
        if ("white".equals(borderStyle) || "black".equals(borderStyle)) {
            topBorderColor = "white".equals(borderStyle) ? Color.WHITE : Color.parseColor("#1A000000");
            // LinearLayout skips onDraw by default, so drawing must be enabled for the border to
            // appear.
            setWillNotDraw(false);
            invalidate();
        }
    }

    private int topBorderColor = Color.TRANSPARENT;
    private final android.graphics.Paint borderPaint = new android.graphics.Paint();

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (topBorderColor != Color.TRANSPARENT) {
            borderPaint.setColor(topBorderColor);
            // The line is half a dp but at least one pixel: density 3 gives 1.5 px, density 1
            // gives 1 px.
            canvas.drawRect(0, 0, getWidth(), Math.max(1, getResources().getDisplayMetrics().density / 2), borderPaint);
        }
    }

    /**
     * Indexes outside the tab list are ignored, here and in the badge and red-dot setters.
     */
    public void setItemLabel(int index, String text) {
        if (index >= 0 && index < items.size()) items.get(index).setLabel(text);
    }

    public void setBadge(int index, String text) {
        if (index >= 0 && index < items.size()) items.get(index).setBadge(text);
    }

    public void setRedDot(int index, boolean enable) {
        if (index >= 0 && index < items.size()) items.get(index).setRedDot(enable);
    }

    /** setTabBarItem: index as the page sent it (a number in a string). */
    public void setItem(String index, String text, String iconPath, String selectedIconPath) {
        int i;
        try {
            // A non-numeric index such as "x" returns without change; a numeric one out of range
            // is dropped by updateItem.
            i = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return;
        }
        updateItem(i, iconPath, selectedIconPath, text);
    }

    public void updateItem(int index, String icon, String activeIcon, String text) {
        if (index < 0 || index >= items.size()) return;
        TabItemView item = items.get(index);
        TabItemInfo old = item.getInfo();
        // The page path is kept; a null or empty text or icon keeps the old value.
        TabItemInfo info = new TabItemInfo(old.pagePath,
                text != null && !text.isEmpty() ? text : old.text,
                icon != null && !icon.isEmpty() ? icon : old.iconPath,
                activeIcon != null && !activeIcon.isEmpty() ? activeIcon : old.selectedIconPath);
        item.setInfo(info, localFile(info.iconPath), localFile(info.selectedIconPath));
        // Re-applies the selected state to the rebuilt item so it still matches currentIndex.
        item.setSelected(index == currentIndex);
    }
}
