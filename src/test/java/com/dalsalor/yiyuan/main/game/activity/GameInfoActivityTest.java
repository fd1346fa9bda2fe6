/*
 * Tests drive the game detail screen and the review editor it opens under Robolectric, against a
 * stub server whose replies each test sets with api.answer. The open helper stubs the game detail
 * with a chosen status fragment, launches the screen through GameInfoActivity.jump and builds the
 * activity from the intent that call recorded. Each test then drives the UI and waits with
 * ApiStubRule.idleUntil, because replies arrive asynchronously. It checks the outcome through the
 * request finders, which scan api.requests(), or through the views. Sign-in state written by
 * signIn is shared process state, so the @After hook clears it between tests.
 */
package com.dalsalor.yiyuan.main.game.activity;

import static apistub.Views.countBeside;
import static apistub.Views.tap;
import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;
import apistub.ApiStubServer;

import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActCommitCommentBinding;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBinding;
import com.dalsalor.yiyuan.dialog.DialogReserveGameTip;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The game detail screen opens from its intent, shows the server's game, and its try-play, review, reserve and new-user red packet work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameInfoActivityTest {

    /**
     * A new rule per test; its requests() list is what the private finder helpers below scan.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /**
     * Clears what signIn stored, so a signed-in session cannot leak into a test that expects to
     * start signed out, such as the red packet test.
     */
    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void theDetailScreenShowsTheGameName() throws Exception {
        // The status fragment is spliced into the stubbed detail JSON by open; "status":1 is the
        // case most tests use.
        GameInfoActivity screen = open("\"status\":1").get();
        // The detail loads asynchronously, so the name is only checked once the loop has let the
        // reply be rendered.
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "星海远航") != null);

        assertTrue(withText(screen.getWindow().getDecorView(), "星海远航") != null);
    }

    @Test
    public void tryPlayAsksTheServerToStartTheGame() throws Exception {
        // Signed in before the screen opens, so the screen starts with the session already stored.
        signIn();
        // Only the startInfo request is asserted; the status and token replies are stubbed beside
        // it with code 0 answers.
        api.answer("suQiTryPlay/suQiTryPlayStatus.json", "{\"code\":0,\"message\":\"\",\"data\":{\"gameTimeStatus\":1}}");
        api.answer("user/getsdklogintoken.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"game-token\"}}");
        api.answer("suQiTryPlay/startInfo.json", "{\"code\":0,\"message\":\"\",\"data\":{\"lineUpStatus\":1,\"lineUpNum\":2,\"lineUpTime\":120}}");
        // The controller is kept, not just its activity, so the screen can be destroyed at the end
        // of the test.
        ActivityController<GameInfoActivity> controller = open("\"status\":1");
        DownloadProgressButton button = controller.get().getBinding().download;
        // The click is only made once the detail has set the button's style to
        // DOWNLOAD_AND_CLOUD_GAME, after which its cloudGameButton is clicked.
        ApiStubRule.idleUntil(() -> button.buttonStyle == DownloadProgressButton.ButtonStyle.DOWNLOAD_AND_CLOUD_GAME);

        button.cloudGameButton.performClick();
        // startRequest returns null until a request ending in suQiTryPlay/startInfo has been
        // recorded, so it works as the wait condition.
        ApiStubRule.idleUntil(() -> startRequest() != null);

        // 1001 is the id passed to jump in open and returned in the stubbed detail, so the start
        // request carries the screen's own game.
        assertTrue(startRequest().body.contains("\"gameId\":1001"));
        controller.destroy();
    }

    @Test
    public void aReviewWrittenFromTheDetailIsPostedForThatGame() throws Exception {
        signIn();
        // An empty first page with canComment true; the wait below reads that flag from the
        // fragment, and the editor is only opened after it is set.
        api.answer("comment/getgamecomment.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentNum\":0,\"dataPage\":{\"firstResult\":0,"
                + "\"pageNo\":1,\"pageSize\":10,\"totalCount\":0,\"totalPages\":1,\"result\":[]},\"canComment\":true,\"gameScore\":\"\","
                + "\"gameScoreShow\":\"\",\"starVos\":[],\"orderTypeList\":[]}}");
        GameInfoActivity screen = open("\"status\":1").get();
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "星海远航") != null);
        // The comment tab is selected so its fragment is created; commentTab stays null until that
        // fragment has a view.
        screen.getBinding().viewPager.setCurrentItem(GameInfoActivity.TAB_COMMENT);
        // canComment and binding are private fields read by reflection, so renaming them in
        // CommentFragment breaks these tests.
        ApiStubRule.idleUntil(() -> commentTab(screen) != null && ReflectionHelpers.<Boolean>getField(commentTab(screen), "canComment"));

        GameinfoCommentBinding tab = ReflectionHelpers.getField(commentTab(screen), "binding");
        // Tapping ivGift is expected to start GameCommentActivity, which the shadow records
        // instead of launching.
        tap(tab.ivGift);

        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameCommentActivity.class.getName(), editor.getComponent().getClassName());

        // The review is written and posted from the editor that opened.
        GameCommentActivity form = Robolectric.buildActivity(GameCommentActivity.class, editor).setup().get();
        // mBinding is read reflectively, like the tab's binding above.
        ActCommitCommentBinding fields = ReflectionHelpers.getField(form, "mBinding");
        // A rating and a text are both filled in before the commit click.
        fields.starRating.setSource(4f);
        fields.etContent.setText("画面精致，剧情紧凑，操作也很顺手，值得一玩");
        fields.commitText.performClick();
        // Waits for the request whose path ends in comment/addorupdatecomment.
        ApiStubRule.idleUntil(() -> postedReview() != null);

        // objId 1001 ties the posted review to the game the detail opened.
        assertTrue(postedReview().body.contains("\"objId\":1001"));
    }

    @Test
    public void aPictureAddedToTheReviewOpensInThePreview() throws Exception {
        signIn();
        api.answer("comment/getgamecomment.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentNum\":0,\"dataPage\":{\"firstResult\":0,"
                + "\"pageNo\":1,\"pageSize\":10,\"totalCount\":0,\"totalPages\":1,\"result\":[]},\"canComment\":true,\"gameScore\":\"\","
                + "\"gameScoreShow\":\"\",\"starVos\":[],\"orderTypeList\":[]}}");
        // The upload reply returns one URL, which the editor is expected to store in its urlList
        // field.
        api.answer("upload/imagesv2.json", "{\"code\":0,\"message\":\"\",\"dataList\":[\"https://img.example/shot.png\"]}");
        GameInfoActivity screen = open("\"status\":1").get();
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "星海远航") != null);
        screen.getBinding().viewPager.setCurrentItem(GameInfoActivity.TAB_COMMENT);
        ApiStubRule.idleUntil(() -> commentTab(screen) != null && ReflectionHelpers.<Boolean>getField(commentTab(screen), "canComment"));
        tap(ReflectionHelpers.<GameinfoCommentBinding>getField(commentTab(screen), "binding").ivGift);
        // The editor is built from the intent the detail recorded, so it gets the same extras the
        // detail gave it.
        GameCommentActivity form = Robolectric.buildActivity(GameCommentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();

        // The gallery hands back one picture; it is uploaded and shown after the add slot.
        LocalMedia picture = new LocalMedia();
        // A real temporary file gives the picture a path that exists on disk.
        picture.setRealPath(File.createTempFile("shot", ".png").getPath());
        // The list is wrapped by PictureSelector.putIntentResult and fed straight to
        // onActivityResult, with no gallery started.
        form.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture))));
        RecyclerView pictures = ReflectionHelpers.<ActCommitCommentBinding>getField(form, "mBinding").recyclerView;
        // Two rows are expected, the add slot and the picture. The URL check also waits for the
        // upload reply to land in urlList.
        ApiStubRule.idleUntil(() -> pictures.getChildCount() == 2 && ReflectionHelpers.<List<String>>getField(form, "urlList").contains("https://img.example/shot.png"));
        // Child 1 is the picture's row; child 0 is the add slot.
        tap(pictures.getChildAt(1).findViewById(R.id.item_comment_add_img_binding_2));

        Intent reader = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the uploaded URLs, not the local file path.
        assertEquals(Collections.singletonList("https://img.example/shot.png"), reader.getStringArrayListExtra("images_url"));
        // Index 0 even though the tapped row is at position 1, so the add slot is not counted in
        // the picture index.
        assertEquals(0, reader.getIntExtra("current_item", -1));
    }

    @Test
    public void aReviewInTheListIsLikedWhereItsLikeShows() throws Exception {
        signIn();
        // One review, id 31, whose like count text is "5".
        api.answer("comment/getgamecomment.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentNum\":1,\"dataPage\":{\"firstResult\":0,"
                + "\"pageNo\":1,\"pageSize\":10,\"totalCount\":1,\"totalPages\":1,\"result\":[{\"commentId\":31,\"comment\":\"剧情紧凑\","
                + "\"nickname\":\"星际旅人\",\"openid\":\"u1\",\"picList\":\"\",\"replyNum\":\"0\",\"replyList\":[],\"memberIdentityList\":[],"
                + "\"likeCountStr\":\"5\",\"replayCountStr\":\"0\"}]},\"canComment\":true,\"gameScore\":\"\",\"gameScoreShow\":\"\","
                + "\"starVos\":[],\"orderTypeList\":[]}}");
        // The praise reply raises the shown count to "6".
        api.answer("comment/praise.json", "{\"code\":0,\"message\":\"\",\"data\":{\"type\":1,\"likeShow\":\"6\"}}");
        GameInfoActivity screen = open("\"status\":1").get();
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "星海远航") != null);
        screen.getBinding().viewPager.setCurrentItem(GameInfoActivity.TAB_COMMENT);
        // Waits until the review's like count "5" is on screen, which means the list has bound its
        // first row.
        ApiStubRule.idleUntil(() -> commentTab(screen) != null && withText(commentTab(screen).getView(), "5") != null);

        GameinfoCommentBinding tab = ReflectionHelpers.getField(commentTab(screen), "binding");
        // The like icon of the first review row; countBeside reads the count text shown next to
        // it.
        View like = tab.commentRecycler.getChildAt(0).findViewById(R.id.iv_agree);
        assertEquals("5", countBeside(like));
        tap(like);
        // Both the recorded request and the updated text are waited for, since the count only
        // changes after the reply.
        ApiStubRule.idleUntil(() -> praise() != null && countBeside(like).contains("6"));

        // The review id travels in the query string, not the body.
        assertTrue(praise().query.contains("commentId=31"));
        assertEquals("6", countBeside(like));
    }

    @Test
    public void theReviewListScrollsToItsLastReviewAndAsksForTheNextPage() throws Exception {
        // One review, repeated ten times below to fill a page of pageSize 10. totalCount 20 and
        // totalPages 2 mean a second page exists to be requested.
        String review = "{\"commentId\":31,\"comment\":\"剧情紧凑\",\"nickname\":\"星际旅人\",\"openid\":\"u1\",\"picList\":\"\",\"replyNum\":\"0\","
                + "\"replyList\":[],\"memberIdentityList\":[],\"likeCountStr\":\"5\",\"replayCountStr\":\"0\"}";
        api.answer("comment/getgamecomment.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentNum\":20,\"dataPage\":{\"firstResult\":0,"
                + "\"pageNo\":1,\"pageSize\":10,\"totalCount\":20,\"totalPages\":2,\"result\":[" + String.join(",", Collections.nCopies(10, review))
                + "]},\"canComment\":true,\"gameScore\":\"\",\"gameScoreShow\":\"\",\"starVos\":[],\"orderTypeList\":[]}}");
        GameInfoActivity screen = open("\"status\":1").get();
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "星海远航") != null);
        screen.getBinding().viewPager.setCurrentItem(GameInfoActivity.TAB_COMMENT);
        ApiStubRule.idleUntil(() -> commentTab(screen) != null && withText(commentTab(screen).getView(), "剧情紧凑") != null);

        GameinfoCommentBinding tab = ReflectionHelpers.getField(commentTab(screen), "binding");
        // Where a swipe up to the end of the page leaves it.
        tab.scrollView.scrollTo(0, tab.scrollView.getChildAt(0).getHeight());

        // Position 9 is the tenth and last row of the first page; getGlobalVisibleRect returning
        // true means it is on screen after the scroll.
        assertTrue(tab.commentRecycler.findViewHolderForAdapterPosition(9).itemView.getGlobalVisibleRect(new Rect()));
        // The list is expected to ask for more on its own once scrolled to the end; only a
        // getgamecomment request with pageNo=2 matches.
        ApiStubRule.idleUntil(() -> secondPage() != null);
        assertTrue(secondPage() != null);
    }

    @Test
    public void aComingGameIsReservedFromItsDetail() throws Exception {
        signIn();
        // Stubs the reserve endpoint the click is expected to call.
        api.answer("game/reserve.json", "{\"code\":0,\"message\":\"\",\"data\":1}");
        // The detail status fragment marks the game as not yet released and open for reservation.
        GameInfoActivity screen = open("\"status\":2,\"reserveStatus\":1,\"reserve\":2").get();
        // The button state goes from 9 before the click to 10 after it (checked below), together
        // with the reserve tip dialog.
        ApiStubRule.idleUntil(() -> screen.getBinding().download.getState() == 9);

        screen.getBinding().download.performClick();
        ApiStubRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogReserveGameTip);

        assertEquals(10, screen.getBinding().download.getState());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogReserveGameTip);
    }

    @Test
    public void aRedPacketTakenWhileSignedOutIsDrawnOnceSignedIn() throws Exception {
        // Stubbed before anything happens, so the draw request can be answered whenever it is
        // sent.
        api.answer("activity/drawnewpersongift.json", "{\"code\":0,\"message\":\"\",\"data\":null}");
        GameInfoActivity screen = open("\"status\":1").get();
        ApiStubRule.idleUntil(() -> withText(screen.getWindow().getDecorView(), "星海远航") != null);

        // The red packet dialog's button, tapped while no one is signed in, sends the user to sign in first.
        new NewUserGiftClickAction(screen, 88L).invoke();
        // Signing in is the only step after the click; no further tap is made, so the draw must be
        // sent because of the login itself.
        signIn();
        ApiStubRule.idleUntil(() -> giftDraw() != null);

        assertTrue(giftDraw() != null);
    }

    /**
     * Stubs the detail with status spliced after gameNamePrefix; for example, "\"status\":1"
     * yields ...,"gameNamePrefix":"星海远航","status":1,"gameScore":8.6}. It then launches through
     * jump so the intent carries the extras the app itself builds.
     */
    private ActivityController<GameInfoActivity> open(String status) throws Exception {
        api.answer("game/getGameDetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"gameId\":1001,\"gameName\":\"星海远航\","
                + "\"gameNamePrefix\":\"星海远航\"," + status + ",\"gameScore\":8.6}}");
        Application app = RuntimeEnvironment.getApplication();
        GameInfoActivity.jump(app, 1001, (TrackData) null);
        // jump starts the activity from the application context, so the intent is taken from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, which sends the detail
        // request.
        return Robolectric.buildActivity(GameInfoActivity.class, intent).setup();
    }

    /**
     * The finder helpers return the first recorded request whose path matches, or null, and serve
     * as idleUntil conditions.
     */
    private ApiStubServer.Recorded postedReview() {
        for (ApiStubServer.Recorded request : api.requests()) {
            if (request.path.endsWith("comment/addorupdatecomment")) return request;
        }
        return null;
    }

    private ApiStubServer.Recorded praise() {
        for (ApiStubServer.Recorded request : api.requests()) {
            if (request.path.endsWith("comment/praise")) return request;
        }
        return null;
    }

    /**
     * Only the request for page 2 matches, so the first page's request is never mistaken for it.
     */
    private ApiStubServer.Recorded secondPage() {
        for (ApiStubServer.Recorded request : api.requests()) {
            if (request.path.endsWith("comment/getgamecomment") && request.query.contains("pageNo=2")) return request;
        }
        return null;
    }

    private ApiStubServer.Recorded giftDraw() {
        for (ApiStubServer.Recorded request : api.requests()) {
            if (request.path.endsWith("activity/drawnewpersongift")) return request;
        }
        return null;
    }

    private ApiStubServer.Recorded startRequest() {
        for (ApiStubServer.Recorded request : api.requests()) {
            if (request.path.endsWith("suQiTryPlay/startInfo")) return request;
        }
        return null;
    }

    /**
     * Stores a login with two tokens and then user data with an id, authentication 1 and a bound
     * WeChat account, in that order.
     */
    private static void signIn() {
        LoginData login = new LoginData();
        login.setToken("tk-detail");
        login.setYyToken("yy-detail");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("12");
        user.setAuthentication(1);
        user.setHasBindWechat(true);
        AppSessionHelper.saveUserData(user);
    }

    /**
     * Returns only a CommentFragment whose view exists. Before the tab has been shown this is
     * null, which the waits check first.
     */
    private static CommentFragment commentTab(GameInfoActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentFragment && fragment.getView() != null) return (CommentFragment) fragment;
        }
        return null;
    }
}
