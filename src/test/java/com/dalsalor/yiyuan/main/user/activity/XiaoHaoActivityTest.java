/*
 * Robolectric tests of XiaoHaoActivity. @Before signs in, queues one game with one sub-account for
 * gameuser/recyclelist.json, and waits until the list layout has three children. The recycle tests
 * click the row's hs view, confirm in the NewXiaoHaoDialog and read the outcome from the toast. A
 * success must be followed by a new recyclelist request. A refusal must show the server's message
 * and leave the rows in place.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sub-account recycle list, and recycling one sub-account for platform coins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class XiaoHaoActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private XiaoHaoActivity screen;
    private LinearLayout rows;

    @Before
    public void signInAndOpen() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-xh");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("30");
        AppSessionHelper.saveUserData(user);
        // One game (gameId 501) holding one sub-account with recyclePtb 30; the rows built from
        // this answer are what the tests read.
        api.answer("gameuser/recyclelist.json", "{\"code\":0,\"message\":\"\",\"dataList\":[{\"gameId\":501,"
                + "\"gameName\":\"星海\",\"gameNamePrefix\":\"星海\",\"dataList\":[{\"nickname\":\"小号1\","
                + "\"gameUserId\":\"gu-1\",\"recyclePtb\":\"30\",\"payMoney\":\"300\",\"exchangeScore\":\"60\"}]}]}");
        screen = Robolectric.buildActivity(XiaoHaoActivity.class).setup().get();
        rows = screen.getMBinding().listLayout;
        // Three children come from this single-game, single-account answer; the account's own row
        // is read at index 1 in every test.
        ApiStubRule.idleUntil(() -> rows.getChildCount() == 3);
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void eachGameShowsItsSubAccounts() {
        assertEquals(3, rows.getChildCount());
        assertEquals("小号1", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // hskd shows recyclePtb (30), not payMoney (300) or exchangeScore (60).
        assertEquals("30", ((TextView) rows.getChildAt(1).findViewById(R.id.hskd)).getText().toString());
    }

    @Test
    public void recyclingASubAccountConfirmsAndReloadsTheList() throws Exception {
        api.answer("gameuser/recycle.json", "{\"code\":0,\"message\":\"\"}");

        // hs on the sub-account row opens the dialog whose okRecycleButton sends the recycle
        // request.
        rows.getChildAt(1).findViewById(R.id.hs).performClick();
        ((com.dalsalor.yiyuan.dialog.NewXiaoHaoDialog) ShadowDialog.getLatestDialog()).getBinding().okRecycleButton.performClick();
        ApiStubRule.idleUntil(() -> "回收成功".equals(toastText()));

        assertEquals("回收成功", toastText());
        // After a success the screen asks for recyclelist again, so the last request path switches
        // back from recycle to recyclelist.
        ApiStubRule.idleUntil(() -> "/appapi/gameuser/recyclelist".equals(api.lastRequest().path));
        assertEquals("/appapi/gameuser/recyclelist", api.lastRequest().path);
    }

    @Test
    public void aRefusedRecycleShowsTheServerMessage() throws Exception {
        // A non-zero code with a message; that message text is exactly what the toast must show.
        api.answer("gameuser/recycle.json", "{\"code\":4,\"message\":\"该小号有未完成订单\"}");

        rows.getChildAt(1).findViewById(R.id.hs).performClick();
        ((com.dalsalor.yiyuan.dialog.NewXiaoHaoDialog) ShadowDialog.getLatestDialog()).getBinding().okRecycleButton.performClick();
        ApiStubRule.idleUntil(() -> "该小号有未完成订单".equals(toastText()));

        assertEquals("该小号有未完成订单", toastText());
        // The three rows are still there after the refusal.
        assertTrue(rows.getChildCount() == 3);
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        // Gives null before any toast exists, so the comparisons in idleUntil stay false rather
        // than failing.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
