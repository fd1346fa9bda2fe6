package com.dalsalor.yiyuan.main.game.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 5: the game detail screen opens from its intent and shows the server's game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameInfoActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void theDetailScreenShowsTheGameName() throws Exception {
        api.answer("game/getGameDetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"gameId\":1001,\"gameName\":\"星海远航\","
                + "\"gameNamePrefix\":\"星海远航\",\"status\":1,\"gameScore\":8.6}}");
        Application app = RuntimeEnvironment.getApplication();
        GameInfoActivity.jump(app, 1001, (TrackData) null);
        Intent intent = shadowOf(app).getNextStartedActivity();

        GameInfoActivity screen = Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
        ApiStubRule.idleUntil(() -> shows(screen.getWindow().getDecorView(), "星海远航"));

        assertTrue(shows(screen.getWindow().getDecorView(), "星海远航"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
