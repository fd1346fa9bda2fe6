/*
 * Holds one static anti-addiction handler. changeAntiAddiction forwards to it, and until register
 * is called it does nothing and never calls the callback.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.inter.StringCallBack;

public class RealInfoHand {
    private static OnChangeAntiAddiction sAddiction;
    public static void changeAntiAddiction(Activity mActivity,StringCallBack stringCallBack)
    {
        if (null != sAddiction) {
            sAddiction.doSome(mActivity,stringCallBack);
        }
    }

    /**
     * A later registration replaces the earlier one.
     */
    public static void register(OnChangeAntiAddiction addiction)
    {
        sAddiction = addiction;
    }

    public interface OnChangeAntiAddiction
    {

        void doSome(Activity mActivity,StringCallBack stringCallBack);
    }
}
