/*
 * Robolectric tests of YYRechargeActivity's platform-coin recharge. @Before signs in and registers
 * a launcher activity for Alipay's package. It builds the activity through a controller kept for
 * later focus changes and reads the Kotlin lazy binding by reflection. The unpaid-order test
 * follows the whole path: choose Alipay, enter an amount and pay, then check the appttb request
 * and the started pay intent. A focus loss and regain then lead to the ttborderstatus check, whose
 * refusal message is toasted while the screen stays open. The other test checks that an amount
 * under ten is refused before any order request.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.time.Duration;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActYyrechargeBinding;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A platform-coin recharge by Alipay places an order and hands its pay link to Alipay; back
 * on the page the order is checked, and an unpaid order leaves the page open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class YYRechargeActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * Kept so the test can later send window focus changes to the same activity instance.
     */
    private ActivityController<YYRechargeActivity> controller;
    private ActYyrechargeBinding binding;

    @Before
    public void signInAndOpen() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-ttb");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("29");
        user.setUsername("player29");
        AppSessionHelper.saveUserData(user);
        // Alipay is on the device (a launcher entry for its package).
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
        // The activity is added first, then a MAIN/LAUNCHER filter for it, so a lookup of this
        // package's launchable activities finds it.
        shadowOf(BTApp.getContext().getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(BTApp.getContext().getPackageManager()).addIntentFilterForActivity(alipay, launcher);
        controller = Robolectric.buildActivity(YYRechargeActivity.class).setup();
        // A by-lazy property keeps its Lazy in a field named after the property plus $delegate.
        // getValue gives the binding the activity itself uses, so clicks and text set on it reach
        // the screen.
        kotlin.Lazy<ActYyrechargeBinding> lazy = ReflectionHelpers.getField(controller.get(), "binding$delegate");
        binding = lazy.getValue();
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void anUnpaidAlipayRechargeLeavesThePageOpen() throws Exception {
        // The order answer carries the order id and the alipays link that the screen is expected
        // to open.
        api.answer("recharge/appttb.json", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"orderId\":\"TTB-77\",\"param\":\"alipays://platformapi/startapp?order=TTB-77\"}}");
        // The status check answers with a non-zero code, so the order counts as unpaid.
        api.answer("recharge/ttborderstatus.json", "{\"code\":1,\"message\":\"订单未支付\"}");
        YYRechargeActivity screen = controller.get();
        // Alipay is chosen before the amount is typed; the order request below carries type 1.
        binding.alipayLayout.performClick();
        binding.priceInput.setText("100");

        binding.payButton.performClick();
        // Waits for the pay intent, which is started only after the order answer has been handled.
        ApiStubRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("alipays://platformapi/startapp?order=TTB-77", pay.getDataString());
        assertEquals("/appapi/recharge/appttb", api.lastRequest().path);
        // ttbNums is the typed amount as a JSON number: "100" in the input goes out as 100.
        assertTrue(api.lastRequest().body.contains("\"ttbNums\":100"));
        assertTrue(api.lastRequest().body.contains("\"type\":1"));

        // A focus loss and then a regain stand for coming back from the pay app; the order check
        // is expected to follow the regained focus.
        controller.windowFocusChanged(false);
        controller.windowFocusChanged(true);
        // Moves the main looper clock 800 ms ahead before waiting for the status toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ApiStubRule.idleUntil(() -> "订单未支付".equals(toastText()));

        assertEquals("/appapi/recharge/ttborderstatus", api.lastRequest().path);
        // The status check sends the order id from the appttb answer as a query parameter.
        assertTrue(api.lastRequest().query.contains("orderId=TTB-77"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void lessThanTenCoinsIsRefusedBeforeAnyOrder() {
        // 5 is below the minimum of 10 coins.
        binding.priceInput.setText("5");

        binding.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("平台币10个起充", toastText());
        // lastRequest is null when nothing was sent; in either case the last request must not be
        // an appttb order.
        assertNotEquals("/appapi/recharge/appttb", api.lastRequest() == null ? null : api.lastRequest().path);
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
