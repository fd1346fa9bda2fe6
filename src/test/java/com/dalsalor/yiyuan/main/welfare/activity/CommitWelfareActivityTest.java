package com.dalsalor.yiyuan.main.welfare.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 26: submitting a rebate application with its sub-account, server and role asks to confirm them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class CommitWelfareActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void submittingAsksToConfirmTheAccountServerAndRole() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-rebate");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("26");
        AppSessionHelper.saveUserData(user);
        api.answer("api/activity/checkWelfareMsg.json", "{\"code\":0,\"message\":\"\",\"data\":{\"title\":\"开服冲级\","
                + "\"gameName\":\"星海\",\"pfgameId\":501,\"activityType\":3,\"activityTime\":\"2024-01-01\",\"openserverType\":0}}");
        api.answer("user/getGameUsers.json", "{\"code\":0,\"message\":\"\",\"dataList\":[{\"account\":\"a1\",\"nickName\":\"小号1\"}]}");
        Intent intent = new Intent(BTApp.getContext(), CommitWelfareActivity.class).putExtra("welfareId", 3);
        CommitWelfareActivity screen = Robolectric.buildActivity(CommitWelfareActivity.class, intent).setup().get();
        ApiStubRule.idleUntil(() -> "小号1".contentEquals(screen.mBinding.account.getText()));

        screen.mBinding.etGameService.setText("双线1服");
        screen.mBinding.etGameRoleName.setText("阿七");
        screen.mBinding.btnRebateCommit.performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof WelfareApplyConfirmDialog);
    }
}
