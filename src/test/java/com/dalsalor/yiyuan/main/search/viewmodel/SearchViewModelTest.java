/*
 * Drives SearchViewModel.searchNewGame against a stubbed search/searchgamenew page. The view model
 * publishes a Triple of the parsed page, the page number passed in and the Pair of keyword and
 * number that made the search. One test checks each part and the sessionid query. The other fires
 * two searches back to back and expects only the later keyword to be posted.
 */
package com.dalsalor.yiyuan.main.search.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel;
import com.dalsalor.yiyuan.bean.search.NewSearchBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A keyword search goes to search/searchgamenew; typing on cancels the search still waiting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class SearchViewModelTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void keywordBringsMatchingGames() throws Exception {
        api.answer("search/searchgamenew.json",
                "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":3,\"result\":[{\"gameName\":\"三国志战棋\"}]}}");
        SearchViewModel vm = new SearchViewModel();

        // The Pair is the keyword with 0 beside it, 1 is the page number, and s1 is sent as
        // sessionid. The Triple's second element echoes the 1.
        vm.searchNewGame(new Pair<>("三国", 0), 1, "s1");
        ApiStubRule.idleUntil(() -> vm.getNewSearchLiveData().getValue() != null);

        Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Integer, Pair<String, Integer>> got =
                vm.getNewSearchLiveData().getValue();
        assertEquals("三国志战棋", got.getFirst().getDataPage().getResult().get(0).getGameName());
        assertEquals(Integer.valueOf(1), got.getSecond());
        assertEquals("/appapi/search/searchgamenew", api.lastRequest().path);
        assertTrue(api.lastRequest().query.contains("sessionid=s1"));
    }

    @Test
    public void typingOnCancelsTheEarlierSearch() throws Exception {
        api.answer("search/searchgamenew.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"result\":[]}}");
        SearchViewModel vm = new SearchViewModel();
        List<String> posted = new ArrayList<>();
        // observeForever records every posted value, not just the latest, so a result from the
        // earlier search would add a second entry. The Triple's third element holds the keyword of
        // the search that produced each value.
        vm.getNewSearchLiveData().observeForever(t -> posted.add(t.getThird().getFirst()));

        vm.searchNewGame(new Pair<>("三", 0), 1, "s1");
        // This search is issued right after the first, so the first is still waiting when it
        // arrives.
        vm.searchNewGame(new Pair<>("三国", 0), 1, "s1");
        ApiStubRule.idleUntil(() -> !posted.isEmpty());
        // After the first post, sleeping and then idling the main looper again gives a late answer
        // for the earlier keyword time to post. The list must still hold only the second keyword.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("三国"), posted);
    }
}
