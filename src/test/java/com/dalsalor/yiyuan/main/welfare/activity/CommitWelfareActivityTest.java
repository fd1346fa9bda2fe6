/*
 * Two tests drive the welfare screens against an ApiStubRule that answers each request path with
 * fixed JSON. The first test opens the commit screen for welfare 3 and waits until the sub-account
 * list fills the account field. It then types a server and a role, clicks commit, and expects the
 * confirm dialog. The second test goes from the detail screen through its apply button to the
 * apply screen, opens the role picker and taps a role. Each test calls signIn before building any
 * screen, and signOut clears that session after each test.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailParams;
import com.dalsalor.yiyuan.databinding.LayoutWelfareApplyConditionsBinding;
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog;
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity;
import com.dalsalor.yiyuan.main.welfare2.detail.WelfareDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** Submitting a rebate application with its sub-account, server and role asks to confirm them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class CommitWelfareActivityTest {

    /**
     * The rule takes the app.api.base property name and the /appapi/ prefix, the same arguments
     * the other app tests pass; answer() registers a reply per path.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        // Runs after every test so the token and user from signIn never leak into a test that
        // expects a guest.
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    /**
     * Stores a login token first and then the user record with id 26, so the screens built after
     * it find a signed-in session.
     */
    private static void signIn() {
        LoginData login = new LoginData();
        login.setToken("tk-rebate");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("26");
        AppSessionHelper.saveUserData(user);
    }

    @Test
    public void submittingAsksToConfirmTheAccountServerAndRole() throws Exception {
        signIn();
        // This answer has openserverType 0 and no canJoin; the second test's detail answer has
        // canJoin 1 instead.
        api.answer("api/activity/checkWelfareMsg.json", "{\"code\":0,\"message\":\"\",\"data\":{\"title\":\"开服冲级\","
                + "\"gameName\":\"星海\",\"pfgameId\":501,\"activityType\":3,\"activityTime\":\"2024-01-01\",\"openserverType\":0}}");
        // Here the sub-accounts are under dataList, while the second test answers the same path
        // with them under data.
        api.answer("user/getGameUsers.json", "{\"code\":0,\"message\":\"\",\"dataList\":[{\"account\":\"a1\",\"nickName\":\"小号1\"}]}");
        Intent intent = new Intent(BTApp.getContext(), CommitWelfareActivity.class).putExtra("welfareId", 3);
        CommitWelfareActivity screen = Robolectric.buildActivity(CommitWelfareActivity.class, intent).setup().get();
        // The commit click must wait until the first sub-account's nickname shows in the account
        // field, or the form would hold no account.
        ApiStubRule.idleUntil(() -> "小号1".contentEquals(screen.mBinding.account.getText()));

        screen.mBinding.etGameService.setText("双线1服");
        screen.mBinding.etGameRoleName.setText("阿七");
        // With account, server and role all filled, the click is expected to stop at a
        // confirmation instead of sending at once.
        screen.mBinding.btnRebateCommit.performClick();

        // getLatestDialog is the most recently shown dialog, so any other dialog opened by the
        // click would fail this check.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WelfareApplyConfirmDialog);
    }

    @Test
    public void aTouchedRoleFillsRoleAndServerAndClosesTheDialog() throws Exception {
        signIn();
        api.answer("api/activity/checkWelfareMsg.json", "{\"code\":0,\"message\":\"\",\"data\":{\"title\":\"开服冲级\","
                + "\"gameName\":\"星海\",\"pfgameId\":501,\"activityType\":3,\"canJoin\":1}}");
        api.answer("user/getGameUsers.json", "{\"code\":0,\"message\":\"\",\"data\":[{\"account\":\"a1\",\"nickName\":\"小号1\"}]}");
        api.answer("api/activity/getRoleInfo.json", "{\"code\":0,\"message\":\"\",\"data\":["
                + "{\"roleId\":\"r1\",\"roleName\":\"剑客\",\"serverId\":\"s1\",\"serverName\":\"一区\"}]}");
        Intent intent = new Intent(BTApp.getContext(), WelfareDetailActivity.class)
                .putExtra("params", new WelfareDetailParams(3, "星海", 501, 0));
        WelfareDetailActivity detail = Robolectric.buildActivity(WelfareDetailActivity.class, intent).setup().get();
        View applyButton = detail.findViewById(R.id.apply_text);
        // Waits until the apply button is shown and has a width, so the tap lands on a laid-out
        // view.
        ApiStubRule.runUntil(() -> applyButton.isShown() && applyButton.getWidth() > 0);
        tap(applyButton);
        // Robolectric only records the intent the tap started, so the test builds the apply screen
        // from that intent itself.
        WelfareApplyActivity screen = Robolectric.buildActivity(WelfareApplyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        LayoutWelfareApplyConditionsBinding form = screen.getBinding().layoutWelfareApplyConditions;
        ApiStubRule.runUntil(() -> form.roleSelectText.isShown() && form.roleSelectText.getWidth() > 0);

        // Tapping the role field opens the picker dialog that the next line takes as the latest
        // dialog.
        tap(form.roleSelectText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The role list comes from the getRoleInfo answer, so the test waits until the role name
        // appears in the dialog's window before tapping it.
        ApiStubRule.runUntil(() -> withText(dialog.getWindow().getDecorView(), "剑客") != null);
        tap(withText(dialog.getWindow().getDecorView(), "剑客"));

        assertEquals("剑客", form.roleInputEdit.getText().toString());
        assertEquals("一区", form.serverInputEdit.getText().toString());
        // Choosing a role must fill both the role and the server fields from that one entry, and
        // close the picker.
        assertFalse(dialog.isShowing());
    }
}
