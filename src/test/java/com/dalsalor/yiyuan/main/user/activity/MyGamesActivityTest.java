/*
 * Opens my games for a signed-in user, switches to the second page, and reads the played-games
 * fragment's list after the canned mygamelist reply of two games. The fragment is found among the
 * activity's fragments once the page change has run. The list is then polled until its
 * MyGameAdapter holds both entries and their names are drawn.
 */
package com.dalsalor.yiyuan.main.user.activity;

import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.adapter.MyGameAdapter;
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "played" tab of my games lists the games the server returns, a page at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MyGamesActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Before
    public void signIn() {
        LoginData login = new LoginData();
        login.setToken("tk-games");
        AppSessionHelper.onLogin(BTApp.getContext(), login);
        UserData user = new UserData();
        user.setId("12");
        AppSessionHelper.saveUserData(user);
    }

    @After
    public void signOut() {
        AppSessionHelper.clearLoginState(BTApp.getContext());
    }

    /**
     * Builds one game object in which only id and name vary; every other field is an empty string
     * or list.
     */
    private static String game(int id, String name) {
        return "{\"gameId\":" + id + ",\"gameName\":\"" + name + "\",\"gameNamePrefix\":\"" + name + "\",\"gameIcon\":\"\",\"categoryName\":\"角色\","
                + "\"gameDownUrl\":\"\",\"exchange\":\"\",\"gameRoleData\":[],\"gameTagList\":[],\"tagList\":[],"
                + "\"openServerTimeStr\":\"\",\"shortdesc\":\"\",\"vipTag\":\"\"}";
    }

    @Test
    public void playedTabListsTheServersGames() throws Exception {
        // A single page of two with totalPages 1, so there is no further page to load.
        api.answer("gamesort/mygamelist.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"pageSize\":10,"
                + "\"totalCount\":2,\"totalPages\":1,\"result\":[" + game(301, "星海") + "," + game(302, "剑域") + "]}}");
        MyGamesActivity screen = Robolectric.buildActivity(MyGamesActivity.class).setup().get();

        // Index 1 is the played tab; the idle lets the pager create its fragment before the
        // search.
        screen.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MyPlayGamesFragment played = null;
        // If no MyPlayGamesFragment is listed, played stays null and the lookup below fails at
        // once.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPlayGamesFragment) played = (MyPlayGamesFragment) f;
        }
        RecyclerView list = played.requireView().findViewById(R.id.load_recycler_view);
        // The adapter can exist before the reply lands, so the wait needs both the adapter and its
        // two entries.
        ApiStubRule.idleUntil(() -> list.getAdapter() != null && ((MyGameAdapter) list.getAdapter()).getData().size() == 2);

        MyGameAdapter adapter = (MyGameAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        // Entries keep the order of the server's result array.
        assertEquals("星海", ((MyGameResult) adapter.getData().get(0)).getGameName());
        // each row shows its game's name
        ApiStubRule.idleUntil(() -> withText(list, "剑域") != null);
        assertTrue(withText(list, "星海") != null && withText(list, "剑域") != null);
    }
}
