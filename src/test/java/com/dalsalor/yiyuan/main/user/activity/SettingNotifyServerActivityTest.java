/*
 * A Robolectric test of SettingNotifyServerActivity. It signs in a WeChat-bound user and queues a
 * member-info answer that keeps hasBindWechat true. It turns notifications on through the
 * NotificationManager shadow, then opens the screen and looks in the two setting rows for their
 * title and status text. Waiting on the username ties the asserts to the refetched member info
 * having been stored, not only to the locally saved user.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static apistub.Views.withText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Service notices: the 推送通知 and 微信通知 rows say 已开启 when notifications are on and WeChat is bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class SettingNotifyServerActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void bothRowsSayOpenForAWechatBoundUserWithNotificationsOn() throws Exception {
        // The username notify61 appears only in this answer, so seeing it in the session shows the
        // refetch has been handled.
        api.answer("user/memberInfo/new.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"61\",\"username\":\"notify61\",\"hasBindWechat\":true}}");
        LoginData login = new LoginData();
        login.setToken("tk-notify");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("61");
        user.setHasBindWechat(true);
        AppSessionHelper.saveUserData(user);
        // Robolectric's NotificationManager shadow supplies what the app reads as the system
        // notification setting.
        shadowOf((NotificationManager) BTApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(true);

        SettingNotifyServerActivity screen = Robolectric.buildActivity(SettingNotifyServerActivity.class).setup().get();
        // onResume refetches the member info; its answer (still WeChat-bound) is waited for.
        ApiStubRule.idleUntil(() -> "notify61".equals(AppSessionHelper.getUsername()));
        // Rebinds after the refetch so the rows show values from the updated session.
        screen.binding.executePendingBindings();

        View push = screen.findViewById(R.id.ll_bind_weChat);
        View wechat = screen.findViewById(R.id.ll_notify);
        // Each row must hold both its title and the 已开启 status; a null from withText fails the
        // test.
        assertNotNull(withText(push, "推送通知"));
        assertNotNull(withText(push, "已开启"));
        assertNotNull(withText(wechat, "微信通知"));
        assertNotNull(withText(wechat, "已开启"));
    }
}
