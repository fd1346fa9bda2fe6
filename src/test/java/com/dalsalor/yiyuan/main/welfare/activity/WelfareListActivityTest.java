/*
 * Tests the rebate list screen, which each test opens for game 501 through open() while the
 * ApiStubRule answers the list request. The first test checks the request's path and gameId query.
 * It also checks that the adapter holds the rebates plus one header per welfareType, and where
 * each header sits. The second test checks that a failed answer shows its message in a toast and
 * leaves no adapter. The third test checks that the three canJoin states each get readable and
 * distinct button colours, and that a guest tapping the contact button is sent to phone sign-in.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A game's rebate activities come from the welfare host (the app.api.base setting), grouped by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class WelfareListActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * setup() runs the screen through create, start and resume with the gameId and gamename
     * extras, and the list request follows from that.
     */
    private WelfareListActivity open() {
        Intent intent = new Intent(BTApp.getContext(), WelfareListActivity.class)
                .putExtra("gameId", 501).putExtra("gamename", "星海");
        return Robolectric.buildActivity(WelfareListActivity.class, intent).setup().get();
    }

    @Test
    public void rebatesAreListedUnderOneHeaderPerType() throws Exception {
        api.answer("api/activity/activityWelfareYiYuanList.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"welfareId\":1,\"welfareType\":1,\"activityName\":\"首充返利\",\"welfareContent\":\"首充满6元返\"},"
                + "{\"welfareId\":2,\"welfareType\":1,\"activityName\":\"累充返利\",\"welfareContent\":\"累充满100元返\"},"
                + "{\"welfareId\":3,\"welfareType\":2,\"activityName\":\"开服冲级\",\"welfareContent\":\"开服七天冲级\"}]}");

        WelfareListActivity screen = open();
        // The adapter field is only set once a successful list answer arrives, so its being
        // non-null marks the end of loading.
        ApiStubRule.idleUntil(() -> screen.welfareListAdapter != null);

        assertEquals("/api/activity/activityWelfareYiYuanList", api.lastRequest().path);
        assertTrue(api.lastRequest().query.contains("gameId=501"));
        // Three rebates in two types give 3 items plus 2 headers, so 5; type 1's header sits at 0
        // with its rebates at 1 and 2, and type 2's header at 3 with its rebate at 4.
        assertEquals(5, screen.welfareListAdapter.getItemCount());
        assertEquals(2, screen.typeSelectMap.size());
        assertEquals(0, screen.typeSelectMap.get(1).getPosition());
        assertEquals(3, screen.typeSelectMap.get(2).getPosition());
    }

    @Test
    public void aFailedListShowsTheServerMessage() throws Exception {
        // A non-zero code with a null dataList is the failure case.
        api.answer("api/activity/activityWelfareYiYuanList.json", "{\"code\":500,\"message\":\"活动维护中\",\"dataList\":null}");

        WelfareListActivity screen = open();
        ApiStubRule.idleUntil(() -> toastText() != null);

        assertEquals("活动维护中", toastText());
        // On failure no adapter is ever created, which is why the first test can wait on the
        // field.
        assertEquals(null, screen.welfareListAdapter);
    }

    @Test
    public void eachRebateStateReadsOnItsOwnButtonAndContactAsksAGuestToSignIn() throws Exception {
        // The canJoin values 0, 1 and 2 are each expected to show a different button text, found
        // below with withText.
        api.answer("api/activity/activityWelfareYiYuanList.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"welfareId\":1,\"welfareType\":1,\"activityName\":\"首充返利\",\"welfareContent\":\"首充满6元返\",\"canJoin\":0},"
                + "{\"welfareId\":2,\"welfareType\":1,\"activityName\":\"累充返利\",\"welfareContent\":\"累充满100元返\",\"canJoin\":1},"
                + "{\"welfareId\":3,\"welfareType\":1,\"activityName\":\"开服冲级\",\"welfareContent\":\"开服七天冲级\",\"canJoin\":2}]}");
        WelfareListActivity screen = open();
        View list = screen.findViewById(R.id.rv_list);
        // The wait is on the contact text, from the last entry, so all three buttons have been
        // bound before they are looked up.
        ApiStubRule.idleUntil(() -> withText(list, "联系客服") != null);
        TextView auto = (TextView) withText(list, "自动发放");
        TextView apply = (TextView) withText(list, "申请");
        TextView contact = (TextView) withText(list, "联系客服");

        // Each button's words stand out from its background, and the three backgrounds differ.
        for (TextView button : new TextView[] {auto, apply, contact}) {
            // Brightness is on the 0–255 channel scale; for example, white text (255) on a
            // background of brightness 150 differs by 105 and passes the 60 threshold.
            assertTrue(Math.abs(brightness(background(button)) - brightness(button.getCurrentTextColor())) > 60);
        }
        assertNotEquals(background(auto), background(apply));
        assertNotEquals(background(auto), background(contact));
        assertNotEquals(background(apply), background(contact));

        // No test here signs in, so tapping contact as a guest must start PhoneAuthActivity rather
        // than a chat.
        tap(contact);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneAuthActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Assumes the background is a BitmapDrawable whose bitmap is at least 9 by 9 pixels; any other
     * drawable fails the cast, and a smaller bitmap fails getPixel(8, 8).
     */
    private static int background(View view) {
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(8, 8);
    }

    /**
     * Weighted sum of the channels with weights adding to 1; for example, pure red (255, 0, 0)
     * gives about 54.2, and white gives 255.
     */
    private static double brightness(int color) {
        return 0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color);
    }

    /** ToastUtil shows its text in a custom view (toast_text_layout), which ShadowToast's text does not see. */
    private static String toastText() {
        // Returns null while no toast has been shown, which is what the idleUntil in the failure
        // test polls on.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(androidx.media.R.id.text)).getText().toString();
    }
}
