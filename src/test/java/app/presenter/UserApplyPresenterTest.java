package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiStubRule;

import app.welfare.view.RebateListView;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The welfare host, an absolute URL in ApiService, follows app.api.base to the same server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class UserApplyPresenterTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private RebateListResult list;

    @Test
    public void applyOrdersComeFromTheWelfareHostPath() throws Exception {
        api.answer("api/activity/userApplyPage.json",
                "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"result\":[{\"account\":\"player01\",\"applyResultId\":55}]}}");
        UserApplyPresenter presenter = new UserApplyPresenter();
        presenter.setView(new RebateListView() {
            @Override public void showRebateList(RebateListResult result) { list = result; }
            @Override public void showMoreRebateList(RebateListResult result) { }
            // Any error message fails the test at once instead of letting it time out.
            @Override public void showErrorMessage(String message) { throw new AssertionError(message); }
        });

        // The first argument is expected to appear in the query as status=2.
        presenter.loadUserApplyPage(2, 1);
        // showRebateList sets list; the wait gives up after 10 s.
        ApiStubRule.idleUntil(() -> list != null);

        assertEquals(55, list.getDataPage().getResult().get(0).getApplyResultId());
        // The path has no /appapi/ prefix, which confirms that the welfare host follows the server
        // root rather than the API base.
        assertEquals("/api/activity/userApplyPage", api.lastRequest().path);
        assertTrue(api.lastRequest().query.contains("status=2"));
    }
}
