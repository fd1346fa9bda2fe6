/*
 * Signs a user in, answers the three share endpoints, opens WebActivity on a post URL and calls
 * the page's _dsbridge JavaScript interface by reflection, as the page's script would. The panel
 * appears only after its requests resolve, so the test waits on ShadowDialog, and layOut then
 * gives the panel's lists a size so their rows exist. Tapping the first platform fetches the share
 * text, puts it on the clipboard and closes the panel; the test checks the recorded request's
 * query and the clip.
 */
package com.dalsalor.yiyuan.dialog.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;
import apistub.ApiStubServer;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A post page asks the app (JS bridge callShareDialog) to share the post; the share panel opens
 * with the platforms and the user's manage actions, and picking WeChat copies the server's share text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class CommonShareDialogTest {

    /**
     * Each test's API answers are set on this rule, and its recorded requests are read back from
     * it.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        // Clears the session so the next test starts signed out.
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void sharingAPostToWeChatCopiesTheShareText() throws Exception {
        // Share settings for the panel, with both status flags at 1 and an empty room list.
        api.answer("appShare/get.json", "{\"code\":0,\"message\":\"\",\"data\":{\"articleShareStatus\":1,\"threeStatus\":1,\"roomList\":[]}}");
        // The user is answered as a manager with one auth code; with this answer the manage list
        // is expected visible below.
        api.answer("yunXinImApp/communityCheckUserManager.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"manager\":true,\"authCodes\":[4],\"managerType\":1}}");
        // The data string is the text that must end up on the clipboard.
        api.answer("appShare/getShareText.json", "{\"code\":0,\"message\":\"\",\"data\":\"快来看这个帖子 #501\"}");
        LoginData login = new LoginData();
        login.setToken("tk-share");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("38");
        AppSessionHelper.saveUserData(user);
        // The url extra is what WebActivity loads; the same URL is repeated in the bridge call
        // below.
        Intent intent = new Intent(BTApp.getContext(), WebActivity.class).putExtra("url", "http://127.0.0.1:9/h5/post/501");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        // The object registered under _dsbridge is fetched from the shadow WebView.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getJavascriptInterface("_dsbridge");
        // The bridge is held as Object, so its call(String, String) method is found by reflection;
        // setAccessible lets it run even if the declaring class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The method name and a JSON argument with the post's id 501, fromType 2 and the community
        // fields, the form a page would send.
        call.invoke(bridge, "1Yuan.callShareDialog", "{\"data\":{\"id\":\"501\",\"fromType\":2,\"articleIStatus\":1,"
                + "\"url\":\"http://127.0.0.1:9/h5/post/501\",\"communityId\":\"c9\",\"gameId\":\"g3\",\"circleId\":\"q1\","
                + "\"communityUserid\":\"77\"}}");
        // The dialog appears only after the async answers, so the looper is run until it is the
        // latest dialog.
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonShareDialog);

        CommonShareDialog panel = (CommonShareDialog) ShadowDialog.getLatestDialog();
        // Without a measure and layout pass a RecyclerView has no child views to read.
        RecyclerView manage = layOut(panel.getBinding().rvCommunityManage);
        assertEquals(View.VISIBLE, manage.getVisibility());
        assertEquals("隐藏", ((TextView) manage.getChildAt(0).findViewById(R.id.iv_name)).getText().toString());

        RecyclerView platforms = layOut(panel.getBinding().rvShareType);
        View weChat = platforms.getChildAt(0);
        assertEquals("微信群", ((TextView) weChat.findViewById(R.id.iv_name)).getText().toString());
        // WeChat is the first platform; clicking it starts the share-text request.
        weChat.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set once the share text arrives, so waiting on the clipboard also waits on
        // that request.
        ApiStubRule.idleUntil(() -> clipboard.hasPrimaryClip());

        ApiStubServer.Recorded text = api.requests().stream()
                .filter(r -> r.path.equals("/appapi/appShare/getShareText")).findFirst().get();
        // id=501 and type=2 come from the bridge call's id and fromType.
        assertTrue(text.query, text.query.contains("id=501") && text.query.contains("type=2"));
        assertEquals("快来看这个帖子 #501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(panel.isShowing());
    }

    /**
     * Measures the list at exactly 1080 by 600, lays it out at that size and drains the looper so
     * the adapter's items are bound into child views; returns the same list so callers can chain.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
