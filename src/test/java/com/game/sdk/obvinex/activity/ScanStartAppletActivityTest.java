package com.game.sdk.obvinex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.syvonix.lib.applet.modules.barcode.CaptureActivity;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The QR entry: the scan screen opens the scanner, and an empty scan is refused before the applet SDK
 * is asked (a scanned code goes on as a launched mini game does, MiniGameLaunchActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ScanStartAppletActivityTest {

    @Test
    public void emptyScanAsksForANewScan() {
        ScanStartAppletActivity screen = Robolectric.buildActivity(ScanStartAppletActivity.class).setup().get();
        screen.findViewById(R.id.btnScan).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", ""));

        assertEquals("二维码出现错误,请重新扫码", ShadowToast.getTextOfLatestToast());
    }
}
