/*
 * Calls GameSDKApi.pay with an order map from order(), changing only the money and the static
 * login flag. A pay before login must show a toast and open no dialog. A logged-in pay must open
 * the FloatWebDialog, keep the order in SDKAppService.payParams, and report result code 0 when the
 * dialog closes unpaid. A non-integer amount must be refused, and logOut with no listener must not
 * throw. logOut() resets the two statics after each test.
 */
package com.game.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.game.sdk.GameSDKApi;
import com.game.sdk.SDKAppService;
import com.game.sdk.ui.FloatWebDialog;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A game's pay request through GameSDKApi: refused before login or with a bad amount, else the recharge page opens. */
@RunWith(RobolectricTestRunner.class)
public class PayLogicTest {

    /**
     * Builds the full order map the pay call reads, so money is the only field that differs
     * between tests.
     */
    private static HashMap<String, Object> order(String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("roleId", "r1");
        map.put("money", money);
        map.put("serverId", "s1");
        map.put("productName", "60钻石");
        map.put("productDesc", "60钻石");
        map.put("attach", "a1");
        map.put("sign", "sig");
        map.put("uId", "u1");
        return map;
    }

    @After
    public void logOut() {
        // Resets the static login flag and stored order so one test's pay cannot carry into
        // another.
        SDKAppService.isLogin = false;
        SDKAppService.payParams = null;
    }

    @Test
    public void payBeforeLoginIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKAppService.isLogin = false;

        GameSDKApi.getInstance().pay(activity, order("6"));

        // Refused with a toast, and getLatestDialog being null shows that the recharge page never
        // opened.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closingTheRechargePageUnpaidTellsTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity)); // a game screen has content: the dialog sizes against it
        SDKAppService.isLogin = true;
        int[] status = {-1};
        // A one-element array lets the lambda write the result; -1 means it was never called.
        GameSDKApi.setOnPayStatusChanged(result -> status[0] = result.getResultCode());

        GameSDKApi.getInstance().pay(activity, order("6"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatWebDialog);
        // The stored order is JSON text holding the amount as passed, here the string "6".
        assertTrue(SDKAppService.payParams.contains("\"money\":\"6\""));
        ShadowDialog.getLatestDialog().dismiss();

        // Closing the recharge page without paying must give the game result code 0.
        assertEquals(0, status[0]);
        // The listener is static, so it is cleared here to keep it from firing in later tests.
        GameSDKApi.setOnPayStatusChanged(null);
    }

    @Test
    public void nonNumericAmountIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKAppService.isLogin = true;

        // "6.5" is refused just as a missing login is: a toast and no dialog, so only a whole
        // number passes.
        GameSDKApi.getInstance().pay(activity, order("6.5"));

        assertEquals("请输入金额,金额为数字", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logOutWithoutALogoutListenerDoesNotCrash() {
        GameSDKApi.getInstance().setLogOutListener(null); // a game without logout support sets none

        // Passes as long as no exception is thrown when no logout listener is set.
        GameSDKApi.getInstance().logOut(false);
    }
}
