/*
 * Runs the home recommend feed and the rank lists under Robolectric and checks what the lists
 * display and what a touch starts. Each test registers server answers per endpoint on the api
 * rule. It then attaches a RecommendFragment through openFeed, or a RankSubFragment directly, and
 * waits with idleUntil until an expected title appears among the shown texts that texts collects.
 * The pager test skips requests: it parses a card and hands it straight to RankCardAdapter. Touch
 * tests read the host's next started activity to check the game id or the tracking index the
 * detail screen receives.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiStubRule;
import apistub.Views;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.RankCardAdapter;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankFooterViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListContentViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's recommend feed shows the server's cards (a single game and a game list); a rank row opens its game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class RecommendFragmentTest {

    /**
     * Answers are registered by endpoint name with a .json suffix, while the request paths
     * asserted below carry the /appapi/ prefix and no suffix.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void theFeedShowsTheCardsOfTheFirstPage() throws Exception {
        // An empty banner list keeps the header answer minimal, so what the list shows rests on
        // the card page answer.
        api.answer("home/gethomepagedata.json", "{\"code\":0,\"message\":\"\",\"bannerList\":[]}");
        // One page holding two cards: a type 7 card with a single game and a type 2 card listing
        // one game; totalPages 1 leaves nothing further to load.
        api.answer("home/gethomecardpage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":["
                + "{\"keyId\":11,\"title\":\"今日推荐\",\"type\":7,\"showTitle\":1,\"singleGameVo\":{\"gameId\":1001,\"gameNamePrefix\":\"星海远航\",\"score\":8.6}},"
                + "{\"keyId\":12,\"title\":\"热门新游\",\"type\":2,\"cardGameList\":[{\"gameId\":1002,\"gameName\":\"青竹剑侠\","
                + "\"gameNamePrefix\":\"青竹剑侠\",\"score\":8.1,\"playersNum\":\"50000\",\"tagList\":[\"武侠\"]}]}]}}");
        RecommendFragment feed = openFeed();

        // The list fills only after the card page request completes, so the test waits for the
        // last card's game name before reading the texts.
        ApiStubRule.idleUntil(() -> texts(feed.binding.rvList).contains("青竹剑侠"));

        List<String> shown = texts(feed.binding.rvList);
        // The full text list is the assertion message, so a failure shows what was actually on
        // screen.
        assertTrue(shown.toString(), shown.contains("今日推荐") && shown.contains("星海远航") && shown.contains("热门新游"));
        // The card page must be requested last, and its body must carry the id 101 that openFeed
        // gives the tab.
        assertEquals("/appapi/home/gethomecardpage", api.lastRequest().path);
        assertTrue(api.lastRequest().body.contains("\"templateId\":\"101\""));
    }

    @Test
    public void theFeedShowsItsTopicCard() throws Exception {
        // The only content here is a subject list entry; the card page below is empty, so the
        // topic title can only come from this entry.
        api.answer("home/gethomepagedata.json", "{\"code\":0,\"message\":\"\",\"bannerList\":[],"
                + "\"subjectList\":[{\"id\":31,\"title\":\"新游专区\",\"linkType\":1}]}");
        api.answer("home/gethomecardpage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[]}}");
        RecommendFragment feed = openFeed();

        ApiStubRule.idleUntil(() -> texts(feed.binding.rvList).contains("新游专区"));

        assertTrue(texts(feed.binding.rvList).contains("新游专区"));
    }

    @Test
    public void aTouchOnARankRowOpensItsGame() throws Exception {
        api.answer("rankinglist/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":["
                + "{\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"iconUrl\":\"\",\"playersNum\":\"5000\",\"gameTagList\":[],\"tagList\":[\"角色\"]}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The rank list is attached on its own, without the feed around it, and asks for the tag
        // game page answered above.
        RankSubFragment rank = RankSubFragment.Companion.newInstance(3, 0, "热门", "");
        // commitNow attaches the fragment synchronously, so its binding exists before the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        ApiStubRule.idleUntil(() -> texts(rank.getBinding().recyclerView).contains("星海远航"));

        // DataBindingUtil.getBinding returns the binding already attached to the first child,
        // which gives access to the row's own views.
        ItemRankGameBinding row = DataBindingUtil.getBinding(rank.getBinding().recyclerView.getChildAt(0));
        // The row must take less than half the list's height, so a row laid out at the full list
        // height fails here.
        assertTrue(row.getRoot().getHeight() < rank.getBinding().recyclerView.getHeight() / 2);
        // The touch goes to itemContainer inside the row, not to the row's root view.
        Views.tap(row.itemContainer);

        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The id must be 1001 from the answer; 0 is the default when the extra is absent, so a
        // missing id also fails.
        assertEquals(1001, detail.getIntExtra(GameInfoActivity.EXTRA_GAME_ID, 0));
    }

    @Test
    public void aRankTagsLastPageEndsWithTheGuideToItsTag() throws Exception {
        api.answer("rankinglist/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":["
                + "{\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"iconUrl\":\"\",\"playersNum\":\"5000\",\"gameTagList\":[],\"tagList\":[\"角色\"]}]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankSubFragment rank = RankSubFragment.Companion.newInstance(3, 7, "角色", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        ApiStubRule.idleUntil(() -> texts(rank.getBinding().recyclerView).contains("星海远航"));

        RecyclerView list = rank.getBinding().recyclerView;
        // The footer is the adapter's last position. With one game on a single page it sits right
        // after the row and is laid out, so findViewHolderForAdapterPosition does not return null
        // here.
        RankFooterViewHolder footer = (RankFooterViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // With totalPages 1 this is the last page, and the footer's guide layout must be visible.
        assertEquals(View.VISIBLE, footer.getMBinding().jumpClassifyLayout.getVisibility());
    }

    @Test
    public void aGameVideoCardShowsItsTitleAndItsGamesName() throws Exception {
        api.answer("home/gethomepagedata.json", "{\"code\":0,\"message\":\"\",\"bannerList\":[]}");
        // A type 18 card with one image card entry; here gameId arrives as a string and every
        // media field is empty.
        api.answer("home/gethomecardpage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":["
                + "{\"keyId\":13,\"title\":\"视频推荐\",\"type\":18,\"gameImageCardList\":[{\"cardType\":1,\"gameId\":\"1003\","
                + "\"title\":\"周末必玩\",\"gameName\":\"云端农场\",\"gameNamePrefix\":\"云端农场\",\"gameNameSuffix\":\"\",\"playersNum\":\"800\",\"gameScore\":\"\",\"gameTagShow\":\"\",\"gameTagList\":[],\"tagList\":[],"
                + "\"cardImg\":\"\",\"cardVideo\":\"\",\"cardVideoImg\":\"\"}]}]}}");
        RecommendFragment feed = openFeed();

        // The test waits for the entry's title, not the card's title, because the entry's title is
        // the first text checked below.
        ApiStubRule.idleUntil(() -> texts(feed.binding.rvList).contains("周末必玩"));

        List<String> shown = texts(feed.binding.rvList);
        assertTrue(shown.toString(), shown.contains("周末必玩") && shown.contains("云端农场"));
    }

    @Test
    public void aRankPagerShowsOnePagePerChart() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The card is parsed straight from JSON, so no request is made in this test.
        RecommendResultBean card = GsonUtils.Companion.fromJson("{\"keyId\":15,\"title\":\"排行榜\",\"type\":22,\"cardChartsList\":["
                + "{\"name\":\"热门榜\",\"gameList\":[{\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"score\":8.6,\"tagList\":[]}]},"
                + "{\"name\":\"新游榜\",\"gameList\":[]}]}", RecommendResultBean.class);
        RankCardAdapter charts = new RankCardAdapter();
        charts.setContext(host);
        // The chart list and the card are both handed to the adapter before it is set on the
        // pager.
        charts.setChartsInfos(card.getCardChartsList());
        charts.setData(card);
        ViewPager pager = new ViewPager(host);
        host.setContentView(pager);

        pager.setAdapter(charts);
        // Idling the main looper lets the pager run its pending layout, so its pages are
        // instantiated before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Two charts give two pages; the second chart counts as a page even though its game list
        // is empty.
        assertEquals(2, charts.getCount());
        assertTrue(texts(pager).toString(), texts(pager).contains("热门榜"));
    }

    @Test
    public void aFurtherPageIsInsertedAheadOfTheFooter() throws Exception {
        api.answer("home/gethomepagedata.json", "{\"code\":0,\"message\":\"\",\"bannerList\":[]}");
        // totalPages 2 leaves a second page to load, so the list gets a further page after this
        // one.
        api.answer("home/gethomecardpage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":2,\"result\":["
                + "{\"keyId\":11,\"title\":\"今日推荐\",\"type\":7,\"showTitle\":1,\"singleGameVo\":{\"gameId\":1001,\"gameNamePrefix\":\"星海远航\",\"score\":8.6}}]}}");
        RecommendFragment feed = openFeed();
        ApiStubRule.idleUntil(() -> texts(feed.binding.rvList).contains("星海远航"));
        // The last position, taken as the footer, is recorded before page 2 arrives.
        int footer = feed.adapter.getItemCount() - 1;
        List<String> notified = new ArrayList<>();
        // The observer records insert and change events in order, so the first event can be
        // checked on its own.
        feed.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { notified.add("inserted " + start + " " + count); }
            @Override public void onItemRangeChanged(int start, int count) { notified.add("changed " + start + " " + count); }
        });

        // Page 2 is passed to onMoreListLoaded directly rather than reached by scrolling.
        feed.onMoreListLoaded(GsonUtils.Companion.fromJson("{\"code\":0,\"dataPage\":{\"pageNo\":2,\"totalPages\":2,\"result\":["
                + "{\"keyId\":14,\"title\":\"周末推荐\",\"type\":7,\"showTitle\":1,\"singleGameVo\":{\"gameId\":1004,\"gameNamePrefix\":\"云端农场\",\"score\":7.9}}]}}",
                RecommendListResult.class));

        // The first event must insert one item at the old footer position. For example, if the
        // count was 3, the footer was at 2, so the first event must read "inserted 2 1", which
        // pushes the footer to 3.
        assertEquals("inserted " + footer + " 1", notified.get(0));
    }

    @Test
    public void aReusedGameListRowReportsItsOwnPlaceWhenTouched() throws Exception {
        StringBuilder games = new StringBuilder();
        // This builds twelve games with ids 2001 to 2012, names numbered 1 to 12, and commas only
        // between entries.
        for (int i = 1; i <= 12; i++) {
            games.append(i > 1 ? "," : "").append("{\"gameId\":").append(2000 + i).append(",\"gameName\":\"游戏").append(i)
                    .append("\",\"gameNamePrefix\":\"游戏").append(i).append("\",\"score\":8.1,\"playersNum\":\"500\",\"tagList\":[\"武侠\"]}");
        }
        // One type 2 card listing all twelve games gives enough rows that scrolling reuses the
        // holders made for the top.
        RecommendFragment feed = openFeedOf("{\"keyId\":12,\"title\":\"热门新游\",\"type\":2,\"cardGameList\":[" + games + "]}");

        assertTheLastRowReportsItsPlace(feed, RecommendGameListContentViewHolder.class);
    }

    @Test
    public void aReusedGameListTitleRowReportsItsOwnPlaceWhenTouched() throws Exception {
        StringBuilder cards = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Twelve type 2 cards with keyIds 21 to 32, each listing one game with an id from 2001
            // to 2012, so each card contributes its own title row.
            cards.append(i > 1 ? "," : "").append("{\"keyId\":").append(20 + i).append(",\"title\":\"卡片").append(i)
                    .append("\",\"type\":2,\"cardGameList\":[{\"gameId\":").append(2000 + i).append(",\"gameName\":\"游戏").append(i)
                    .append("\",\"gameNamePrefix\":\"游戏").append(i).append("\",\"score\":8.1,\"playersNum\":\"500\",\"tagList\":[\"武侠\"]}]}");
        }
        RecommendFragment feed = openFeedOf(cards.toString());

        assertTheLastRowReportsItsPlace(feed, RecommendGameListTitleViewHolder.class);
    }

    /**
     * The given card JSON is placed inside the result array of a single, final page.
     */
    private RecommendFragment openFeedOf(String cards) throws Exception {
        api.answer("home/gethomepagedata.json", "{\"code\":0,\"message\":\"\",\"bannerList\":[]}");
        api.answer("home/gethomecardpage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[" + cards + "]}}");
        RecommendFragment feed = openFeed();
        // List.contains compares whole strings, so the first game's name matches only itself and
        // not the tenth, eleventh or twelfth.
        ApiStubRule.idleUntil(() -> texts(feed.binding.rvList).contains("游戏1"));
        return feed;
    }

    /** Scrolls down bit by bit, so rows made for the top are bound again further down, and touches the last row of the type. */
    private static void assertTheLastRowReportsItsPlace(RecommendFragment feed, Class<?> rowType) {
        RecyclerView list = feed.binding.rvList;
        // Forty steps of 80 px move the list 3200 px in all. Small steps let holders leave at the
        // top and be bound again further down.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 80);
        }
        // Idling runs any layout or posted work left by the scrolls before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = null;
        // The loop keeps the last matching child in layout order. If no child matches, row stays
        // null and the tap throws, which fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (rowType.isInstance(holder)) row = holder;
        }
        Views.tap(row.itemView);

        Intent detail = shadowOf(feed.requireActivity()).getNextStartedActivity();
        TrackData track = detail.getParcelableExtra(GameInfoActivity.EXTRA_TRACK);
        // The tracked index must equal the holder's current adapter position. A reused holder that
        // reported the position of its first bind would give a smaller number.
        assertEquals(Integer.valueOf(row.getBindingAdapterPosition()), track.getIndex());
    }

    private static RecommendFragment openFeed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The tab id 101 set here is what the first test expects in the card page request body.
        RecomTopResult.TemplateListBean tab = new RecomTopResult.TemplateListBean();
        tab.setId("101");
        tab.setName("推荐");
        RecommendFragment feed = RecommendFragment.newInstance(tab, 0, true);
        // commitNow attaches the fragment at once, so callers can reach its binding right after
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        return feed;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden texts are left
        // out. The walk is depth first, keeping the views' order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
