/*
 * Builds and starts an intent to a screen where the user can change this app's permissions. On
 * Xiaomi devices it uses the MIUI permission editor when some activity can handle it, and
 * otherwise the system app-details page. A lazily created singleton holds the one instance.
 */
package com.norteria.webgame.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's permission page, where the user allows creating desktop shortcuts.
 */
public class ShortcutSettingPager {
    private static volatile ShortcutSettingPager instance;

    private ShortcutSettingPager() {
    }

    public static ShortcutSettingPager getInstance() {
        if (instance == null) {
            synchronized (ShortcutSettingPager.class) {
                if (instance == null) {
                    instance = new ShortcutSettingPager();
                }
            }
        }
        return instance;
    }

    public void jumper(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        // The manufacturer is compared case-insensitively, so "Xiaomi" and "XIAOMI" both take the
        // MIUI branch.
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            // MIUI keeps the shortcut permission on its own permission editor
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
            // resolveActivity returns null when no installed activity answers the MIUI action, so
            // the app-details page is used instead of a start that would fail.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = detailsIntent(context);
            }
        } else {
            intent = detailsIntent(context);
        }
        // NEW_TASK lets the start work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failed start is printed and swallowed, so jumper never throws to its caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Intent detailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
