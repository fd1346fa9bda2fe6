package com.game.sdk.obvinex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsalor.yiyuan.app.BTApp;
import com.game.sdk.bean.ObviNexBean;
import com.norteria.kapaiougdt00.R;
import com.syvonix.lib.applet.modules.barcode.CaptureActivity;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 33, the QR entry: the scan screen opens the scanner, and a scanned applet code goes to the applet SDK,
 * whose store key is not licensed, so the user is told and no applet opens; an empty scan is refused first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ScanStartAppletActivityTest {

    private ScanStartAppletActivity scanScreen() {
        ObviNexBean store = new ObviNexBean();
        store.setAppKey("store-sdk-key");
        store.setAppSecret("secret");
        store.setApiUrl("http://127.0.0.1:9/");
        store.setApiPrefix("/api/v1/mop/");
        BTApp.getInstances().setObviNexInitData(store, null, null);
        ScanStartAppletActivity screen = Robolectric.buildActivity(ScanStartAppletActivity.class).setup().get();
        screen.findViewById(R.id.btnScan).performClick();
        return screen;
    }

    @Test
    public void scannedAppletCodeIsRefusedByTheUnlicensedSdk() {
        ScanStartAppletActivity screen = scanScreen();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://applet.example/qr/501"));
        ShadowLooper.idleMainLooper();

        assertEquals("applet SDK is not initialized", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emptyScanAsksForANewScan() {
        ScanStartAppletActivity screen = scanScreen();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;

        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", ""));

        assertEquals("二维码出现错误,请重新扫码", ShadowToast.getTextOfLatestToast());
    }
}
