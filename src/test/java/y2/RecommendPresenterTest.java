/*
 * Checks that a page load by the recommend presenter brings the home-page top data from the
 * stubbed API to its view: a canned answer is registered, a capturing view is attached, the load
 * runs with template "7", and the test waits for the result, then checks the banner title and the
 * request sent.
 */
package y2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import z2.RecommendContract;

/** The home page's top data comes through the RxJava ApiService from the server of app.api.base. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class RecommendPresenterTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private RecomTopResult top;

    @Test
    public void topDataReachesTheView() throws Exception {
        api.answer("home/gethomepagedata.json",
                "{\"code\":0,\"message\":\"\",\"bannerList\":[{\"id\":3,\"title\":\"春季新游\"}]}");
        RecommendPresenter presenter = new RecommendPresenter();
        presenter.attachView(new RecommendContract() {
            @Override public void onTopLoaded(RecomTopResult topResult) { top = topResult; }
            @Override public void onRecommendListLoaded(RecommendListResult recommendList) { }
            @Override public void onMoreListLoaded(RecommendListResult recommendList) { }
            // Any error reported to the view becomes an AssertionError carrying its message.
            @Override public void showErrorMsg(String msg) { throw new AssertionError(msg); }
        });

        presenter.loadPageWithCallback("7", null);
        // Only onTopLoaded sets top, so this waits until the top-data answer reaches the view.
        ApiStubRule.idleUntil(() -> top != null);

        assertEquals("春季新游", top.getBannerList().get(0).getTitle());
        assertEquals("/appapi/home/gethomepagedata", api.lastRequest().path);
        // The template id passed to loadPageWithCallback must appear in the request body as a JSON
        // string.
        assertTrue(api.lastRequest().body.contains("\"templateId\":\"7\""));
    }
}
