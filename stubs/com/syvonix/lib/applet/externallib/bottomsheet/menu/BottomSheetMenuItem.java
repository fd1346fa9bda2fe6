// Stand-in for the shaded BottomSheet library (com.kennyc.bottomsheet, repackaged under
// externallib.bottomsheet; not served): a plain menu item (id, title, icon) for the sheet's list.
package com.syvonix.lib.applet.externallib.bottomsheet.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class BottomSheetMenuItem implements MenuItem {

    private final Context context;
    private final int id;
    private CharSequence title;
    private Drawable icon;
    private Intent intent;
    private boolean enabled = true;
    private boolean visible = true;
    private boolean checkable;
    private boolean checked;

    public BottomSheetMenuItem(Context context, int id, CharSequence title, Drawable icon) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override public int getItemId() { return id; }
    @Override public int getGroupId() { return 0; }
    @Override public int getOrder() { return id; }
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    @Override public MenuItem setTitle(int title) { this.title = context.getString(title); return this; }
    @Override public CharSequence getTitle() { return title; }
    /**
     * The condensed title is not kept, so getTitleCondensed always gives the full title, while
     * MenuItem's contract gives the condensed title once one is set.
     */
    @Override public MenuItem setTitleCondensed(CharSequence title) { return this; }
    @Override public CharSequence getTitleCondensed() { return title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public MenuItem setIcon(int iconRes) { this.icon = context.getDrawable(iconRes); return this; }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    /**
     * Shortcuts are not kept here, so both shortcut getters always give 0 instead of the
     * characters set, as MenuItem's contract has them.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean checked) { this.checked = checked; return this; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    /**
     * The click listener is dropped and never called, whereas MenuItem's contract has it called
     * when the item is invoked.
     */
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    @Override public MenuItem setActionView(View view) { return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
