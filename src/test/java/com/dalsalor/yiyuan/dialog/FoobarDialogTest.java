/*
 * Drives the About screen under Robolectric until it shows the debug panel, then checks the
 * panel's info text and its web-page field. The info text is built from BTApp's version fields,
 * the channel JSON and the package name. The channel is set before the activity is built, so it is
 * in place by the time the panel reads it. The main looper is drained after the taps so the shown
 * dialog is the latest one when ShadowDialog is asked for it.
 */
package com.dalsalor.yiyuan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.user.activity.AboutActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Seven taps on the About screen's icon open the debug panel; it shows build and channel and opens a typed web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class FoobarDialogTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void thePanelShowsTheBuildAndOpensAWebPage() {
        ChannelManager.Companion.getInstance().setChannel("{\"spreadChannel\":\"YY-t43\"}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The count must reach seven; with fewer taps no FoobarDialog is shown, and the cast below
        // fails.
        for (int i = 0; i < 7; i++) {
            about.findViewById(R.id.right_icon).performClick();
        }
        // Runs work posted to the main looper, so a dialog shown through a posted step exists
        // before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        FoobarDialog panel = (FoobarDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        String info = panel.binding.tvInfo.getText().toString();
        // The first argument is the failure message, so a failed check prints the whole info text.
        assertTrue(info, info.contains("版本号 : " + BTApp.versionCode + "   版本名称 : " + BTApp.version));
        assertTrue(info, info.contains("渠道信息 : {\"spreadChannel\":\"YY-t43\"}"));
        assertTrue(info, info.contains("包名 : " + about.getPackageName()));

        ((EditText) panel.findViewById(R.id.weburl)).setText(" http://127.0.0.1:9/h5/debug ");
        panel.findViewById(R.id.goweb).performClick();

        // Pops the intent recorded on the About activity, which shows the panel starts the page
        // from its host.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/h5/debug", next.getStringExtra("url"));
        // The panel closes itself once the page is started.
        assertFalse(panel.isShowing());
    }
}
