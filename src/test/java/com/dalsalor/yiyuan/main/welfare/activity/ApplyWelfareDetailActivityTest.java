/*
 * A Robolectric test of ApplyWelfareDetailActivity. It signs in, queues an applyDetail answer with
 * three status entries, opens the screen with id 1001 in the intent, and waits for the
 * recyclerView to show three rows. It then checks the middle row's status text and the request
 * path. That path lacks the /appapi/ prefix carried by the other requests this rule answers.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** A rebate application's detail shows its steps, from the welfare host's applyDetail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ApplyWelfareDetailActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void anApplicationShowsItsSteps() throws Exception {
        LoginData login = new LoginData();
        login.setToken("tk-rebate");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("26");
        AppSessionHelper.saveUserData(user);
        // statusData holds three steps (status 1, 2 and 4); each becomes one row, in the given
        // order.
        api.answer("api/activity/applyDetail.json", "{\"code\":0,\"message\":\"\",\"data\":{"
                + "\"baseData\":{\"handleStatus\":2,\"chargeMoney\":100,\"orderId\":\"R1001\"},\"sendMsgData\":{},"
                + "\"welfareData\":{\"title\":\"首充返利\",\"activityType\":1},\"contentDataListV2\":[],\"statusData\":["
                + "{\"status\":1,\"statusMsg\":\"提交申请\"},{\"status\":2,\"statusMsg\":\"平台审核\"},{\"status\":4,\"statusMsg\":\"发放奖励\"}]}}");
        // The application id is passed as the int extra id.
        Intent intent = new Intent(BTApp.getContext(), ApplyWelfareDetailActivity.class).putExtra("id", 1001);
        ApplyWelfareDetailActivity screen = Robolectric.buildActivity(ApplyWelfareDetailActivity.class, intent).setup().get();
        RecyclerView steps = screen.findViewById(R.id.recyclerView);

        // Rows appear only after the answer has been handled and the list laid out, hence the wait
        // on the child count.
        ApiStubRule.idleUntil(() -> steps.getChildCount() == 3);

        assertEquals(3, steps.getChildCount());
        // Row 1 is the second step, whose statusMsg is 平台审核.
        assertEquals("平台审核", ((TextView) steps.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("/api/activity/applyDetail", api.lastRequest().path);
    }
}
