/*
 * Tests FeedbackDialog's submit flow against stubbed userLikeTag/userLikeTagSuggest answers. open
 * shows the dialog over a fresh host and drains the main looper so its view exists; submit types
 * the text and clicks the submit button. Each test then waits on the visibility of a panel. A
 * voucher answer swaps the input panel for the voucher panel, whose close button dismisses the
 * dialog. A voucher 0 answer shows the plain result panel, and a failed answer keeps the input
 * panel.
 */
package com.dalsalor.yiyuan.main.feedback.dialog;

import static apistub.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The feedback dialog posts what the user wrote and shows the answer's panel (voucher or plain thanks). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class FeedbackDialogTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * DialogFragment.show commits its transaction asynchronously, so the looper is idled before
     * requireView, which would otherwise throw.
     */
    private View open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    /**
     * The text is set before the click, because the request body is expected to carry it.
     */
    private void submit(View root, String text) {
        ((EditText) root.findViewById(R.id.et_feed_back)).setText(text);
        root.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void feedbackThatEarnsAVoucherShowsTheVoucherPanel() throws Exception {
        // voucher 1 with a voucherValue of 5 is the answer that earns a voucher.
        api.answer("userLikeTag/userLikeTagSuggest.json", "{\"code\":0,\"message\":\"\",\"data\":{\"voucher\":1,"
                + "\"voucherValue\":\"5\",\"voucherDesc\":\"满30可用\",\"voucherValidity\":\"7天内有效\",\"suggestDesc\":\"感谢反馈\"}}");
        View root = open();

        submit(root, "想看更多角色扮演游戏");
        ApiStubRule.idleUntil(() -> root.findViewById(R.id.dialog_feedback_voucher).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_feedback_voucher).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_feedback).getVisibility());
        // The panel shows the answer's voucherValue exactly as sent, 5.
        assertEquals("5", ((TextView) root.findViewById(R.id.voucher_value)).getText().toString());
        assertEquals("/appapi/userLikeTag/userLikeTagSuggest", api.lastRequest().path);
        // The typed text must appear in the request body.
        assertTrue(api.lastRequest().body.contains("想看更多角色扮演游戏"));
    }

    @Test
    public void theVoucherPanelClosesFromItsCloseButton() throws Exception {
        // This answer leaves out voucherValidity, so the voucher panel must open even without that
        // field.
        api.answer("userLikeTag/userLikeTagSuggest.json", "{\"code\":0,\"message\":\"\",\"data\":{\"voucher\":1,"
                + "\"voucherValue\":\"5\",\"voucherDesc\":\"满30可用\",\"suggestDesc\":\"感谢反馈\"}}");
        View root = open();
        submit(root, "想看更多角色扮演游戏");
        ApiStubRule.idleUntil(() -> root.findViewById(R.id.dialog_feedback_voucher).getVisibility() == View.VISIBLE);

        tap(root.findViewById(R.id.close_button));

        // ShadowDialog keeps the last dialog shown; it is no longer showing once the close button
        // has dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackWithoutAVoucherShowsThePlainResult() throws Exception {
        // voucher 0 selects the plain result panel instead of the voucher panel.
        api.answer("userLikeTag/userLikeTagSuggest.json", "{\"code\":0,\"message\":\"\",\"data\":{\"voucher\":0,\"suggestDesc\":\"感谢反馈\"}}");
        View root = open();

        submit(root, "加载太慢");
        ApiStubRule.idleUntil(() -> root.findViewById(R.id.dialog_feedback_result).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_feedback_result).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_feedback_voucher).getVisibility());
    }

    @Test
    public void aFailedPostKeepsTheInputPanel() throws Exception {
        api.answer("userLikeTag/userLikeTagSuggest.json", "{\"code\":-1,\"message\":\"系统繁忙\",\"data\":null}");
        View root = open();

        submit(root, "加载太慢");
        // A failed answer changes no panel, so there is no visibility to wait for; the test waits
        // only until the request has gone out.
        ApiStubRule.idleUntil(() -> api.lastRequest() != null && api.lastRequest().path.endsWith("userLikeTagSuggest"));
        // Then 20 rounds of idling the main looper with a 10 ms sleep each, about 200 ms, let the
        // reply be handled before asserting that nothing changed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_feedback).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_feedback_result).getVisibility());
    }
}
