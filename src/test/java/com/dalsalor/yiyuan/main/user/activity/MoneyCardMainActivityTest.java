/*
 * Runs the money-card page for a signed-in user, with member info, adverts and card actions
 * answered by canned replies. The buying test waits for the tip text to read 立即开通, taps it and
 * picks an entry in the popup, and checks that the returned pay link is started for a result as an
 * ACTION_VIEW intent. It then cycles the activity back to resumed, which queries the order status;
 * a non-zero reply must leave its message as the toast. The lottery test lets the dialog open
 * after loading, taps draw and checks that the won card's text lies inside the window.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.CardData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBinding;
import com.dalsalor.yiyuan.dialog.MoneyCardLotteryDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Buying the money card with Alipay places an order and hands its pay link to the outside
 * app; back on the page the order is checked, and an unpaid order buys nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MoneyCardMainActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    public void signIn() {
        LoginData login = new LoginData();
        login.setToken("tk-card");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("28");
        // The page starts with this stored card status, an empty CardData.
        user.setInvestCardUserStatus(new CardData());
        AppSessionHelper.saveUserData(user);
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void anUnpaidAlipayOrderBuysNothing() throws Exception {
        api.answer("investcard/getmemberinfonew.json", "{\"code\":0,\"message\":\"\",\"data\":{\"userStatus\":1,"
                + "\"investCardVos\":[{\"cardId\":31,\"cardName\":\"月卡\",\"cardPrice\":30.0}]}}");
        api.answer("appadvert/getadvertbypos.json", "{\"code\":0,\"message\":\"\",\"data\":{\"advertList\":[]}}");
        api.answer("investcard/investCardBuy.json", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"orderId\":\"MC-1001\",\"param\":\"alipays://platformapi/startapp?order=MC-1001\"}}");
        api.answer("investcard/investCardOrderStatus.json", "{\"code\":1,\"message\":\"订单未支付\"}");
        ActivityController<MoneyCardMainActivity> controller = Robolectric.buildActivity(MoneyCardMainActivity.class).setup();
        MoneyCardMainActivity screen = controller.get();
        // viewBinding is not reachable from here, so it is read by reflection.
        MoneyCardMainActivityBinding binding = ReflectionHelpers.getField(screen, "viewBinding");
        // The tip reading 立即开通 marks that member info has filled the page.
        ApiStubRule.idleUntil(() -> "立即开通".contentEquals(binding.tipText.getText()));

        binding.tipText.performClick();
        // The tap opens a PopupWindow that the application shadow records; its title_text entry is
        // tapped to place the order.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.title_text).performClick();
        // The pay intent is started only after investCardBuy replies, so the test waits for it.
        ApiStubRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("alipays://platformapi/startapp?order=MC-1001", pay.getDataString());
        assertEquals("/appapi/investcard/investCardBuy", api.lastRequest().path);
        // cardId 31 is the only card in the member-info reply, and type 1 is sent with it.
        assertTrue(api.lastRequest().body.contains("\"cardId\":31"));
        assertTrue(api.lastRequest().body.contains("\"type\":1"));

        // Walking the lifecycle back to resumed stands for returning from the pay app; that return
        // is what makes the page query the order status.
        controller.pause().stop().restart().start().resume();
        ApiStubRule.idleUntil(() -> "订单未支付".equals(toastText()));

        assertEquals("/appapi/investcard/investCardOrderStatus", api.lastRequest().path);
        // The status query carries the order id MC-1001 from the buy reply.
        assertTrue(api.lastRequest().body.contains("MC-1001"));
        assertNotEquals("购买成功", toastText());
    }

    @Test
    public void aDrawShowsTheCardWonInsideTheLotteryWindow() throws Exception {
        api.answer("investcard/getmemberinfonew.json", "{\"code\":0,\"message\":\"\",\"data\":{\"userStatus\":1,\"investCardVos\":[]}}");
        api.answer("appadvert/getadvertbypos.json", "{\"code\":0,\"message\":\"\",\"data\":{\"advertList\":[]}}");
        api.answer("investCardLimit/getActivityDetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"isShow\":1,"
                + "\"showType\":1,\"activityType\":0,\"status\":1,\"awardTotal\":2,\"activityId\":\"A28\",\"awardContentList\":[\"用户抽中月卡\"]}}");
        api.answer("investCardLimit/drawLottery.json", "{\"code\":0,\"message\":\"\",\"data\":{\"investCardType\":2}}");
        Robolectric.buildActivity(MoneyCardMainActivity.class).setup();
        // With this activity detail the page opens MoneyCardLotteryDialog by itself after loading,
        // which this wait relies on.
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MoneyCardLotteryDialog);
        Dialog lottery = ShadowDialog.getLatestDialog();
        View window = lottery.getWindow().getDecorView();

        tap(withText(window, "立即抽奖"));
        // For the draw reply with investCardType 2, the dialog must come to show 恭喜你抽中了月卡～.
        ApiStubRule.runUntil(() -> withText(window, "恭喜你抽中了月卡～") != null);

        View result = withText(window, "恭喜你抽中了月卡～");
        int[] at = new int[2];
        result.getLocationInWindow(at);
        // The bottom is top plus height. In a 500-high window, top 400 and height 60 give 460 and
        // pass, while top 460 gives 520 and fails, so the result must not be cut off.
        assertTrue(result.getHeight() > 0 && at[1] + result.getHeight() <= window.getHeight());
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("/appapi/investCardLimit/drawLottery")));
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
