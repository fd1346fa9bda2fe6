/*
 * Hosts ShowPreFragment in a plain AppCompatActivity and serves a search/searchHotGame answer with
 * two ranked lists of one game each. The test reaches the bound page item through the ViewPager2's
 * internal RecyclerView and compares its title and first game name with the first list. A tap on
 * the download group must then start GameInfoActivity with the first game's id.
 */
package com.dalsalor.yiyuan.main.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import apistub.ApiStubRule;
import apistub.Views;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.databinding.ItemHotSearchBinding;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Before a keyword is typed, the search page shows the server's hot-game lists, a page each; a touch on a list's top game opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ShowPreFragmentTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void hotGameListsAreShownAPageEachAndTheirTopGameOpens() throws Exception {
        api.answer("search/searchHotGame.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"id\":1,\"name\":\"热门榜\",\"gameList\":[{\"gameId\":7,\"gameName\":\"三国志战棋\"}]},"
                + "{\"id\":2,\"name\":\"新游榜\",\"gameList\":[{\"gameId\":8,\"gameName\":\"星海\"}]}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the view pager can be looked up on the
        // next line. android.R.id.content places the fragment in the host's content view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ShowPreFragment.Companion.newInstance()).commitNow();
        ViewPager2 pager = host.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, and this cast depends
        // on that widget layout.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);

        // Pages are created only after the answer fills the adapter, so the test polls for at
        // least one child.
        ApiStubRule.idleUntil(() -> pages.getChildCount() > 0);

        // getBinding returns the data binding attached to the first page view. It returns null if
        // the page was not inflated through data binding.
        ItemHotSearchBinding first = DataBindingUtil.getBinding(pages.getChildAt(0));
        assertEquals("热门榜", first.titleText.getText().toString());
        assertEquals("三国志战棋", first.tvName.getText().toString());

        // rlDownloadGroup is the click target that starts the detail screen, not the name text.
        Views.tap(first.rlDownloadGroup);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), detail.getComponent().getClassName());
        // 7 is the gameId of the only game in the first list, so the extra carries that list's top
        // game. The default of 0 makes a missing extra fail.
        assertEquals(7, detail.getIntExtra(GameInfoActivity.EXTRA_GAME_ID, 0));
    }
}
