/*
 * Follows a cloud try-play from the queue answer to the player's refusal. A logged-in session plus
 * stubbed app answers, for the SDK login token and for the try-play start info, lead
 * CloudGameHelper to start an activity. The test checks the values that intent copied from the
 * start info, then builds CloudPlayerActivity from it. The second rule has no answers, so it
 * receives the player's stream-start request and refuses it.
 */
package com.sq.sdk.cloudgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.cloudGame.CloudGameHelper;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * When the try-play server says the queue is over, the helper opens the cloud player with the
 * game's package and credentials; the player asks the cloud server to start the stream and, refused,
 * shows its error dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.cylara.acsdk")
public class CloudPlayerActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    /** The cloud server; it has no answer for the stream start, so it refuses. */
    @Rule
    public ApiStubRule cloud = new ApiStubRule("app.cloud.pro_cluster", "/");

    /**
     * This runs even when the test fails, so the login made below does not carry over into other
     * tests.
     */
    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    @Test
    public void queueOverOpensThePlayerWhichAsksForTheStreamAndShowsTheRefusal() throws Exception {
        // Both tokens, plus a user with id 12 and authentication 1, form the session the try-play
        // requests run under.
        LoginData login = new LoginData();
        login.setToken("tk-cloud");
        login.setYyToken("yy-cloud");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("12");
        user.setAuthentication(1);
        AppSessionHelper.saveUserData(user);
        api.answer("user/getsdklogintoken.json", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"game-token\"}}");
        // lineUpStatus 0 with lineUpNum 0 is the answer that lets the helper open the player.
        // pkgName, uToken and userPhoneId are the values the intent must carry.
        api.answer("suQiTryPlay/startInfo.json", "{\"code\":0,\"message\":\"\",\"data\":{\"lineUpStatus\":0,"
                + "\"uToken\":\"u-token\",\"uKey\":\"u-key\",\"pkgName\":\"com.example.sevenseas\",\"userId\":\"12\","
                + "\"userPhoneId\":\"phone-3\",\"orientation\":1,\"devicePosition\":0,\"deviceId\":3,\"userLessTime\":600,"
                + "\"jsonConfig\":\"\",\"ext\":\"\",\"errorCodeList\":[],\"lineUpNum\":0,\"lineUpTime\":0}}");
        // As the splash screen does once the user agreed; the user has allowed storage (the SDK asks for it).
        CloudSessionManager.getInstance().configureSdk(BTApp.getContext());
        // Storage read permission is granted before the try-play starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        AppCompatActivity gameScreen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameInfoResult.DataBean game = new GameInfoResult.DataBean();
        game.setGameId(77);
        game.setGameName("七海");

        CloudGameHelper.Companion.getInstance(gameScreen).startTryPlay(game, 0);
        // peek leaves the intent in the queue, so getNextStartedActivity can take it next.
        ApiStubRule.idleUntil(() -> shadowOf(gameScreen).peekNextStartedActivity() != null);

        Intent open = shadowOf(gameScreen).getNextStartedActivity();
        assertEquals(CloudPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.example.sevenseas", open.getStringExtra("pkgName"));
        // The start info's uToken arrives under the accessToken key, so u-token is read back here.
        assertEquals("u-token", open.getStringExtra("accessToken"));
        assertEquals("phone-3", open.getStringExtra("userPhoneId"));

        CloudPlayerActivity player = Robolectric.buildActivity(CloudPlayerActivity.class, open).setup().get();
        // The refusal arrives asynchronously, so the test idles until the player has set its
        // current dialog.
        ApiStubRule.idleUntil(() -> player.currentDialog != null);

        // The stream-start request reached the cloud rule, on a path ending in /app-pool/start.
        assertTrue(cloud.lastRequest().path.endsWith("/app-pool/start"));
        assertNotNull(player.currentDialog);
        // The refusal shows as a dialog on a player that stays open, not as a closed screen.
        assertFalse(player.isFinishing());
    }
}
