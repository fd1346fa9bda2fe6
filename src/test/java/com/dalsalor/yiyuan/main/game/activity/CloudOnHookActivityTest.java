/*
 * Tests CloudOnHookActivity against stubbed suQiOnHook and customer-service endpoints, with the
 * user signed in before each test. The view binding is read through reflection from its lazy
 * delegate, which gives the tests the view pager and the customer button. The device-list tests
 * check that one page fills the pager and that the loading cover hides once the list arrives. The
 * customer-service tests check that a page starts only after both user/tokenencode and
 * members/qyuserinfo2 succeed. The last test opens the game list dialog from the change-game row
 * and closes it.
 */
package com.dalsalor.yiyuan.main.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;
import apistub.Views;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.dialog.game.CloudOnHookGameListDialog;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBinding;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The cloud on-hook screen shows a page per device of the user's device list, under a loading cover until
 * the list arrives. Its customer-service
 * button goes through app/kefu: the encoded token, then the member's service info, and only then the service
 * page opens; a refused info answer opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class CloudOnHookActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * Every test starts signed in as user 39 with a token, and the service URL is expected to
     * carry that uid.
     */
    @Before
    public void signIn() {
        LoginData login = new LoginData();
        login.setToken("tk-kefu");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("39");
        user.setNickname("小九");
        AppSessionHelper.saveUserData(user);
    }

    /**
     * Clears the stored login so that no test run afterwards starts signed in.
     */
    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    /**
     * A Kotlin by lazy property keeps its Lazy in a field named after the property plus $delegate;
     * getValue on it returns the binding the activity itself uses.
     */
    private static ActCloudOnHookBinding binding(CloudOnHookActivity screen) {
        kotlin.Lazy<ActCloudOnHookBinding> lazy = ReflectionHelpers.getField(screen, "binding$delegate");
        return lazy.getValue();
    }

    private static android.view.View customerButton(CloudOnHookActivity screen) {
        return binding(screen).customerButton;
    }

    @Test
    public void theDeviceListIsShownAPagePerDevice() throws Exception {
        // Even an empty deviceList is expected to produce exactly one page.
        api.answer("suQiOnHook/getuserdevicelist.json", "{\"code\":0,\"message\":\"\",\"data\":{\"haveFree\":1,\"deviceList\":[]}}");
        CloudOnHookActivity screen = Robolectric.buildActivity(CloudOnHookActivity.class).setup().get();
        // The pager's first child is the RecyclerView that holds its pages, so the pages are
        // counted there.
        RecyclerView pages = (RecyclerView) binding(screen).viewPager.getChildAt(0);

        ApiStubRule.idleUntil(() -> pages.getChildCount() == 1);

        assertEquals(1, pages.getChildCount());
        // The single page must be as tall as the pager itself.
        assertEquals(binding(screen).viewPager.getHeight(), pages.getChildAt(0).getHeight());
    }

    @Test
    public void theLoadingCoverShowsUntilTheDeviceListArrives() throws Exception {
        api.answer("suQiOnHook/getuserdevicelist.json", "{\"code\":0,\"message\":\"\",\"data\":{\"haveFree\":1,\"deviceList\":[]}}");
        CloudOnHookActivity screen = Robolectric.buildActivity(CloudOnHookActivity.class).setup().get();
        View cover = screen.findViewById(R.id.act_cloud_on_hook_v6);
        // Advances the main looper clock by only 20 ms, a point at which the cover must still be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        assertEquals(View.VISIBLE, cover.getVisibility());
        // Then runs until the cover is gone, which marks the arrival of the list.
        ApiStubRule.runUntil(() -> cover.getVisibility() == View.GONE);
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void customerServiceOpensTheServicePageWithTokenAndMemberInfo() throws Exception {
        // The encoded token ENC39 must reach the service page URL as token=ENC39.
        api.answer("user/tokenencode.json", "{\"code\":0,\"message\":\"\",\"data\":\"ENC39\"}");
        api.answer("members/qyuserinfo2.json", "{\"code\":0,\"message\":\"\",\"data\":"
                + "[{\"key\":\"vip\",\"value\":\"3\",\"label\":\"会员\"}]}");
        CloudOnHookActivity screen = Robolectric.buildActivity(CloudOnHookActivity.class).setup().get();

        customerButton(screen).performClick();
        // A one-slot array lets the lambda store the intent it finds, because a Java lambda cannot
        // assign a local variable.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes each intent as it is read, so the first non-null one is
        // kept in the slot instead of being read again later.
        ApiStubRule.idleUntil(() -> (opened[0] = shadowOf(screen).getNextStartedActivity()) != null);

        // The service page gets its address through the url extra; the member label 会员 and the
        // entry name 云挂机-右上角-我的客服 must both be in it.
        String url = opened[0].getStringExtra("url");
        assertTrue(url, url.contains("token=ENC39"));
        assertTrue(url, url.contains("uid=39"));
        assertTrue(url, url.contains("会员"));
        assertTrue(url, url.contains("云挂机-右上角-我的客服"));
    }

    @Test
    public void refusedMemberInfoOpensNothing() throws Exception {
        api.answer("user/tokenencode.json", "{\"code\":0,\"message\":\"\",\"data\":\"ENC39\"}");
        // Only the member-info step is refused, with code 5; the token step still succeeds.
        api.answer("members/qyuserinfo2.json", "{\"code\":5,\"message\":\"未登录\",\"data\":null}");
        CloudOnHookActivity screen = Robolectric.buildActivity(CloudOnHookActivity.class).setup().get();

        customerButton(screen).performClick();
        // Waits until the member-info request is the last one sent, then checks that no activity
        // was started.
        ApiStubRule.idleUntil(() -> api.lastRequest() != null && api.lastRequest().path.endsWith("members/qyuserinfo2"));

        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theGameListsCloseWordClosesIt() throws Exception {
        api.answer("suQiOnHook/getuserdevicelist.json", "{\"code\":0,\"message\":\"\",\"data\":{\"haveFree\":1,\"deviceList\":[]}}");
        api.answer("suQiOnHook/getgamelist.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"gameId\":1,\"gameName\":\"星海远航\",\"canHook\":1},{\"gameId\":2,\"gameName\":\"青竹剑侠\",\"canHook\":1},"
                + "{\"gameId\":3,\"gameName\":\"云端农场\",\"canHook\":1}]}");
        CloudOnHookActivity screen = Robolectric.buildActivity(CloudOnHookActivity.class).setup().get();
        // The same one-slot pattern keeps the change-game row once it is found.
        View[] changeGame = new View[1];
        View cover = screen.findViewById(R.id.act_cloud_on_hook_v6);
        // Runs until the row exists and is shown, the cover is gone and the first game's name is
        // on screen, so the screen holds data before the tap.
        ApiStubRule.runUntil(() -> (changeGame[0] = screen.findViewById(R.id.ll_change_game)) != null && changeGame[0].isShown()
                && cover.getVisibility() == View.GONE && Views.withText(screen.getWindow().getDecorView(), "星海远航") != null);

        // The row sits below the page's first screen: scrolled to, as a user does, then touched.
        changeGame[0].requestRectangleOnScreen(new android.graphics.Rect(0, 0, changeGame[0].getWidth(), changeGame[0].getHeight()), true);
        // Drains the scroll before touching, so the tap hits the row at its new position.
        shadowOf(Looper.getMainLooper()).idle();
        Views.tap(changeGame[0]);
        DialogFragment[] list = new DialogFragment[1];
        // The dialog fragment is looked up by its class's simple name as the tag, and it must also
        // have created its Dialog before it can be used.
        ApiStubRule.idleUntil(() -> (list[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CloudOnHookGameListDialog.class.getSimpleName())) != null && list[0].getDialog() != null);
        // If the dialog never appears, the failure message names the last request path to show how
        // far the flow got.
        assertTrue("no game list after " + api.lastRequest().path, list[0] != null && list[0].getDialog() != null);
        // The close word 关闭 is searched inside the dialog's own window, not the activity's.
        Views.tap(Views.withText(list[0].getDialog().getWindow().getDecorView(), "关闭"));

        // Closing must remove the fragment from its manager.
        assertFalse(list[0].isAdded());
    }
}
