// Stand-in for Tencent GDT's conversion-tracking SDK class com.qq.gdt.action.GDTAction (vendor AAR,
// not served): nothing is sent. No ad click led to this install, so there is no click id (empty).
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {
    private GDTAction() {
    }

    public static String getClickID(Context context) {
        return "";
    }
}
