/*
 * Tests the reply page of a review, opened through MessageReplayActivity.Companion.startGame from
 * a plain host activity, as the game detail opens it. open stubs one review with a single reply
 * and builds the page from the recorded intent. The second test stubs the like and collect
 * endpoints. It checks that the bottom like and the header's like and collect counts all follow
 * the replies. Login state written there is cleared after each test.
 */
package com.dalsalor.yiyuan.main.game.activity;

import static apistub.Views.countBeside;
import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;
import apistub.ApiStubServer;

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

/** A review's reply page, opened as the game detail opens it, shows the review and the words of its replies, and likes and collects the review. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MessageReplayActivityTest {

    /**
     * A new stub server per test; praise scans its recorded requests.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * Clears the login the second test stores.
     */
    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void theReplyPageShowsEachReplysWords() throws Exception {
        // Unlike the second test, this one runs signed out.
        MessageReplayActivity screen = open();

        // The reply's text shows once the detail reply has been bound into the list.
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "同感，主舰升级最重要") != null);
        assertNotNull(withText(screen.getWindow().getDecorView(), "同感，主舰升级最重要"));
    }

    @Test
    public void theHeaderLikeAndCollectAreSentForTheReview() throws Exception {
        // Only a token and empty user data are stored before the page opens.
        LoginData login = new LoginData();
        login.setToken("tk-reply");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        AppSessionHelper.saveUserData(new UserData());
        // likeShow "13" is the count the like should show after the tap.
        api.answer("comment/praise.json", "{\"code\":0,\"message\":\"\",\"data\":{\"type\":1,\"likeShow\":\"13\"}}");
        // collectTotal 4 is the count the collect should show after its tap.
        api.answer("community/userBusinessCollect.json", "{\"code\":0,\"message\":\"\",\"data\":{\"collectTotal\":4}}");
        MessageReplayActivity screen = open();
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "同感，主舰升级最重要") != null);
        // The header is the first child of the list; its like and the bottom bar's like are
        // checked to show the same count.
        View bottomLike = screen.findViewById(R.id.like_icon);
        View headerLike = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_agree);
        // Both start at "12", from the stubbed review's likeCountStr.
        assertEquals("12", countBeside(bottomLike));
        assertEquals("12", countBeside(headerLike));

        // Only the bottom like is tapped, yet the header's count is expected to change with it.
        tap(bottomLike);
        ApiStubRule.idleUntil(() -> praise() != null && countBeside(bottomLike).contains("13"));

        // The review id 1 from the stub is sent in the query.
        assertTrue(praise().query.contains("commentId=1"));
        assertEquals("13", countBeside(bottomLike));
        assertEquals("13", countBeside(headerLike));

        // The header's collect icon, starting at "3" from the stub's collectTotal.
        View headerCollect = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_iv_collect);
        assertEquals("3", countBeside(headerCollect));
        tap(headerCollect);
        // Waits until the count beside the icon reads 4, from the collect reply.
        ApiStubRule.idleUntil(() -> countBeside(headerCollect).contains("4"));
        assertEquals("4", countBeside(headerCollect));
    }

    /**
     * Returns the first recorded request ending in comment/praise, or null while none has been
     * sent.
     */
    private ApiStubServer.Recorded praise() {
        for (ApiStubServer.Recorded request : api.requests()) {
            if (request.path.endsWith("comment/praise")) return request;
        }
        return null;
    }

    /**
     * Stubs the review detail with one reply on a single page, starts the page from a plain host
     * activity and builds it from the intent that call recorded.
     */
    private MessageReplayActivity open() throws Exception {
        api.answer("comment/getcommentdetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentId\":1,"
                + "\"comment\":\"舰队搭配很有深度\",\"creatTimeShow\":\"2小时前\",\"nickname\":\"星际旅人\",\"openid\":\"u1\","
                + "\"replyNum\":\"1\",\"likeNum\":\"12\",\"likeCountStr\":\"12\",\"collectTotal\":\"3\",\"totalPages\":1,\"replyPageNum\":1,\"replyList\":["
                + "{\"commentId\":11,\"comment\":\"同感，主舰升级最重要\",\"creatTimeShow\":\"1小时前\",\"nickname\":\"玩家42\","
                + "\"openid\":\"u2\",\"replyNum\":\"0\",\"likeNum\":\"0\",\"replyList\":[]}]}}");
        AppCompatActivity detail = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The review id 1 passed here matches commentId 1 in the stub.
        MessageReplayActivity.Companion.startGame(detail, 1, "星海远航", 1, "1001", true, 0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(MessageReplayActivity.class, intent).setup().get();
    }
}
