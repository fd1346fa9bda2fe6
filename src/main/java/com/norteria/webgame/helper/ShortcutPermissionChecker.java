package com.norteria.webgame.helper;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * Reads the launcher-shortcut permission on the makers that keep one, as a ShortcutPermission
 * PERMISSION_ value. Where the state cannot be read, PERMISSION_UNKNOWN lets ShortcutPermission
 * try the pin and check afterwards whether it took.
 */
public class ShortcutPermissionChecker {
    // MIUI's app-op for "create desktop shortcut"
    private static final int MIUI_OP_INSTALL_SHORTCUT = 10017;

    private static volatile ShortcutPermissionChecker instance;

    private ShortcutPermissionChecker() {
    }

    public static ShortcutPermissionChecker getInstance() {
        if (instance == null) {
            synchronized (ShortcutPermissionChecker.class) {
                if (instance == null) {
                    instance = new ShortcutPermissionChecker();
                }
            }
        }
        return instance;
    }

    public int checkOnMIUI(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (int) method.invoke(manager, MIUI_OP_INSTALL_SHORTCUT, Binder.getCallingUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return ShortcutPermission.PERMISSION_GRANTED;
            } else if (mode == AppOpsManager.MODE_IGNORED) {
                return ShortcutPermission.PERMISSION_DENIED;
            } else if (mode == AppOpsManager.MODE_DEFAULT) {
                return ShortcutPermission.PERMISSION_ASK;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ShortcutPermission.PERMISSION_UNKNOWN;
    }

    /**
     * EMUI keeps the state in its launcher, which does not expose it to apps.
     */
    public int checkOnEMUI(Context context) {
        return ShortcutPermission.PERMISSION_UNKNOWN;
    }

    /**
     * ColorOS keeps the state in its launcher, which does not expose it to apps.
     */
    public int checkOnOPPO(Context context) {
        return ShortcutPermission.PERMISSION_UNKNOWN;
    }

    /**
     * Funtouch OS keeps the state in its launcher, which does not expose it to apps.
     */
    public int checkOnVIVO(Context context) {
        return ShortcutPermission.PERMISSION_UNKNOWN;
    }
}
