/*
 * Drives the about page with the update check answered by canned JSON, then taps the update button
 * and looks at what appears. Each test registers a reply, opens the activity and waits for the
 * check to finish before the tap. The two replies differ in versionCode, 9999 against 1, which
 * decides between the update dialog and the up-to-date toast.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.databinding.ActivityAboutBinding;
import com.dalsalor.yiyuan.dialog.UpdateApkDialog;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * On the about page, version/userCheck finding a newer version makes "check for update" show
 * UpdateApkDialog with that version; an older one only says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class AboutActivityTest {

    /**
     * Answers requests under /appapi/ with the JSON given to answer(), keyed by the path after
     * that prefix plus .json, and records each request for lastRequest().
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private AboutActivity openAfterCheck() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The check runs during setup, so waiting for getUpdateResult() to hold a value makes the
        // tap act on a finished check instead of an empty result.
        ApiStubRule.idleUntil(() -> about.getVh().getUpdateResult().getValue() != null);
        return about;
    }

    private static android.view.View updateButton(AboutActivity about) {
        // A Kotlin by-lazy property keeps its holder in the field binding$delegate, so the binding
        // is read by reflection and getValue() yields the activity's binding.
        kotlin.Lazy<ActivityAboutBinding> lazy = ReflectionHelpers.getField(about, "binding$delegate");
        return lazy.getValue().updateNewText;
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // versionCode 9999 makes the server version count as newer, so the tap must open the
        // dialog with versionName 9.9.9.
        api.answer("version/userCheck.json", "{\"code\":0,\"message\":\"\",\"data\":{\"versionCode\":9999,"
                + "\"versionName\":\"9.9.9\",\"url\":\"http://127.0.0.1/box.apk\",\"desc\":\"修复问题\",\"must\":0}}");
        AboutActivity about = openAfterCheck();

        updateButton(about).performClick();
        // Drains the main looper so anything the click queued has run before the dialog is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog itself, or null, is the failure message, so a wrong dialog type shows what
        // did open.
        assertTrue(String.valueOf(dialog), dialog instanceof UpdateApkDialog);
        assertTrue(dialog.isShowing());
        assertEquals("版本：9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("/appapi/version/userCheck", api.lastRequest().path);
    }

    @Test
    public void olderVersionSaysUpToDate() throws Exception {
        // versionCode 1 counts as not newer, so the same tap may only show a toast.
        api.answer("version/userCheck.json", "{\"code\":0,\"message\":\"\",\"data\":{\"versionCode\":1,"
                + "\"versionName\":\"0.0.1\",\"url\":\"http://127.0.0.1/box.apk\",\"must\":0}}");
        AboutActivity about = openAfterCheck();

        updateButton(about).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("已是最新版本", toastText());
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        // Returns null when no toast was shown, so callers can poll with it or compare directly.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
